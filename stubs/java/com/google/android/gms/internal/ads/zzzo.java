// Stand-in for an internal Mobile Ads class (zzzo): an opaque holder.
package com.google.android.gms.internal.ads;

public class zzzo {
}
