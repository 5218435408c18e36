/*
 * Initializes the application once per process. It publishes itself and its private
 * SharedPreferences as statics, starts the app-open ad manager, sets up OneSignal and Firebase,
 * and, when a network is available, fetches an app list and rebuilds Constant.appsList from it.
 * The steps run in this order because later ones read the statics set by earlier ones. The fetch
 * is asynchronous, so onCreate returns before the list is rebuilt, and readers of
 * Constant.appsList must cope with that.
 */
package photoeditor.collage.maker;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;
import com.onesignal.OneSignal;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import photoeditor.collage.maker.Utils.Constant;
import photoeditor.collage.maker.Utils.GetServices;
import photoeditor.collage.maker.Utils.Service.GetData;
import photoeditor.collage.maker.model.AppsModel;

public class MyApplication extends Application {
    public static SharedPreferences prefs;
    public static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // instance and prefs are assigned first: the OneSignal handler below reads
        // MyApplication.instance, and AppOpenManager and OneSignal read their ids from prefs.
        instance = this;
        prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        // No reference is kept here; the manager's lifecycle registrations hold it.
        new AppOpenManager(this);


        // Verbose OneSignal messages go to logcat, while none are shown to the user inside the
        // app.
        OneSignal.LOG_LEVEL logCat = OneSignal.LOG_LEVEL.VERBOSE;
        OneSignal.LOG_LEVEL visualLevel = OneSignal.LOG_LEVEL.NONE;
        OneSignal.setLogLevel(logCat, visualLevel);

        OneSignal.initWithContext(this);
        OneSignal.setAppId(prefs.getString("app_one_signal_id", ""));

        OneSignal.setNotificationOpenedHandler(new NotificationOpenedHandler(MyApplication.instance.getApplicationContext()));
        FirebaseApp.initializeApp(this);

        if (GetServices.isNetworkAvailable(this)) {
            {
                GetData.createClient(this).get(MyApplication.this, GetServices.appsUrl, null, "application/json", new JsonHttpResponseHandler() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject obj) {

                        if (obj == null) {
                            return;
                        }

                        JSONArray data;

                        try {
                            JSONObject responseObj = new JSONObject(obj.toString());
                            // getString throws JSONException when flag or message is missing,
                            // which skips the rest of the parse and leaves Constant.appsList as it
                            // was; message is read only to require that it is present.
                            String flag = responseObj.getString("flag");
                            responseObj.getString("message");

                            /* Nothing to load when the server reports a false flag */
                            if (flag.equalsIgnoreCase("false")) {
                                return;
                            } else {
                                // The list is replaced before parsing, so an error partway through
                                // keeps only the entries read so far: with three items whose
                                // second lacks url, the list ends with just the first.
                                Constant.appsList = new ArrayList<>();
                                JSONObject res = null;
                                try {
                                    res = new JSONObject(obj.toString());
                                    data = res.getJSONArray("data");
                                    for (int i = 0; i < data.length(); i++) {
                                        JSONObject d = data.getJSONObject(i);
                                        // isNull is true both for a missing key and for a JSON
                                        // null, so an app without a rating is stored with 0.0.
                                        if (d.isNull("rating")) {
                                            Constant.appsList.add(new AppsModel(
                                                    d.getString("name"),
                                                    d.getString("url"),
                                                    d.getString("logo"),
                                                    d.getString("description"),
                                                    0.0));
                                        } else
                                            Constant.appsList.add(new AppsModel(
                                                    d.getString("name"),
                                                    d.getString("url"),
                                                    d.getString("logo"),
                                                    d.getString("description"),
                                                    d.getDouble("rating")));


                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Failures of either kind are ignored, so Constant.appsList keeps whatever it
                    // held before.
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString,
                                          Throwable throwable) {
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONObject errorResponse) {
                    }
                });
            }
        }
    }

}
