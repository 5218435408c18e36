// Stand-in for the in-house ad SDK's AppManage: no ad is shown; each ad gate calls its continuation at once.
package com.pesonal.adsdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

public class AppManage {
    /** Runs when an ad gate is passed. */
    public interface MyCallback {
        void proceed();
    }

    private static AppManage instance;
    public static Activity currentActivity;
    public static Context appContext;
    public static SharedPreferences sharedPreferences;
    /** 1 when the exit panel uses the first or second native ad unit. */
    public static int useFirstNativeUnit = 0, useSecondNativeUnit = 0;
    /** Native panel colours: card background, accent, text on the accent, headline and body. */
    public static String nativeBackgroundColor = "#FFFFFF", nativeAccentColor = "#3F51B5", nativeAccentTextColor = "#FFFFFF", nativeTextColor = "#212121";
    /** Privacy-policy link from the config reply; empty when none. */
    public static String privacyPolicy = "";
    public static String appOpenAd = "", oneSignalAppId = "";
    /** Ad platform keys passed to the interstitial gates. */
    public static String O = "Admob", P = "Admob", r0 = "Admob", adPlatform = "Admob", AD_PLATFORM = "Admob", adPlacement = "Admob";
    public static int fullScreenMode = 0;
    public static int customAdCount = 0;
    /** Cached native ads of the first and second unit. */
    public NativeAd firstNativeAd, secondNativeAd;

    public static synchronized AppManage getInstance(Activity activity) {
        if (instance == null) {
            instance = new AppManage();
        }
        currentActivity = activity;
        appContext = activity.getApplicationContext();
        return instance;
    }

    /** The ad unit id of a platform and ad type; no unit is configured here. */
    public String getAdUnitId(String platform, String type) {
        return "";
    }

    public void showInterstitialAd(Activity activity, MyCallback callback, String platform, String placement) {
        Log.d("AppManage", "no interstitial on " + platform + ", continuing");
        callback.proceed();
    }

    /** Rewarded-video gate: no video is shown, so the reward is granted at once. */
    public void showRewardedAd(Activity activity, MyCallback callback, String placement) {
        Log.d("AppManage", "no rewarded video, continuing");
        callback.proceed();
    }

    /** Banner: none is shown. */
    public void showBanner(ViewGroup container) {
    }

    /** Dialog banner: none is shown. */
    public void showDialogBanner(ViewGroup container) {
        showBanner(container);
    }

    /** The native-ad listener of the first unit: logs the load failure. */
    public static class FirstNativeAdListener extends AdListener {
        final AppManage appManage;

        public FirstNativeAdListener(AppManage appManage) {
            this.appManage = appManage;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            Log.e("AppManage", "native ad failed to load: " + error.getMessage());
        }
    }

    /** The native-ad receiver of the first unit: caches the ad in AppManage.firstNativeAd. */
    public static class FirstNativeAdReceiver implements NativeAd.OnNativeAdLoadedListener {
        final AppManage appManage;

        public FirstNativeAdReceiver(AppManage appManage) {
            this.appManage = appManage;
        }

        @Override
        public void onNativeAdLoaded(NativeAd nativeAd) {
            appManage.firstNativeAd = nativeAd;
        }
    }

    /** The native-ad listener of the second unit: logs the load failure as the first unit's does. */
    public static class SecondNativeAdListener extends FirstNativeAdListener {
        public SecondNativeAdListener(AppManage appManage) {
            super(appManage);
        }
    }

    /** The native-ad receiver of the second unit: caches the ad in AppManage.secondNativeAd. */
    public static class SecondNativeAdReceiver implements NativeAd.OnNativeAdLoadedListener {
        final AppManage appManage;

        public SecondNativeAdReceiver(AppManage appManage) {
            this.appManage = appManage;
        }

        @Override
        public void onNativeAdLoaded(NativeAd nativeAd) {
            appManage.secondNativeAd = nativeAd;
        }
    }
}
