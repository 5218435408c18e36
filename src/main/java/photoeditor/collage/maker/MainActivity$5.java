package photoeditor.collage.maker;

import android.view.View;

import app.ads.callback.MainExitCallback5;

import com.pesonal.adsdk.AppManage;

/**
 * Exit listener: the ad gate runs first, then MainExitCallback5 starts ExitActivity.
 */
public class MainActivity$5 implements View.OnClickListener {
    public final MainActivity activity;

    public MainActivity$5(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppManage.getInstance(activity).showInterstitialAd(activity, new MainExitCallback5(this), AppManage.O, "");
    }
}
