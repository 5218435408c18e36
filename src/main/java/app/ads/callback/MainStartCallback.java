package app.ads.callback;

import android.content.Intent;

import com.pesonal.adsdk.AppManage;

import photoeditor.collage.maker.MainActivity;

public final class MainStartCallback implements AppManage.MyCallback {
    public final MainActivity act;
    public final Class activityClass;

    public MainStartCallback(MainActivity act, Class toPickInstagram) {
        this.act = act;
        this.activityClass = toPickInstagram;
    }

    @Override
    public final void proceed() {
        MainActivity act = this.act;
        act.startActivity(new Intent(act.context, this.activityClass));
    }
}
