package app.ads.callback;

import android.content.Intent;

import com.pesonal.adsdk.AppManage;

import photoeditor.collage.maker.MainActivity$4;
import photoeditor.collage.maker.activity.ExitActivity;

public final class MainExitCallback4 implements AppManage.MyCallback {
    public final MainActivity$4 act;

    public MainExitCallback4(MainActivity$4 act) {
        this.act = act;
    }

    @Override
    public final void proceed() {
        MainActivity$4 act = this.act;
        act.activity.startActivity(new Intent(act.activity, ExitActivity.class));
    }
}
