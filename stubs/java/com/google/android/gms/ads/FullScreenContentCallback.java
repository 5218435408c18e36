// Stand-in for Google Mobile Ads' FullScreenContentCallback: events of a full-screen ad.
package com.google.android.gms.ads;

public class FullScreenContentCallback {
    /** onAdDismissedFullScreenContent(). */
    public void a() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    /** onAdShowedFullScreenContent(). */
    public void d() {
    }
}
