/*
 * Base activity that, each time it resumes, hides the navigation bar in sticky immersive mode. It
 * does this only when the ad library's fullScreenMode flag is 1 and the device runs API 23 or
 * higher.
 */
package photoeditor.collage.maker.activity;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.pesonal.adsdk.AppManage;

import photoeditor.collage.maker.MyApplication;

public class ActBase extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = MyApplication.prefs;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check runs in onResume, so the flags are set again every time the activity comes
        // back to the foreground.
        if (AppManage.fullScreenMode == 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window w = getWindow();
            w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
