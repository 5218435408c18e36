/*
 * Drives text items on the collage under Robolectric with native graphics: the text editor
 * fragment opens from the editor's text control or from taps on a text, a change is made and
 * confirmed, and the CanvasTextView's TextData and rendered pixels are checked. snapshot draws
 * collageArea into a bitmap after deselecting every child. count, with a predicate such as near,
 * counts matching pixels in a rectangle, so tests check colours inside the text's bounds or a
 * single line's band. edit chains tap to select, tap to open, a change and OK, and then requires
 * the same view to remain the only text. The last two tests cover FontFragment's listener and
 * TextLayoutActivity's static textData outside the collage editor.
 */
package photoeditor.collage.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.function.Consumer;
import java.util.function.IntPredicate;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import photoeditor.collage.maker.Utils.collage.FontFragment;
import photoeditor.collage.maker.Utils.collage.canvas.CanvasTextView;
import photoeditor.collage.maker.Utils.collage.sticker.TextData;
import photoeditor.collage.maker.Utils.collage.sticker.TextLayoutActivity;
import photoeditor.collage.maker.Utils.collage.sticker.TextLibFragment;
import photoeditor.collage.maker.activity.ImageCollageActivity;

/** C3: texts on the collage, through the editor's text control, the text editor and the text's handles. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ImageCollageActivity editor;

    private void openEditor() {
        // The backend is started before the editor opens; its URL is not needed here.
        Host.backend();
        editor = Host.twoPhotoEditor();
    }

    /** Waits for the text editor that the trigger opens. */
    private TextLibFragment editorOpened(Runnable trigger) {
        TextLibFragment before = editor.textLibHelper.textLibFragment;
        trigger.run();
        // The wait requires a different fragment instance from before, with a view, so a fragment
        // left from an earlier opening does not satisfy it.
        Host.waitFor("the text editor", () -> editor.textLibHelper.textLibFragment != before && editor.textLibHelper.textLibFragment.getView() != null);
        return editor.textLibHelper.textLibFragment;
    }

    private static void ok(TextLibFragment fragment) {
        fragment.getView().findViewById(R.id.text_lib_ok).performClick();
        // OK hides the fragment's view rather than removing it, so the view stays reachable
        // afterwards.
        Host.waitFor("the editor to close", () -> fragment.getView().getVisibility() == View.GONE);
    }

    private CanvasTextView onlyText() {
        // Returns null when there is no text and fails if a second CanvasTextView is found.
        CanvasTextView text = null;
        for (int i = 0; i < editor.collageArea.getChildCount(); i++) {
            if (editor.collageArea.getChildAt(i) instanceof CanvasTextView) {
                assertNull("one text", text);
                text = (CanvasTextView) editor.collageArea.getChildAt(i);
            }
        }
        return text;
    }

    /** Draws the collage area as saving does, without frames and handles. */
    private Bitmap snapshot() {
        for (int i = 0; i < editor.collageArea.getChildCount(); i++) {
            // Deselected children are drawn without their frames and handles; selection is not
            // restored afterwards.
            editor.collageArea.getChildAt(i).setSelected(false);
        }
        Bitmap bitmap = Bitmap.createBitmap(editor.collageArea.getWidth(), editor.collageArea.getHeight(), Bitmap.Config.ARGB_8888);
        editor.collageArea.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The pixels inside the rectangle that pass the test. */
    private static int count(Bitmap bitmap, float left, float top, float right, float bottom, IntPredicate test) {
        int n = 0;
        // Bounds are truncated and clamped to the bitmap, so left 10.7 and right 20.9 scan columns
        // 10 to 19.
        for (int y = Math.max(0, (int) top); y < Math.min(bitmap.getHeight(), (int) bottom); y++) {
            for (int x = Math.max(0, (int) left); x < Math.min(bitmap.getWidth(), (int) right); x++) {
                n += test.test(bitmap.getPixel(x, y)) ? 1 : 0;
            }
        }
        return n;
    }

    private static IntPredicate near(int color) {
        // Each of red, green and blue must differ by less than 40 from the target; alpha is
        // ignored.
        return p -> Math.abs(Color.red(p) - Color.red(color)) < 40 && Math.abs(Color.green(p) - Color.green(color)) < 40
                && Math.abs(Color.blue(p) - Color.blue(color)) < 40;
    }

    private void tap(float x, float y) {
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point and time, with no move between them, form a tap in
        // collageArea's coordinates.
        editor.collageArea.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        editor.collageArea.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Opens the editor on the text by tapping it twice (select, then edit), lets change act and presses OK. */
    private void edit(CanvasTextView text, Consumer<TextLibFragment> change) {
        float[] c = text.getCorners();
        // The midpoint of opposite corners, corners 0 and 2 of the frame, is the text's centre.
        float x = (c[0] + c[4]) / 2, y = (c[1] + c[5]) / 2;
        // Starting deselected makes the first tap select the text and the second open the editor.
        text.setTextSelected(false);
        tap(x, y);
        assertTrue(text.isSelected());
        TextLibFragment fragment = editorOpened(() -> tap(x, y));
        // The editor must open prefilled with the text being edited.
        assertEquals(text.textData.text, fragment.editText.getText().toString());
        change.accept(fragment);
        ok(fragment);
        assertSame(text, onlyText());
    }

    @Test
    public void styledTextIsDrawnOnTheCollageAndInTheSavedFile() throws Exception {
        openEditor();
        TextLibFragment fragment = editorOpened(() -> editor.findViewById(R.id.collage_text).performClick());
        fragment.editText.setText("Hello");
        // Font 2 and colour 0 are picked; the red checks below rely on colour 0 drawing as red.
        fragment.fontGrid.performItemClick(null, 2, 0);
        fragment.colorGrid.performItemClick(null, 0, 0);
        // The background colour is read from the grid item itself, so the check does not depend on
        // the palette.
        int background = (Integer) fragment.bgColorGrid.getItemAtPosition(40);
        fragment.bgColorGrid.performItemClick(null, 40, 0);
        ok(fragment);

        CanvasTextView text = onlyText();
        assertEquals("Hello", text.textData.text);
        assertEquals(FontFragment.fontFiles[2], text.textData.fontPath);
        assertNotEquals(Typeface.DEFAULT, text.textData.paint.getTypeface());
        RectF box = new RectF();
        text.getContentBounds(box);
        Bitmap drawn = snapshot();
        // More than a third of the box must be near the background; a 300 by 90 box needs over
        // 9000 such pixels.
        assertTrue(count(drawn, box.left, box.top, box.right, box.bottom, near(background)) > box.width() * box.height() / 3);
        assertTrue(count(drawn, box.left, box.top, box.right, box.bottom, near(Color.RED)) > 20);

        // Selected before saving, so the save must clear the selection and draw no frame or
        // handles.
        text.setTextSelected(true);
        editor.findViewById(R.id.collage_save).performClick();
        Host.waitFor("the share screen", () -> shadowOf(editor).peekNextStartedActivityForResult() != null);
        Bitmap saved;
        // try-with-resources closes the file stream after decoding.
        try (InputStream in = new FileInputStream(shadowOf(editor).getNextStartedActivityForResult().intent.getStringExtra("imagePath"))) {
            saved = BitmapFactory.decodeStream(in);
        }
        assertTrue(count(saved, box.left, box.top, box.right, box.bottom, near(background)) > box.width() * box.height() / 3);
        assertTrue(count(saved, box.left, box.top, box.right, box.bottom, near(Color.RED)) > 20);
        // Saved without its frame and handles.
        assertFalse(text.isSelected());
    }

    @Test
    public void aTapEditsTheTextAndItsOpacityAlignmentAndShadowChangeTheDrawing() {
        openEditor();
        TextLibFragment fragment = editorOpened(() -> editor.findViewById(R.id.collage_text).performClick());
        fragment.editText.setText("abcdefgh");
        fragment.bgColorGrid.performItemClick(null, 96, 0);
        ok(fragment);
        CanvasTextView text = onlyText();
        // The new text has two lines, so the first line's baseline lies one line height above the
        // last.
        edit(text, f -> f.editText.setText("abcdefgh\nc"));
        assertEquals("abcdefgh\nc", text.textData.text);
        RectF box = new RectF();
        text.getContentBounds(box);
        float descent = text.textData.paint.descent(), ascent = text.textData.paint.ascent();
        // y2 is the baseline of the last line and y1 the baseline of the first; left is where
        // left-aligned lines start.
        float y1 = text.textData.positionY - text.getLineHeight(), y2 = text.textData.positionY, left = text.textData.positionX;
        // Ink means a pixel with red below 160, which the background chosen at index 96 does not
        // give.
        IntPredicate ink = p -> Color.red(p) < 160;
        Bitmap plain = snapshot();
        // While left-aligned, the short last line puts ink in the leftmost quarter of its band.
        assertTrue(count(plain, left, y2 + ascent, left + box.width() / 4, y2 + descent, ink) > 0);

        edit(text, f -> f.getView().findViewById(R.id.text_lib_align).performClick());
        assertEquals(Paint.Align.CENTER, text.textData.paint.getTextAlign());
        Bitmap centred = snapshot();
        // Centred, c moves out of the left quarter and must appear within 10 pixels of the box's
        // centre.
        assertEquals(0, count(centred, left, y2 + ascent, left + box.width() / 4, y2 + descent, ink));
        assertTrue(count(centred, box.centerX() - 10, y2 + ascent, box.centerX() + 10, y2 + descent, ink) > 0);

        edit(text, f -> ((SeekBar) f.getView().findViewById(R.id.seekbar_text_color_opacity)).setProgress(60));
        Bitmap faint = snapshot();
        // At full opacity the first line had pixels with red below 60, but at opacity 60 none of
        // its pixels may have red below 160.
        assertTrue(count(plain, box.left, y1 + ascent, box.right, y1 + descent, p -> Color.red(p) < 60) > 0);
        assertEquals(0, count(faint, box.left, y1 + ascent, box.right, y1 + descent, p -> Color.red(p) < 160));

        // The shadow falls below the baseline of the last line, "c", which has no descender.
        assertEquals(0, count(faint, box.left, y2 + 3, box.right, box.bottom, p -> Color.red(p) < 250));
        edit(text, f -> f.getView().findViewById(R.id.btn_yes).performClick());
        // btn_yes turns the shadow on, putting non-white pixels in the band that stayed empty
        // before.
        assertTrue(count(snapshot(), box.left, y2 + 3, box.right, box.bottom, p -> Color.red(p) < 250) > 0);

        // The remove handle sits at the top left corner of the selected text's frame.
        text.setTextSelected(true);
        float[] c = text.getCorners();
        // Tapping the selected text's top left corner must delete it, leaving no text.
        tap(c[0], c[1]);
        assertNull(onlyText());
    }

    @Test
    public void anEmptyOrPlaceholderTextIsRefusedAndBackAddsNothing() {
        openEditor();
        TextLibFragment fragment = editorOpened(() -> editor.findViewById(R.id.collage_text).performClick());
        String refusal = app.getString(R.string.canvas_enter_text);
        // null presses OK on the editor's initial content; the others set x first so each typed
        // value is a change from the previous content.
        for (String typed : new String[]{null, "", "preview TEXT"}) {
            if (typed != null) {
                fragment.editText.setText("x");
                fragment.editText.setText(typed);
            }
            ShadowToast.reset();
            fragment.getView().findViewById(R.id.text_lib_ok).performClick();
            assertEquals(refusal, ShadowToast.getTextOfLatestToast());
        }
        // All three attempts are refused: no text is added and the editor stays open.
        assertNull(onlyText());
        assertEquals(View.VISIBLE, fragment.getView().getVisibility());

        // Back closes only the text editor: the activity keeps running, the bottom bar returns and
        // nothing is added.
        editor.onBackPressed();
        Host.waitFor("the editor to close", () -> fragment.getView().getVisibility() == View.GONE);
        assertFalse(editor.isFinishing());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.collage_bottom_bar).getVisibility());
        assertNull(onlyText());
    }

    @Test
    public void theFontScreenHandsTheConfirmedTextToItsListener() {
        // A plain FragmentActivity hosts the font screen without the collage editor.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FontFragment font = new FontFragment();
        // A one-element array lets the listener lambda record the confirmed TextData.
        TextData[] confirmed = new TextData[1];
        font.fontChoosedListener = data -> confirmed[0] = data;
        FragmentTransaction record = host.getSupportFragmentManager().beginTransaction();
        record.add(android.R.id.content, font, "font");
        record.commit();
        Host.waitFor("the font screen", () -> font.getView() != null);
        font.editText.setText("Hi");
        font.getView().findViewById(R.id.button_font_ok).performClick();
        assertEquals("Hi", confirmed[0].text);
    }

    @Test
    public void theTextScreenStartsOnThePlaceholderAndKeepsAChosenFont() {
        // Clearing the static textData makes the screen build its own from the preview text.
        TextLayoutActivity.textData = null;
        TextLayoutActivity screen = Host.launch(TextLayoutActivity.class, new Intent(app, TextLayoutActivity.class));
        assertEquals(screen.previewText.getText().toString(), TextLayoutActivity.textData.text);
        // The screen's canvas must use the very same static TextData object.
        assertSame(TextLayoutActivity.textData, screen.textCanvas.textData);
        screen.fontGrid.performItemClick(null, 2, 0);
        assertEquals(FontFragment.fontFiles[2], TextLayoutActivity.textData.fontPath);
        Typeface font = TextLayoutActivity.textData.paint.getTypeface();
        assertNotEquals(Typeface.DEFAULT, font);
        // Opened again, the screen shows the stored text in the chosen font.
        TextLayoutActivity again = Host.launch(TextLayoutActivity.class, new Intent(app, TextLayoutActivity.class));
        // Because textData is static, a relaunched screen must show the same Typeface instance
        // chosen before.
        assertSame(font, again.previewText.getTypeface());
    }
}
