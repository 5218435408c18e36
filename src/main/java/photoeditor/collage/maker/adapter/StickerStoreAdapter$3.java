package photoeditor.collage.maker.adapter;

import android.app.Dialog;
import android.view.View;

import app.sticker.download.DownloadStickerCallback;

import com.pesonal.adsdk.AppManage;

import photoeditor.collage.maker.R;

/**
 * The premium dialog's "watch" button: builds the loader dialog, then runs the rewarded ad, whose
 * callback (DownloadStickerCallback) starts the download.
 */
public class StickerStoreAdapter$3 implements View.OnClickListener {
    public final StickerStoreAdapter adapter;

    public StickerStoreAdapter$3(StickerStoreAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        StickerStoreAdapter.loaderDialog = new Dialog(adapter.activity);
        StickerStoreAdapter.loaderDialog.requestWindowFeature(1);
        StickerStoreAdapter.loaderDialog.setContentView(R.layout.layoutr_loader);
        StickerStoreAdapter.loaderDialog.getWindow().setLayout(-1, -2);
        StickerStoreAdapter.loaderDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        AppManage.getInstance(adapter.activity).showRewardedAd(adapter.activity, new DownloadStickerCallback(this), "");
    }
}
