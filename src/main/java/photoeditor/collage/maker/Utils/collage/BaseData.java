/*
 * Gives collage items a default base. Both matrix getters return null and applyMatrix does
 * nothing. The Parcelable side writes nothing, so CREATOR rebuilds an empty BaseData from any
 * parcel.
 */
package photoeditor.collage.maker.Utils.collage;

import android.graphics.Matrix;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class BaseData implements Serializable, Parcelable{

	public MyMatrix getMatrix() {
		return null;
	}
	public MyMatrix getInitMatrix() {
		return null;
	}
	public void applyMatrix(Matrix m) {
		
	}
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}
	public BaseData(Parcel in){
		
	}
	public BaseData(){
		
	}
	/**
	 * Uses a raw Creator type, so its methods return Object and BaseData[]. Every parcel read
	 * yields a plain BaseData, never a subclass instance.
	 */
	public static final Parcelable.Creator<BaseData> CREATOR = new creater_data();

	public static class creater_data implements Parcelable.Creator{

		@Override
		public Object createFromParcel(Parcel parcel) {
			return new BaseData(parcel);
		}

		@Override
		public Object[] newArray(int size) {
			return new BaseData[size];
		}

	}
}
