/*
 * Holds one text overlay's state: text, size, position, paint, transform matrices, font asset
 * path, color, alpha, shadow flag, line spacing and a random UUID id. The paint holds the drawing
 * setup, while the color and alpha fields are kept apart and combined by getColor. copyFrom copies
 * another instance, and writeToParcel and createFromParcel move it through a Parcel, which only
 * works while both use the same field order.
 */
package photoeditor.collage.maker.Utils.collage.sticker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.io.Serializable;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import photoeditor.collage.maker.Utils.collage.BaseData;
import photoeditor.collage.maker.Utils.collage.MyMatrix;
import photoeditor.collage.maker.Utils.collage.MyPaint;

public class TextData extends BaseData implements Serializable, Parcelable {
    /**
     * Marker value for the color field; while color equals it, getColor returns 0.
     */
    public static final int WHITE_COLOR = 16777215;
    public static final Parcelable.Creator<TextData> CREATOR = new createrlistner();
    private static final AtomicInteger sNextGeneratedId = new AtomicInteger();
    public int alpha;
    public int color = WHITE_COLOR;
    public boolean hasShadow = false;
    /**
     * Stays null until applyMatrix sets it; getInitMatrix returns it as it is.
     */
    public MyMatrix inverseMatrix;
    public float lineSpacing = 0.0F;
    public MyMatrix matrix = new MyMatrix();
    public MyPaint paint = new MyPaint();
    public float positionX;
    public float positionY;
    public String text = "Preview Text";
    public float textSize;
    public String fontPath;
    public String id;

    /**
     * Same defaults as the no-argument constructor, but the given size goes to both the textSize
     * field and the paint.
     */
    public TextData(float textSize) {
        this.paint.setAntiAlias(true);
        this.paint.setColor(-16777216);
        this.textSize = textSize;
        this.paint.setTextSize(textSize);
        this.fontPath = null;
        this.id = generateId();
        this.hasShadow = false;
        this.lineSpacing = 0.0F;
        this.color = WHITE_COLOR;
        this.alpha = 255;
    }

    /**
     * Default text size is 60. The paint color is set separately from the color field, which
     * starts at WHITE_COLOR.
     */
    public TextData() {
        this.paint.setAntiAlias(true);
        this.paint.setColor(-16777216);
        this.textSize = 60.0F;
        this.paint.setTextSize(this.textSize);
        this.fontPath = null;
        this.id = generateId();
        this.lineSpacing = 0.0F;
        this.hasShadow = false;
        this.color = WHITE_COLOR;
        this.alpha = 255;
    }

    public static String generateId() {
        return UUID.randomUUID().toString();
    }

    /**
     * Keeps the paint's current alpha and takes only the red, green and blue of the argument: with
     * a paint alpha of 128 and opaque red passed in, the paint becomes red at alpha 128. The color
     * field is left unchanged.
     */
    public int applyColor(int color) {
        color = Color.argb(this.paint.getAlpha(), Color.red(color), Color.green(color), Color.blue(color));
        this.paint.setColor(color);
        return color;
    }

    public int getColor() {
        // While color is WHITE_COLOR this returns 0. Otherwise the alpha field replaces color's
        // own alpha byte, so alpha 255 always gives an opaque result.
        return this.color == WHITE_COLOR ? 0 : Color.argb(this.alpha, Color.red(this.color), Color.green(this.color), Color.blue(this.color));
    }

    @Override
    public MyMatrix getMatrix() {
        return this.matrix;
    }

    @Override
    public MyMatrix getInitMatrix() {
        return this.inverseMatrix;
    }

    @Override
    public void applyMatrix(Matrix parentMatrix) {
        MyMatrix inverse = new MyMatrix();
        parentMatrix.invert(inverse);
        Matrix current = new MyMatrix();
        current.set(this.matrix);
        inverse.preConcat(current);
        this.inverseMatrix = inverse;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Builds new MyMatrix and MyPaint objects from other's. A null inverseMatrix or fontPath in
     * other leaves this object's own value in place instead of clearing it, and a null id is
     * replaced with a new one.
     */
    public void copyFrom(TextData other) {
        this.matrix = new MyMatrix(other.matrix);
        this.paint = new MyPaint(other.paint);
        if (other.inverseMatrix != null) {
            this.inverseMatrix = new MyMatrix(other.inverseMatrix);
        }

        // Anti-aliasing is turned on again on the newly built paint.
        this.paint.setAntiAlias(true);
        this.text = new String(other.text);
        this.textSize = other.textSize;
        this.positionX = other.positionX;
        this.positionY = other.positionY;
        if (other.fontPath != null) {
            this.fontPath = other.fontPath;
        }

        this.id = other.id;
        if (this.id == null) {
            this.id = generateId();
        }

        this.lineSpacing = other.lineSpacing;
        this.hasShadow = other.hasShadow;
        this.color = other.color;
        this.alpha = other.alpha;
    }

    /**
     * The path is stored even when it is null. A non-null path is loaded from the app's assets,
     * and createFromAsset throws if no such asset exists.
     */
    public void setFontFromAsset(String fontPath, Context context) {
        this.fontPath = fontPath;
        Log.e("font", String.valueOf(fontPath));
        if (this.fontPath != null) {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), this.fontPath);

            if (typeface != null) {
                this.paint.setTypeface(typeface);
            }
        }

    }

    /**
     * createFromParcel reads these fields back in this exact order; hasShadow travels as one byte,
     * 1 or 0.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeFloat(this.positionX);
        parcel.writeFloat(this.positionY);
        parcel.writeFloat(this.textSize);
        parcel.writeParcelable(this.paint, flags);
        parcel.writeString(this.text);
        parcel.writeParcelable(this.matrix, flags);
        parcel.writeParcelable(this.inverseMatrix, flags);
        parcel.writeString(this.fontPath);
        parcel.writeString(this.id);
        parcel.writeFloat(this.lineSpacing);
        parcel.writeByte((byte) (this.hasShadow ? 1 : 0));
        parcel.writeInt(this.color);
        parcel.writeInt(this.alpha);
    }

    public static class createrlistner implements Parcelable.Creator {
        public TextData createFromParcel(Parcel parcel) {
            // The defaults set here are overwritten by the reads below and remain only when a
            // guarded read throws.
            TextData data = new TextData();
            data.text = "Preview Text";
            data.lineSpacing = 0.0F;
            data.hasShadow = false;
            data.color = TextData.WHITE_COLOR;
            data.alpha = 255;
            data.positionX = parcel.readFloat();
            data.positionY = parcel.readFloat();
            data.textSize = parcel.readFloat();
            data.paint = (MyPaint) parcel.readParcelable(MyPaint.class.getClassLoader());
            data.text = parcel.readString();
            data.matrix = (MyMatrix) parcel.readParcelable(MyMatrix.class.getClassLoader());
            data.inverseMatrix = (MyMatrix) parcel.readParcelable(MyMatrix.class.getClassLoader());

            // Each later field is read in its own try block, so a failed read falls back to that
            // field's default instead of failing the whole object.
            try {
                data.fontPath = parcel.readString();
            } catch (Exception e) {
                data.fontPath = null;
            }

            try {
                data.id = parcel.readString();
            } catch (Exception e) {
                data.id = TextData.generateId();
            }

            try {
                data.lineSpacing = parcel.readFloat();
            } catch (Exception e) {
                data.lineSpacing = 0.0F;
            }

            try {
                data.hasShadow = parcel.readByte() != 0;
            } catch (Exception e) {
                data.hasShadow = false;
            }

            try {
                data.color = parcel.readInt();
            } catch (Exception e) {
                data.color = TextData.WHITE_COLOR;
            }

            try {
                data.alpha = parcel.readInt();
            } catch (Exception e) {
                data.alpha = 255;
            }

            // The paint read from the parcel gets anti-aliasing turned on, matching the
            // constructors and copyFrom.
            data.paint.setAntiAlias(true);
            return data;
        }

        public TextData[] newArray(int size) {
            return new TextData[size];
        }
    }
}
