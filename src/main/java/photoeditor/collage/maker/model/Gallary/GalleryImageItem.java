package photoeditor.collage.maker.model.Gallary;

import android.content.Context;

/**
 * One cell of the picker grid: an image, or an album cover with its name and image count.
 */
public class GalleryImageItem {
    public Context context;
    public String albumName;
    public int imageCount;
    public long imageId;
    public int orientation;
    public int selectedCount;

    public GalleryImageItem(Context context, String albumName, int imageCount, boolean isAlbumCover, long imageId, int orientation) {
        this.context = context;
        this.albumName = albumName;
        this.imageCount = imageCount;
        this.imageId = imageId;
        this.orientation = orientation;
    }
}
