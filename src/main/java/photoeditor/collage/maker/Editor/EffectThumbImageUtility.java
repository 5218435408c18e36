package photoeditor.collage.maker.Editor;

import photoeditor.collage.maker.R;

/**
 * Drawable tables of the effect editor: the thumbnails of each strip and the overlay, texture and
 * frame images they pick. Entry 0 of every table is "none".
 */
public class EffectThumbImageUtility {
	// The filter strip runs through the effect switch in order: 20 effects and 16 GPU filters
	// (filterIndex 1 to 36), then the light presets (filterIndex 38 on). The effect switch caps 37
	// to none, so that item shows the "none" thumbnail.
	public static int[] filterThumbs = {
			R.drawable.effect_thumb_none, R.drawable.effect_thumb_cpu_1, R.drawable.effect_thumb_cpu_2,
			R.drawable.effect_thumb_cpu_3, R.drawable.effect_thumb_cpu_4, R.drawable.effect_thumb_cpu_5,
			R.drawable.effect_thumb_cpu_6, R.drawable.effect_thumb_cpu_7, R.drawable.effect_thumb_cpu_8,
			R.drawable.effect_thumb_cpu_9, R.drawable.effect_thumb_cpu_10, R.drawable.effect_thumb_cpu_11,
			R.drawable.effect_thumb_cpu_12, R.drawable.effect_thumb_cpu_13,
			R.drawable.effect_thumb_cpu_14, R.drawable.effect_thumb_cpu_15,
			R.drawable.effect_thumb_cpu_16, R.drawable.effect_thumb_cpu_17,
			R.drawable.effect_thumb_cpu_18, R.drawable.effect_thumb_cpu_19,
			R.drawable.effect_thumb_cpu_20, R.drawable.effect_thumb_gpu_1, R.drawable.effect_thumb_gpu_2,
			R.drawable.effect_thumb_gpu_3, R.drawable.effect_thumb_gpu_4, R.drawable.effect_thumb_gpu_5,
			R.drawable.effect_thumb_gpu_6, R.drawable.effect_thumb_gpu_7, R.drawable.effect_thumb_gpu_8,
			R.drawable.effect_thumb_gpu_9, R.drawable.effect_thumb_gpu_10, R.drawable.effect_thumb_gpu_11,
			R.drawable.effect_thumb_gpu_12, R.drawable.effect_thumb_gpu_13,
			R.drawable.effect_thumb_gpu_14, R.drawable.effect_thumb_gpu_15,
			R.drawable.effect_thumb_gpu_16, R.drawable.effect_thumb_none,
			R.drawable.effect_thumb_light_1, R.drawable.effect_thumb_light_2,
			R.drawable.effect_thumb_light_3, R.drawable.effect_thumb_light_4,
			R.drawable.effect_thumb_light_5, R.drawable.effect_thumb_light_6};
	// The GPU category: raw index 1 to 16 becomes GPU filter 1 to 16.
	public static int[] effectThumbs = {
			R.drawable.effect_thumb_none, R.drawable.effect_thumb_gpu_1, R.drawable.effect_thumb_gpu_2,
			R.drawable.effect_thumb_gpu_3, R.drawable.effect_thumb_gpu_4, R.drawable.effect_thumb_gpu_5,
			R.drawable.effect_thumb_gpu_6, R.drawable.effect_thumb_gpu_7, R.drawable.effect_thumb_gpu_8,
			R.drawable.effect_thumb_gpu_9, R.drawable.effect_thumb_gpu_10, R.drawable.effect_thumb_gpu_11,
			R.drawable.effect_thumb_gpu_12, R.drawable.effect_thumb_gpu_13,
			R.drawable.effect_thumb_gpu_14, R.drawable.effect_thumb_gpu_15,
			R.drawable.effect_thumb_gpu_16};
	public static int[] instagramEffectThumbs = {
			R.drawable.effect_thumb_none, R.drawable.effect_thumb_preset_1,
			R.drawable.effect_thumb_preset_2, R.drawable.effect_thumb_preset_3,
			R.drawable.effect_thumb_preset_4, R.drawable.effect_thumb_preset_5,
			R.drawable.effect_thumb_preset_6, R.drawable.effect_thumb_preset_7,
			R.drawable.effect_thumb_preset_8, R.drawable.effect_thumb_preset_9,
			R.drawable.effect_thumb_preset_10, R.drawable.effect_thumb_preset_11,
			R.drawable.effect_thumb_preset_12, R.drawable.effect_thumb_preset_13,
			R.drawable.effect_thumb_preset_14, R.drawable.effect_thumb_preset_15,
			R.drawable.effect_thumb_preset_16};
	public static int[] rgbEffectThumbs = {
			R.drawable.effect_thumb_none, R.drawable.effect_thumb_rgb_1, R.drawable.effect_thumb_rgb_2,
			R.drawable.effect_thumb_rgb_3, R.drawable.effect_thumb_rgb_4, R.drawable.effect_thumb_rgb_5,
			R.drawable.effect_thumb_rgb_6, R.drawable.effect_thumb_rgb_7, R.drawable.effect_thumb_rgb_8,
			R.drawable.effect_thumb_rgb_9, R.drawable.effect_thumb_rgb_10};
	public static int[] overlays = {
			R.drawable.effect_thumb_none, R.drawable.effect_overlay_1, R.drawable.effect_overlay_2,
			R.drawable.effect_overlay_3, R.drawable.effect_overlay_4};
	public static int[] overlayThumbs = overlays;
	public static int[] textures = {
			R.drawable.effect_thumb_none, R.drawable.effect_texture_1, R.drawable.effect_texture_2,
			R.drawable.effect_texture_3, R.drawable.effect_texture_4};
	public static int[] textureThumbs = textures;
	// Blend mode of each texture: 1 multiply, 2 overlay, anything else screen.
	public static int[] overlayBlendModes = {0, 1, 2, 0, 1};
	public static int[] borders = {
			R.drawable.effect_thumb_none, R.drawable.effect_frame_1, R.drawable.effect_frame_2,
			R.drawable.effect_frame_3, R.drawable.effect_frame_4};
	public static int[] borderThumbs = borders;
	// Set by the full-screen editor; when false, EffectRecyclerAdapter locks the items past its
	// unlockedLimit.
	public static boolean useHighMemory;

	/**
	 * Bytes the heap can still grow by.
	 */
	public static long availableMemory() {
		Runtime runtime = Runtime.getRuntime();
		return runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory());
	}
}
