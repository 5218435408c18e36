package photoeditor.collage.maker.activity;

import photoeditor.collage.maker.Editor.ImageFullEffectFragment;

/**
 * Keeps the owning activity so the full-bitmap callback can reach it.
 */
public class ImageCollageActivity$5 implements ImageFullEffectFragment.FullBitmapReady {

    public final ImageCollageActivity activity;

    public ImageCollageActivity$5(ImageCollageActivity imageCollageActivity) {
        this.activity = imageCollageActivity;
    }
}
