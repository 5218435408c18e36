// Stand-in for the in-house ad SDK's splash network watcher: each second shows the retry dialog while offline, and retries once the network is back.
package com.pesonal.adsdk;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

public class ADS_SplashActivity$1 implements Runnable {
    final ADS_SplashActivity owner;
    final TextView btnRetry;
    final Activity activity;
    final Dialog dialog;
    boolean shownOffline;

    public ADS_SplashActivity$1(ADS_SplashActivity owner, TextView btnRetry, Activity activity, Dialog dialog) {
        this.owner = owner;
        this.btnRetry = btnRetry;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // A newer request replaced this watcher, or the splash is closing.
        if (owner.runnable != this || activity.isFinishing()) {
            return;
        }
        if (!owner.isNetworkAvailable()) {
            if (owner.needInternet && !dialog.isShowing()) {
                owner.showRetryDialog(activity, dialog);
                shownOffline = true;
            }
        } else if (shownOffline) {
            shownOffline = false;
            if (dialog.isShowing()) {
                btnRetry.performClick();
            }
        }
        owner.handler.postDelayed(this, 1000);
    }
}
