// Stand-in for the in-house ad SDK's config error handler: shows the retry dialog.
package com.pesonal.adsdk;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ADS_SplashActivity$4 implements Response.ErrorListener {
    final ADS_SplashActivity owner;
    final Dialog dialog;
    final Activity activity;

    public ADS_SplashActivity$4(ADS_SplashActivity owner, Dialog dialog, TextView btnRetry, Activity activity, getDataListner listener) {
        this.owner = owner;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("ADS_SplashActivity", "config request failed: " + error);
        owner.isLoading = false;
        owner.showRetryDialog(activity, dialog);
    }
}
