// Stand-in for the in-house ad SDK's retry button handler: closes the retry dialog and asks for a reload.
package com.pesonal.adsdk;

import android.view.View;

public class ADS_SplashActivity$2 implements View.OnClickListener {
    final ADS_SplashActivity owner;
    final getDataListner listener;

    public ADS_SplashActivity$2(ADS_SplashActivity owner, getDataListner listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (owner.retryDialog != null) {
            owner.retryDialog.dismiss();
            owner.retryDialog = null;
        }
        owner.isLoading = true;
        listener.onReload();
    }
}
