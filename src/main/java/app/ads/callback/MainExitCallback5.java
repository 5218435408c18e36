package app.ads.callback;

import android.content.Intent;

import com.pesonal.adsdk.AppManage;

import photoeditor.collage.maker.MainActivity$5;
import photoeditor.collage.maker.activity.ExitActivity;

public final class MainExitCallback5 implements AppManage.MyCallback {
    public final MainActivity$5 act;

    public MainExitCallback5(MainActivity$5 act) {
        this.act = act;
    }

    @Override
    public final void proceed() {
        MainActivity$5 act = this.act;
        act.activity.startActivity(new Intent(act.activity, ExitActivity.class));
    }
}
