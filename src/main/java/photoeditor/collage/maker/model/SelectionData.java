package photoeditor.collage.maker.model;

/**
 * One pick in the selection strip: the folder and image it came from, and its path.
 */
public class SelectionData {
    public int folderIndex;
    public int imageIndex;
    public String path;

    public SelectionData(int folderIndex, int imageIndex, String path) {
        this.folderIndex = folderIndex;
        this.imageIndex = imageIndex;
        this.path = path;
    }
}
