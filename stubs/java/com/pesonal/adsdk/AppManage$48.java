// Stand-in for the in-house ad SDK's native-ad listener of the second unit: logs the load failure.
package com.pesonal.adsdk;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AppManage$48 extends AdListener {
    final AppManage appManage;

    public AppManage$48(AppManage appManage) {
        this.appManage = appManage;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.e("AppManage", "native ad failed to load: " + error.b);
    }
}
