package photoeditor.collage.maker.model;

/**
 * One MediaStore image of a folder; selectedCount counts how often it is picked.
 */
public class ImageData {
    public long id;
    public String path;
    public int selectedCount;
    public int orientation;
}
