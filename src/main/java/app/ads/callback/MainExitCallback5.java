package app.ads.callback;

import android.content.Intent;

import com.pesonal.adsdk.AppManage;

import photoeditor.collage.maker.MainActivity.OtherExitScreenListener;
import photoeditor.collage.maker.activity.ExitActivity;

public final class MainExitCallback5 implements AppManage.MyCallback {
    public final OtherExitScreenListener listener;

    public MainExitCallback5(OtherExitScreenListener listener) {
        this.listener = listener;
    }

    @Override
    public final void proceed() {
        listener.activity.startActivity(new Intent(listener.activity, ExitActivity.class));
    }
}
