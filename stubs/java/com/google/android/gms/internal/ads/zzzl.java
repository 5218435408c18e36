// Stand-in for an internal Mobile Ads class (zzzl): an opaque holder built from a zzzo.
package com.google.android.gms.internal.ads;

public class zzzl {
    public zzzl(zzzo source) {
    }
}
