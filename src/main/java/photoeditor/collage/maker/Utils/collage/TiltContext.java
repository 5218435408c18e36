package photoeditor.collage.maker.Utils.collage;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

/**
 * Tilt-shift mask state. The matrix maps the unit band (y from -1 to 1) to image pixels; the
 * shader is opaque where the blurred image shows and clear over the sharp band.
 */
public class TiltContext implements Parcelable, Serializable {
	public static final Parcelable.Creator<TiltContext> CREATOR = new Parcelable.Creator<TiltContext>() {
		@Override
		public TiltContext createFromParcel(Parcel in) {
			TiltMode mode = TiltMode.values()[in.readInt()];
			return new TiltContext(mode, MyMatrix.CREATOR.createFromParcel(in));
		}

		@Override
		public TiltContext[] newArray(int size) {
			return new TiltContext[size];
		}
	};

	public enum TiltMode {NONE, LINEAR}

	public TiltMode mode;
	public final MyMatrix matrix = new MyMatrix();
	public transient Shader shader;

	public TiltContext(TiltMode mode, Matrix matrix) {
		this.mode = mode;
		this.matrix.set(matrix);
		updateShader();
	}

	public TiltContext(TiltContext source) {
		this(source.mode, source.matrix);
	}

	/**
	 * Rebuilds the shader from mode and matrix; the band is sharp from -0.5 to 0.5 and fades to
	 * fully blurred at -1 and 1.
	 */
	private void updateShader() {
		int[] colors = {Color.BLACK, Color.TRANSPARENT, Color.TRANSPARENT, Color.BLACK};
		shader = new LinearGradient(0f, -1f, 0f, 1f, colors, new float[]{0f, 0.25f, 0.75f, 1f}, Shader.TileMode.CLAMP);
		shader.setLocalMatrix(matrix);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(mode.ordinal());
		matrix.writeToParcel(out, flags);
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		updateShader();
	}
}
