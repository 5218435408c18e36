/*
 * Builds a fixed list of ten light presets and renders them with two static per-pixel passes over
 * an ARGB bitmap. Each pass copies the pixels into an int array and works on channels scaled to
 * 0..1. It then writes the array back, keeping each pixel's alpha, while pack clamps and rounds
 * the channels. renderPlasma2 screens a wave or ring pattern in place. applyAdjustment reads
 * neighbours from the untouched source array and writes a separate output array, so its sharpening
 * never sees already graded pixels.
 */
package photoeditor.collage.maker.model.Effectparam;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * The light presets (HDR looks) and the two passes that render one: renderPlasma2 lays a light
 * pattern over the photo, and applyAdjustment grades it and adds a round light.
 */
public class HdrLightHelper {
	/**
	 * Filled by the constructor in the order of its add calls, so a preset's index is its position
	 * among them.
	 */
	public List<HdrParameter> parameterList = new ArrayList<HdrParameter>();

	public HdrLightHelper(Context context) {
		add(0, 0, 0.1f, 0.1f, 0f, 0f, 0f, 0, 0f, 50);
		add(0, 0, 0f, 0.15f, 0.2f, 0.3f, 0f, 0, 0f, 50);
		add(0, 0, 0f, 0.1f, 0f, -0.3f, 0.1f, 0, 0f, 50);
		add(0, 0, 0.05f, -0.1f, -0.2f, 0f, 0.2f, 0, 0f, 50);
		add(1, Color.rgb(255, 170, 60), 0.1f, 0.2f, 0.1f, 0.4f, 0.3f, Color.rgb(255, 210, 120), 0.5f, 50);
		add(1, Color.rgb(120, 200, 255), 0f, 0.3f, 0.3f, -0.2f, 0f, Color.rgb(180, 230, 255), 0.4f, 60);
		add(2, Color.rgb(255, 80, 200), 0f, 0.25f, 0.4f, 0f, 0f, Color.rgb(255, 120, 220), 0.35f, 45);
		add(2, Color.rgb(255, 230, 150), -0.05f, -0.1f, -0.3f, 0.3f, 0.4f, 0, 0f, 50);
		add(1, Color.rgb(60, 90, 255), -0.1f, 0.2f, -0.1f, -0.5f, 0.2f, Color.rgb(100, 140, 255), 0.3f, 55);
		add(2, Color.rgb(255, 255, 255), 0.15f, -0.2f, 0.1f, 0.1f, 0f, Color.rgb(255, 250, 230), 0.6f, 40);
	}

	/**
	 * The pattern kind and colour, the grading values, the light and the opacity vary per preset.
	 * plasmaColor stays black, alpha 110, scale 0.5, density 2 and sharpness 0.3 for every preset,
	 * and only ring presets (type 2) get a fade of 0.1.
	 */
	private void add(int plasmaType, int plasmaRgb, float brightness, float contrast, float saturation, float temperature, float vignette, int lightColor, float lightRadius, int opacity) {
		HdrParameter p = new HdrParameter();
		p.plasmaType = plasmaType;
		p.plasmaColor = Color.BLACK;
		p.plasmaRed = Color.red(plasmaRgb);
		p.plasmaGreen = Color.green(plasmaRgb);
		p.plasmaBlue = Color.blue(plasmaRgb);
		p.plasmaAlpha = 110;
		p.plasmaScale = 0.5f;
		p.plasmaDensity = 2f;
		p.brightness = brightness;
		p.contrast = contrast;
		p.saturation = saturation;
		p.temperature = temperature;
		p.vignette = vignette;
		p.lightColor = lightColor;
		p.lightRadius = lightRadius;
		p.fade = plasmaType == 2 ? 0.1f : 0f;
		p.sharpness = 0.3f;
		p.opacity = opacity;
		parameterList.add(p);
	}

	/**
	 * Screens a plasma pattern into bitmap in place. The pattern's colour runs from plasmaColor in
	 * its dark bands to (red, green, blue) in its bright ones, at alpha / 255 strength.
	 */
	public static void renderPlasma2(Bitmap bitmap, int type, int plasmaColor, float scale, float density, int red, int green, int blue, int alpha) {
		// Type 0 or no alpha leaves the bitmap untouched, and any type other than 1 draws rings.
		if(type == 0 || alpha <= 0)
			return;
		int w = bitmap.getWidth(), h = bitmap.getHeight();
		int[] pixels = new int[w * h];
		bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
		// The period is in pixels and at least 1, so the division below stays finite; with scale
		// 0.5 on a 1000 x 600 image it is 300.
		double period = Math.max(1.0, scale * Math.min(w, h));
		float strength = alpha / 255f;
		for(int y = 0; y < h; y++) {
			for(int x = 0; x < w; x++) {
				// Waves advance with x + y, rings with distance from the centre. With period 300,
				// x + y = 75 gives phase 0.25, sin 1 and v 1 (the full red/green/blue), while x +
				// y = 225 gives sin -1 and v 0 (plasmaColor). Phase 0 gives a base of 0.5, which
				// density 2 turns into 0.25, narrowing the bright bands.
				double phase = type == 1 ? (x + y) / period : Math.hypot(x - w / 2.0, y - h / 2.0) / period;
				float v = (float) Math.pow((Math.sin(phase * 2 * Math.PI) + 1) / 2, density);
				int i = y * w + x;
				int c = pixels[i];
				float[] rgb = {Color.red(c) / 255f, Color.green(c) / 255f, Color.blue(c) / 255f};
				float[] light = {mix(Color.red(plasmaColor), red, v) / 255f, mix(Color.green(plasmaColor), green, v) / 255f, mix(Color.blue(plasmaColor), blue, v) / 255f};
				// The screen blend 1 - (1 - a)(1 - b) can only brighten, and it is mixed in at
				// alpha / 255. For example, a channel of 0.5 under light 1 screens to 1, and at
				// alpha 110 (about 0.43) it ends near 0.72.
				for(int k = 0; k < 3; k++)
					rgb[k] = mix(rgb[k], 1 - (1 - rgb[k]) * (1 - light[k]), strength);
				pixels[i] = pack(Color.alpha(c), rgb);
			}
		}
		bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
	}

	/**
	 * Grades bitmap in place and mixes the result over the original at opacity (0..1). The light
	 * is centred in the rectangle left, top, right, bottom.
	 */
	public static void applyAdjustment(Bitmap bitmap, float brightness, float contrast, float saturation, float hue, float exposure, float gamma, float temperature, float tint, float highlights, float shadows, float vibrance, float sharpness, float vignette, float fade, int lightColor, float lightRadius, int left, int top, int right, int bottom, float opacity) {
		int w = bitmap.getWidth(), h = bitmap.getHeight();
		int[] pixels = new int[w * h];
		bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
		int[] out = new int[w * h];
		// Opacity is clamped so the final mix never overshoots the graded or the original value.
		float amount = Math.max(0f, Math.min(1f, opacity));
		float cx = (left + right) / 2f, cy = (top + bottom) / 2f;
		// lightR is at least 1, so the falloff division stays finite even with lightRadius 0.
		float lightR = Math.max(1f, lightRadius * Math.max(w, h));
		// Half the diagonal normalises the distance from the centre so that the corners reach
		// exactly 1 for the vignette.
		float halfDiagonal = (float) Math.hypot(w / 2f, h / 2f);
		double cosHue = Math.cos(Math.toRadians(hue)), sinHue = Math.sin(Math.toRadians(hue));
		// Exposure is in stops: 1 doubles each channel and -1 halves it.
		float exposureGain = (float) Math.pow(2, exposure);
		for(int y = 0; y < h; y++) {
			for(int x = 0; x < w; x++) {
				int i = y * w + x;
				int c = pixels[i];
				float[] rgb = {Color.red(c) / 255f, Color.green(c) / 255f, Color.blue(c) / 255f};
				// Kept from before sharpening, because the last step mixes back toward these
				// untouched values.
				float[] orig = rgb.clone();
				// Sharpness adds the difference to the four neighbours' average (an unsharp mask).
				if(sharpness != 0) {
					// Neighbour indices are clamped to the image, so an edge pixel uses itself
					// where a neighbour would fall outside.
					int[] n = {pixels[y * w + Math.max(0, x - 1)], pixels[y * w + Math.min(w - 1, x + 1)], pixels[Math.max(0, y - 1) * w + x], pixels[Math.min(h - 1, y + 1) * w + x]};
					for(int k = 0; k < 3; k++) {
						int shift = 16 - 8 * k;
						// 1020 is 4 * 255, which puts the neighbour average on the same 0..1 scale
						// as rgb.
						float avg = (((n[0] >> shift) & 0xFF) + ((n[1] >> shift) & 0xFF) + ((n[2] >> shift) & 0xFF) + ((n[3] >> shift) & 0xFF)) / 1020f;
						rgb[k] += sharpness * (rgb[k] - avg);
					}
				}
				float lum = 0.299f * rgb[0] + 0.587f * rgb[1] + 0.114f * rgb[2];
				// Highlights act only above mid luminance and shadows only below, growing linearly
				// to full strength at white or black. For example, lum 0.8 with highlights 0.5
				// adds 0.5 * 0.3 * 2 = 0.3.
				float tone = lum > 0.5f ? highlights * (lum - 0.5f) * 2 : shadows * (0.5f - lum) * 2;
				for(int k = 0; k < 3; k++) {
					float v = rgb[k] * exposureGain + brightness + tone;
					// Contrast pivots on 0.5: with contrast 0.2, 0.7 becomes 0.74 and 0.3 becomes
					// 0.26.
					v = (v - 0.5f) * (1 + contrast) + 0.5f;
					rgb[k] = v;
				}
				// Temperature moves red and blue in opposite directions by a tenth of its value;
				// tint moves green alone.
				rgb[0] += temperature * 0.1f;
				rgb[2] -= temperature * 0.1f;
				rgb[1] += tint * 0.1f;
				// Hue turns the colour around the gray axis, and saturation and vibrance push it
				// away from gray (vibrance more for dull colours).
				if(hue != 0) {
					float gray = (rgb[0] + rgb[1] + rgb[2]) / 3f;
					float[] d = {rgb[0] - gray, rgb[1] - gray, rgb[2] - gray};
					// These coefficients rotate the offsets from gray by hue degrees, so the mean
					// of the three channels is unchanged. At hue 0 the block is skipped, since it
					// would change nothing.
					double k1 = (1 - cosHue) / 3, k2 = Math.sqrt(1 / 3.0) * sinHue;
					for(int k = 0; k < 3; k++)
						rgb[k] = gray + (float) (d[k] * (cosHue + k1) + d[(k + 1) % 3] * (k1 - k2) + d[(k + 2) % 3] * (k1 + k2));
				}
				// Luminance is recomputed after the hue turn because the saturation step pivots on
				// it.
				lum = 0.299f * rgb[0] + 0.587f * rgb[1] + 0.114f * rgb[2];
				float chroma = Math.max(rgb[0], Math.max(rgb[1], rgb[2])) - Math.min(rgb[0], Math.min(rgb[1], rgb[2]));
				// Vibrance adds more for low chroma: chroma 0.2 with vibrance 0.5 adds 0.4, while
				// a chroma of 1 or more adds nothing. The channels are not clamped before this
				// step, so the min keeps that term from turning negative.
				float satFactor = 1 + saturation + vibrance * (1 - Math.min(1f, chroma));
				float dist = (float) Math.hypot(x - w / 2f, y - h / 2f) / halfDiagonal;
				// Darkens by vignette times the squared distance: vignette 0.3 leaves the centre
				// at 1 and a corner at 0.7.
				float vig = 1 - vignette * dist * dist;
				// lightColor 0 turns the light off. Otherwise its strength falls linearly from 1
				// at the centre to 0 at lightR and beyond.
				float light = lightColor == 0 ? 0 : Math.max(0f, 1 - (float) Math.hypot(x - cx, y - cy) / lightR);
				for(int k = 0; k < 3; k++) {
					float v = lum + (rgb[k] - lum) * satFactor;
					v = clamp(v);
					// A gamma of 0 or below skips this step.
					if(gamma > 0)
						v = (float) Math.pow(v, 1 / gamma);
					// Fade lifts black toward fade: with 0.1, 0 becomes 0.1 and 1 stays 1.
					v = fade + v * (1 - fade);
					v *= vig;
					// The light's channel comes from its RGB bits and is weighted by the squared
					// falloff before being screened on, so it can only brighten.
					float lc = ((lightColor >> (16 - 8 * k)) & 0xFF) / 255f * light * light;
					v = 1 - (1 - clamp(v)) * (1 - lc);
					// Mixing from orig means opacity 0 returns the unsharpened source pixel.
					rgb[k] = mix(orig[k], v, amount);
				}
				out[i] = pack(Color.alpha(c), rgb);
			}
		}
		// Written from out only once every pixel is done, so pixels is never changed while it is
		// being read.
		bitmap.setPixels(out, 0, w, 0, 0, w, h);
	}

	/**
	 * Linear interpolation: t 0 gives a and t 1 gives b.
	 */
	private static float mix(float a, float b, float t) {
		return a + (b - a) * t;
	}

	private static float clamp(float v) {
		return v < 0 ? 0 : v > 1 ? 1 : v;
	}

	/**
	 * Keeps the given alpha and clamps each channel into 0..1 before scaling it to 0..255.
	 */
	private static int pack(int alpha, float[] rgb) {
		return Color.argb(alpha, Math.round(clamp(rgb[0]) * 255), Math.round(clamp(rgb[1]) * 255), Math.round(clamp(rgb[2]) * 255));
	}
}
