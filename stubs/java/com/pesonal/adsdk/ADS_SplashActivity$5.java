// Stand-in for the in-house ad SDK's config request: a Volley POST of the package, request code, version code and secret.
package com.pesonal.adsdk;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class ADS_SplashActivity$5 extends StringRequest {
    final Activity activity;
    final int requestCode;
    final String appSecret;

    public ADS_SplashActivity$5(ADS_SplashActivity owner, int method, String url, Response.Listener<String> listener,
                                Response.ErrorListener errorListener, Activity activity, int requestCode, String appSecret) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.requestCode = requestCode;
        this.appSecret = appSecret;
    }

    @Override
    protected Map<String, String> getParams() {
        int versionCode = 0;
        try {
            versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        params.put("package_name", activity.getPackageName());
        params.put("request_code", String.valueOf(requestCode));
        params.put("version_code", String.valueOf(versionCode));
        params.put("app_secret", appSecret);
        return params;
    }
}
