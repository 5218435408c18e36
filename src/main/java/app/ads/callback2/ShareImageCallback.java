/*
 * Fills the caller-supplied share intent with the saved image path and the app's directory name,
 * then launches it for a result with request code 1543.
 */
package app.ads.callback2;

import android.content.Intent;

import com.pesonal.adsdk.AppManage;

import photoeditor.collage.maker.R;
import photoeditor.collage.maker.activity.ImageCollageActivity;

public final class ShareImageCallback implements AppManage.MyCallback {
    public final ImageCollageActivity.SaveImageTask task;
    public final Intent shareIntent;

    @Override
    public final void proceed() {
        shareIntent.putExtra("imagePath", task.imagePath);
        shareIntent.putExtra("folder", task.activity.getString(R.string.directory));
        shareIntent.putExtra("twitter_message", " ");
        // Both ad flags are set false, telling the opened screen not to show ads.
        shareIntent.putExtra("should_show_ads", false);
        shareIntent.putExtra("show_inter_ad", false);
        task.activity.startActivityForResult(shareIntent, 1543);
    }

    public ShareImageCallback(ImageCollageActivity.SaveImageTask task, Intent shareIntent) {
        this.task = task;
        this.shareIntent = shareIntent;
    }
}
