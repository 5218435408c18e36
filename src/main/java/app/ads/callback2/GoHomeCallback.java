/*
 * Callback that, on proceed, starts MainActivity from the stored SaveImageActivity and then
 * finishes that activity, so navigating back does not return to the save screen.
 */
package app.ads.callback2;

import android.content.Intent;

import com.pesonal.adsdk.AppManage;

import java.util.Objects;

import photoeditor.collage.maker.MainActivity;
import photoeditor.collage.maker.activity.SaveImageActivity;

public final class GoHomeCallback implements AppManage.MyCallback {
    public final SaveImageActivity activity;

    @Override
    public final void proceed() {
        Objects.requireNonNull(activity);
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    public GoHomeCallback(SaveImageActivity activity) {
        this.activity = activity;
    }
}
