/*
 * Follows a pattern pack from the editor's background control through MorePatternActivity and back
 * into a saved collage, plus the offline-tap and failed-catalogue cases. The editor opens the
 * store for a result; the store loads its catalogue from the backend, a tapped pack goes through
 * the premium dialog to a download, and a completed download unpacks the zip into the editor's
 * pattern folder and finishes the store with the pack's name. The result is then handed back to
 * the editor, whose saved image is checked pixel by pixel against the pack's tile. Native graphics
 * mode is used so decoded bitmaps carry real pixels.
 */
package photoeditor.collage.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import photoeditor.collage.maker.Utils.GetServices;
import photoeditor.collage.maker.Utils.collage.GlobalClass.Constant;
import photoeditor.collage.maker.Utils.collage.moreSticker.DownlaodSticker;
import photoeditor.collage.maker.activity.ImageCollageActivity;
import photoeditor.collage.maker.activity.MorePatternActivity;
import photoeditor.collage.maker.adapter.MorePatternAdapter;

/** C6: pattern packs from the pattern store become the collage background. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PatternTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept to build a URL the server lacks and to restore the base URL after a test repoints it.
     */
    private String backend;

    @Before
    public void setUp() {
        backend = Host.backend();
    }

    /**
     * The catalogue loads while progressDialog shows; waiting for it to close covers both a filled
     * list and a failed request.
     */
    private static MorePatternActivity store(Intent intent) {
        MorePatternActivity store = Host.launch(MorePatternActivity.class, intent);
        Host.waitFor("the pattern catalogue", () -> !store.progressDialog.isShowing());
        return store;
    }

    /**
     * Collects pack names in adapter order, which is the order the store lists them.
     */
    private static List<String> offered(MorePatternActivity store) {
        List<String> names = new ArrayList<>();
        for (DownlaodSticker pack : store.adapter.items) {
            names.add(pack.name);
        }
        return names;
    }

    /** Taps the pack, then "watch" in the premium dialog; the ad gate passes at once and the download starts. */
    private static void download(MorePatternActivity store, int index) {
        // The child at index is taken as the pack at that index, which holds while the list shows
        // from its first item.
        store.recyclerView.getChildAt(index).performClick();
        // premiumDialog is static and is set by the adapter when a pack is tapped, so it is the
        // dialog this tap opened.
        MorePatternAdapter.premiumDialog.findViewById(R.id.btn_watch).performClick();
        // A failed download only closes the dialog, while a successful one also finishes the
        // store; either ends the wait.
        Host.waitFor("the download", () -> !MorePatternAdapter.downloadDialog.isShowing() || store.isFinishing());
    }


    private static Bitmap decode(File file) throws Exception {
        try (InputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /**
     * The tap shows an alert dialog, so the latest alert dialog is the background choice it made.
     */
    private static AlertDialog backgroundChoice(ImageCollageActivity editor) {
        editor.findViewById(R.id.collage_background).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void downloadedPatternIsTheBackgroundOfTheSavedCollageAndLeavesTheStore() throws Exception {
        // Sets the collage border; the pixel check below treats 2 × 10 = 20 px at each edge as the
        // outer frame.
        Constant.borderSize = 10;
        ImageCollageActivity editor = Host.twoPhotoEditor();
        // With no pattern downloaded the control offers only the store.
        AlertDialog choice = backgroundChoice(editor);
        // One item means only the store entry is offered while no pack is downloaded.
        assertEquals(1, choice.getListView().getAdapter().getCount());
        shadowOf(choice).clickOnItem(0);
        ShadowActivity.IntentForResult open = shadowOf(editor).getNextStartedActivityForResult();
        // 445 is the request code the editor uses for the store, needed to deliver the result back
        // below.
        assertEquals(445, open.requestCode);

        MorePatternActivity store = store(open.intent);
        assertEquals(Arrays.asList("Dots", "Stripes"), offered(store));
        DownlaodSticker dots = store.adapter.items.get(0);
        // zip is where the download is written, under the files folder named by download_patern;
        // folder is where its images are unpacked.
        File zip = new File(app.getFilesDir(), app.getString(R.string.download_patern) + "/Dots");
        File folder = new File(ImageCollageActivity.getPatternPath(editor) + "Dots");
        // A zip of another size than the catalogue's is deleted and nothing is unpacked.
        int size = dots.size;
        // The catalogue's size is what the download is checked against, so adding one forces a
        // mismatch for the real zip.
        dots.size = size + 1;
        download(store, 0);
        assertFalse(zip.exists());
        assertFalse(folder.exists());
        assertFalse(store.isFinishing());
        // Restores the real size so the later download passes the check.
        dots.size = size;
        // A zip the server does not have ends the download with the dialog closed and nothing written.
        String url = dots.downloadUrl;
        // Repoints the pack at a zip the backend does not serve, to exercise the failed request.
        dots.downloadUrl = backend + "patterns/None.zip";
        download(store, 0);
        assertFalse(zip.exists());
        assertFalse(store.isFinishing());
        dots.downloadUrl = url;
        // With size and URL restored the download succeeds: the store finishes, the zip is deleted
        // after unpacking, and the pack's two images remain.
        download(store, 0);
        assertTrue(store.isFinishing());
        assertFalse(zip.exists());
        assertTrue(new File(folder, "1.png").isFile() && new File(folder, "2.png").isFile());
        // The store's result carries the pack name under "result", which the editor reads.
        assertEquals("Dots", shadowOf(store).getResultIntent().getStringExtra("result"));
        // Delivers the store's result to the editor as the return from the store would.
        shadowOf(editor).receiveResult(open.intent, shadowOf(store).getResultCode(), shadowOf(store).getResultIntent());

        // Saving ends by starting the share screen for a result, with the saved file's path in the
        // imagePath extra.
        editor.findViewById(R.id.collage_save).performClick();
        Host.waitFor("the share screen", () -> shadowOf(editor).peekNextStartedActivityForResult() != null);
        Bitmap saved = decode(new File(shadowOf(editor).getNextStartedActivityForResult().intent.getStringExtra("imagePath")));
        Bitmap tile = decode(new File(folder, "1.png"));
        // The photos are black; every other pixel is the tiled pattern. Red dots must show inside the outer frame, in the gaps.
        int w = saved.getWidth(), h = saved.getHeight(), light = 0, matching = 0, innerDots = 0;
        int[] pixels = new int[w * h];
        saved.getPixels(pixels, 0, w, 0, 0, w, h);
        int tw = tile.getWidth(), th = tile.getHeight();
        int[] tiles = new int[tw * th];
        tile.getPixels(tiles, 0, tw, 0, 0, tw, th);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = pixels[y * w + x], t = tiles[(y % th) * tw + x % tw];
                // A channel sum under 150 is treated as photo, not background, and skipped.
                if (Color.red(p) + Color.green(p) + Color.blue(p) < 150) {
                    continue;
                }
                light++;
                boolean same = Math.abs(Color.red(p) - Color.red(t)) < 60 && Math.abs(Color.green(p) - Color.green(t)) < 60 && Math.abs(Color.blue(p) - Color.blue(t)) < 60;
                matching += same ? 1 : 0;
                // inner excludes a band of 2 × borderSize px on each edge, so only dots in the
                // gaps between photos count.
                boolean inner = x > 2 * Constant.borderSize && y > 2 * Constant.borderSize && x < w - 2 * Constant.borderSize && y < h - 2 * Constant.borderSize;
                // A tile pixel with red above 200 and green below 100 is counted as a red dot.
                innerDots += same && inner && Color.red(t) > 200 && Color.green(t) < 100 ? 1 : 0;
            }
        }
        // More than 1000 light pixels with over 90 % matching the tile shows the background is the
        // tiled pattern, not a plain colour.
        assertTrue("pattern pixels " + matching + " of " + light, light > 1000 && matching > 0.9 * light);
        assertTrue("red dots in the gaps: " + innerDots, innerDots > 20);

        // Now the control offers both images of the pack, and the store no longer offers the pack.
        choice = backgroundChoice(editor);
        // Three items: the store entry plus the pack's two images.
        assertEquals(3, choice.getListView().getAdapter().getCount());
        // After choosing item 1 the editor's background must be 2.png.
        shadowOf(choice).clickOnItem(1);
        assertTrue(decode(new File(folder, "2.png")).sameAs(ImageCollageActivity.collageView.backgroundBitmap));
        // A new store instance no longer lists Dots once it is downloaded.
        assertEquals(Arrays.asList("Stripes"), offered(store(new Intent(app, MorePatternActivity.class))));
    }

    @Test
    public void offlineTapSaysNetworkLost() {
        MorePatternActivity store = store(new Intent(app, MorePatternActivity.class));
        // Goes offline only after the catalogue has loaded, so only the tap sees the lost network.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        store.recyclerView.getChildAt(0).performClick();
        assertEquals("Network lost..", ShadowToast.getTextOfLatestToast());
        // premiumDialog is static, so it may be null if no pack was tapped before, or a closed
        // dialog from an earlier test.
        assertTrue(MorePatternAdapter.premiumDialog == null || !MorePatternAdapter.premiumDialog.isShowing());
    }

    @Test
    public void failedCatalogueShowsTheEmptyView() {
        // The catalogue request goes to a path the backend lacks, so it fails; finally restores
        // the shared base URL even if an assertion fails.
        GetServices.setBaseUrl(backend + "missing/");
        try {
            MorePatternActivity store = store(new Intent(app, MorePatternActivity.class));
            assertEquals("Something Went wrong", ShadowToast.getTextOfLatestToast());
            assertEquals(View.VISIBLE, store.emptyView.getVisibility());
            assertEquals(View.GONE, store.recyclerView.getVisibility());
        } finally {
            GetServices.setBaseUrl(backend);
        }
    }
}
