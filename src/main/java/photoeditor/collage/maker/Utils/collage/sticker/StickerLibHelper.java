/*
 * Holds the state shared between the sticker gallery and its host: a listener created once that
 * carries the activity and the container that receives stickers, the cached gallery fragment, and
 * the remove and scale icons that the gallery decodes on first use.
 */
package photoeditor.collage.maker.Utils.collage.sticker;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

public class StickerLibHelper {
    public StickerGalleryFragment.StickerGalleryListener listner;
    public StickerGalleryFragment galleryFragment;
    public Bitmap removeIcon = null;
    public Bitmap scaleIcon = null;

    /**
     * Only the first call creates the listener; later calls return it unchanged, even when they
     * pass a different activity or container.
     */
    public StickerGalleryFragment.StickerGalleryListener obtainListener(final FragmentActivity act, final ViewGroup container) {
        if(this.listner == null) {
            this.listner = new HelperListener(this, act, container);
        }

        return this.listner;
    }

    // Gallery listener bound to this helper, the host activity and the view that receives the stickers
    public static class HelperListener implements StickerGalleryFragment.StickerGalleryListener {
        public final StickerLibHelper stickerLibHelper;
        public final FragmentActivity activity;
        public final ViewGroup container;

        public HelperListener(StickerLibHelper stickerLibHelper, FragmentActivity activity, ViewGroup container) {
            this.stickerLibHelper = stickerLibHelper;
            this.activity = activity;
            this.container = container;
        }
    }
}
