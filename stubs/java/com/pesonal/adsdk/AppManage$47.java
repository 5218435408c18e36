// Stand-in for the in-house ad SDK's native-ad receiver of the first unit: caches the ad in AppManage.c.
package com.pesonal.adsdk;

import com.google.android.gms.ads.nativead.NativeAd;

public class AppManage$47 implements NativeAd.OnNativeAdLoadedListener {
    final AppManage appManage;

    public AppManage$47(AppManage appManage) {
        this.appManage = appManage;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        appManage.c = nativeAd;
    }
}
