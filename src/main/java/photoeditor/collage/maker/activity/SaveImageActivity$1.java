package photoeditor.collage.maker.activity;

import android.view.View;

import app.ads.callback2.FinishSaveActivityCallback;

import com.pesonal.adsdk.AppManage;

/**
 * Back on the share screen: the ad gate runs first, then FinishSaveActivityCallback closes it.
 */
public class SaveImageActivity$1 implements View.OnClickListener {
    public final SaveImageActivity this$0;

    public SaveImageActivity$1(SaveImageActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onClick(View view) {
        AppManage.getInstance(this$0).showInterstitialAd(this$0, new FinishSaveActivityCallback(this), AppManage.O, "");
    }
}
