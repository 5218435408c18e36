/*
 * Exercises sticker packs end to end under Robolectric with native graphics: the collage editor's
 * sticker gallery, the sticker store reached from it, pack downloads from the test backend, and a
 * sticker placed on the saved collage. Before each test, setUp copies the Bird pack into the app's
 * files/Sticker folder, so the gallery has one local pack and the store offers only the others.
 * Helpers open the gallery from the editor and list the store's offered pack names. Others drive
 * the premium dialog to start a download, tap a pack in the gallery's drawer and switch the shadow
 * network. Tests read activity and fragment fields directly to check state.
 */
package photoeditor.collage.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import photoeditor.collage.maker.Utils.GetServices;
import photoeditor.collage.maker.Utils.collage.moreSticker.DownlaodSticker;
import photoeditor.collage.maker.Utils.collage.sticker.StickerGalleryFragment;
import photoeditor.collage.maker.Utils.collage.sticker.StickerView;
import photoeditor.collage.maker.activity.ImageCollageActivity;
import photoeditor.collage.maker.activity.StickerStoreActivity;
import photoeditor.collage.maker.adapter.StickerStoreAdapter;

/** C4, C5: sticker packs from the sticker store, and stickers from the packs on the collage. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private String backend;
    private File stickers;
    private final ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    /**
     * Captured once at construction so that setOnline(true) can restore the same network after
     * going offline.
     */
    private final NetworkInfo network = cm.getActiveNetworkInfo();

    @Before
    public void setUp() throws Exception {
        backend = Host.backend();
        // The pack "Bird" is already downloaded.
        stickers = new File(app.getFilesDir(), "Sticker");
        File bird = new File(stickers, "Bird");
        bird.mkdirs();
        // Relative to the test's working directory; the stub server's files are copied as they
        // are.
        for (File file : new File("stubs/server/data/stickers/Bird").listFiles()) {
            Files.copy(file.toPath(), new File(bird, file.getName()).toPath());
        }
    }


    private static StickerGalleryFragment gallery(ImageCollageActivity editor) {
        editor.findViewById(R.id.collage_sticker).performClick();
        // The gallery counts as ready only once its grid adapter is set, after the sticker
        // control's click has shown it.
        Host.waitFor("the sticker gallery", () -> editor.stickerLibHelper.galleryFragment.gridAdapter != null);
        return editor.stickerLibHelper.galleryFragment;
    }

    private static List<String> offered(StickerStoreActivity store) {
        List<String> names = new ArrayList<>();
        // adapter.stickers holds the packs the store currently lists, in display order.
        for (DownlaodSticker pack : store.adapter.stickers) {
            names.add(pack.name);
        }
        return names;
    }

    /** Taps the pack, then "watch" in the premium dialog; the ad gate passes at once and the download starts. */
    private static void download(StickerStoreActivity store, int index) {
        store.recyclerView.getChildAt(index).performClick();
        // The premium dialog is static on the adapter, so it is reached without the store
        // instance.
        StickerStoreAdapter.premiumDialog.findViewById(R.id.btn_watch).performClick();
        assertFalse(StickerStoreAdapter.premiumDialog.isShowing());
        // Waiting on either condition covers both outcomes: a successful download finishes the
        // store, while a failed one only closes the download dialog.
        Host.waitFor("the download", () -> !StickerStoreAdapter.downloadDialog.isShowing() || store.isFinishing());
    }

    private static void tapPack(StickerGalleryFragment gallery, int index) {
        gallery.navRecycler.getChildAt(index).findViewById(R.id.nav_list_image).performClick();
    }

    private void setOnline(boolean online) {
        // A null active network is how the shadow ConnectivityManager reports being offline.
        shadowOf(cm).setActiveNetworkInfo(online ? network : null);
    }

    @Test
    public void downloadedPackIsSelectedAndItsStickerIsInTheSavedCollage() throws Exception {
        ImageCollageActivity editor = Host.twoPhotoEditor();
        StickerGalleryFragment gallery = gallery(editor);
        assertEquals("Bird", gallery.currentFolder);
        // Bird has three stickers in the stub data.
        assertEquals(3, gallery.paths.size());

        gallery.getView().findViewById(R.id.lnr_moresticker).performClick();
        // This consumes the recorded start, so the intent can later be paired with the store's
        // result through receiveResult.
        ShadowActivity.IntentForResult open = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(StickerStoreActivity.class.getName(), open.intent.getComponent().getClassName());
        // The store is launched with the very intent the gallery sent, so any extras it carries
        // reach the store.
        StickerStoreActivity store = Host.launch(StickerStoreActivity.class, open.intent);
        Host.waitFor("the sticker catalogue", () -> store.adapter != null);
        // Bird is on the device already, so only Heart is offered.
        assertEquals(List.of("Heart"), offered(store));
        download(store, 0);
        assertTrue(store.isFinishing());
        File heart = new File(stickers, "Heart");
        // The zip must unpack into Sticker/Heart with a thumbnail and three sticker images.
        for (String name : new String[]{"thumb.png", "1.png", "2.png", "3.png"}) {
            assertTrue(name, new File(heart, name).isFile());
        }
        // Nothing named Heart may be left under the download directory once the pack is installed.
        assertFalse(new File(app.getFilesDir(), app.getString(R.string.download_directory) + "/Heart").exists());
        assertEquals("Heart", shadowOf(store).getResultIntent().getStringExtra("result"));

        // Back in the gallery, Heart is the pack shown and selected in the drawer.
        shadowOf(editor).receiveResult(open.intent, shadowOf(store).getResultCode(), shadowOf(store).getResultIntent());
        assertEquals("Heart", gallery.currentFolder);
        // Drawer order is not assumed; the selected row is found by Heart's thumbnail path.
        int selected = gallery.thumbPaths.indexOf(new File(heart, "thumb.png").getAbsolutePath());
        assertEquals(selected, gallery.navAdapter.selectedPosition);
        assertEquals(selected, gallery.selectedIndex);
        assertEquals(3, gallery.paths.size());
        // Both packs' rows lie inside the drawer, so each can be tapped.
        View second = gallery.navRecycler.getChildAt(1);
        Host.waitFor("the drawer's layout", () -> second.getWidth() > 0);
        // The second row's right edge must not pass the drawer's width, so it is not clipped out
        // of reach.
        assertTrue(second.getRight() <= gallery.navRecycler.getWidth());

        // A tapped sticker goes onto the collage and the gallery closes.
        String path = gallery.paths.get(0);
        gallery.gridView.performItemClick(null, 0, 0);
        Host.waitFor("the gallery to close", () -> gallery.getView() == null || !gallery.getView().isShown());
        StickerView sticker = null;
        // Keeps the last StickerView child; the gallery added just one sticker in this test.
        for (int i = 0; i < editor.collageArea.getChildCount(); i++) {
            if (editor.collageArea.getChildAt(i) instanceof StickerView) {
                sticker = (StickerView) editor.collageArea.getChildAt(i);
            }
        }
        assertEquals(path, sticker.stickerData.path);
        StickerView added = sticker;
        Host.waitFor("the sticker's layout", () -> added.getWidth() > 0);
        // The editable area must be exactly as wide as the static collage view it overlays.
        assertEquals(ImageCollageActivity.collageView.getWidth(), editor.collageArea.getWidth());

        editor.findViewById(R.id.collage_save).performClick();
        // Saving starts the share screen for a result, and its imagePath extra names the written
        // file.
        Host.waitFor("the share screen", () -> shadowOf(editor).peekNextStartedActivityForResult() != null);
        Bitmap saved = BitmapFactory.decodeFile(shadowOf(editor).getNextStartedActivityForResult().intent.getStringExtra("imagePath"));
        Bitmap image = BitmapFactory.decodeFile(path);
        float[] corners = sticker.getCorners();
        // The cast applies to the sum before the division, so x corners 100 and 301 give 401 / 2 =
        // 200, the centre of the sticker's frame.
        int p = saved.getPixel((int) (corners[0] + corners[4]) / 2, (int) (corners[1] + corners[5]) / 2);
        int q = image.getPixel(image.getWidth() / 2, image.getHeight() / 2);
        // Each channel of the saved pixel must be within 40 of the sticker image's centre pixel;
        // for example red 200 against 170 passes, 200 against 150 fails.
        assertTrue(Integer.toHexString(p) + " vs " + Integer.toHexString(q), Math.abs(Color.red(p) - Color.red(q)) < 40
                && Math.abs(Color.green(p) - Color.green(q)) < 40 && Math.abs(Color.blue(p) - Color.blue(q)) < 40);
    }

    @Test
    public void cachedCatalogueOfflineTapsAndAZipOfAnotherSize() throws Exception {
        ImageCollageActivity editor = Host.twoPhotoEditor();
        StickerGalleryFragment gallery = gallery(editor);
        // Offline, the more-stickers button must only show a toast and start nothing.
        setOnline(false);
        gallery.getView().findViewById(R.id.lnr_moresticker).performClick();
        assertEquals("Please check your internet connection..", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivityForResult());

        // A catalogue cached today is shown without asking the server, even one that tells a wrong zip size.
        app.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE).edit()
                .putString("StickerDate", new SimpleDateFormat("yyyy/MM/dd").format(new Date()))
                .putString("sticker", "{\"flag\":true,\"message\":\"\",\"data\":[{\"title\":\"Heart\",\"thumbnail\":\"" + backend
                        + "stickers/Heart/thumb.png\",\"assets\":\"" + backend + "stickers/Heart.zip\",\"assets_size\":7}]}").commit();
        setOnline(true);
        StickerStoreActivity store = Host.launch(StickerStoreActivity.class, new Intent(app, StickerStoreActivity.class));
        // No progress dialog means the store listed the cached catalogue without fetching it.
        assertFalse(store.progressDialog.isShowing());
        assertEquals(List.of("Heart"), offered(store));

        setOnline(false);
        // Tapping a pack while offline is refused with its own message before any dialog opens.
        store.recyclerView.getChildAt(0).performClick();
        assertEquals("Network lost..", ShadowToast.getTextOfLatestToast());

        setOnline(true);
        download(store, 0);
        // With the size mismatch, the store stays open and no Heart folder is installed or left
        // behind.
        assertFalse(store.isFinishing());
        assertFalse(new File(stickers, "Heart").exists());
        assertFalse(new File(app.getFilesDir(), app.getString(R.string.download_directory) + "/Heart").exists());

        // A zip the server does not have ends the download with the dialog closed too.
        store.adapter.stickers.get(0).downloadUrl = backend + "stickers/None.zip";
        download(store, 0);
        assertFalse(store.isFinishing());
        assertFalse(new File(stickers, "Heart").exists());
    }

    @Test
    public void theGalleryHighlightsThePackItShowsAndLoadsEachTappedPack() throws Exception {
        // Heart is on the device too, as if just downloaded.
        File heart = new File(stickers, "Heart");
        // Copying Heart as well gives the drawer exactly two packs, so the other pack's index is 1
        // - bird.
        heart.mkdirs();
        for (File file : new File("stubs/server/data/stickers/Heart").listFiles()) {
            Files.copy(file.toPath(), new File(heart, file.getName()).toPath());
        }
        ImageCollageActivity editor = Host.twoPhotoEditor();
        StickerGalleryFragment gallery = gallery(editor);
        int bird = gallery.thumbPaths.indexOf(new File(stickers, "Bird/thumb.png").getAbsolutePath());
        assertEquals("Bird", gallery.currentFolder);
        // The drawer highlights the pack the gallery starts on.
        assertEquals(bird, gallery.navAdapter.selectedPosition);
        tapPack(gallery, 1 - bird);
        assertEquals("Heart", gallery.currentFolder);
        tapPack(gallery, bird);
        assertEquals("Bird", gallery.currentFolder);

        // The store returns naming Heart; then the pack shown before loads again when tapped.
        gallery.getView().findViewById(R.id.lnr_moresticker).performClick();
        ShadowActivity.IntentForResult open = shadowOf(editor).getNextStartedActivityForResult();
        // Delivers a store result naming Heart without running the store, since Heart is already
        // on the device.
        shadowOf(editor).receiveResult(open.intent, Activity.RESULT_OK, new Intent().putExtra("result", "Heart"));
        assertEquals("Heart", gallery.currentFolder);
        // After the result switched to Heart, tapping Bird must still load it.
        tapPack(gallery, bird);
        assertEquals("Bird", gallery.currentFolder);
    }
}
