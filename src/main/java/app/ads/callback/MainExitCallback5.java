package app.ads.callback;

import android.content.Intent;

import com.pesonal.adsdk.AppManage;

import photoeditor.collage.maker.MainActivity.ExitScreenListener;
import photoeditor.collage.maker.activity.ExitActivity;

/**
 * An ad-flow callback that opens ExitActivity when proceed runs. It launches from the exit
 * listener's activity, which also serves as the Intent context.
 */
public final class MainExitCallback5 implements AppManage.MyCallback {
    public final ExitScreenListener listener;

    public MainExitCallback5(ExitScreenListener listener) {
        this.listener = listener;
    }

    @Override
    public final void proceed() {
        // The listener's activity must still be alive here, because it both starts the Intent and
        // serves as its context.
        listener.activity.startActivity(new Intent(listener.activity, ExitActivity.class));
    }
}
