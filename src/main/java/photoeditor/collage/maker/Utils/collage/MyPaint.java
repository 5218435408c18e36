package photoeditor.collage.maker.Utils.collage;

import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A text Paint that travels in a Parcel and through Java serialization. It keeps the flags
 * (anti-alias among them), the colour with its alpha, the text size, the alignment and the shadow
 * layer; the typeface is set again from the text's font path.
 */
public class MyPaint extends Paint implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;

    public static final Parcelable.Creator<MyPaint> CREATOR = new Parcelable.Creator<MyPaint>() {
        @Override
        public MyPaint createFromParcel(Parcel in) {
            MyPaint paint = new MyPaint();
            paint.setFlags(in.readInt());
            paint.setColor(in.readInt());
            paint.setTextSize(in.readFloat());
            paint.setTextAlign(Align.values()[in.readInt()]);
            paint.setShadowLayer(in.readFloat(), in.readFloat(), in.readFloat(), in.readInt());
            return paint;
        }

        @Override
        public MyPaint[] newArray(int size) {
            return new MyPaint[size];
        }
    };

    // The shadow layer as last set; Paint has no getters for it before API 29.
    private float shadowRadius;
    private float shadowDx;
    private float shadowDy;
    private int shadowColor;

    public MyPaint() {
    }

    public MyPaint(MyPaint src) {
        super(src);
        setShadowLayer(src.shadowRadius, src.shadowDx, src.shadowDy, src.shadowColor);
    }

    @Override
    public void setShadowLayer(float radius, float dx, float dy, int color) {
        super.setShadowLayer(radius, dx, dy, color);
        this.shadowRadius = radius;
        this.shadowDx = dx;
        this.shadowDy = dy;
        this.shadowColor = color;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getFlags());
        dest.writeInt(getColor());
        dest.writeFloat(getTextSize());
        dest.writeInt(getTextAlign().ordinal());
        dest.writeFloat(this.shadowRadius);
        dest.writeFloat(this.shadowDx);
        dest.writeFloat(this.shadowDy);
        dest.writeInt(this.shadowColor);
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeInt(getFlags());
        out.writeInt(getColor());
        out.writeFloat(getTextSize());
        out.writeInt(getTextAlign().ordinal());
        out.writeFloat(this.shadowRadius);
        out.writeFloat(this.shadowDx);
        out.writeFloat(this.shadowDy);
        out.writeInt(this.shadowColor);
    }

    private void readObject(ObjectInputStream in) throws IOException {
        setFlags(in.readInt());
        setColor(in.readInt());
        setTextSize(in.readFloat());
        setTextAlign(Align.values()[in.readInt()]);
        setShadowLayer(in.readFloat(), in.readFloat(), in.readFloat(), in.readInt());
    }
}
