/*
 * Keeps an on/off text-shadow flag in the private "text_prefs" preferences, decodes image files at
 * a reduced power-of-two sample size, and builds fixed photo filters for the photofilters library.
 * Each filter method wraps its parts in chain, which runs them one after another on the same
 * bitmap. Tone curves are given as flat x,y lists that curve turns into Point arrays. Every filter
 * call builds new sub-filter objects, so no state is shared between calls.
 */
package com.pesonal.adsdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zomato.photofilters.geometry.Point;
import com.zomato.photofilters.imageprocessors.SubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.ToneCurveSubFilter;

import java.io.File;

/**
 * App helpers kept under this name: the text-shadow preference, a sampled bitmap decoder and the
 * preset photo filters of the "Instagram" effect category, each a chain of sub-filters.
 */
public class R$layout {
	private static final String PREFS = "text_prefs";
	private static final String SHADOW_ON = "shadow_on";

	public static void setShadowOn(Context context, boolean on) {
		// apply writes to disk in the background but updates the in-memory preferences at once, so
		// a following isShadowOn in the same process already sees the new value.
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(SHADOW_ON, on).apply();
	}

	public static boolean isShadowOn(Context context) {
		// Reads false until setShadowOn has been called once.
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(SHADOW_ON, false);
	}

	/**
	 * Decodes file with the smallest power-of-two sample size that keeps both sides within
	 * maxSize, and stores that sample size in sampleSizeOut[0].
	 */
	public static Bitmap decodeSampledBitmap(File file, int maxSize, int[] sampleSizeOut) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first decode only fills outWidth and outHeight and allocates no pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file.getAbsolutePath(), options);
		int sampleSize = 1;
		// Doubling keeps the size a power of two, which the decoder uses as given. Example: a
		// 4000x3000 file with maxSize 1024 checks 4000, then 2000, then 1000, and stops at 4. If
		// the bounds cannot be read, the sides are -1 and the size stays 1.
		while(Math.max(options.outWidth, options.outHeight) / sampleSize > maxSize)
			sampleSize *= 2;
		// sampleSizeOut must have at least one slot. It receives the divisor between the file's
		// sides and the decoded bitmap's sides.
		sampleSizeOut[0] = sampleSize;
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
	}

	public static SubFilter d(Context context) {
		return chain(new ContrastSubFilter(1.2f), new BrightnessSubFilter(15));
	}

	public static SubFilter e(Context context) {
		// The four ToneCurveSubFilter arguments give the all-channel, red, green and blue knots,
		// in that order.
		return chain(new ToneCurveSubFilter(null, curve(0, 20, 128, 160, 255, 255), null, curve(0, 0, 128, 100, 255, 220)));
	}

	public static SubFilter f(Context context) {
		return chain(new ContrastSubFilter(0.8f), new ToneCurveSubFilter(curve(0, 50, 255, 255), null, null, null));
	}

	public static SubFilter g(Context context) {
		return chain(new BrightnessSubFilter(-20), new ContrastSubFilter(1.3f));
	}

	public static SubFilter h(Context context) {
		return chain(new ToneCurveSubFilter(null, curve(0, 0, 128, 110, 255, 235), null, curve(0, 30, 128, 160, 255, 255)));
	}

	public static SubFilter i(Context context) {
		return chain(new ContrastSubFilter(1.5f), new ToneCurveSubFilter(curve(0, 0, 64, 48, 192, 210, 255, 255), null, null, null));
	}

	public static SubFilter j(Context context) {
		return chain(new ToneCurveSubFilter(null, null, curve(0, 20, 128, 150, 255, 255), null), new BrightnessSubFilter(10));
	}

	public static SubFilter l(Context context) {
		return chain(new ToneCurveSubFilter(curve(0, 40, 128, 128, 255, 220), null, null, null));
	}

	public static SubFilter n(Context context) {
		return chain(new ContrastSubFilter(1.1f), new ToneCurveSubFilter(null, curve(0, 10, 128, 150, 255, 255), null, curve(0, 0, 255, 200)));
	}

	public static SubFilter o(Context context) {
		return chain(new BrightnessSubFilter(30), new ContrastSubFilter(0.9f));
	}

	public static SubFilter p(Context context) {
		return chain(new ToneCurveSubFilter(null, curve(0, 20, 255, 255), curve(0, 0, 255, 210), curve(0, 25, 255, 255)));
	}

	public static SubFilter q(Context context) {
		return chain(new ContrastSubFilter(1.3f), new ToneCurveSubFilter(null, null, null, curve(0, 0, 128, 96, 255, 200)));
	}

	public static SubFilter r(Context context) {
		return chain(new BrightnessSubFilter(-10), new ToneCurveSubFilter(null, curve(0, 0, 255, 200), curve(0, 15, 255, 255), curve(0, 25, 255, 255)));
	}

	public static SubFilter s(Context context) {
		return chain(new ToneCurveSubFilter(curve(0, 30, 100, 170, 255, 255), null, null, null));
	}

	public static SubFilter u(Context context) {
		return chain(new ContrastSubFilter(1.6f), new BrightnessSubFilter(-25));
	}

	private static SubFilter chain(final SubFilter... filters) {
		// Each sub-filter gets the previous one's output, so the listed order matters: contrast
		// then brightness is not the same as the reverse. With no filters the input bitmap comes
		// back unchanged.
		return new SubFilter() {
			@Override
			public Bitmap process(Bitmap bitmap) {
				for(SubFilter filter : filters)
					bitmap = filter.process(bitmap);
				return bitmap;
			}
		};
	}

	private static Point[] curve(float... xy) {
		// Odd-length input drops the last value. Example: curve(0, 20, 128, 160, 255, 255) gives
		// the points (0,20), (128,160) and (255,255).
		Point[] points = new Point[xy.length / 2];
		for(int k = 0; k < points.length; k++)
			points[k] = new Point(xy[2 * k], xy[2 * k + 1]);
		return points;
	}
}
