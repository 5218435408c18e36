package photoeditor.collage.maker.Utils.collage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import photoeditor.collage.maker.R;
import photoeditor.collage.maker.activity.ImageCollageActivity;

/**
 * The tilt-shift panel: a preview of sourceBitmap with blurredBitmap outside a sharp band. A
 * touch moves the band there; OK hands the placed TiltContext to tiltListener. Either button is
 * then handed on to the editor, like the effect editor's other buttons.
 */
public class TiltFragment extends Fragment {
	public Bitmap sourceBitmap;
	public Bitmap blurredBitmap;
	public TiltContext tiltContext;
	public TiltListener tiltListener;
	private ImageView preview;
	private Bitmap previewBitmap;

	public interface TiltListener {
		void onTiltDone(TiltContext tiltContext);

		void onTiltCancelled();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_tilt, container, false);
		preview = (ImageView) view.findViewById(R.id.tilt_preview);
		// The band starts in the middle, or where the photo's last tilt put it.
		if(tiltContext == null || tiltContext.mode == TiltContext.TiltMode.NONE)
			placeBand(sourceBitmap.getWidth() / 2f, sourceBitmap.getHeight() / 2f);
		else
			tiltContext = new TiltContext(tiltContext);
		showPreview();
		preview.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float[] point = {event.getX(), event.getY()};
				Matrix toImage = new Matrix();
				preview.getImageMatrix().invert(toImage);
				toImage.mapPoints(point);
				placeBand(point[0], point[1]);
				showPreview();
				return true;
			}
		});
		View.OnClickListener buttonListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(v.getId() == R.id.tilt_ok)
					tiltListener.onTiltDone(tiltContext);
				else
					tiltListener.onTiltCancelled();
				((ImageCollageActivity) getActivity()).onEffectClick(v);
			}
		};
		view.findViewById(R.id.tilt_ok).setOnClickListener(buttonListener);
		view.findViewById(R.id.tilt_cancel).setOnClickListener(buttonListener);
		return view;
	}

	/**
	 * Centres the band on (x, y) in image pixels; it is sharp a sixteenth of the height above and
	 * below the centre and fully blurred from an eighth on.
	 */
	private void placeBand(float x, float y) {
		Matrix matrix = new Matrix();
		matrix.setScale(1f, sourceBitmap.getHeight() / 8f);
		matrix.postTranslate(x, y);
		tiltContext = new TiltContext(TiltContext.TiltMode.LINEAR, matrix);
	}

	private void showPreview() {
		if(previewBitmap == null)
			previewBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(previewBitmap);
		canvas.drawBitmap(sourceBitmap, 0f, 0f, null);
		int layer = canvas.saveLayer(null, null);
		Matrix scale = new Matrix();
		scale.setScale(sourceBitmap.getWidth() / (float) blurredBitmap.getWidth(), sourceBitmap.getHeight() / (float) blurredBitmap.getHeight());
		canvas.drawBitmap(blurredBitmap, scale, null);
		Paint mask = new Paint();
		mask.setShader(tiltContext.shader);
		mask.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		canvas.drawRect(0f, 0f, sourceBitmap.getWidth(), sourceBitmap.getHeight(), mask);
		canvas.restoreToCount(layer);
		preview.setImageBitmap(previewBitmap);
	}
}
