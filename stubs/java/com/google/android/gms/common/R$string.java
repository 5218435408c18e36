// Stand-in for the Mobile Ads logging helper that R8 merged into com.google.android.gms.common.R$string.
package com.google.android.gms.common;

import android.util.Log;

public class R$string {
    /** Logs an error message with its cause. */
    public static void T2(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
