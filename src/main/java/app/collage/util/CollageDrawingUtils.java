/*
 * Gathers stateless static helpers that each fold a short, fixed run of calls into one: string and
 * StringBuilder assembly, collage layout and mask list building, Canvas, Path and Paint drawing
 * steps, centering arithmetic, and small glue around ad, notification and parcel APIs. No field is
 * kept, so each call depends only on its arguments. Several drawing helpers save the canvas
 * without restoring it, so callers must pair startPath, scaleMatrixAndSave or setColorStartPath
 * with a later restoring helper such as drawPathsAndRestore or setColorAndRestore.
 */
package app.collage.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.common.R$string;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzank;
import com.google.android.gms.internal.ads.zzwd;
import com.google.android.gms.internal.ads.zzzl;
import com.google.android.gms.internal.ads.zzzo;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParser;

import photoeditor.collage.maker.Utils.collage.MakeCollagePoint.ImageCollageLayout;
import photoeditor.collage.maker.Utils.collage.MakeCollagePoint.MaskPairSvg;
import photoeditor.collage.maker.activity.ImageCollageActivity;

public class CollageDrawingUtils {
    /**
     * Builds a new builder from str, i and str2 in that order and returns it unfinished so more
     * can be appended; appendIntString("a", 3, "b") holds "a3b".
     */
    public static StringBuilder appendIntString(String str, int i, String str2) {
        StringBuilder s = new StringBuilder();
        s.append(str);
        s.append(i);
        s.append(str2);
        return s;
    }

    public static StringBuilder appendTwoStrings(String str, String str3) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(str3);
        return sb;
    }

    /**
     * Wraps arrayList2 in a new ImageCollageLayout, adds it to sl, and returns a fresh empty list
     * for the next group rather than clearing arrayList2.
     */
    public static ArrayList addLayoutAndReset(List arrayList2, List sl) {
        sl.add(new ImageCollageLayout(arrayList2));
        return new ArrayList();
    }

    public static ArrayList addLayoutToList(List sl, ImageCollageLayout layout) {
        sl.add(layout);
        return new ArrayList();
    }

    /**
     * Moves the origin across by hPadding and down by the gap that vertically centres the scaled
     * content: canvasHeight 1000, height 400, scale 2, two 2, paddingTop 10 gives (1000 - 800) / 2
     * + 10 = 110.
     */
    public static void translateCanvas(float height, float scale, float canvasHeight, float two, float paddingTop, Canvas canvas, float hPadding) {
        canvas.translate(hPadding, ((canvasHeight - (height * scale)) / two) + paddingTop);
    }

    /**
     * Sets x scale to scaleX and y scale to width times factor, then saves the canvas; a matching
     * restore must follow later, since every save needs one restore.
     */
    public static void scaleMatrixAndSave(float width, float factor, Matrix matrix, float scaleX, Canvas canvas) {
        matrix.setScale(scaleX, width * factor);
        canvas.save();
    }

    public static void addMaskPair(int i, int i2, List sl) {
        sl.add(new MaskPairSvg(i, i2));
    }

    /**
     * Adds the mask pair before setting the selection, so selectedIdx can point at the new entry.
     */
    public static void addMaskPairAndApply(int maskRes, int index, List list, ImageCollageLayout layout, int selectedIdx) {
        list.add(new MaskPairSvg(maskRes, index));
        layout.setSelectedIndex(selectedIdx);
    }

    /**
     * a + b + c wraps on int overflow before the rotation, and Integer.rotateLeft uses only the
     * low five bits of n; 1 + 1 + 0 rotated by 31 moves bit 1 round to bit 0, giving 1.
     */
    public static int rotateLeftSum(int a, int b, int c, int n) {
        return Integer.rotateLeft(a + b + c, n);
    }

    public static void drawBitmapOnCanvas(Bitmap bitmap, Bitmap image, float left, float top, Paint paint) {
        // Canvas(bitmap) throws IllegalStateException if bitmap is immutable; image is drawn at
        // its own size with its top-left corner at left, top.
        new Canvas(bitmap).drawBitmap(image, left, top, paint);
    }

    /**
     * Saves the canvas and starts path afresh at f, f2; pair it with drawPathsAndRestore to
     * balance the save.
     */
    public static void startPath(Canvas canvas, Path path, float f, float f2) {
        canvas.save();
        path.reset();
        path.moveTo(f, f2);
    }

    /**
     * Draws path under paint before path2 under paint2, so path2 lands on top, then restores the
     * state saved earlier.
     */
    public static void drawPathsAndRestore(Canvas canvas, Path path, Paint paint, Path path2, Paint paint2) {
        canvas.drawPath(path, paint);
        canvas.drawPath(path2, paint2);
        canvas.restore();
    }

    /**
     * Resetting first leaves the path as a single segment from f, f2 to f3, f4.
     */
    public static void drawLinePath(Path path, float f, float f2, float f3, float f4) {
        path.reset();
        path.moveTo(f, f2);
        path.lineTo(f3, f4);
    }

    /**
     * Color.parseColor throws IllegalArgumentException on an unknown string, and that happens
     * before the restore, so a bad colour skips it.
     */
    public static void setColorAndRestore(String str, Paint paint, Canvas canvas) {
        paint.setColor(Color.parseColor(str));
        canvas.restore();
    }

    public static void setColorAndSaveRestore(String str, Paint paint, Canvas canvas) {
        paint.setColor(Color.parseColor(str));
        canvas.save();
        canvas.restore();
    }

    public static void setColorStartPath(String color, Paint paint, Canvas canvas, Path path, float x, float y) {
        paint.setColor(Color.parseColor(color));
        canvas.save();
        path.reset();
        path.moveTo(x, y);
    }

    public static void appendWithSeparator(StringBuilder builder, String first, char separator, String second) {
        builder.append(first);
        builder.append(separator);
        builder.append(second);
    }

    public static void setTwoViewsVisibility(ImageCollageActivity imageCollageActivity, int i, int i2, int i3, int i4) {
        imageCollageActivity.findViewById(i).setVisibility(i2);
        imageCollageActivity.findViewById(i3).setVisibility(i4);
    }

    /**
     * Multiplies before dividing and truncates toward zero: 7, 3, 2, 1 gives 21 / 2 = 10, plus 1
     * is 11; divisor 0 throws ArithmeticException and large products wrap.
     */
    public static int computeScaledOffset(int value, int multiplier, int divisor, int offset) {
        return ((value * multiplier) / divisor) + offset;
    }

    /**
     * Adds an opaque colour built from red i, green i2, blue i3 and returns i4 + i1, a sum that
     * does not depend on the colour.
     */
    public static int addRgbColor(int i, int i2, int i3, List colors, int i4, int i1) {
        colors.add(Color.rgb(i, i2, i3));
        return i4 + i1;
    }

    public static int stringLengthPlus(String str, int i) {
        // String.valueOf turns null into "null", so stringLengthPlus(null, 2) returns 4 + 2 = 6
        // instead of throwing.
        return String.valueOf(str).length() + i;
    }

    /**
     * Hands message and throwable to R$string.T2 and returns, not throws, a new RemoteException
     * that carries neither.
     */
    public static RemoteException logAndCreateRemoteException(String message, Throwable throwable) {
        R$string.T2(message, throwable);
        return new RemoteException();
    }

    public static View setTextColorAndFindView(String color, TextView textView, NativeAdView nativeAdView, int i) {
        textView.setTextColor(Color.parseColor(color));
        return nativeAdView.findViewById(i);
    }

    /**
     * Shifts then scales then offsets: 5, 1, 2, 3 gives (5 - 1) * 2 + 3 = 11.
     */
    public static float scaleThenOffset(float value, float subtract, float multiplier, float offset) {
        return ((value - subtract) * multiplier) + offset;
    }

    /**
     * Float division by zero yields infinity or NaN here rather than throwing.
     */
    public static float divideThenOffset(float value, float subtract, float divisor, float offset) {
        return ((value - subtract) / divisor) + offset;
    }

    public static NativeAdOptions createNativeAdOptions() {
        return new NativeAdOptions.Builder().build();
    }

    /**
     * The parcel is recycled right after its binder is read, so the caller must not touch it
     * afterwards.
     */
    public static IObjectWrapper unwrapParcelBinder(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    public static zzank createAdHolder(zzwd source) {
        zzank holder = new zzank();
        // source is only checked, after the holder is built; a null source throws
        // NullPointerException.
        Objects.requireNonNull(source);
        return holder;
    }

    public static zzzl addToSetAndCreate(HashSet hashSet, String str, zzzo source) {
        // The set ignores a duplicate str, but a new zzzl is built on every call either way.
        hashSet.add(str);
        return new zzzl(source);
    }

    public static Object setImageAndGetExtra(RemoteViews remoteViews, int viewId, Bitmap bitmap, RemoteMessage remoteMessage, String key) {
        remoteViews.setImageViewBitmap(viewId, bitmap);
        // Sets the bitmap, then returns the message's data value for key, which is null when the
        // key is absent.
        return remoteMessage.getData().get(key);
    }

    public static Object setTextAndGetExtra(RemoteViews remoteViews, int viewId, String text, RemoteMessage remoteMessage, String key) {
        remoteViews.setTextViewText(viewId, text);
        return remoteMessage.getData().get(key);
    }

    /**
     * The int is only the builder's starting capacity, not text, so buildMixedPair(10, "x", 3)
     * returns "x3"; a negative capacity throws NegativeArraySizeException.
     */
    public static String buildMixedPair(int i, String str, int sum) {
        return new StringBuilder(i).append(str).append(sum).toString();
    }

    /**
     * len1 is capacity only, so (0, "a", 1, "b", 2) returns "a1b2".
     */
    public static String buildNumberedString(int len1, String s, int a, String t, int b) {
        return new StringBuilder(len1).append(s).append(a).append(t).append(b).toString();
    }

    public static String buildTwoStrings(int i, String name, String first) {
        return new StringBuilder(i).append(name).append(first).toString();
    }

    public static String buildThreeStrings(int capacity, String a, String b, String c) {
        return new StringBuilder(capacity).append(a).append(b).append(c).toString();
    }

    public static float absoluteDifference(float a, float plusB, float minusC, float totalWidth) {
        // Despite the names, plusB is subtracted and minusC added: a 10, plusB 3, minusC 2,
        // totalWidth 5 gives |5 - 9| = 4.
        return Math.abs(totalWidth - (a - plusB + minusC));
    }

    public static String buildFourStrings(int capacity, String a, String b, String c, String d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d).toString();
    }

    /**
     * Appends the RecyclerView's own diagnostic label and returns the whole builder's text,
     * including anything already in it.
     */
    public static String appendViewText(RecyclerView recyclerView, StringBuilder builder) {
        builder.append(recyclerView.exceptionLabel());
        return builder.toString();
    }

    public static String concatStringInt(String label, int value) {
        return label + value;
    }

    public static String concatStringUri(String prefix, Uri uri) {
        return prefix + uri;
    }

    /**
     * The fragment enters the string through its toString, and any null part appears as "null".
     */
    public static String concatFragment(String prefix, Fragment path, String suffix) {
        return prefix + path + suffix;
    }

    public static String concatTwoStrings(String base, String toAppend) {
        return base + toAppend;
    }

    public static String concatThreeStrings(String header, String body, String footer) {
        return header + body + footer;
    }

    /**
     * Mutates the caller's builder and returns its full contents, not only the two parts just
     * added.
     */
    public static String appendIntAndString(StringBuilder builder, int number, String prefix) {
        builder.append(number);
        builder.append(prefix);
        return builder.toString();
    }

    public static String appendTwoStringsToBuilder(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /**
     * Appends the parser's current position text ahead of str and returns the builder's whole
     * text.
     */
    public static String appendPositionDescription(XmlPullParser xmlPullParser, StringBuilder sb, String str) {
        sb.append(xmlPullParser.getPositionDescription());
        sb.append(str);
        return sb.toString();
    }

    /**
     * Horizontal counterpart of translateCanvas: canvasWidth 500, width 100, factor 3, two 2 gives
     * (500 - 300) / 2 = 100, plus paddingLeft.
     */
    public static float computeRatioOffset(float width, float factor, float canvasWidth, float two, float paddingLeft) {
        return ((canvasWidth - (width * factor)) / two) + paddingLeft;
    }

    /**
     * Unlike buildFourStrings it returns the builder, so the caller can keep appending; capacity
     * only sizes the buffer.
     */
    public static StringBuilder newBuilderFourStrings(int capacity, String a, String b, String c, String d) {
        StringBuilder builder = new StringBuilder(capacity);
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        return builder;
    }

    /**
     * A null text is appended as "null" rather than throwing.
     */
    public static StringBuilder newBuilderWithString(String text) {
        StringBuilder sb = new StringBuilder();
        sb.append(text);
        return sb;
    }
}
