package photoeditor.collage.maker.activity;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

import photoeditor.collage.maker.Utils.Constant;
import photoeditor.collage.maker.Utils.Preferences;

/**
 * Stores the version-check reply in preferences. Failures are ignored, so the stored values keep
 * whatever they held before.
 */
public class SplashActivity$4 extends JsonHttpResponseHandler {
    public final SplashActivity activity;

    public SplashActivity$4(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        if (response == null) {
            return;
        }
        try {
            // If "data" is missing, this throws before serverFlag is set. Each value is committed
            // on its own, so a missing later key still leaves the earlier ones saved.
            JSONObject jsonObject = response.getJSONObject("data");

            activity.serverFlag = response.getBoolean("flag");
            Boolean flag = activity.serverFlag;


            int i = Constant.counter;
            Preferences preferences = activity.preferences;
            // Numbers are stored as strings, e.g. version_code 12 becomes "12". commit() writes
            // synchronously on the calling thread.
            String versionCode = "" + jsonObject.getInt("version_code");
            preferences.sharedPreferences.edit().putString("version_code", versionCode).commit();
            String id = "" + jsonObject.getInt("id");
            activity.preferences.sharedPreferences.edit().putString("id", id).commit();
            String status = "" + jsonObject.getInt("status");
            activity.preferences.sharedPreferences.edit().putString("status", status).commit();
            String url = "" + jsonObject.getString("url");
            activity.preferences.sharedPreferences.edit().putString("url", url).commit();
            String message = "" + jsonObject.getString("message1");
            activity.preferences.sharedPreferences.edit().putString("message1", message).commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject JSONObject) {
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable throwable) {
    }
}
