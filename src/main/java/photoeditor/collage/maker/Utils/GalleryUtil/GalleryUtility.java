package photoeditor.collage.maker.Utils.GalleryUtil;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.provider.MediaStore;

/**
 * MediaStore images by id: thumbnails for the picker, and the file path and turning that the
 * collage editor's loader shares.
 */
public class GalleryUtility {
    /** The thumbnail's shorter side is at least this many pixels, and under twice as many. */
    private static final int THUMBNAIL_SIZE = 200;

    /**
     * The image with that MediaStore id, scaled down and turned by orientation degrees; null when
     * it cannot be found or read.
     */
    public static Bitmap getThumbnail(Context context, long imageId, int orientation) {
        String path;
        try {
            path = getPath(context.getContentResolver(), imageId);
        } catch (RuntimeException e) {
            return null;
        }
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sampleSize = 1;
        while (Math.min(options.outWidth, options.outHeight) / (sampleSize * 2) >= THUMBNAIL_SIZE) {
            sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        return rotate(BitmapFactory.decodeFile(path, options), orientation);
    }

    /** The file path of the MediaStore image with that id, or null. */
    public static String getPath(ContentResolver resolver, long imageId) {
        try (Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, MediaStore.Images.Media._ID + "=?",
                new String[]{String.valueOf(imageId)}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return null;
    }

    /** The bitmap turned by orientation degrees; null stays null. */
    public static Bitmap rotate(Bitmap bitmap, int orientation) {
        if (bitmap == null || orientation % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(orientation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
