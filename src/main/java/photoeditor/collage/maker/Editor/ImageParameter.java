/*
 * Holds the editing values for one image and moves them between instances. The no-argument
 * constructor resets the values and takes a new serial id. copyFrom and the copy constructor
 * duplicate every field, including that id, and the Parcel constructor and writeToParcel carry the
 * fields across a Parcel. ImageFullEffectFragment compares the serial id to tell whether incoming
 * values belong to the image already loaded.
 */
package photoeditor.collage.maker.Editor;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicInteger;

import photoeditor.collage.maker.Utils.collage.TiltContext;

/**
 * Editing values for one image. resetDefaults sets every field to 0 except exposure, which is set
 * to its neutral 50.
 */
public class ImageParameter implements Serializable, Parcelable {
	public static final Parcelable.Creator<ImageParameter> CREATOR = new paramCreater();
	/**
	 * Shared by all instances; getAndIncrement gives each no-argument instance a distinct id even
	 * across threads, while copies and unparcelled instances take their id from the source
	 * instead.
	 */
	public static AtomicInteger idCounter = new AtomicInteger();
	public int brightness, contrast, temperature, saturation, texture, sharpness, shadows, blur, highlights, exposure;
	public float vignette;
	public float tint, fade;
	public int filterIndex, borderIndex, textureIndex, overlayIndex, blurRadius;
	public float glow, highlight;
	public TiltContext tiltContext;
	public int serialId;
	public int selectedEffect;

	public ImageParameter() {
		tint = 0;
		exposure = 0;
		selectedEffect = 0;
		fade = 0;
		vignette = 0;
		// resetDefaults runs after the assignments above and sets exposure to 50, so a new
		// instance starts with exposure 50, not 0; tiltContext stays null.
		resetDefaults();
		serialId = idCounter.getAndIncrement();
		selectedEffect = 0;
	}

	public ImageParameter(ImageParameter source) {
		copyFrom(source);
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them; a field added to or moved in
	 * one must be changed the same way in the other, or every later value lands in the wrong
	 * field.
	 */
	public ImageParameter(Parcel in) {
		brightness = in.readInt();
		contrast = in.readInt();
		temperature = in.readInt();
		saturation = in.readInt();
		texture = in.readInt();
		sharpness = in.readInt();
		shadows = in.readInt();
		blur = in.readInt();
		highlights = in.readInt();
		selectedEffect = in.readInt();
		vignette = in.readFloat();
		tint = in.readFloat();
		exposure = in.readInt();
		fade = in.readFloat();
		serialId = in.readInt();
		filterIndex = in.readInt();
		borderIndex = in.readInt();
		textureIndex = in.readInt();
		overlayIndex = in.readInt();
		blurRadius = in.readInt();
		glow = in.readFloat();
		highlight = in.readFloat();
		tiltContext = in.readParcelable(TiltContext.class.getClassLoader());
	}

	/**
	 * Leaves serialId and selectedEffect unchanged, and keeps the same TiltContext object with
	 * only its mode set to NONE.
	 */
	public void resetDefaults() {
		brightness = 0;
		contrast = 0;
		temperature = 0;
		saturation = 0;
		texture = 0;
		sharpness = 0;
		shadows = 0;
		blur = 0;
		highlights = 0;
		vignette = 0;
		tint = 0;
		exposure = 50;
		fade = 0;
		filterIndex = 0;
		borderIndex = 0;
		textureIndex = 0;
		overlayIndex = 0;
		blurRadius = 0;
		glow = 0;
		highlight = 0;
		if(tiltContext != null)
			tiltContext.mode = TiltContext.TiltMode.NONE;
	}

	public void reset() {
		resetDefaults();
	}

	/**
	 * Copies every field, serialId included, so the copy counts as the same image; tiltContext is
	 * duplicated through the TiltContext copy constructor so the two instances never share one
	 * object, and a null source context leaves this one null.
	 */
	public void copyFrom(ImageParameter source) {
		brightness = source.brightness;
		temperature = source.temperature;
		contrast = source.contrast;
		saturation = source.saturation;
		texture = source.texture;
		sharpness = source.sharpness;
		shadows = source.shadows;
		blur = source.blur;
		highlights = source.highlights;
		vignette = source.vignette;
		tint = source.tint;
		exposure = source.exposure;
		fade = source.fade;
		selectedEffect = source.selectedEffect;
		serialId = source.serialId;
		filterIndex = source.filterIndex;
		borderIndex = source.borderIndex;
		textureIndex = source.textureIndex;
		overlayIndex = source.overlayIndex;
		blurRadius = source.blurRadius;
		glow = source.glow;
		highlight = source.highlight;
		if(source.tiltContext != null)
			tiltContext = new TiltContext(source.tiltContext);
		else tiltContext = null;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(brightness);
		out.writeInt(contrast);
		out.writeInt(temperature);
		out.writeInt(saturation);
		out.writeInt(texture);
		out.writeInt(sharpness);
		out.writeInt(shadows);
		out.writeInt(blur);
		out.writeInt(highlights);
		out.writeInt(selectedEffect);
		out.writeFloat(vignette);
		out.writeFloat(tint);
		out.writeInt(exposure);
		out.writeFloat(fade);
		out.writeInt(serialId);
		out.writeInt(filterIndex);
		out.writeInt(borderIndex);
		out.writeInt(textureIndex);
		out.writeInt(overlayIndex);
		out.writeInt(blurRadius);
		out.writeFloat(glow);
		out.writeFloat(highlight);
		out.writeParcelable(tiltContext, flags);
	}

	public static class paramCreater implements Parcelable.Creator<ImageParameter> {
		@Override
		public ImageParameter createFromParcel(Parcel in) {
			return new ImageParameter(in);
		}

		public ImageParameter[] newArray(int size) {
			return new ImageParameter[size];
		}
	}
}
