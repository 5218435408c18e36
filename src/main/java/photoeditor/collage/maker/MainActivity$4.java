package photoeditor.collage.maker;

import android.view.View;

import app.ads.callback.MainExitCallback4;

import com.pesonal.adsdk.AppManage;

/**
 * Exit listener: the ad gate runs first, then MainExitCallback4 starts ExitActivity.
 */
public class MainActivity$4 implements View.OnClickListener {
    public final MainActivity activity;

    public MainActivity$4(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppManage.getInstance(activity).showInterstitialAd(activity, new MainExitCallback4(this), AppManage.O, "");
    }
}
