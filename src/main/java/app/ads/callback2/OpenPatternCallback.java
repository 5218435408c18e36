/*
 * Opens MorePatternActivity for a result from an ImageCollageActivity when proceed is called,
 * using request code 445, which the activity's result handling must match.
 */
package app.ads.callback2;

import android.content.Intent;

import com.pesonal.adsdk.AppManage;

import java.util.Objects;

import photoeditor.collage.maker.activity.ImageCollageActivity;
import photoeditor.collage.maker.activity.MorePatternActivity;

public final class OpenPatternCallback implements AppManage.MyCallback {
    public final ImageCollageActivity activity;

    @Override
    public final void proceed() {
        Objects.requireNonNull(activity);
        // The intent is built from the activity's context field, but the result still returns to
        // activity because it makes the call.
        activity.startActivityForResult(new Intent(activity.context, MorePatternActivity.class), 445);
    }

    public OpenPatternCallback(ImageCollageActivity activity) {
        this.activity = activity;
    }
}
