// Stand-in for the in-house ad SDK's config reply handler: stores the config and routes the splash.
package com.pesonal.adsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.TextView;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply: {"status":bool, "need_internet":bool, "privacy_policy":str, "one_signal_app_id":str,
 * "app_open":{"status":bool,"id":str}, "more_apps":[{app_id,app_name,app_packageName,app_logo,app_status}],
 * "latest_version_code":int, "update_link":str, "redirect_link":str, "extra":{...}}.
 * A redirect link wins, then a newer version, else onSuccess. A bad reply shows the retry dialog.
 */
public class ADS_SplashActivity$3 implements Response.Listener<String> {
    final ADS_SplashActivity owner;
    final SharedPreferences.Editor adPrefs;
    final Activity activity;
    final Dialog dialog;
    final getDataListner listener;
    final boolean cachedAppOpenStatus;
    final String cachedAppOpenId;
    final int versionCode;

    public ADS_SplashActivity$3(ADS_SplashActivity owner, SharedPreferences.Editor adPrefs, Activity activity, Dialog dialog,
                                TextView btnRetry, getDataListner listener, boolean appOpenStatus, String appOpenId, int versionCode) {
        this.owner = owner;
        this.adPrefs = adPrefs;
        this.activity = activity;
        this.dialog = dialog;
        this.listener = listener;
        this.cachedAppOpenStatus = appOpenStatus;
        this.cachedAppOpenId = appOpenId;
        this.versionCode = versionCode;
    }

    @Override
    public void onResponse(String response) {
        owner.isLoading = false;
        JSONObject reply;
        try {
            reply = new JSONObject(response);
            if (!reply.getBoolean("status")) {
                throw new JSONException("config status is false");
            }
        } catch (JSONException e) {
            Log.e("ADS_SplashActivity", "bad config reply: " + e.getMessage());
            owner.showRetryDialog(activity, dialog);
            return;
        }
        if (owner.handler != null) {
            owner.handler.removeCallbacks(owner.runnable);
        }
        JSONObject appOpen = reply.optJSONObject("app_open");
        boolean appOpenOn = appOpen != null && appOpen.optBoolean("status");
        String appOpenId = appOpen == null ? "" : appOpen.optString("id");
        JSONArray moreApps = reply.optJSONArray("more_apps");
        owner.needInternet = reply.optBoolean("need_internet");
        adPrefs.putBoolean("need_internet", owner.needInternet);
        adPrefs.putString("MORE_APP_SPLASH", moreApps == null ? "[]" : moreApps.toString());
        adPrefs.commit();
        activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).edit()
                .putBoolean("app_AppOpenAdStatus", appOpenOn).putString("AppOpenID", appOpenId).commit();
        Log.d("ADS_SplashActivity", "app-open ad was " + cachedAppOpenStatus + "/" + cachedAppOpenId + ", now " + appOpenOn + "/" + appOpenId);
        ADS_SplashActivity.appOpenStatus = appOpenOn ? 1 : 0;
        AppManage.J = reply.optString("privacy_policy");
        AppManage.appOpenAd = appOpenId;
        AppManage.oneSignalAppId = reply.optString("one_signal_app_id");
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        JSONObject extra = reply.optJSONObject("extra");
        listener.onGetExtraData(extra == null ? new JSONObject() : extra);
        String redirect = reply.optString("redirect_link");
        if (!redirect.isEmpty()) {
            listener.onRedirect(redirect);
        } else if (reply.optInt("latest_version_code") > versionCode) {
            listener.onUpdate(reply.optString("update_link"));
        } else {
            listener.onSuccess();
        }
    }
}
