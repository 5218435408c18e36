package photoeditor.collage.maker.Utils.collage.moreSticker;

/**
 * A downloadable sticker or pattern pack from the server's catalogue: title, thumbnail URL, zip
 * URL and the zip's exact size in bytes.
 */
public class DownlaodSticker {
    public String name;
    public String imageUrl;
    public String downloadUrl;
    public Integer size;
    public boolean isDownloaded;

    public DownlaodSticker(String title, String thumbnail, String assets, int assetsSize) {
        this.name = title;
        this.imageUrl = thumbnail;
        this.downloadUrl = assets;
        this.size = assetsSize;
    }
}
