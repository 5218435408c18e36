/*
 * Hosts a full-size preview of one collage image together with a child effect panel, and turns the
 * user's clicks into changes on that panel or on the collage. onCreateView creates or recovers the
 * child panel and installs bitmapreadylistner, which stores each filtered result in filteredBitmap
 * and shows it in previewImage. ViewClickHandler then does one of three things: it commits
 * filteredBitmap and a copy of the panel's parameters to the static collage view, it cancels, or
 * it switches the panel's tabs and controls. updateBitmap feeds in a new source image and its
 * saved parameters, holding the bitmap in pendingBitmap until the preview view exists.
 * readyCallback must hold an EffectsReadyCallback before apply or cancel is clicked, because both
 * paths cast it to reach the activity.
 */
package photoeditor.collage.maker.Editor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.collage.util.CollageDrawingUtils;


import java.lang.reflect.Field;

import photoeditor.collage.maker.R;
import photoeditor.collage.maker.Utils.collage.GlobalClass.Constant;
import photoeditor.collage.maker.Utils.collage.TiltFragment;
import photoeditor.collage.maker.activity.ImageCollageActivity;
import photoeditor.collage.maker.activity.ImageCollageActivity.EffectsReadyCallback;

public class ImageFullEffectFragment extends Fragment {
	public static final String TAG = ImageFullEffectFragment.class.getName();
	public ImageEffectFragment effectFragment;
	/**
	 * Latest output delivered by the child panel; while it is null, apply only resets the panel
	 * and commits nothing.
	 */
	public Bitmap filteredBitmap;
	public ImageView previewImage;
	public View applyFilterHeader;
	/**
	 * Declared with the empty FullBitmapReady type, but ViewClickHandler casts it to
	 * EffectsReadyCallback to reach the activity, so any other value fails at that cast on apply
	 * or cancel.
	 */
	public FullBitmapReady readyCallback;
	/**
	 * Last bitmap passed to updateBitmap, kept so onActivityCreated can show it when updateBitmap
	 * ran before the view was inflated.
	 */
	public Bitmap pendingBitmap;

	public interface FullBitmapReady {
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		previewImage.setImageBitmap(pendingBitmap);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		getActivity();
		getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_full_effect, container, false);
		previewImage = (ImageView) view.findViewById(R.id.imageView1);
		applyFilterHeader = view.findViewById(R.id.full_fragment_apply_filter_header);
		// When the field already holds a panel, this whole block is skipped, so the callbacks
		// installed for an earlier view stay as they were.
		if(effectFragment == null) {
			// After recreation the child manager may already hold the panel under this tag;
			// reusing it avoids adding a second copy.
			effectFragment = (ImageEffectFragment) getChildFragmentManager().findFragmentByTag("MY_FRAGMENT");
			if(effectFragment == null) {
				effectFragment = new ImageEffectFragment();
				Log.e(TAG, "ImageEffectFragment == null");
				EffectThumbImageUtility.useHighMemory = true;
				// The panel receives the same arguments this fragment was given.
				effectFragment.setArguments(getArguments());
				FragmentManager fm = getChildFragmentManager();
				FragmentTransaction ft = fm.beginTransaction();
				ft.add(R.id.fragment_container, effectFragment, "MY_FRAGMENT");
				ft.commitAllowingStateLoss();
			} else EffectThumbImageUtility.useHighMemory = true;
			// Both the new and the recovered panel are shown explicitly, so a recovered one that
			// was hidden becomes visible again.
			FragmentManager fm = getChildFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			ft.show(effectFragment);
			ft.commitAllowingStateLoss();
			effectFragment.bitmapReadyCallback = new bitmapreadylistner();
			effectFragment.hideHeaderListener = new hidelistner();
		}
		return view;
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
	}

	public void ViewClickHandler(View v) {
		Log.e("onclcik", "onclick");
		if(v.getId() == R.id.button_apply_filter) {
			// Nothing filtered yet: the panel is reset and effect mode ends, but unlike the commit
			// path below this method does not hide the fragment.
			if(filteredBitmap == null) {
				effectFragment.resetAndRefresh();
				((EffectsReadyCallback) readyCallback).activity.setEffectMode(false);
				ImageCollageActivity.collageView.postInvalidate();
				return;
			}
			// The parameters are copied before resetAndRefresh, so the collage receives the values
			// as they stood at apply time, whatever the reset then does to the live object.
			ImageParameter parameters = new ImageParameter(effectFragment.parameters);
			effectFragment.resetAndRefresh();
			EffectsReadyCallback callback = (EffectsReadyCallback) readyCallback;
			// The filtered bitmap and its parameters go to the collage's selected image, then this
			// fragment is hidden through the activity's manager and effect mode ends.
			ImageCollageActivity.collageView.setSelectedBitmap(filteredBitmap);
			ImageCollageActivity.collageView.setSelectedParameter(parameters);
			ImageCollageActivity.collageView.postInvalidate();
			FragmentManager fm = callback.activity.getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			ft.hide(callback.activity.fullEffectFragment);
			ft.commit();
			callback.activity.setEffectMode(false);
			ImageCollageActivity.collageView.postInvalidate();
		} else if(v.getId() == R.id.button_cancel_filter) {
			int mInAnim = Constant.inAnimation;
			// Cancel hands no bitmap to the collage: the activity is told, the panel is reset and
			// effect mode ends.
			ImageCollageActivity.onFilterCancelled();
			effectFragment.resetAndRefresh();
			((EffectsReadyCallback) readyCallback).activity.setEffectMode(false);
			ImageCollageActivity.collageView.postInvalidate();
		} else {
			if(applyFilterHeader == null)
				applyFilterHeader = getView().findViewById(R.id.full_fragment_apply_filter_header);
			int id = v.getId();
			// Buttons that close a sub-panel or act at once bring the apply/cancel header back;
			// every other button opens a sub-panel and hides the header.
			if(id == R.id.button_lib_cancel || id == R.id.button_lib_ok || id == R.id.tilt_ok || id == R.id.tilt_cancel || id == R.id.button_auto_set_parameters || id == R.id.button_filter_reset) {
				applyFilterHeader.setVisibility(View.VISIBLE);
			} else {
				applyFilterHeader.setVisibility(View.INVISIBLE);
			}
			ImageEffectFragment fragment = effectFragment;
			// gpuMode is cleared on every click here; only button_effect sets it back to true.
			ImageEffectFragment.gpuMode = false;
			// Opening any panel records the current parameters in defaultParameters; lib_cancel is
			// left out so the record taken when its panel opened is kept.
			if(v.getId() != R.id.button_lib_cancel) {
				fragment.effectRecycler.setVisibility(View.GONE);
				ImageEffectFragment.gpuMode = false;
				fragment.defaultParameters.copyFrom(fragment.parameters);
			}
			if(v.getId() == R.id.button_fx) {

				fragment.effectRecycler.setVisibility(View.GONE);
				ImageEffectFragment.gpuMode = false;
				fragment.showTab(0);
			} else if(v.getId() == R.id.button_effect) {
				fragment.highlightTab(1);
				ImageEffectFragment.gpuMode = true;
				fragment.refreshIfChanged();
				fragment.viewSwitcher.setDisplayedChild(1);
				fragment.effectRecycler.setVisibility(View.VISIBLE);
				fragment.effectRecycler.smoothScrollToPosition(0);
				fragment.effectRecycler.scrollToPosition(0);
			} else if(v.getId() == R.id.button_frame) {

				fragment.effectRecycler.setVisibility(View.GONE);
				ImageEffectFragment.gpuMode = false;
				fragment.showTab(1);
			} else if(v.getId() == R.id.button_light) {

				fragment.effectRecycler.setVisibility(View.GONE);
				ImageEffectFragment.gpuMode = false;
				fragment.showTab(2);

			} else if(v.getId() == R.id.button_texture) {

				fragment.effectRecycler.setVisibility(View.GONE);
				ImageEffectFragment.gpuMode = false;
				fragment.showTab(3);
				fragment.highlightTab(2);

			} else if(v.getId() == R.id.button_filter_reset) {
				// resets the model to initial
				fragment.effectRecycler.setVisibility(View.GONE);
				fragment.parameters.resetDefaults();
				fragment.reloadAndRefresh();

			} else if(v.getId() == R.id.button_brightness) {

				fragment.effectRecycler.setVisibility(View.GONE);
				fragment.showTab(4);
				// selectedEffect uses the slider numbering of ImageEffectFragment (brightness 0,
				// contrast 1, saturation 2, exposure 3, temperature 4, glow 5, blur 6, tint 7,
				// highlight 8), separate from the showTab indices. Contrast, for example, is effect
				// 1 but tab 6.
				fragment.parameters.selectedEffect = 0;
				fragment.updateSeekBarProgress();

			} else if(v.getId() == R.id.button_contrast) {

				fragment.effectRecycler.setVisibility(View.GONE);
				fragment.showTab(6);
				fragment.parameters.selectedEffect = 1;
				fragment.updateSeekBarProgress();

			} else if(v.getId() == R.id.button_temperature) {

				fragment.effectRecycler.setVisibility(View.GONE);
				fragment.showTab(5);
				fragment.parameters.selectedEffect = 4;
				fragment.updateSeekBarProgress();

			} else if(v.getId() == R.id.button_saturation) {

				fragment.effectRecycler.setVisibility(View.GONE);
				fragment.showTab(7);
				fragment.parameters.selectedEffect = 2;
				fragment.updateSeekBarProgress();

			} else if(v.getId() == R.id.button_tint) {

				fragment.effectRecycler.setVisibility(View.GONE);
				fragment.showTab(8);
				fragment.parameters.selectedEffect = 7;
				fragment.updateSeekBarProgress();

			} else if(v.getId() == R.id.button_sharpen) {
				fragment.effectRecycler.setVisibility(View.GONE);
				fragment.showTab(9);

				fragment.parameters.selectedEffect = 5;
				fragment.updateSeekBarProgress();

			} else if(v.getId() == R.id.button_blur) {

				fragment.effectRecycler.setVisibility(View.GONE);
				fragment.showTab(10);
				fragment.parameters.selectedEffect = 6;
				fragment.updateSeekBarProgress();
			} else if(v.getId() == R.id.button_highlights) {
				fragment.effectRecycler.setVisibility(View.GONE);
				fragment.showTab(11);
				fragment.parameters.selectedEffect = 8;
				fragment.updateSeekBarProgress();

			} else if(v.getId() == R.id.button_shadows) {
				fragment.effectRecycler.setVisibility(View.GONE);
				fragment.showTab(12);

				fragment.parameters.selectedEffect = 3;
				fragment.updateSeekBarProgress();
			} else if(v.getId() == R.id.button_tilt_shift) {
				fragment.effectRecycler.setVisibility(View.GONE);
				fragment.refreshIfChanged();
				fragment.viewSwitcher.setDisplayedChild(1);
				fragment.highlightTab(3);
				FragmentManager fm = fragment.getChildFragmentManager();
				// The tilt panel lives in the effect panel's own child manager and is found by
				// tag, so a new one is created only when none is registered.
				fragment.tiltFragment = (TiltFragment) fm.findFragmentByTag("my_tilt_fragment");
				if(fragment.tiltFragment == null) {
					fragment.tiltFragment = new TiltFragment();
					// On first use outputBitmap becomes a mutable ARGB_8888 copy of the source;
					// afterwards the source is drawn onto it through a Canvas, reusing its memory
					// and overwriting earlier output wherever the source covers it.
					if(fragment.outputBitmap == null)
						fragment.outputBitmap = fragment.sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
					else {
						Canvas canvas = new Canvas(fragment.outputBitmap);
						Paint paint = new Paint();
						canvas.drawBitmap(fragment.sourceBitmap, 0f, 0f, paint);
					}
					fragment.prepareBlurredBitmap();
					TiltFragment tiltFragment = fragment.tiltFragment;
					tiltFragment.sourceBitmap = fragment.outputBitmap;
					tiltFragment.blurredBitmap = fragment.blurredBitmap;
					// The tilt panel gets the parameters' own TiltContext object rather than a
					// copy, so changes made to that object are seen through fragment.parameters.
					tiltFragment.tiltContext = fragment.parameters.tiltContext;
					tiltFragment.tiltListener = new TiltPanelListener(fragment, fm);
					FragmentTransaction ft = fm.beginTransaction();
					ft.add(R.id.tilt_fragment_container, fragment.tiltFragment, "my_tilt_fragment");
					ft.commitAllowingStateLoss();
				} else {
					// A tilt fragment found by tag may hold the bitmaps of an earlier image, so it
					// gets the current ones before it is shown.
					if(fragment.blurredBitmap == null)
						fragment.prepareBlurredBitmap();
					fragment.tiltFragment.sourceBitmap = fragment.outputBitmap;
					fragment.tiltFragment.blurredBitmap = fragment.blurredBitmap;
					FragmentManager manager = fragment.getChildFragmentManager();
					FragmentTransaction ft = manager.beginTransaction();
					ft.show(fragment.tiltFragment);
					ft.commitAllowingStateLoss();
				}
			}
			else if(v.getId() == R.id.button_auto_set_parameters) {
				fragment.effectRecycler.setVisibility(View.GONE);
				boolean calculationDone = false;
				// Cached estimates are reused only if every one of the first defaultTabIndex
				// values is positive; a missing array or any value at or below zero forces a new
				// calculation.
				if(fragment.floatValues != null) {
					calculationDone = true;
					for(int i = 0; i < fragment.defaultTabIndex; i++) {
						if(fragment.floatValues[i] <= 0.0f) {
							calculationDone = false;
							break;
						}
					}
				}
				if(!calculationDone) {
					fragment.floatValues = new float[fragment.defaultTabIndex];
					int imageW = fragment.sourceBitmap.getWidth(), imageH = fragment.sourceBitmap.getHeight();
					// larger images are downscaled more before the estimation
					int pixelCount = fragment.sourceBitmap.getWidth() * fragment.sourceBitmap.getHeight();
					// Scale by pixel count: under 810,000 pixels the full image is used, under
					// 4,000,000 each side is halved, otherwise quartered. A 1920x1080 image
					// (2,073,600 pixels) gets factor 2 and is estimated at 960x540; a 4000x3000
					// image gets factor 4 and 1000x750.
					int scaleFactor = 4;
					if(pixelCount < 810000)
						scaleFactor = 1;
					else if(pixelCount < 4000000)
						scaleFactor = 2;
					Bitmap parameterEstimationBitmap = null;
					if(scaleFactor > 1) {
						parameterEstimationBitmap = Bitmap.createScaledBitmap(fragment.sourceBitmap, imageW / scaleFactor, imageH / scaleFactor, false);
						// The estimation always receives ARGB_8888 pixels: a scaled bitmap in
						// another config is copied and the scaled one recycled, and the unscaled
						// path copies straight to ARGB_8888.
						if(parameterEstimationBitmap.getConfig().compareTo(Bitmap.Config.ARGB_8888) != 0) {
							Bitmap temp = parameterEstimationBitmap.copy(Bitmap.Config.ARGB_8888, false);
							parameterEstimationBitmap.recycle();
							parameterEstimationBitmap = temp;
						}
					} else {
						parameterEstimationBitmap = fragment.sourceBitmap.copy(Bitmap.Config.ARGB_8888, false);
					}
					ImageEffectFragment.calculateAutoParameters(parameterEstimationBitmap, fragment.floatValues);
					parameterEstimationBitmap.recycle();
				}
				if(fragment.floatValues != null && fragment.floatValues.length >= fragment.defaultTabIndex) {
					// Indices 0 to 3 are read as median luminance, standard deviation, plus/minus
					// ratio and red/blue ratio; each target starts at the neutral 50 and moves
					// only when its measure falls outside a band.
					float autoMedianLum = fragment.floatValues[0];
					float autoStdDev = fragment.floatValues[1];
					float autoPlusMinusRatio = fragment.floatValues[2];
					float autoRedBlueRatio = fragment.floatValues[3];
					int newBrightness = 50, newContrast = 50, newSaturation = 50, newTemperature = 50;
					// A ratio of 0.3 gives (0.5 - 0.3) * 45 + 50 = 59, and a ratio of 0.8 gives
					// 36.5, truncated to 36; ratios from 0.46 to 0.54 leave 50.
					if((autoPlusMinusRatio < 0.46) || (autoPlusMinusRatio > 0.54))
						newBrightness = (int) ((0.5 - autoPlusMinusRatio) * 45 + 50);
					// A median luminance of 0.5 gives 20 * 0.5 + 50 = 60.
					if(autoMedianLum > 0.1)
						newSaturation = (int) (20 * autoMedianLum + 50);
					// A ratio below 4 scales the contrast change, otherwise the scale is 1; with
					// ratio 0.3 and deviation 0.4 the result is 0.3 * 0.4 * 25 + 50 = 53.
					float contrastScale = autoPlusMinusRatio < 4 ? autoPlusMinusRatio : 1;
					if(autoStdDev > 0.17)
						newContrast = (int) (contrastScale * autoStdDev * 25 + 50);
					// The red/blue ratio is capped at 2 before it is mapped to a temperature.
					if(autoRedBlueRatio > 2) autoRedBlueRatio = 2;
					// if the red to blue ratio is close, we don't do any colour change
					if((autoRedBlueRatio < 0.9) || (autoRedBlueRatio > 1.1))
						newTemperature = (int) CollageDrawingUtils.scaleThenOffset(1, autoRedBlueRatio, 10, 50);
					// Stored as offsets from 50, and brightness is asymmetric: 63 becomes 5 * 13 =
					// 65, and 41 becomes 3 * -9 = -27.
					fragment.parameters.brightness = (newBrightness - 50) < 0 ? 3 * (newBrightness - 50) : 5 * (newBrightness - 50);
					// Contrast, saturation and temperature are stored as twice their offset from
					// 50, so 53 becomes 6 and 60 becomes 20; texture is cleared and all other
					// fields keep their values.
					fragment.parameters.contrast = 2 * (newContrast - 50);
					fragment.parameters.saturation = 2 * (newSaturation - 50);
					fragment.parameters.temperature = 2 * (newTemperature - 50);
					fragment.parameters.texture = 0;
					fragment.reloadAndRefresh();
				}
			} else if(v.getId() == R.id.button_lib_cancel) {
				fragment.refreshIfChanged();
				fragment.viewSwitcher.setDisplayedChild(1);
				// lib_cancel skips the recycler hiding above, so a list that was showing stays
				// visible and its control page is brought back.
				if(fragment.effectRecycler.getVisibility() == View.VISIBLE) {
					fragment.controlFlipper.setDisplayedChild(0);
					fragment.effectRecycler.setVisibility(View.VISIBLE);
				}
			} else if(v.getId() == R.id.button_lib_ok) {

				fragment.effectRecycler.setVisibility(View.GONE);
				fragment.viewSwitcher.setDisplayedChild(1);

			}
		}
	}

	public class bitmapreadylistner implements ImageEffectFragment.BitmapReady {
		@Override
		public void onBitmapReady(Bitmap bitmap) {
			// Storing the bitmap here is what lets a later apply click commit it instead of only
			// resetting.
			filteredBitmap = bitmap;
			previewImage.setImageBitmap(bitmap);
		}
	}

	public interface HideHeaderListener {
	}

	public class hidelistner implements HideHeaderListener {
	}

	public void updateBitmap(Bitmap bitmap, ImageParameter callerParameter) {
		// Stored even when the view or panel is missing, so onActivityCreated can show it later.
		pendingBitmap = bitmap;
		if(previewImage != null) {
			previewImage.setImageBitmap(pendingBitmap);
		}
		if(effectFragment != null) {
			// setSourceBitmap drops the blurred copy of another bitmap. A different serialId, or
			// nothing to compare, also means the copy belongs to another image: it is recycled and
			// cleared to be rebuilt. Otherwise it is kept.
			if(callerParameter == null || effectFragment.parameters == null || callerParameter.serialId != effectFragment.parameters.serialId) {
				effectFragment.setSourceBitmap(pendingBitmap);
				if(effectFragment.blurredBitmap != null && !effectFragment.blurredBitmap.isRecycled())
					effectFragment.blurredBitmap.recycle();
				effectFragment.blurredBitmap = null;
			} else effectFragment.setSourceBitmap(pendingBitmap);
			// now to set the parameter from the callerParameter
			if(callerParameter != null) {
				ImageEffectFragment fragment = effectFragment;
				// copyFrom also copies serialId, so a later call with the same caller parameter
				// passes the id check above and keeps the blurred copy.
				fragment.parameters.copyFrom(callerParameter);
				fragment.reloadAndRefresh();
			}
		}
	}

	/**
	 * Clears mChildFragmentManager on Fragment after super.onDetach(). The name is looked up by
	 * reflection, so if the Fragment class has no such field this throws RuntimeException.
	 */
	@Override
	public void onDetach() {
		super.onDetach();
		try {
			Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);
			childFragmentManager.set(this, null);
		} catch(NoSuchFieldException e) {
			// IllegalAccessException is wrapped the same way, so either failure ends in a
			// RuntimeException.
			throw new RuntimeException(e);
		} catch(IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}
}
