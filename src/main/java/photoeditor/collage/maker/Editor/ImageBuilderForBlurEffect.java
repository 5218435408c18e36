/*
 * Shrinks the source, box-blurs its ARGB pixels with a separable running sum, and returns the
 * small bitmap. The source bitmap itself is not changed.
 */
package photoeditor.collage.maker.Editor;

import android.graphics.Bitmap;

/**
 * Builds the blurred copy used by tilt-shift. The copy is made at 0.4 scale, the size that
 * FilterAndAdjustmentTask draws back at 2.5.
 */
public class ImageBuilderForBlurEffect {
	private static final float SCALE = 0.4f;

	public Bitmap blur(Bitmap source, int radius) {
		// Example: 1000x750 becomes 400x300. The max keeps at least one pixel per side.
		int w = Math.max(1, Math.round(source.getWidth() * SCALE));
		int h = Math.max(1, Math.round(source.getHeight() * SCALE));
		// The copy is a mutable ARGB_8888 bitmap, so setPixels works and each int holds the four
		// 8-bit channels.
		Bitmap small = Bitmap.createScaledBitmap(source, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
		int[] pixels = new int[w * h];
		small.getPixels(pixels, 0, w, 0, 0, w, h);
		int[] temp = new int[w * h];
		// A box blur run along rows and then along columns; twice gives a softer, tent-shaped blur.
		for(int pass = 0; pass < 2; pass++) {
			boxBlur(pixels, temp, w, h, radius, true);
			// The horizontal step writes temp and the vertical step writes back, so each pass ends
			// with its result in pixels.
			boxBlur(temp, pixels, w, h, radius, false);
		}
		small.setPixels(pixels, 0, w, 0, 0, w, h);
		return small;
	}

	private static void boxBlur(int[] in, int[] out, int w, int h, int radius, boolean horizontal) {
		int lines = horizontal ? h : w, length = horizontal ? w : h;
		int step = horizontal ? 1 : w, lineStep = horizontal ? w : 1;
		int window = 2 * radius + 1;
		for(int line = 0; line < lines; line++) {
			int base = line * lineStep;
			int a = 0, r = 0, g = 0, b = 0;
			for(int i = -radius; i <= radius; i++) {
				// Indexes outside the line are clamped, so edge pixels repeat into the window and
				// every sum covers 2 * radius + 1 samples.
				int p = in[base + Math.min(length - 1, Math.max(0, i)) * step];
				a += p >>> 24; r += (p >> 16) & 0xFF; g += (p >> 8) & 0xFF; b += p & 0xFF;
			}
			for(int i = 0; i < length; i++) {
				out[base + i * step] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
				int pOut = in[base + Math.max(0, i - radius) * step];
				int pIn = in[base + Math.min(length - 1, i + radius + 1) * step];
				a += (pIn >>> 24) - (pOut >>> 24);
				r += ((pIn >> 16) & 0xFF) - ((pOut >> 16) & 0xFF);
				g += ((pIn >> 8) & 0xFF) - ((pOut >> 8) & 0xFF);
				b += (pIn & 0xFF) - (pOut & 0xFF);
			}
		}
	}
}
