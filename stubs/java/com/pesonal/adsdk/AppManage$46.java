// Stand-in for the in-house ad SDK's native-ad listener of the first unit: logs the load failure.
package com.pesonal.adsdk;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AppManage$46 extends AdListener {
    final AppManage appManage;

    public AppManage$46(AppManage appManage) {
        this.appManage = appManage;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.e("AppManage", "native ad failed to load: " + error.getMessage());
    }
}
