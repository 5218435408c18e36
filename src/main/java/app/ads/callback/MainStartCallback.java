package app.ads.callback;

import android.content.Intent;

import com.pesonal.adsdk.AppManage;

import photoeditor.collage.maker.MainActivity;

/**
 * An ad-flow callback that, when proceed runs, starts whichever activity class it was built with.
 * It launches from the given MainActivity, using that activity's context field for the Intent.
 */
public final class MainStartCallback implements AppManage.MyCallback {
    public final MainActivity act;
    public final Class activityClass;

    public MainStartCallback(MainActivity act, Class activityClass) {
        this.act = act;
        this.activityClass = activityClass;
    }

    @Override
    public final void proceed() {
        // activityClass is not checked, so it must name an activity declared in the manifest, or
        // startActivity throws.
        act.startActivity(new Intent(act.context, this.activityClass));
    }
}
