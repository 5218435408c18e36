// Stand-in for the in-house ad SDK's native-ad receiver of the second unit: caches the ad in AppManage.e.
package com.pesonal.adsdk;

import com.google.android.gms.ads.nativead.NativeAd;

public class AppManage$49 implements NativeAd.OnNativeAdLoadedListener {
    final AppManage appManage;

    public AppManage$49(AppManage appManage) {
        this.appManage = appManage;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        appManage.e = nativeAd;
    }
}
