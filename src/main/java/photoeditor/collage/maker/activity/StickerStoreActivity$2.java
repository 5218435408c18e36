package photoeditor.collage.maker.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.Response;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import photoeditor.collage.maker.MyApplication;

/**
 * Handles the catalog reply. A true flag saves the reply with today's date and displays it. A
 * false flag shows the server's message in a toast.
 */
public class StickerStoreActivity$2 implements Response.Listener {
    public final StickerStoreActivity activity;

    public StickerStoreActivity$2(StickerStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object obj) {
        String response = (String) obj;
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            boolean flag = jsonObject.getBoolean("flag");
            if (flag) {
                SharedPreferences appPrefs = MyApplication.prefs;
                SharedPreferences.Editor editor2 = activity.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE).edit();
                // Stored in yyyy/MM/dd, the same format StickerStoreActivity parses when checking
                // the cache age.
                editor2.putString("StickerDate", new SimpleDateFormat("yyyy/MM/dd").format(new Date()));
                editor2.apply();
                SharedPreferences.Editor editor = activity.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE).edit();
                editor.putString("sticker", response.toString());
                editor.apply();
                // Read back from preferences; apply() updates the in-memory copy at once, so this
                // returns the response just saved.
                activity.loadStickers(activity.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE).getString("sticker", ""));
            } else {
                String message = jsonObject.getString("message");
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
