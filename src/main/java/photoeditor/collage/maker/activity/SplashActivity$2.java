package photoeditor.collage.maker.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the given link in any app that handles ACTION_VIEW. If no such app is installed, the tap
 * does nothing.
 */
public class SplashActivity$2 implements View.OnClickListener {
    public final SplashActivity activity;
    public final String url;


    public SplashActivity$2(SplashActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        try {
            Uri uri = Uri.parse(url);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException ignored) {}
    }
}
