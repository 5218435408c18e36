/*
 * Full-window screen that shows the app name and cannot be dismissed by the back key or by
 * touching outside. Two seconds after creation it runs an ExitAppRunnable built with this
 * activity.
 */
package photoeditor.collage.maker.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ads.callback2.ExitAppRunnable;

import photoeditor.collage.maker.R;

public class ExitActivity extends ActBase {
    /**
     * The empty body swallows the back press, so the user cannot leave during the delay.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p_exit);
        // The window fills both dimensions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawable(null);
        // Touches outside the window do not finish the activity either.
        setFinishOnTouchOutside(false);

        ((TextView) findViewById(R.id.txtAppName)).setText(new StringBuilder(" ").append(this.getResources().getString(R.string.app_name)).toString());
        // The no-argument Handler binds to the looper of the thread running onCreate, so the
        // runnable runs on that thread after 2000 ms.
        new Handler().postDelayed(new ExitAppRunnable(this), 2000);
    }
}
