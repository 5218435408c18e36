/*
 * Carries a Matrix as its nine values in the order of getValues and setValues. writeToParcel and
 * CREATOR put that array in a Parcel, and writeObject and readObject put it through Java
 * serialization. Other Parcelables can read one from inside their own data.
 */
package photoeditor.collage.maker.Utils.collage;

import android.graphics.Matrix;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A Matrix that travels in a Parcel and through Java serialization as its nine values.
 */
public class MyMatrix extends Matrix implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;

    public static final Parcelable.Creator<MyMatrix> CREATOR = new Parcelable.Creator<MyMatrix>() {
        @Override
        public MyMatrix createFromParcel(Parcel in) {
            MyMatrix matrix = new MyMatrix();
            // createFloatArray reads the length-prefixed array that writeFloatArray wrote, and
            // setValues puts all nine back.
            matrix.setValues(in.createFloatArray());
            return matrix;
        }

        @Override
        public MyMatrix[] newArray(int size) {
            return new MyMatrix[size];
        }
    };

    public MyMatrix() {
    }

    public MyMatrix(MyMatrix src) {
        super(src);
    }

    private float[] values() {
        float[] values = new float[9];
        getValues(values);
        return values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloatArray(values());
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(values());
    }

    /**
     * Matrix is not Serializable, so its no-arg constructor builds the object first; this then
     * overwrites its identity values with the stored ones.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        setValues((float[]) in.readObject());
    }
}
