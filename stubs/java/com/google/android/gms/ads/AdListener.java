// Stand-in for Google Mobile Ads' AdListener: ad load events.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
