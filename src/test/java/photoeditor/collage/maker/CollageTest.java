/*
 * Drives the collage editor end to end through Host helpers on seven generated photos. One test
 * opens three photos with the first turned, switches template, saves, and checks the written
 * file's size and pixels. It then uses the share screen's share, back and home controls. Other
 * tests cover tap selection and a drag-and-drop swap, which template set serves a count, and how
 * back unwinds the sticker gallery; each reads state through the static
 * ImageCollageActivity.collageView and the editor's public fields.
 */
package photoeditor.collage.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import photoeditor.collage.maker.Utils.collage.GlobalClass.Constant;
import photoeditor.collage.maker.Utils.collage.MakeCollagePoint.ImageCollageLayout;
import photoeditor.collage.maker.activity.ImageCollageActivity;
import photoeditor.collage.maker.activity.ImageCollageActivity.CollageView;
import photoeditor.collage.maker.activity.SaveImageActivity;

/** C7-C10: the collage editor, saving, and the share screen. */
@RunWith(RobolectricTestRunner.class)
public class CollageTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Every test gets the backend and seven photos, p0 to p6, each 100 high and 200, 210 ...
        // 260 wide.
        Host.backend();
        File media = new File(Host.media(), "Camera");
        for (int i = 0; i < 7; i++) {
            Host.photo(media, "p" + i + ".jpg", 200 + 10 * i, 100, 0);
        }
    }

    private static void touch(CollageView view, int action, float x, float y) {
        // Down time and event time are both now; the last argument is the meta state.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0));
    }

    @Test
    public void threePhotoCollageIsSavedAndShared() throws Exception {
        // The editor reads this static border width, and 10 puts the edge pixel checked below
        // inside the border.
        Constant.borderSize = 10;
        ImageCollageActivity editor = Host.editor(3, new int[]{90, 0, 0}, false);
        CollageView view = ImageCollageActivity.collageView;
        // The first photo (200 x 100) is turned by its orientation.
        assertEquals(100, editor.bitmaps[0].getWidth());
        assertEquals(200, editor.bitmaps[0].getHeight());
        assertTrue(view.templates.size() > 1);
        for (ImageCollageLayout template : view.templates) {
            assertEquals(3, template.polygons.size());
        }
        // The layout control moves to another template with the same count, and the photo order is
        // kept, so cell 1 still shows bitmaps[1].
        int first = view.templateIndex;
        editor.findViewById(R.id.collage_layout).performClick();
        assertNotEquals(first, view.templateIndex);
        assertSame(editor.bitmaps[1], view.layoutList.get(0).shapes[1].bitmap);

        editor.findViewById(R.id.collage_save).performClick();
        // The share screen is started for a result, with the folder name and the saved file's path
        // as extras.
        Host.waitFor("the share screen", () -> shadowOf(editor).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult share = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(1543, share.requestCode);
        assertEquals(SaveImageActivity.class.getName(), share.intent.getComponent().getClassName());
        assertEquals(app.getString(R.string.directory), share.intent.getStringExtra("folder"));
        File saved = new File(share.intent.getStringExtra("imagePath"));
        assertEquals(Host.externalFolder(app.getString(R.string.directory)), saved.getParentFile());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = new FileInputStream(saved)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        assertTrue(editor.collageArea.getWidth() > 0);
        // The saved image has the collage area's size, one image pixel per view pixel.
        assertEquals(editor.collageArea.getWidth(), bounds.outWidth);
        assertEquals(editor.collageArea.getHeight(), bounds.outHeight);
        // The (black) photos fill the cells; the border keeps them borderSize off the edge, where the white background shows.
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        RectF cell = view.layoutList.get(0).shapes[0].bounds();
        assertTrue(Color.red(picture.getPixel((int) cell.centerX(), (int) cell.centerY())) < 60);
        // x = 4 lies inside the 10-pixel border at mid height, where the background shows.
        assertTrue(Color.red(picture.getPixel(4, picture.getHeight() / 2)) > 200);

        // The share screen: share sends the file, home returns to MainActivity and closes the editor.
        SaveImageActivity screen = Host.launch(SaveImageActivity.class, share.intent);
        screen.findViewById(R.id.save_share).performClick();
        // The started intent carries the send intent in its EXTRA_INTENT, as a chooser does.
        Intent send = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));
        // Android lets a file:// URI leave an app only while it targets an SDK below 24 (N).
        assertTrue(app.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.N);
        // A second instance is used to test back, because screen is kept for the home control
        // below.
        SaveImageActivity left = Host.launch(SaveImageActivity.class, share.intent);
        left.findViewById(R.id.save_back).performClick();
        assertTrue(left.isFinishing());
        screen.findViewById(R.id.save_home).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // Giving the editor RESULT_OK for the share request makes it finish.
        shadowOf(editor).receiveResult(share.intent, Activity.RESULT_OK, null);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void tapSelectsACellAndADropSwapsTwoPhotos() {
        ImageCollageActivity editor = Host.editor(2, new int[]{0, 0}, false);
        CollageView view = ImageCollageActivity.collageView;
        RectF a = view.layoutList.get(0).shapes[0].bounds();
        RectF b = view.layoutList.get(0).shapes[1].bounds();
        // A down and an up at cell 0's centre form a tap, which selects that cell.
        touch(view, MotionEvent.ACTION_DOWN, a.centerX(), a.centerY());
        touch(view, MotionEvent.ACTION_UP, a.centerX(), a.centerY());
        assertEquals(0, view.selectedIndex);

        // A long press on cell 0 starts a drag; the drop lands on cell 1.
        Bitmap photo0 = view.layoutList.get(0).shapes[0].bitmap;
        Bitmap photo1 = view.layoutList.get(0).shapes[1].bitmap;
        touch(view, MotionEvent.ACTION_DOWN, a.centerX(), a.centerY());
        // Holding the down with no up lets the long press fire; dragIndex becomes 0 once the drag
        // starts.
        Host.waitFor("the long press", () -> view.dragIndex == 0);
        // DragEvent has no public constructor, so a hidden obtain and its private fields are used
        // to build a drop at cell 1's centre.
        DragEvent drop = ReflectionHelpers.callStaticMethod(DragEvent.class, "obtain");
        ReflectionHelpers.setField(drop, "mAction", DragEvent.ACTION_DROP);
        ReflectionHelpers.setField(drop, "mX", b.centerX());
        ReflectionHelpers.setField(drop, "mY", b.centerY());
        view.dispatchDragEvent(drop);
        // The drop swaps the two cells' bitmaps, repeats the swap in editor.bitmaps and selects
        // the target cell.
        assertSame(photo1, view.layoutList.get(0).shapes[0].bitmap);
        assertSame(photo0, view.layoutList.get(0).shapes[1].bitmap);
        assertSame(photo0, editor.bitmaps[1]);
        assertEquals(1, view.selectedIndex);
        assertTrue(editor.isDropped);
    }

    @Test
    public void countsWithoutAGridShapeAndScrapbooksUseTheScrapbookLayouts() {
        // As the test name says, seven photos have no grid shape, so the templates come from the
        // scrapbook set; the true flag asks for scrapbook layouts even with three photos.
        Host.editor(7, new int[7], false);
        for (ImageCollageLayout template : ImageCollageActivity.collageView.templates) {
            assertEquals(7, template.polygons.size());
        }
        Host.editor(3, new int[3], true);
        assertTrue(ImageCollageActivity.collageView.templates.size() > 0);
        for (ImageCollageLayout template : ImageCollageActivity.collageView.templates) {
            assertEquals(3, template.polygons.size());
        }
    }

    @Test
    public void backClosesTheStickerGalleryThenLeavesTheEditor() {
        ImageCollageActivity editor = Host.editor(1, new int[1], false);
        editor.findViewById(R.id.collage_sticker).performClick();
        // The sticker gallery is a fragment whose view exists only once it is attached.
        Host.waitFor("the sticker gallery", () -> editor.stickerLibHelper.galleryFragment.getView() != null);
        // The first back only hides the gallery; the second one leaves the editor.
        editor.onBackPressed();
        Host.waitFor("the gallery to close", () -> !editor.stickerLibHelper.galleryFragment.getView().isShown());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
    }
}
