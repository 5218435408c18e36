// Stand-in for the host's MediaStore provider (authority "media"): answers image queries from the image files under one folder.
package standin.media;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every .jpg/.jpeg/.png/.webp file under {@link #folder()} (sub-folders are the buckets) is one image row.
 * A row is narrowed only by an id in the uri or an "_id=?"/"_id=N" selection; any other selection
 * returns every image, as the pickers' queries ask for all. Sort orders "column [ASC|DESC]" are applied.
 * Register it under the authority "media", as Android provides its own.
 */
public class MediaStoreProvider extends ContentProvider {
    public static final String[] COLUMNS = {"_id", "_data", "_display_name", "title", "mime_type", "_size",
            "bucket_id", "bucket_display_name", "orientation", "date_added", "date_modified", "datetaken", "width", "height"};
    /** Ids stay fixed for a path for the life of the process, as MediaStore ids do. */
    public static final Map<String, Long> ids = new HashMap<>();
    static final Pattern ID_SELECTION = Pattern.compile("\\s*_id\\s*=\\s*(\\?|\\d+)\\s*");

    /** The images folder: the system property "media.dir", else the external storage's DCIM folder. */
    public static File folder() {
        String dir = System.getProperty("media.dir");
        return dir != null ? new File(dir) : new File(Environment.getExternalStorageDirectory(), "DCIM");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection == null ? COLUMNS : projection;
        Long onlyId = idOf(uri);
        if (onlyId == null && selection != null) {
            Matcher m = ID_SELECTION.matcher(selection);
            if (m.matches()) {
                onlyId = Long.parseLong("?".equals(m.group(1)) ? selectionArgs[0] : m.group(1));
            }
        }
        List<Object[]> rows = new ArrayList<>();
        for (File file : images(folder(), new ArrayList<>())) {
            if (onlyId == null || onlyId.equals(idFor(file))) {
                rows.add(row(file));
            }
        }
        sort(rows, sortOrder);
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Object[] row : rows) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                int c = Arrays.asList(COLUMNS).indexOf(columns[i]);
                // Unknown projection columns come back as null here; MediaStore's SQL query fails
                // on them instead.
                values[i] = c < 0 ? null : row[c];
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        Long id = idOf(uri);
        for (File file : images(folder(), new ArrayList<>())) {
            if (id != null && id.equals(idFor(file))) {
                // The mode is ignored and images always open read-only; MediaStore also opens them
                // for writing when asked.
                return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            }
        }
        throw new FileNotFoundException(uri.toString());
    }

    @Override
    public String getType(Uri uri) {
        // Single items get a generic item type here; MediaStore returns the row's own MIME type,
        // such as image/jpeg.
        return idOf(uri) == null ? "vnd.android.cursor.dir/image" : "vnd.android.cursor.item/image";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // MediaStore's insert creates a row and returns its content uri; this stub only throws.
        throw new UnsupportedOperationException("images are added as files under " + folder());
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Nothing is deleted and 0 is returned, where MediaStore removes the matching rows and
        // their files.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Nothing is changed and 0 is returned, where MediaStore writes the values to the matching
        // rows.
        return 0;
    }

    static Long idOf(Uri uri) {
        String last = uri.getLastPathSegment();
        return last != null && last.matches("\\d+") ? Long.valueOf(last) : null;
    }

    static synchronized Long idFor(File file) {
        String path = file.getAbsolutePath();
        Long id = ids.get(path);
        if (id == null) {
            // Ids count up from 1 in the order paths are first seen, so they can differ between
            // runs, unlike MediaStore's stored ids.
            id = (long) ids.size() + 1;
            ids.put(path, id);
        }
        return id;
    }

    static List<File> images(File dir, List<File> out) {
        File[] files = dir.listFiles();
        if (files == null) {
            return out;
        }
        Arrays.sort(files);
        for (File f : files) {
            if (f.isDirectory()) {
                images(f, out);
            } else if (f.getName().toLowerCase(Locale.ROOT).matches(".*\\.(jpe?g|png|webp)")) {
                out.add(f);
            }
        }
        return out;
    }

    static Object[] row(File file) {
        File parent = file.getParentFile();
        String name = file.getName();
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        int orientation = 0;
        int width = 0;
        int height = 0;
        try {
            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            int tag = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            orientation = tag == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : tag == ExifInterface.ORIENTATION_ROTATE_180 ? 180 : tag == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
            width = exif.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0);
            height = exif.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 0);
        } catch (Exception e) {
            // no readable Exif: orientation 0
        }
        long seconds = file.lastModified() / 1000;
        return new Object[]{idFor(file), file.getAbsolutePath(), name, name.substring(0, name.lastIndexOf('.')),
                "image/" + (ext.startsWith("jp") ? "jpeg" : ext), file.length(),
                (long) parent.getAbsolutePath().toLowerCase(Locale.ROOT).hashCode(), parent.getName(), orientation,
                seconds, seconds, file.lastModified(), width, height};
    }

    static void sort(List<Object[]> rows, String sortOrder) {
        if (sortOrder == null || sortOrder.trim().isEmpty()) {
            return;
        }
        String[] parts = sortOrder.trim().split("\\s+");
        final int c = Arrays.asList(COLUMNS).indexOf(parts[0]);
        if (c < 0) {
            return;
        }
        Comparator<Object[]> byColumn = (a, b) -> {
            Object x = a[c];
            Object y = b[c];
            return x instanceof Number ? Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue())
                    : String.valueOf(x).compareTo(String.valueOf(y));
        };
        rows.sort(parts.length > 1 && parts[1].equalsIgnoreCase("DESC") ? byColumn.reversed() : byColumn);
    }
}
