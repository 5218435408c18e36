/*
 * Robolectric tests that drive the collage editor's effects screen end to end, from the effect
 * buttons to Apply, and check the pixels of the result. Before each test, write() saves a 60 x 60
 * checkered PNG into the media store's Effects folder. open() then launches ImageCollageActivity
 * with that photo's media id, selects the first cell and opens the effects screen. A test clicks
 * category buttons, taps strip thumbnails or moves the shared slider, then calls rendered() to
 * wait for the background render. It then calls applied() to press Apply and read the cell's
 * bitmap. The editor's collageView and the category flags are static, so every test sets them
 * itself rather than relying on an earlier test.
 */
package photoeditor.collage.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcel;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.IntBinaryOperator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import photoeditor.collage.maker.Editor.ImageEffectFragment;
import photoeditor.collage.maker.Editor.ImageFullEffectFragment;
import photoeditor.collage.maker.Editor.ImageParameter;
import photoeditor.collage.maker.Utils.collage.MyAsyncTask;
import photoeditor.collage.maker.Utils.collage.TiltContext;
import photoeditor.collage.maker.activity.ImageCollageActivity;

/** C1: effects on the selected collage photo, through the editor's effects control and Apply. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectsTest {
	// A 60 x 60 photo of 10-pixel squares in two dark colours: A where (x / 10 + y / 10) is even.
	static final int A = Color.rgb(140, 90, 40), B = Color.rgb(40, 70, 150);
	/**
	 * The activity launched by the latest open(). A test that calls open() again replaces it.
	 */
	private ImageCollageActivity editor;
	/**
	 * The effects fragment taken from the editor right after the effects button is pressed.
	 * rendered() and the slider steps read its effectFragment and filteredBitmap.
	 */
	private ImageFullEffectFragment effects;

	/**
	 * Each test therefore starts with the effects screen open on e.png, and its first render
	 * already finished.
	 */
	@Before
	public void openEffects() throws Exception {
		// The category flags are static; a new process starts with them off.
		ImageEffectFragment.secondaryMode = false;
		ImageEffectFragment.tertiaryMode = false;
		// Worked cells: pixel (5,5) gives 0 + 0, which is even, so it is A. Pixel (15,5) gives 1 +
		// 0, which is odd, so it is B. The tests rely on these two positions.
		write("e.png", (x, y) -> (x / 10 + y / 10) % 2 == 0 ? A : B);
		open("e.png");
	}

	/** Writes a 60 x 60 photo into the media store's Effects folder. */
	private static void write(String name, IntBinaryOperator color) throws Exception {
		Bitmap photo = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
		for(int y = 0; y < 60; y++)
			for(int x = 0; x < 60; x++)
				photo.setPixel(x, y, color.applyAsInt(x, y));
		// open() finds photos by a path ending in "Effects/<name>", so the folder name here must
		// match that suffix.
		File folder = new File(Host.media(), "Effects");
		folder.mkdirs();
		try(FileOutputStream out = new FileOutputStream(new File(folder, name))) {
			// PNG is lossless, so the exact colours A and B come back when the photo is loaded.
			// Several assertEquals calls depend on this.
			photo.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** Opens the editor on the named photos of the Effects folder and the effect editor on the first. */
	private void open(String... names) {
		// The ids keep the order of names, so the first name becomes the first cell. A name with
		// no matching row leaves a 0 id.
		long[] ids = new long[names.length];
		// Every row of the image table is checked against every name by its file path, because the
		// media ids are not known beforehand.
		try(Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "_data"}, null, null, null)) {
			while(c.moveToNext())
				for(int i = 0; i < names.length; i++)
					if(c.getString(1).endsWith("Effects/" + names[i]))
						ids[i] = c.getLong(0);
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageCollageActivity.class).putExtra("photo_id_list", ids);
		editor = Host.launch(ImageCollageActivity.class, intent);
		// The wait ends only when all the photos are decoded and the collage has laid out its
		// cells. select(0) needs that layout.
		Host.waitFor("the photos", () -> editor.bitmaps.length == names.length && !ImageCollageActivity.collageView.layoutList.isEmpty());
		// Cell 0 is the cell whose bitmap applied() later reads.
		ImageCollageActivity.collageView.select(0);
		click(R.id.collage_effects);
		// The fragment only exists after the effects button is clicked, so it is read here and not
		// earlier.
		effects = (ImageFullEffectFragment) editor.fullEffectFragment;
		rendered();
	}

	private void click(int id) {
		editor.findViewById(id).performClick();
	}

	/** Taps thumbnail index of the strip with this id. */
	private void tap(int stripId, int index) {
		// A strip item may wrap its clickable thumbnail in an img_select view. The click goes to
		// that view when it exists, and otherwise to the item itself.
		View item = ((ViewGroup) editor.findViewById(stripId)).getChildAt(index);
		View thumb = item.findViewById(R.id.img_select);
		(thumb != null ? thumb : item).performClick();
	}

	/** Waits for the render the last action started, and for the result to be shown. */
	private void rendered() {
		Host.waitFor("the render", () -> {
			// The task is null until the effect fragment exists. Checking both the FINISHED status
			// and filteredBitmap means the wait ends only once a result is available to show.
			ImageEffectFragment.FilterAndAdjustmentTask task = effects.effectFragment == null ? null : effects.effectFragment.adjustmentTask;
			return task != null && task.status == MyAsyncTask.Status.FINISHED && effects.filteredBitmap != null;
		});
	}

	/** Presses Apply and returns the selected cell's photo. */
	private Bitmap applied() {
		click(R.id.button_apply_filter);
		// Apply must close the effects container. A GONE container shows the screen has returned
		// to the collage.
		assertEquals(View.GONE, editor.findViewById(R.id.collage_fragment_container).getVisibility());
		return ImageCollageActivity.collageView.layoutList.get(0).shapes[0].bitmap;
	}

	/**
	 * A pixel counts as gray only when all three channels are exactly equal.
	 */
	private static boolean gray(int p) {
		return Color.red(p) == Color.green(p) && Color.green(p) == Color.blue(p);
	}

	/**
	 * Thumbnail 1 of the filter strip must turn both the A square (5,5) and the B square (15,5)
	 * gray. The two results must still differ, so the filter has not flattened the photo to one
	 * tone.
	 */
	@Test
	public void grayFromTheFilterStrip() {
		click(R.id.button_fx);
		tap(R.id.filter_RecyclerView, 1);
		rendered();
		Bitmap cell = applied();
		assertTrue(gray(cell.getPixel(5, 5)) && gray(cell.getPixel(15, 5)));
		assertNotEquals(cell.getPixel(5, 5), cell.getPixel(15, 5));
	}

	@Test
	public void sepiaGpuFilter() {
		click(R.id.button_effect);
		// Tapping an effect category fills the second strip, effect1_RecyclerView. Its item 7 is
		// then picked.
		tap(R.id.effect_RecyclerView, 2);
		tap(R.id.effect1_RecyclerView, 7);
		rendered();
		int p = applied().getPixel(15, 5);
		// The blue square turns sepia: red over green over blue.
		assertTrue(Color.red(p) > Color.green(p) && Color.green(p) > Color.blue(p));
	}

	@Test
	public void presetFilter() {
		click(R.id.button_effect);
		// Category 3 of the effect strip, then its first preset. It is checked on the A square at
		// (5,5).
		tap(R.id.effect_RecyclerView, 3);
		tap(R.id.effect1_RecyclerView, 1);
		rendered();
		int p = applied().getPixel(5, 5);
		// The first preset cools: less red, more blue.
		assertTrue(Color.red(p) < Color.red(A) && Color.blue(p) > Color.blue(A));
	}

	@Test
	public void rgbMix() {
		click(R.id.button_effect);
		tap(R.id.effect_RecyclerView, 4);
		tap(R.id.effect1_RecyclerView, 1);
		rendered();
		// Worked value for A: 40 * 0.11 = 4.4, plus 90 * 0.59 = 53.1, plus 140 * 0.3 = 42.0, gives
		// 99.5. The int cast truncates this to 99, so the expected pixel is rgb(124, 129, 99).
		int gray = (int) (Color.blue(A) * 0.11 + (Color.green(A) * 0.59 + Color.red(A) * 0.3));
		assertEquals(Color.rgb(gray + 25, gray + 30, gray), applied().getPixel(5, 5));
	}

	@Test
	public void lightPreset() {
		click(R.id.button_fx);
		// Item 38 of the filter strip. Pixel (25,25) gives 2 + 2, which is even, so it starts as
		// A.
		tap(R.id.filter_RecyclerView, 38);
		rendered();
		int p = applied().getPixel(25, 25);
		// A warm light on the middle of the photo.
		assertTrue(Color.red(p) > Color.red(A) + 40 && Color.green(p) > Color.green(A));
	}

	@Test
	public void brightnessSlider() {
		click(R.id.button_brightness);
		SeekBar bar = (SeekBar) editor.findViewById(R.id.seek_bar_adjustment);
		// setProgress alone does not render. The render starts when the fragment's listener is
		// told that tracking stopped, so the test calls that listener directly.
		bar.setProgress(70);
		effects.effectFragment.seekBarListener.onStopTrackingTouch(bar);
		rendered();
		// Progress 70 gives a brightness of 100, as
		// reopeningAPhotoRendersItsEffectsFromTheSourceOnce asserts. Each channel of A (140, 90,
		// 40) therefore rises by 100.
		assertEquals(Color.rgb(240, 190, 140), applied().getPixel(5, 5));
	}

	@Test
	public void eachAdjustmentSliderChangesThePhotoAndResetUndoesIt() {
		SeekBar bar = (SeekBar) editor.findViewById(R.id.seek_bar_adjustment);
		// Contrast, saturation, exposure, temperature, tint and highlight.
		for(int button : new int[]{R.id.button_contrast, R.id.button_saturation, R.id.button_shadows, R.id.button_temperature, R.id.button_tint, R.id.button_highlights}) {
			click(button);
			bar.setProgress(90);
			effects.effectFragment.seekBarListener.onStopTrackingTouch(bar);
			rendered();
			// The resource entry name is the failure message, so a failing run names the slider
			// that did not change the photo.
			assertNotEquals(editor.getResources().getResourceEntryName(button), A, effects.filteredBitmap.getPixel(5, 5));
			click(R.id.button_filter_reset);
			rendered();
			// Reset must restore the exact source colour, not an approximation of it. Otherwise
			// the next slider would start from an already changed photo.
			assertEquals(A, effects.filteredBitmap.getPixel(5, 5));
		}
	}

	/**
	 * The frame is picked first and the brightness second. The test checks that the later
	 * adjustment keeps the frame.
	 */
	@Test
	public void anAdjustmentKeepsTheFrame() {
		click(R.id.button_frame);
		tap(R.id.border_RecyclerView, 3);
		rendered();
		click(R.id.button_brightness);
		SeekBar bar = (SeekBar) editor.findViewById(R.id.seek_bar_adjustment);
		bar.setProgress(70);
		effects.effectFragment.seekBarListener.onStopTrackingTouch(bar);
		rendered();
		Bitmap cell = applied();
		// Pixel (1,30) lies on frame 3 and keeps its own red, untouched by the brightness. Pixel
		// (25,25) inside the frame gets A plus 100.
		assertEquals(Color.rgb(200, 40, 40), cell.getPixel(1, 30));
		assertEquals(Color.rgb(240, 190, 140), cell.getPixel(25, 25));
	}

	@Test
	public void eachSliderButtonMovesItsOwnValue() {
		SeekBar bar = (SeekBar) editor.findViewById(R.id.seek_bar_adjustment);
		ImageParameter p = effects.effectFragment.parameters;
		// No render is started in this test. The parameter values change as soon as the progress
		// is set, and each value stays with the button that was active when it was set.
		click(R.id.button_temperature);
		bar.setProgress(60);
		click(R.id.button_saturation);
		bar.setProgress(80);
		click(R.id.button_tint);
		bar.setProgress(100);
		// Temperature 10 from progress 60, saturation 60 from progress 80, and tint 50/255 from
		// progress 100. Setting later sliders leaves the earlier values unchanged.
		assertEquals(10, p.temperature);
		assertEquals(60, p.saturation);
		assertEquals(50 / 255f, p.tint, 1e-6f);
	}

	@Test
	public void overlay() {
		click(R.id.button_light);
		tap(R.id.overlay_RecyclerView, 1);
		rendered();
		Bitmap cell = applied();
		// An orange disk screened over the middle; the corners stay as they were.
		assertEquals(255, Color.red(cell.getPixel(30, 30)));
		// Corner (1,1) gives 0 + 0, which is even, so the overlay must leave it exactly A.
		assertEquals(A, cell.getPixel(1, 1));
	}

	@Test
	public void aFilterStaysWhenACategoryIsOpenedAndAnOverlayAdded() {
		click(R.id.button_fx);
		tap(R.id.filter_RecyclerView, 1);
		rendered();
		click(R.id.button_effect);
		// The effect category is only opened, and no effect is picked. Opening it must not clear
		// the gray filter chosen before.
		tap(R.id.effect_RecyclerView, 2);
		click(R.id.button_light);
		tap(R.id.overlay_RecyclerView, 1);
		rendered();
		Bitmap cell = applied();
		// The corner, outside the overlay, is still gray, which shows the filter survived. The
		// centre shows the overlay was added on top.
		assertTrue(gray(cell.getPixel(1, 1)));
		assertEquals(255, Color.red(cell.getPixel(30, 30)));
	}

	@Test
	public void texture() {
		click(R.id.button_texture);
		tap(R.id.texture_RecyclerView, 1);
		rendered();
		int p = applied().getPixel(5, 5);
		// Multiplied by (200, 150, 90).
		assertEquals(140 * 200 / 255, Color.red(p), 2);
		assertEquals(90 * 150 / 255, Color.green(p), 2);
		assertEquals(40 * 90 / 255, Color.blue(p), 2);
	}

	@Test
	public void frame() {
		click(R.id.button_frame);
		tap(R.id.border_RecyclerView, 3);
		rendered();
		Bitmap cell = applied();
		assertEquals(Color.rgb(200, 40, 40), cell.getPixel(1, 30));
		assertEquals(A, cell.getPixel(25, 25));
	}

	@Test
	public void tiltShift() {
		click(R.id.button_tilt_shift);
		// The tilt panel is built after the click, so its OK button may not exist yet.
		Host.waitFor("the tilt panel", () -> editor.findViewById(R.id.tilt_ok) != null);
		click(R.id.tilt_ok);
		rendered();
		Bitmap cell = applied();
		// Sharp along the band through the middle, blurred above it.
		assertEquals(A, cell.getPixel(10, 30));
		assertEquals(B, cell.getPixel(9, 30));
		assertNotEquals(A, cell.getPixel(9, 2));
	}

	/** Opens the tilt panel and waits for it. */
	private void openTilt() {
		click(R.id.button_tilt_shift);
		Host.waitFor("the tilt panel", () -> editor.findViewById(R.id.tilt_ok) != null);
	}

	@Test
	public void tiltAfterACropBlursTheCroppedPhoto() throws Exception {
		// Left half A, right half B.
		write("h.png", (x, y) -> x < 30 ? A : B);
		open("h.png");
		openTilt();
		// The first tilt runs on the uncropped photo and is then cancelled. The later tilt must
		// blur the cropped source, not this earlier result.
		click(R.id.tilt_ok);
		rendered();
		click(R.id.button_cancel_filter);
		click(R.id.collage_crop);
		Host.waitFor("the crop screen", () -> editor.cropFragment != null && editor.cropFragment.cropView != null);
		// The crop's left offset is read before OK, so the test can map the original boundary at x
		// = 30 into the cropped photo's coordinates.
		int left = editor.cropFragment.cropView.getLeftPos();
		editor.cropFragment.getView().findViewById(R.id.button_ok).performClick();
		// A width below 60 shows the crop has replaced the cell's photo.
		Host.waitFor("the crop", () -> editor.bitmaps[0].getWidth() < 60);
		click(R.id.collage_effects);
		rendered();
		openTilt();
		click(R.id.tilt_ok);
		rendered();
		// Blurred above the band: past the halves' edge, which the crop moved left, the photo is B.
		int p = applied().getPixel(30 - left + 7, 2);
		assertTrue(Color.blue(p) > Color.red(p) + 50);
	}

	@Test
	public void tiltPanelLeftOpenShowsTheNextPhoto() throws Exception {
		// The index is x / 30 + y / 30 * 2. This gives top left WHITE, top right A, bottom left B
		// and bottom right BLACK.
		write("q.png", (x, y) -> new int[]{Color.WHITE, A, B, Color.BLACK}[x / 30 + y / 30 * 2]);
		open("e.png", "q.png");
		openTilt();
		// Back is pressed while the tilt panel for the first photo is still open. The second photo
		// is then chosen through the collage.
		editor.onBackPressed();
		ImageCollageActivity.collageView.select(1);
		click(R.id.collage_effects);
		rendered();
		click(R.id.button_tilt_shift);
		// Drawing a recycled blur would crash the process, so that is asked first.
		assertFalse(effects.effectFragment.tiltFragment.blurredBitmap.isRecycled());
		// A touch places the band and draws the preview again.
		ImageView preview = (ImageView) editor.findViewById(R.id.tilt_preview);
		// A touch-down at (1,1) with zero down and event times. It places the band and makes the
		// preview draw again.
		preview.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		Bitmap shown = ((BitmapDrawable) preview.getDrawable()).getBitmap();
		// White at (10,10) and black at (50,50) can only come from q.png, so the preview shows the
		// newly selected photo rather than e.png.
		assertEquals(Color.WHITE, shown.getPixel(10, 10));
		assertEquals(Color.BLACK, shown.getPixel(50, 50));
	}

	@Test
	public void autoButtonBrightensADarkPhoto() {
		click(R.id.button_brightness);
		// Auto measures the photo and sets the parameters itself, and then the render starts.
		click(R.id.button_auto_set_parameters);
		rendered();
		int p = applied().getPixel(5, 5);
		// No pixel is bright, so brightness goes up; the saturation Auto also sets keeps the luminance.
		assertTrue(editor.imageParameters[0].brightness > 0);
		// The luminance weights add up to 1, so raising all three channels by b raises the
		// luminance by b. For A that is about 97.05 + b, checked within 1.
		assertEquals(luminance(A) + editor.imageParameters[0].brightness, luminance(p), 1.0);
	}

	private static double luminance(int p) {
		// These weights (0.213, 0.715, 0.072) sum to exactly 1.0, which the brightness check above
		// relies on.
		return 0.213 * Color.red(p) + 0.715 * Color.green(p) + 0.072 * Color.blue(p);
	}

	@Test
	public void autoMeasuresEachPhotoItIsGiven() throws Exception {
		// Every measurement of this quartered photo is positive, so the effect editor would keep it.
		write("q.png", (x, y) -> new int[]{Color.WHITE, A, B, Color.BLACK}[x / 30 + y / 30 * 2]);
		// The quartered photo is cell 0 and gets Auto first. The checkered e.png is cell 1.
		open("q.png", "e.png");
		click(R.id.button_brightness);
		click(R.id.button_auto_set_parameters);
		// Cancel closes the first effects screen, so the second Auto runs in a fresh effect editor
		// on the other cell.
		click(R.id.button_cancel_filter);
		ImageCollageActivity.collageView.select(1);
		click(R.id.collage_effects);
		click(R.id.button_brightness);
		click(R.id.button_auto_set_parameters);
		// No pixel of the checkered photo is bright: 5 * (int) (0.5 * 45) = 110.
		assertEquals(110, effects.effectFragment.parameters.brightness);
	}

	@Test
	public void backCancelsAndLeavesThePhoto() {
		click(R.id.button_fx);
		tap(R.id.filter_RecyclerView, 1);
		rendered();
		// Back closes the effects screen like a cancel and keeps the activity running.
		editor.onBackPressed();
		assertFalse(editor.isFinishing());
		assertEquals(View.GONE, editor.findViewById(R.id.collage_fragment_container).getVisibility());
		Bitmap cell = ImageCollageActivity.collageView.layoutList.get(0).shapes[0].bitmap;
		assertEquals(A, cell.getPixel(5, 5));
		// The editor's saved parameters for the cell still hold filter 0. The filter tapped before
		// Back was never stored.
		assertEquals(0, editor.imageParameters[0].filterIndex);
	}

	@Test
	public void effectsWantASelectedPhoto() {
		// The effects screen is closed first, so the button press below is made from the collage
		// with no cell selected.
		click(R.id.button_cancel_filter);
		ImageCollageActivity.collageView.select(-1);
		click(R.id.collage_effects);
		assertEquals(View.GONE, editor.findViewById(R.id.collage_fragment_container).getVisibility());
		// Instead of opening, the editor shows the select-a-photo toast.
		assertEquals(editor.getString(R.string.effects_select_photo), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void reopeningAPhotoRendersItsEffectsFromTheSourceOnce() {
		// This first applies brightness 100, so the cell already holds the brightened photo.
		brightnessSlider();
		click(R.id.collage_effects);
		rendered();
		assertEquals(100, effects.effectFragment.parameters.brightness);
		// If the effect were applied again to the already brightened cell, red would clamp at 255
		// (240 + 100). Equality with 240 shows it is rendered from the source.
		assertEquals(Color.rgb(240, 190, 140), applied().getPixel(5, 5));
	}

	@Test
	public void parametersSurviveParcelAndCopy() {
		// Fields are set to distinct values so that a field carried into the wrong slot would fail
		// a check.
		ImageParameter p = new ImageParameter();
		p.filterIndex = 38;
		p.borderIndex = 1;
		p.textureIndex = 2;
		p.overlayIndex = 3;
		p.blurRadius = 4;
		p.glow = 0.5f;
		p.highlight = 0.25f;
		p.tint = 0.1f;
		p.exposure = 60;
		p.tiltContext = new TiltContext(TiltContext.TiltMode.LINEAR, new Matrix());
		Parcel parcel = Parcel.obtain();
		p.writeToParcel(parcel, 0);
		// The parcel is rewound so that createFromParcel reads from the start.
		parcel.setDataPosition(0);
		// The same checks apply to the parcel copy and to the copy-constructor copy.
		for(ImageParameter q : new ImageParameter[]{ImageParameter.CREATOR.createFromParcel(parcel), new ImageParameter(p)}) {
			assertEquals(38, q.filterIndex);
			assertEquals(3, q.overlayIndex);
			assertEquals(4, q.blurRadius);
			assertEquals(0.25f, q.highlight, 0f);
			assertEquals(0.1f, q.tint, 0f);
			assertEquals(60, q.exposure);
			assertEquals(p.serialId, q.serialId);
			assertEquals(TiltContext.TiltMode.LINEAR, q.tiltContext.mode);
			// After reset, indices, blur and tilt return to zero or NONE and saturation to 0.
			// Exposure resets to 50, not 0.
			q.reset();
			assertEquals(0, q.filterIndex + q.borderIndex + q.textureIndex + q.overlayIndex + q.blurRadius);
			assertEquals(TiltContext.TiltMode.NONE, q.tiltContext.mode);
			assertEquals(0, q.saturation);
			assertEquals(50, q.exposure);
		}
	}
}
