package photoeditor.collage.maker;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import photoeditor.collage.maker.Utils.GetServices;
import photoeditor.collage.maker.activity.ImageCollageActivity;
import standin.media.MediaStoreProvider;
import stubs.backend.BackendServer;

/** What the host provides the app in tests: the backend stand-in, the media store and a running main looper. */
public final class Host {
    private Host() {
    }

    /** Starts the backend stand-in once per run and points the app's one server setting at it. */
    public static String backend() {
        String base = System.getProperty("collage.backend.started");
        try {
            if (base == null) {
                base = BackendServer.start();
                System.setProperty("collage.backend.started", base);
                System.setProperty("collage.backend", base);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        GetServices.setBaseUrl(base);
        return base;
    }

    /** Registers the media store stand-in; returns its folder (buckets are its sub-folders). */
    public static File media() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        File folder = MediaStoreProvider.folder();
        folder.mkdirs();
        return folder;
    }

    /** Writes a w x h JPEG photo, with an Exif orientation tag when exifOrientation is not 0. */
    public static File photo(File folder, String name, int w, int h, int exifOrientation) {
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            if (exifOrientation != 0) {
                ExifInterface exif = new ExifInterface(file.getPath());
                exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(exifOrientation));
                exif.saveAttributes();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    /** Runs the main looper (its clock in 50 ms steps) until the condition holds; background threads run meanwhile. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the next activity started from anywhere in the app and returns its intent. */
    public static Intent nextStarted(String what) {
        Intent[] next = new Intent[1];
        waitFor(what, () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Creates, starts and resumes the activity an intent names, as Android would. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static File externalFolder(String name) {
        return new File(Environment.getExternalStorageDirectory(), name);
    }

    /** Opens the collage editor on two photos, a.jpg (200 x 100) and b.jpg (100 x 200), as the picker would. */
    public static ImageCollageActivity twoPhotoEditor() {
        File media = new File(media(), "Camera");
        photo(media, "a.jpg", 200, 100, 0);
        photo(media, "b.jpg", 100, 200, 0);
        return editor(2, new int[2], false);
    }

    /** Opens the collage editor on the media store's first count photos (in path order), as the picker would. */
    public static ImageCollageActivity editor(int count, int[] orientations, boolean scrapBook) {
        long[] ids = new long[count];
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, null, null, "_data ASC")) {
            for (int i = 0; i < count && c.moveToNext(); i++) {
                ids[i] = c.getLong(0);
            }
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageCollageActivity.class).putExtra("photo_id_list", ids)
                .putExtra("photo_orientation_list", orientations).putExtra("is_scrap_book", scrapBook);
        ImageCollageActivity editor = launch(ImageCollageActivity.class, intent);
        waitFor("the photos", () -> editor.bitmaps.length == count && !ImageCollageActivity.collageView.layoutList.isEmpty());
        return editor;
    }
}
