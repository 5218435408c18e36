/*
 * Holds a sticker's placement state: a base matrix reset to identity, a derived matrix, offsets, a
 * type code and an optional path. It can travel both through Java serialization and Android
 * Parcels. applyMatrix builds the derived matrix from the base one and a parent transform, so that
 * matrix is null until it runs or a Parcel restores it. Parcel writing and the Parcel constructor
 * walk the same six fields in the same order, and the nested creator sends unparceling into that
 * constructor.
 */
package photoeditor.collage.maker.model.collage;

import android.graphics.Matrix;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import photoeditor.collage.maker.Utils.collage.BaseData;
import photoeditor.collage.maker.Utils.collage.MyMatrix;

public class StickerData extends BaseData implements Serializable, Parcelable {
    public int stickerType;
    public MyMatrix initMatrix;
    public MyMatrix matrix;
    public float offsetX;
    public float offsetY;
    public String path;


    /**
     * Type-based sticker; path stays null.
     */
    public StickerData(int type) {
        initMatrix = new MyMatrix();
        initMatrix.reset();
        stickerType = type;
    }

    /**
     * Path-based sticker; stickerType keeps its default of 0.
     */
    public StickerData(String path) {
        initMatrix = new MyMatrix();
        initMatrix.reset();
        this.path = path;
    }

    @Override
    public MyMatrix getMatrix() {
        return this.initMatrix;
    }

    @Override
    public MyMatrix getInitMatrix() {
        return this.matrix;
    }

    // Stores the initial matrix expressed relative to the inverse of the given matrix
    @Override
    public void applyMatrix(Matrix parentMatrix) {
        MyMatrix inverse = new MyMatrix();
        // If parentMatrix is singular, invert returns false and leaves inverse as constructed.
        parentMatrix.invert(inverse);
        Matrix current = new MyMatrix();
        current.set(this.initMatrix);
        // Result is inverse(parentMatrix) × initMatrix: if parentMatrix scales by 2 and initMatrix
        // translates by 10, point x maps to (x + 10) / 2.
        inverse.preConcat(current);
        // Each call replaces matrix with a new object, while initMatrix itself is left unchanged.
        this.matrix = inverse;
    }


    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator<StickerData> CREATOR = new stickercreater();

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side
     * misaligns every later value.
     */
    public StickerData(Parcel in) {

        this.offsetX = in.readFloat();
        this.offsetY = in.readFloat();
        this.initMatrix = in.readParcelable(MyMatrix.class.getClassLoader());
        this.matrix = in.readParcelable(MyMatrix.class.getClassLoader());
        this.stickerType = in.readInt();
        this.path = in.readString();
    }

    public static class stickercreater implements Creator {


        @Override
        public Object createFromParcel(Parcel in) {
            return new StickerData(in);
        }

        @Override
        public Object[] newArray(int size) {
            return new StickerData[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeFloat(this.offsetX);
        dest.writeFloat(this.offsetY);
        dest.writeParcelable(this.initMatrix, flags);
        dest.writeParcelable(this.matrix, flags);
        dest.writeInt(this.stickerType);
        dest.writeString(this.path);
    }
}
