package app.ads.callback.sticker;

import android.content.Intent;

import com.pesonal.adsdk.AppManage;

import photoeditor.collage.maker.Utils.collage.sticker.StickerGalleryFragment;
import photoeditor.collage.maker.activity.StickerStoreActivity;

/**
 * An ad-flow callback that opens StickerStoreActivity for a result once proceed runs. The launch
 * goes through the fragment held by the listener, so the result returns to that fragment.
 */
public final class StickerStoreCallback implements AppManage.MyCallback {
    public final StickerGalleryFragment.MoreStickerListener stickerFragmentShow;

    public StickerStoreCallback(StickerGalleryFragment.MoreStickerListener stickerFragmentShow) {
        this.stickerFragmentShow = stickerFragmentShow;
    }

    @Override
    public final void proceed() {
        StickerGalleryFragment.MoreStickerListener stickerFragmentShow = this.stickerFragmentShow;
        // Launching through the fragment, not its activity, routes the result to the fragment's
        // onActivityResult with request code 444; that handler must check for the same code.
        stickerFragmentShow.fragment.startActivityForResult(new Intent(stickerFragmentShow.fragment.context, StickerStoreActivity.class), 444);
    }
}
