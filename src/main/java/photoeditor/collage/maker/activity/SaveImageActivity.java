package photoeditor.collage.maker.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.callback2.FinishSaveActivityCallback;
import app.ads.callback2.GoHomeCallback;

import com.bumptech.glide.Glide;
import com.pesonal.adsdk.AppManage;

import java.io.File;

import photoeditor.collage.maker.R;

/**
 * Share screen for a saved collage (extras imagePath, folder, twitter_message). Share sends the
 * image file, home goes back to MainActivity through GoHomeCallback, back closes this screen
 * through BackClickListener.
 */
public class SaveImageActivity extends ActBase {
    public String imagePath;
    public String folder;
    public String message;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_image);
        Intent intent = getIntent();
        imagePath = intent.getStringExtra("imagePath");
        folder = intent.getStringExtra("folder");
        message = intent.getStringExtra("twitter_message");
        Glide.with(this).load(imagePath).into((ImageView) findViewById(R.id.save_image));
        ((TextView) findViewById(R.id.save_path)).setText(getString(R.string.save_saved_in, folder));
        findViewById(R.id.save_share).setOnClickListener(v -> share());
        findViewById(R.id.save_home).setOnClickListener(v -> {
            // The editor behind this screen closes when it reads this result.
            setResult(RESULT_OK);
            AppManage.getInstance(this).showInterstitialAd(this, new GoHomeCallback(this), AppManage.O, "");
        });
        findViewById(R.id.save_back).setOnClickListener(new BackClickListener(this));
    }

    public void share() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("image/jpeg");
        send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
        if (message != null && !message.trim().isEmpty()) {
            send.putExtra(Intent.EXTRA_TEXT, message);
        }
        startActivity(Intent.createChooser(send, getString(R.string.save_share)));
    }

    @Override
    public void onBackPressed() {
        new BackClickListener(this).onClick(null);
    }

    /**
     * Back on the share screen: the ad gate runs first, then FinishSaveActivityCallback closes it.
     */
    public static class BackClickListener implements View.OnClickListener {
        public final SaveImageActivity activity;

        public BackClickListener(SaveImageActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            AppManage.getInstance(activity).showInterstitialAd(activity, new FinishSaveActivityCallback(this), AppManage.O, "");
        }
    }
}
