/*
 * Tests photo cropping through the collage editor. Each test writes two 400 x 300 PNGs, opens a
 * two-photo editor, taps cell 0 and opens the crop fragment. okAndCheck compares the cell's new
 * bitmap with the crop rectangle read just before OK. The tests cover the 1:1 and 9:16 modes,
 * dragging a handle in free mode, cancelling by back, the refusal when nothing is selected, a stop
 * and restart while cropping, and a file that cannot be decoded.
 */
package photoeditor.collage.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityThread;
import android.app.Instrumentation;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import photoeditor.collage.maker.Utils.collage.CropView;
import photoeditor.collage.maker.Utils.collage.FragmentCrop;
import photoeditor.collage.maker.activity.ImageCollageActivity;
import photoeditor.collage.maker.activity.ImageCollageActivity.CollageView;

/** C2: cropping the selected collage photo through the editor's crop control. */
@RunWith(RobolectricTestRunner.class)
public class CropTest {
    /**
     * Set by openEditor, which every test except the last calls first.
     */
    private ImageCollageActivity editor;
    private CollageView view;

    /** Opens the editor on two 400 x 300 photos whose pixels tell their position apart. */
    private void openEditor() throws Exception {
        File folder = new File(Host.media(), "Crop");
        folder.mkdirs();
        for (int n = 0; n < 2; n++) {
            Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
            for (int y = 0; y < 300; y++) {
                for (int x = 0; x < 400; x++) {
                    // Red is x mod 256, green is y mod 256, and blue is 100 per whole 256 columns
                    // plus 50 for the second photo. For example, pixel (300, 10) of photo 1 is
                    // (44, 10, 150).
                    photo.setPixel(x, y, Color.rgb(x & 255, y & 255, (x >> 8) * 100 + n * 50));
                }
            }
            // PNG is lossless, so the exact pixel comparisons in okAndCheck still hold after
            // decoding.
            try (FileOutputStream out = new FileOutputStream(new File(folder, "c" + n + ".png"))) {
                photo.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        editor = Host.editor(2, new int[2], false);
        view = ImageCollageActivity.collageView;
    }

    private static void touch(View target, int action, float x, float y) {
        target.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0));
    }

    /** Taps cell 0, presses the crop control and waits for the crop screen. */
    private CropView openCrop() {
        // The crop control needs a selected cell, so cell 0 is tapped first.
        RectF cell = view.layoutList.get(0).shapes[0].bounds();
        touch(view, MotionEvent.ACTION_DOWN, cell.centerX(), cell.centerY());
        touch(view, MotionEvent.ACTION_UP, cell.centerX(), cell.centerY());
        editor.findViewById(R.id.collage_crop).performClick();
        // The fragment and its CropView appear only after main-looper work, so the test polls
        // until both exist.
        Host.waitFor("the crop screen", () -> editor.cropFragment != null && editor.cropFragment.cropView != null);
        return editor.cropFragment.cropView;
    }

    private void press(int id) {
        FragmentCrop crop = editor.cropFragment;
        crop.getView().findViewById(id).performClick();
        // OK closes the fragment, and later checks need it gone, so press waits until its view is
        // null.
        if (id == R.id.button_ok) {
            Host.waitFor("the crop screen to close", () -> crop.getView() == null);
        }
    }

    /** Presses OK and checks that cell 0 now shows exactly the chosen region of its photo, of the given aspect. */
    private void okAndCheck(CropView crop, float aspect) {
        Bitmap source = editor.bitmaps[0];
        // The bounds are read before OK because they index the source photo that OK replaces.
        int l = crop.getLeftPos(), t = crop.getTopPos(), r = crop.getRightPos(), b = crop.getBottomPos();
        press(R.id.button_ok);
        Bitmap cell = view.layoutList.get(0).shapes[0].bitmap;
        // The new cell bitmap must be exactly the rectangle: r - l by b - t in size, with cell
        // pixel (x, y) equal to source pixel (l + x, t + y) at both corners and at one inner
        // point.
        assertEquals(r - l, cell.getWidth());
        assertEquals(b - t, cell.getHeight());
        assertEquals(aspect, cell.getWidth() / (float) cell.getHeight(), 0.01f);
        for (int[] p : new int[][]{{0, 0}, {cell.getWidth() - 1, cell.getHeight() - 1}, {cell.getWidth() / 2, cell.getHeight() / 3}}) {
            assertEquals(source.getPixel(l + p[0], t + p[1]), cell.getPixel(p[0], p[1]));
        }
        // The cropped bitmap also replaces the editor's own copy, so a later crop starts from it.
        assertSame(cell, editor.bitmaps[0]);
    }

    @Test
    public void cropsTheSelectedPhotoToOneToOneAndNineToSixteen() throws Exception {
        openEditor();
        Bitmap other = view.layoutList.get(0).shapes[1].bitmap;
        CropView crop = openCrop();
        assertNotNull(editor.cropFragment.getView().getParent());
        press(R.id.button2);
        // The largest centred square of the 400 x 300 photo.
        assertEquals(50, crop.getLeftPos(), 2);
        okAndCheck(crop, 1f);
        assertEquals(300, view.layoutList.get(0).shapes[0].bitmap.getHeight(), 2);
        // Only the selected cell changes.
        assertSame(other, view.layoutList.get(0).shapes[1].bitmap);

        // This second crop works on the 300 x 300 result of the first.
        crop = openCrop();
        press(R.id.button916);
        okAndCheck(crop, 9f / 16f);
    }

    @Test
    public void freeCropFollowsAMovedHandle() throws Exception {
        openEditor();
        CropView crop = openCrop();
        // Free mode starts from a centred 2:3 rectangle; drag its right side 40 px further right.
        int before = crop.getRightPos() - crop.getLeftPos();
        touch(crop, MotionEvent.ACTION_DOWN, crop.rightMid.x, crop.rightMid.y);
        touch(crop, MotionEvent.ACTION_MOVE, crop.rightMid.x + 40, crop.rightMid.y);
        touch(crop, MotionEvent.ACTION_UP, crop.rightMid.x, crop.rightMid.y);
        // Screen pixels become photo pixels through scale: with scale 0.5, the 40 px drag widens
        // the photo rectangle by 80.
        assertEquals(before + 40 / crop.scale, crop.getRightPos() - crop.getLeftPos(), 2);
        okAndCheck(crop, (crop.getRightPos() - crop.getLeftPos()) / (float) (crop.getBottomPos() - crop.getTopPos()));
    }

    @Test
    public void cancelLeavesThePhotoAndNoSelectionOpensNothing() throws Exception {
        openEditor();
        // No cell selected: the crop control only asks for one.
        editor.findViewById(R.id.collage_crop).performClick();
        // Idling the main looper runs any posted work, so a crop screen that was going to open
        // would already exist here.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(editor.cropFragment);
        assertEquals(editor.getString(R.string.crop_select_photo), ShadowToast.getTextOfLatestToast());

        Bitmap photo = view.layoutList.get(0).shapes[0].bitmap;
        Bitmap source = editor.bitmaps[0];
        openCrop();
        press(R.id.button2);
        // Back closes the crop screen as its cancel does.
        FragmentCrop crop = editor.cropFragment;
        editor.onBackPressed();
        Host.waitFor("the crop screen to close", () -> crop.getView() == null);
        assertSame(photo, view.layoutList.get(0).shapes[0].bitmap);
        assertSame(source, editor.bitmaps[0]);
    }

    @Test
    public void aRestartKeepsTheOneCropViewAndItsMode() throws Exception {
        openEditor();
        CropView crop = openCrop();
        press(R.id.button2);
        int left = crop.getLeftPos();
        // The user leaves the app and comes back while the crop screen is shown.
        Instrumentation host = ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
        host.callActivityOnPause(editor);
        host.callActivityOnStop(editor);
        host.callActivityOnRestart(editor);
        host.callActivityOnStart(editor);
        host.callActivityOnResume(editor);
        RelativeLayout container = editor.cropFragment.getView().findViewById(R.id.crop_view_container);
        // A single child shows the restart left one CropView in the container rather than adding
        // another.
        assertEquals(1, container.getChildCount());
        assertSame(crop, editor.cropFragment.cropView);
        // Mode 1 is the square mode set by button2, and it survives the restart together with the
        // crop position.
        assertEquals(1, crop.aspectMode);
        assertEquals(left, crop.getLeftPos());
        okAndCheck(crop, 1f);
    }

    @Test
    public void aPhotoThatCannotBeDecodedGivesAnEmptyCropView() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "broken.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("not an image".getBytes());
        }
        CropView crop = new CropView(RuntimeEnvironment.getApplication(), file.getPath(), 720, 1280, null, 1);
        // An unreadable file leaves bitmap null. The mode change, the drag and the draw must still
        // complete without an exception, and the crop stays zero wide.
        assertNull(crop.bitmap);
        crop.setMode(1);
        touch(crop, MotionEvent.ACTION_DOWN, crop.topLeft.x, crop.topLeft.y);
        touch(crop, MotionEvent.ACTION_MOVE, crop.topLeft.x + 10, crop.topLeft.y + 10);
        touch(crop, MotionEvent.ACTION_UP, crop.topLeft.x + 10, crop.topLeft.y + 10);
        crop.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        assertEquals(0, crop.getRightPos() - crop.getLeftPos());
    }
}
