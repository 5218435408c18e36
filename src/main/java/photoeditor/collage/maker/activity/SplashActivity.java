/*
 * Runs the launch screen and decides which screen comes next. onCreate goes fullscreen, starts a
 * version check only when online, sets up Firebase messaging for a topic and then calls
 * requestAppConfig. The version check's JSON reply is written into the app's Preferences by
 * VersionCheckHandler. requestAppConfig builds one getDataListner and hands it to the app-open ad
 * loader, the retry button and a Volley POST. Its onSuccess stores ad values, loads the cached
 * more-apps list into the static moreAppList and opens MainActivity. onUpdate and onRedirect show
 * a blocking dialog whose button opens a link, and onReload runs requestAppConfig again.
 */
package photoeditor.collage.maker.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.onesignal.OneSignal;
import com.pesonal.adsdk.ADS_SplashActivity;
import com.pesonal.adsdk.AESSUtils;
import com.pesonal.adsdk.AppManage;
import com.pesonal.adsdk.MoreApp_Data;
import com.pesonal.adsdk.getDataListner;

import cz.msebera.android.httpclient.Header;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import photoeditor.collage.maker.MainActivity;
import photoeditor.collage.maker.MyApplication;
import photoeditor.collage.maker.R;
import photoeditor.collage.maker.Utils.GetServices;
import photoeditor.collage.maker.Utils.Preferences;
import photoeditor.collage.maker.Utils.Service.GetData;
import photoeditor.collage.maker.Utils.collage.GlobalClass.Constant;

public class SplashActivity extends ADS_SplashActivity {
    /**
     * Filled in onSuccess from the ad SDK's cached more-apps JSON. It stays null until the first
     * success, and each success replaces it with a new list.
     */
    public static List<MoreApp_Data> moreAppList;
    /**
     * Created in onCreate before the version check starts, because VersionCheckHandler writes its
     * reply through it.
     */
    public Preferences preferences;
    public Context context;
    /**
     * Set from the "flag" field of the version-check reply. It stays null until that reply arrives
     * and parses.
     */
    public Boolean serverFlag;

    static {
        new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView, so the splash layout is shown without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        SharedPreferences appPrefs = MyApplication.prefs;

        context = SplashActivity.this;
        preferences = new Preferences(context);
        int i = Constant.counter;
        // The version check runs only when online. Its reply is stored by VersionCheckHandler, and
        // nothing in this method waits for it.
        if (GetServices.isOnline(context)) {
            GetData.createClient(context).get(context, GetServices.appVersionUrl, null, "application/json", new VersionCheckHandler(this));
        }
        // Firebase is initialized explicitly before FirebaseMessaging.getInstance(), which needs a
        // default Firebase app to exist.
        FirebaseApp.initializeApp(context);
        FirebaseMessaging.getInstance().subscribeToTopic(getString(R.string.firebasetopic));

        // Called after the topic subscription. The outcome of this call decides which screen
        // comes next.
        requestAppConfig();
    }

    /**
     * Can run more than once, since onReload calls it again. Each run builds a new listener, retry
     * dialog, network watcher and Volley queue.
     */
    public final void requestAppConfig() {
        int data_version = 0;
        PackageManager manager = getPackageManager();
        PackageInfo info = null;
        try {
            // If the package lookup fails, data_version stays 0. That value is passed on to
            // ConfigReplyListener.
            info = manager.getPackageInfo(getPackageName(), 0);
            data_version = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        getDataListner getDataListner = new getDataListner() {
            @Override
            public void onSuccess() {
                Log.e("AdsSdkSuccess", "Call");
                // The app-open ad id and the OneSignal id are read from static AppManage fields.
                // They are saved so they can be read later from MyApplication.prefs.
                SharedPreferences.Editor editor = MyApplication.prefs.edit();
                editor.putString("app_open_ad", AppManage.appOpenAd);
                editor.putString("app_one_signal_id", AppManage.oneSignalAppId);
                editor.apply();
                // OneSignal is given an app id only when a non-empty one was saved. An empty id
                // leaves OneSignal untouched.
                if (!MyApplication.prefs.getString("app_one_signal_id", "").equals(""))
                    OneSignal.setAppId(MyApplication.prefs.getString("app_one_signal_id", ""));
                AppManage.getInstance(SplashActivity.this);
                List<MoreApp_Data> moreAppDataList = new ArrayList<>();
                // the more-apps list cached by the ad SDK
                SharedPreferences adPrefs = AppManage.currentActivity.getSharedPreferences("ad_pref", MODE_PRIVATE);
                try {
                    // A missing entry reads as "", which is not valid JSON, so the catch leaves
                    // the list empty instead of crashing. A bad object partway through keeps the
                    // items parsed before it. For example, an array of three objects whose second
                    // lacks app_logo yields a one-item list.
                    JSONArray jsonArray = new JSONArray(adPrefs.getString("MORE_APP_SPLASH", ""));
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        moreAppDataList.add(new MoreApp_Data(jsonObject.getString("app_id"), jsonObject.getString("app_name"),
                                jsonObject.getString("app_packageName"), jsonObject.getString("app_logo"),
                                jsonObject.getString("app_status")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Assigned even when the list is empty, so after a success moreAppList is never
                // null.
                moreAppList = moreAppDataList;

                Intent loginIntent = new Intent(SplashActivity.this, MainActivity.class);
                SplashActivity.this.startActivity(loginIntent);
                // finish() takes the splash off the back stack, so Back from MainActivity does not
                // return here.
                SplashActivity.this.finish();
            }

            @Override
            public void onUpdate(String link) {
                Log.e("my_log", "onUpdate: " + link);

                // The dialog is not cancelable, so the button is the only way out. link is the URL
                // opened on tap.
                Dialog dialog = new Dialog(SplashActivity.this);
                dialog.setCancelable(false);
                LayoutInflater inflater = SplashActivity.this.getLayoutInflater();
                View dialog_layout = inflater.inflate(R.layout.installnewappdialog, null);
                dialog.setContentView(dialog_layout);
                TextView ok = dialog_layout.findViewById(R.id.update);
                TextView txt_title = dialog_layout.findViewById(R.id.txt_title);
                TextView txt_description = dialog_layout.findViewById(R.id.txt_decription);
                ok.setText("Update Now");
                txt_title.setText("Update our new app now and enjoy");
                txt_description.setText("");
                txt_description.setVisibility(View.GONE);
                ok.setOnClickListener(new OpenLinkListener(SplashActivity.this, link));

                dialog.create();
                dialog.show();
                Window window = dialog.getWindow();
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            @Override
            public void onReload() {
                // Starts the whole sequence over, including a new retry dialog, a new watcher and
                // a new request queue.
                requestAppConfig();
            }

            @Override
            public void onRedirect(String link) {
                Log.e("my_log", "onRedirect: " + link);

                Dialog dialog = new Dialog(SplashActivity.this);
                dialog.setCancelable(false);
                LayoutInflater inflater = SplashActivity.this.getLayoutInflater();
                View dialog_layout = inflater.inflate(R.layout.installnewappdialog, null);
                dialog.setContentView(dialog_layout);
                TextView ok = dialog_layout.findViewById(R.id.update);
                TextView txt_title = dialog_layout.findViewById(R.id.txt_title);
                TextView txt_description = dialog_layout.findViewById(R.id.txt_decription);
                ok.setText("Install Now");
                txt_title.setText("Install our new app now and enjoy");
                txt_description.setText("We have transferred our server, so install our new app by clicking the button below to enjoy the new features of app.");
                ok.setOnClickListener(new OpenLinkListener(SplashActivity.this, link));

                dialog.create();
                dialog.show();
                Window window = dialog.getWindow();
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            @Override
            public void onGetExtraData(JSONObject extraData) {
                Log.e("my_log", "ongetExtradata: " + extraData.toString());
            }

        };


        // The retry dialog is not cancelable. It is shown here only when there is no network and
        // the saved need_internet flag requires a connection. It is also passed to the watcher and
        // to both request listeners.
        final Dialog dialog = new Dialog(SplashActivity.this);
        dialog.setCancelable(false);
        LayoutInflater lf = SplashActivity.this.getLayoutInflater();
        View dialog_view = lf.inflate(R.layout.retry_layout, null);
        dialog.setContentView(dialog_view);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView btnRetry = dialog_view.findViewById(R.id.retry_buttton);

        SharedPreferences load_data = getSharedPreferences("ad_pref", MODE_PRIVATE);
        final SharedPreferences.Editor editor = load_data.edit();
        // A saved need_internet value wins. The inherited value is used only when nothing has been
        // saved yet.
        needInternet = load_data.getBoolean("need_internet", needInternet);
        if (!isNetworkAvailable() && needInternet) {
            isLoading = false;
            dialog.show();
        }
        // AppManage's shared preferences point at the file named after the package. The app-open
        // ad status and id below are read from that file.
        AppManage.sharedPreferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        boolean status = AppManage.sharedPreferences.getBoolean("app_AppOpenAdStatus", false);
        String AppOpenID = AppManage.sharedPreferences.getString("AppOpenID", "");
        // The app-open ad is loaded only when it is enabled, its id is non-empty and a network is
        // available. It uses the same listener as the config request.
        if (status && !AppOpenID.isEmpty() && isNetworkAvailable()) {
            loadAppOpenAd(SplashActivity.this, getDataListner);
        }
        dialog.dismiss();
        handler = new Handler();
        runnable = new NetworkWatcher(this, btnRetry, this, dialog);
        // The watcher first runs one second later. It gets both the retry button and the dialog.
        handler.postDelayed(runnable, 1000);

        btnRetry.setOnClickListener(new RetryClickListener(this, getDataListner));

        // Today's date is formatted in a fixed time zone as dd-MMM-yyyy, so a day change is judged
        // the same way on every device.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
        String currentDate = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(calendar.getTime());
        String firstTime = AppManage.sharedPreferences.getString("firsttime", "true");
        SharedPreferences.Editor appEditor = AppManage.sharedPreferences.edit();
        int requestCode;
        // firsttime is stored as a string and reads as "true" when missing. On a first launch the
        // date is saved and firsttime cleared. On a launch whose saved date differs from today,
        // only the date is updated. A repeat launch on the same day writes nothing. For example, a
        // saved date one day older than today takes the middle branch and stores today's date.
        if (firstTime.equals("true")) {
            appEditor.putString("date", currentDate).apply();
            appEditor.putString("firsttime", "false").apply();
            requestCode = 13421;
        } else if (!currentDate.equals(AppManage.sharedPreferences.getString("date", ""))) {
            appEditor.putString("date", currentDate).apply();
            requestCode = 26894;
        } else {
            requestCode = 87332;
        }
        try {
            // If decryption throws, baseUrl keeps its previous value and the path below is not
            // appended.
            baseUrl = AESSUtils.decrypt("CFCB12C8C5BDA0BA370AAF248CD37493D2A80807D17BE7B42E64634DCEA292EC34E2522371F859641BD97EBF8BFC85CC8A159CF542BFCE2FB1E42EE2764B99F688820B4BB7FBD233E590E50039F40638");
            baseUrl = baseUrl + "v1/get_app.php";
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("ADS_SplashActivity", "BASE_URL :: " + baseUrl);
        RequestQueue queue = Volley.newRequestQueue(this);
        Request request = new ConfigRequest(this, Request.Method.POST, baseUrl,
                new ConfigReplyListener(this, editor, this, dialog, btnRetry, getDataListner, status, AppOpenID, data_version),
                new ConfigErrorListener(this, dialog, btnRetry, this, getDataListner), this, requestCode, "APP_SECRET_PLACEHOLDER");
        // Caching is off, so every run sends a fresh POST instead of reusing a stored reply.
        request.setShouldCache(false);
        queue.add(request);
    }

    /**
     * Opens the given link (the update or the install link) in any app that handles ACTION_VIEW. If
     * no such app is installed, the tap does nothing.
     */
    public static class OpenLinkListener implements View.OnClickListener {
        public final SplashActivity activity;
        public final String url;


        public OpenLinkListener(SplashActivity activity, String url) {
            this.activity = activity;
            this.url = url;
        }

        @Override
        public void onClick(View view) {
            try {
                Uri uri = Uri.parse(url);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // Started from the activity itself, so no new-task flag is needed.
                activity.startActivity(goToMarket);
            } catch (ActivityNotFoundException ignored) {}
        }
    }

    /**
     * Receives the version-check reply and copies its fields into the activity's Preferences. Both
     * failure overloads do nothing, so a failed check leaves earlier stored values in place.
     */
    public static class VersionCheckHandler extends JsonHttpResponseHandler {
        public final SplashActivity activity;

        public VersionCheckHandler(SplashActivity activity) {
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
            // A null body is ignored and nothing is stored.
            if (response == null) {
                return;
            }
            try {
                // "data" is read before "flag". If "data" is missing, the exception skips every
                // step below, including setting serverFlag.
                JSONObject jsonObject = response.getJSONObject("data");

                activity.serverFlag = response.getBoolean("flag");
                Boolean flag = activity.serverFlag;


                int i = photoeditor.collage.maker.Utils.Constant.counter;
                // Numeric fields are stored as strings; for example, version_code 12 is saved as
                // "12". Each value is committed on its own, so if a later field is missing, the
                // earlier ones are still saved.
                String versionCode = "" + jsonObject.getInt("version_code");
                activity.preferences.sharedPreferences.edit().putString("version_code", versionCode).commit();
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
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable throwable) {
        }
    }
}
