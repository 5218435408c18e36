package photoeditor.collage.maker.activity;

import android.view.View;

import app.ads.callback2.FinishActivityCallback;

import com.pesonal.adsdk.AppManage;

/**
 * Leaves the collage editor: the ad gate runs first, then FinishActivityCallback finishes it.
 */
public class ImageCollageActivity$6 implements View.OnClickListener {
    public final ImageCollageActivity this$0;

    public ImageCollageActivity$6(ImageCollageActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onClick(View view) {
        AppManage.getInstance(this$0).showInterstitialAd(this$0, new FinishActivityCallback(this), AppManage.O, "");
    }
}
