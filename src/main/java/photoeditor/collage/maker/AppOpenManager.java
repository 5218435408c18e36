/*
 * Loads an app-open ad and shows it when the app process comes to the foreground. The constructor
 * registers the object for per-activity callbacks, which keep currentActivity pointing at the
 * latest started or resumed activity, and for process lifecycle events, whose ON_START calls
 * onStart. onStart shows the held ad in currentActivity when allowed and otherwise starts a load.
 * loadAd fills appOpenAd and loadTime through its callback, and dismissal clears the ad and loads
 * the next one. isShowingAd is static, so every instance shares it.
 */
package photoeditor.collage.maker;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.pesonal.adsdk.ADS_SplashActivity;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * True from the moment the ad reports it is on screen until it is dismissed, which blocks a
     * second show if a foreground change happens in between.
     */
    public static boolean isShowingAd = false;
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public long loadTime = 0;
    public Activity currentActivity;
    public final MyApplication application;

    public AppOpenManager(MyApplication myApplication) {
        this.application = myApplication;
        myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void loadAd() {
        if (isAdAvailable()) {
            return;
        }

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load is only logged; with no usable ad, the next onStart tries again.
                Log.e("onAdFailedToLoad", "====>>>>" + loadAdError.getMessage());
            }

            @Override
            public void onAdLoaded(AppOpenAd appOpenAd) {
                AppOpenManager.this.appOpenAd = appOpenAd;
                AppOpenManager.this.loadTime = new Date().getTime();

            }
        };

        AdRequest request = new AdRequest.Builder().build();
        // The ad unit id is read from the app_open_ad preference in MyApplication.prefs, so prefs
        // must be assigned before the first load.
        AppOpenAd.load(this.application, MyApplication.prefs.getString("app_open_ad",""), request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, this.loadCallback);

    }

    /** A loaded ad is only used within four hours of loading. */
    public boolean isAdAvailable() {
        // The window is 3600 * 4 * 1000 = 14,400,000 ms: an ad loaded at time t is usable up to t
        // + 14,399,999 and expired from t + 14,400,000.
        return appOpenAd != null && (new Date().getTime() - loadTime < 3600 * 4 * 1000);
    }



    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // An ad is shown only when no ad is showing, an unexpired ad is held and appOpenStatus is
        // 1. Otherwise a load is started.
        if (!isShowingAd && isAdAvailable() && ADS_SplashActivity.appOpenStatus==1) {
            Log.d("AppOpenManager", "Will show ad.");
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {

                            // Clearing must come before loadAd: with the shown ad still set and
                            // unexpired, isAdAvailable would make loadAd return without requesting
                            // a new one.
                            AppOpenManager.this.appOpenAd = null;
                            isShowingAd = false;
                            loadAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Cleared so the next onStart loads a fresh ad instead of retrying
                            // this one until it expires.
                            AppOpenManager.this.appOpenAd = null;
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;

                        }


                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);
        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        }
        Log.d("AppOpenManager", "onStart");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }


}
