package photoeditor.collage.maker.Utils.collage.sticker;

import android.view.View;
import android.widget.Toast;

import app.ads.callback.sticker.StickerStoreCallback;

import com.pesonal.adsdk.AppManage;

import photoeditor.collage.maker.MainActivity;
import photoeditor.collage.maker.Utils.GetServices;

/**
 * The "more stickers" button: online, the store opens behind an ad (StickerStoreCallback) for request
 * code 444; offline only a toast is shown.
 */
public class StickerGalleryFragment$1 implements View.OnClickListener {
    public final StickerGalleryFragment fragment;

    public StickerGalleryFragment$1(StickerGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        MainActivity.animationPopUp(fragment.moreStickerLayout);
        if (GetServices.isNetworkAvailable(fragment.context)) {
            AppManage.getInstance(fragment.getActivity()).showInterstitialAd(fragment.getActivity(), new StickerStoreCallback(this), AppManage.AD_PLATFORM, "");
        } else {
            Toast.makeText(fragment.context, "Please check your internet connection..", Toast.LENGTH_SHORT).show();
        }
    }
}
