package photoeditor.collage.maker.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One MediaStore folder and its images.
 */
public class FolderData {
    public String folderPath;
    public List<ImageData> images = new ArrayList<>();
}
