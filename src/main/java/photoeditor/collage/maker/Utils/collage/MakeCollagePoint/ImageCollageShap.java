package photoeditor.collage.maker.Utils.collage.MakeCollagePoint;

import java.util.List;

/**
 * The collage templates of one frame count, made for one area size by the subclass.
 */
public class ImageCollageShap {
    public List<ImageCollageLayout> layouts;
}
