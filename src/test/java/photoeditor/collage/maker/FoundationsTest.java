/*
 * Robolectric tests of the shared building blocks on their own: TextData round trips, pack
 * unzipping, MyAsyncTask's threading and one-run rule, and media store thumbnails. Each test
 * builds its own input, with files kept in a temporary folder that JUnit clears after every test.
 * Text data goes out through a Parcel and through Java serialization and is compared field by
 * field. The task test records each callback with the thread it ran on. The thumbnail test adds a
 * photo through Host and reads it back by media id.
 */
package photoeditor.collage.maker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Looper;
import android.os.Parcel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import photoeditor.collage.maker.Utils.FileZipOperation;
import photoeditor.collage.maker.Utils.GalleryUtil.GalleryUtility;
import photoeditor.collage.maker.Utils.collage.MyAsyncTask;
import photoeditor.collage.maker.Utils.collage.sticker.TextData;

/** The own base pieces the jobs rest on: saved text, pack unpacking, background tasks, thumbnails. */
@RunWith(RobolectricTestRunner.class)
public class FoundationsTest {
    /**
     * Holds the test zips and unpack targets. The rule deletes it after every test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The matrix is compared through its nine values with a 1e-5 tolerance because it holds
     * floats. The paint is checked against the literal values the round-trip test set, so this
     * helper only fits that test's data.
     */
    private static void assertSameText(TextData expected, TextData actual) {
        float[] want = new float[9];
        float[] got = new float[9];
        expected.matrix.getValues(want);
        actual.matrix.getValues(got);
        assertArrayEquals(want, got, 1e-5f);
        assertEquals(expected.text, actual.text);
        assertEquals(expected.id, actual.id);
        assertEquals(expected.positionX, actual.positionX, 0f);
        assertEquals(0x8033CC66, actual.paint.getColor());
        // The 42 comes from the TextData(42f) constructor argument, which the round trip must
        // preserve as the text size.
        assertEquals(42f, actual.paint.getTextSize(), 0f);
        assertEquals(Paint.Align.CENTER, actual.paint.getTextAlign());
        assertTrue(actual.paint.isAntiAlias());
        assertTrue(actual.hasShadow);
    }

    @Test
    public void textDataComesBackEqualThroughParcelAndSerialization() throws Exception {
        TextData data = new TextData(42f);
        data.text = "Hello";
        data.positionX = 12f;
        data.hasShadow = true;
        data.matrix.postScale(2f, 3f);
        data.matrix.postRotate(30f);
        data.matrix.postTranslate(15f, -7f);
        data.paint.setColor(0x8033CC66);
        data.paint.setTextAlign(Paint.Align.CENTER);
        data.paint.setShadowLayer(5f, 0f, 5f, 0xFF33CC66);

        Parcel parcel = Parcel.obtain();
        data.writeToParcel(parcel, 0);
        // Rewinding to position 0 lets the CREATOR read what was just written.
        parcel.setDataPosition(0);
        TextData fromParcel = TextData.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // The copy must have its own Matrix, so changing one text's transform cannot move the
        // other.
        assertNotSame(data.matrix, fromParcel.matrix);
        assertSameText(data, fromParcel);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // writeObject throws if any field reachable from TextData cannot be serialized, so
            // this also checks that it can be written at all.
            out.writeObject(data);
        }
        TextData fromStream;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            fromStream = (TextData) in.readObject();
        }
        assertSameText(data, fromStream);
    }

    private File zip(String... names) throws Exception {
        // createTempFile gives a unique name under the rule's folder, so it is removed with the
        // folder.
        File zip = File.createTempFile("pack", ".zip", tmp.getRoot());
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (String name : names) {
                out.putNextEntry(new ZipEntry(name));
                // Names ending in "/" are directory entries and get no data. Each file's content
                // is its own name in UTF-8, so the checks can tell where each file landed.
                if (!name.endsWith("/")) {
                    out.write(name.getBytes(StandardCharsets.UTF_8));
                }
            }
        }
        return zip;
    }

    @Test
    public void unzipUnpacksAPackIntoItsFolder() throws Exception {
        // The target folder is not created beforehand, so unzip must create it and its "big"
        // subfolder.
        File pack = new File(tmp.getRoot(), "stickers/Hearts/");
        // The target path is passed with a trailing separator.
        FileZipOperation.unzip(zip("thumb.png", "big/", "big/1.png").getPath(), pack.getPath() + File.separator);
        assertEquals("thumb.png", new String(Files.readAllBytes(new File(pack, "thumb.png").toPath()), StandardCharsets.UTF_8));
        assertEquals("big/1.png", new String(Files.readAllBytes(new File(pack, "big/1.png").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void asyncTaskWorksInTheBackgroundAndReportsOnTheMainThread() {
        List<String> calls = new ArrayList<>();
        MyAsyncTask<Integer, Void, Integer> task = new MyAsyncTask<Integer, Void, Integer>() {
            @Override
            public void onPreExecute() {
                calls.add("pre main=" + (Looper.myLooper() == Looper.getMainLooper()));
            }

            @Override
            public Integer doInBackground(Integer... params) {
                calls.add("background main=" + (Looper.myLooper() == Looper.getMainLooper()));
                return params[0] * 2;
            }

            @Override
            public void onPostExecute(Integer result) {
                calls.add("post " + result + " main=" + (Looper.myLooper() == Looper.getMainLooper()));
            }
        };
        task.execute(21);
        // Right after execute the status is already RUNNING, before the background work has
        // finished.
        assertEquals(MyAsyncTask.Status.RUNNING, task.status);
        Host.waitFor("the task", () -> task.status == MyAsyncTask.Status.FINISHED);
        // The recorded order proves onPreExecute and onPostExecute ran on the main looper and
        // doInBackground ran off it. The result 42 is 21 * 2 handed through.
        assertEquals(List.of("pre main=true", "background main=false", "post 42 main=true"), calls);
        try {
            // A second execute on a finished task must throw IllegalStateException rather than run
            // again.
            task.execute(1);
            fail("a task runs once");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void thumbnailIsTheMediaStoreImageScaledDownAndTurned() {
        File media = Host.media();
        Host.photo(new File(media, "Camera"), "wide.jpg", 1600, 800, 0);
        long id;
        try (android.database.Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, null, null, null)) {
            assertTrue(c.moveToFirst());
            id = c.getLong(0);
        }
        Bitmap thumb = GalleryUtility.getThumbnail(RuntimeEnvironment.getApplication(), id, 90);
        // The 1600 x 800 photo is scaled to a quarter, 400 x 200, and the 90 turns it, which swaps
        // the sides to 200 x 400.
        assertEquals(200, thumb.getWidth());
        assertEquals(400, thumb.getHeight());
        // An id with no image gives null instead of throwing.
        assertNull(GalleryUtility.getThumbnail(RuntimeEnvironment.getApplication(), id + 1000, 0));
    }
}
