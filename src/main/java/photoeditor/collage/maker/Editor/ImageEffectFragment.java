/*
 * Renders a photo through a chain of effects on a background task and hosts the thumbnail strips,
 * tabs and slider that choose those effects. Taps on the strips and the end of a slider drag write
 * indices and values into the shared parameters object. startAdjustmentTask then launches
 * FilterAndAdjustmentTask, which copies sourceBitmap into outputBitmap, adds the optional slider
 * blur and tilt blur, and calls renderEffects to apply a filter, the colour adjustments, an
 * overlay, a texture and a border in that order. The finished outputBitmap goes to
 * bitmapReadyCallback. The static mode flags, set by BechAdapter's category cards, shift the
 * chosen filter index into the GPU, R$layout and gray-tint ranges of one switch, which
 * applyEffectByIndex repeats as a static call returning a filtered copy.
 */
package photoeditor.collage.maker.Editor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewFlipper;
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.collage.util.CollageDrawingUtils;

import com.pesonal.adsdk.R$layout;
import com.zomato.photofilters.geometry.Point;
import com.zomato.photofilters.imageprocessors.SubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.ToneCurveSubFilter;

import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHazeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

import net.alhazmy13.imagefilter.ImageFilter;

import photoeditor.collage.maker.R;
import photoeditor.collage.maker.Utils.collage.MyAsyncTask;
import photoeditor.collage.maker.Utils.collage.TiltContext;
import photoeditor.collage.maker.Utils.collage.TiltFragment;
import photoeditor.collage.maker.model.Effectparam.HdrLightHelper;
import photoeditor.collage.maker.model.Effectparam.HdrParameter;

/**
 * Public fields are read and written by the inner listener classes and by the task. parameters
 * holds the user's current choices and is saved and restored under the effect bundle key.
 */
public class ImageEffectFragment extends Fragment {

    /**
     * Display names of the plain filter list. Its length, 21, plus 16 gives 37, the first filter
     * index that both effect switches reset to 0.
     */
    public static String[] effectNames;
    /**
     * Rebuilt on every onActivityCreated and held statically, so the paints of the last instance
     * created are the ones left in these fields.
     */
    public static Paint grayPaint;
    public static Paint sepiaPaint;
    /**
     * Set in onAttach and onActivityCreated, and cleared in onDestroy only while it still refers
     * to the destroyed fragment's activity. The R$layout cases of both effect switches read it
     * without a null check.
     */
    public static Activity activity;
    /**
     * Created in onActivityCreated from this fragment's context and set to null in onDestroy.
     * applyGpuFilter and the GPU cases call it without a null check, so they need a live instance.
     */
    public static GPUImage gpuImage;
    /**
     * Together with secondaryMode and tertiaryMode, this flag makes the switches add 20, 16 and 16
     * to any nonzero filter index. BechAdapter's card clicks set all three flags.
     */
    public static boolean gpuMode;
    /**
     * Static strength read by cases 1, 4, 5 and 6 of applyGpuFilter. The other GPU filters use
     * fixed values or the library's defaults.
     */
    public static float gpuIntensity;
    public static boolean secondaryMode;
    public static boolean tertiaryMode;
    /**
     * Image every task starts from. It is set through setSourceBitmap, which must run before the
     * first task, because doInBackground copies it without a null check.
     */
    public Bitmap sourceBitmap;
    /**
     * Baseline that refreshIfChanged compares the current parameters against and copies back into
     * them.
     */
    public ImageParameter defaultParameters;
    public EffectRecyclerAdapter borderAdapter;
    public EffectRecyclerAdapter textureAdapter;
    public EffectRecyclerAdapter filterAdapter;
    public HdrLightHelper hdrHelper;
    public int imageHeight;
    public Dialog loaderDialog;
    public float[] floatValues;
    public int defaultTabIndex;
    public Context context;
    public SeekBar.OnSeekBarChangeListener seekBarListener;
    /**
     * Last task started. startAdjustmentTask checks its status, so at most one render runs at a
     * time.
     */
    public FilterAndAdjustmentTask adjustmentTask;
    /**
     * The host must set this before a task finishes, because onPostExecute calls it without a null
     * check.
     */
    public BitmapReady bitmapReadyCallback;
    /**
     * Current choices. They are restored in onActivityCreated and saved in onSaveInstanceState.
     * The listeners write them on the UI thread, and the task reads them in the background.
     */
    public ImageParameter parameters;
    public EffectRecyclerAdapter overlayAdapter;
    public int imageWidth;
    public RecyclerView effectRecycler;
    public RecyclerView effect1Recycler;
    public SeekBar seekBar;
    /**
     * Tilt blur of sourceBitmap. prepareBlurredBitmap builds it lazily, and setSourceBitmap drops
     * it when the source changes.
     */
    public Bitmap blurredBitmap;
    public BechAdapter effectListAdapter;
    public EffectRecyclerAdapter effect1Adapter;
    public TiltFragment tiltFragment;
    public ImageFullEffectFragment.HideHeaderListener hideHeaderListener;
    /**
     * Holds five child panels. showTab chooses which of children 0 to 4 to show and which slide
     * animations to use.
     */
    public ViewFlipper controlFlipper;
    public ViewSwitcher viewSwitcher;
    /**
     * Render target reused across tasks. doInBackground draws into it in place, and the same
     * object is handed to bitmapReadyCallback each time, so the next render overwrites what the
     * receiver holds.
     */
    public Bitmap outputBitmap;
    public Animation slideInRight;
    public Animation slideOutLeft;
    public Animation slideOutRight;
    public Animation slideInLeft;
    public LinearLayout cancelYesLayout;
    public ImageBuilderForBlurEffect blurBuilder;
    public LinearLayout.LayoutParams hintLayoutParams;

    /**
     * Filled lazily by highlightTab from button_fx, button_effect, button_texture and
     * button_tilt_shift, at indices 0 to 3.
     */
    public ImageView[] tabIcons;
    public TextView seekHint;
    public LinearLayout[] tabLayouts;
    /**
     * Reused by the slider listener to measure the hint text on every move, instead of allocating
     * a new Rect each time.
     */
    public Rect textBounds;
    public View autoSetButton;
    /**
     * Starts at -1. onActivityCreated's first showTab call therefore enters no panel branch, and
     * highlightTab leaves every icon white.
     */
    public int selectedTab;

    {
        // An instance initializer runs before the constructor body, so the slider listener and the
        // baseline parameters exist before onActivityCreated attaches the listener and before
        // refreshIfChanged compares against the baseline.
        this.seekBarListener = new seekbarlistner();
        this.defaultParameters = new ImageParameter();
        this.defaultTabIndex = 4;
        this.textBounds = new Rect();
        this.selectedTab = -1;
    }

    static {
        ImageEffectFragment.effectNames = new String[]{"None", "Gray", "Sepia", "Gotham", "Relief", "Average Blur", "Oil", "Neon", "Pixelate", "Tv", "Invert", "Block", "Old", "Sharpen", "Light", "Lomo", "Hdr", "Gaussian Blur", "Soft Glow", "Sketch", "Motion Blur"};
        ImageEffectFragment.gpuMode = false;
        ImageEffectFragment.secondaryMode = false;
        ImageEffectFragment.tertiaryMode = false;
        // Loads the native library when the class is first initialized, before any instance
        // exists, so the native calculateAutoParameters declared below can bind.
        System.loadLibrary("NativeImageProcessor");
        ImageEffectFragment.gpuIntensity = 2.0f;
    }

    // Each case stores the filter on the GPUImage and queues it on the renderer.
    public static void applyGpuFilter(final int index) {
        // Indices outside 1 to 16 match no case. The GPUImage then keeps whatever filter it last
        // held, and the next getBitmapWithFilterApplied renders with that filter.
        switch (index) {
            case 1: {
                final GPUImage image = ImageEffectFragment.gpuImage;
                // At the default gpuIntensity of 2, the gamma passed here is 2.0.
                final GPUImageGammaFilter filter = new GPUImageGammaFilter(ImageEffectFragment.gpuIntensity);
                image.setFilter(filter);
                break;
            }
            case 2: {
                final GPUImage image = ImageEffectFragment.gpuImage;
                final GPUImageGaussianBlurFilter filter = new GPUImageGaussianBlurFilter();
                image.setFilter(filter);
                break;
            }
            case 3: {
                final GPUImage image = ImageEffectFragment.gpuImage;
                final GPUImageGrayscaleFilter filter = new GPUImageGrayscaleFilter();
                image.setFilter(filter);
                break;
            }
            case 4: {
                final GPUImage image = ImageEffectFragment.gpuImage;
                // Dividing by 4 means the default strength of 2 passes an exposure of 0.5.
                final GPUImageExposureFilter filter = new GPUImageExposureFilter(ImageEffectFragment.gpuIntensity / 4.0f);
                image.setFilter(filter);
                break;
            }
            case 5: {
                final GPUImage image = ImageEffectFragment.gpuImage;
                // Multiplying by 10 means the default strength of 2 passes a hue of 20.
                final GPUImageHueFilter filter = new GPUImageHueFilter(ImageEffectFragment.gpuIntensity * 10.0f);
                image.setFilter(filter);
                break;
            }
            case 6: {
                final GPUImage image = ImageEffectFragment.gpuImage;
                // Both center coordinates are gpuIntensity / 4, which gives (0.5, 0.5) at the
                // default strength. The colour, start and end values are fixed.
                final GPUImageVignetteFilter filter = new GPUImageVignetteFilter(new PointF(ImageEffectFragment.gpuIntensity / 4.0f, ImageEffectFragment.gpuIntensity / 4.0f), new float[]{0.3f, 0.0f, 0.0f}, 0.1f, 0.7f);
                image.setFilter(filter);
                break;
            }
            case 7: {
                final GPUImage image = ImageEffectFragment.gpuImage;
                final GPUImageSepiaToneFilter filter = new GPUImageSepiaToneFilter();
                image.setFilter(filter);
                break;
            }
            case 8: {
                final GPUImage image = ImageEffectFragment.gpuImage;
                // Cases 8 to 10 each scale one channel by 1.2 and leave the other two at 1.0: red
                // here, then green, then blue.
                final GPUImageRGBFilter filter = new GPUImageRGBFilter(1.2f, 1.0f, 1.0f);
                image.setFilter(filter);
                break;
            }
            case 9: {
                final GPUImage image = ImageEffectFragment.gpuImage;
                final GPUImageRGBFilter filter = new GPUImageRGBFilter(1.0f, 1.2f, 1.0f);
                image.setFilter(filter);
                break;
            }
            case 10: {
                final GPUImage image = ImageEffectFragment.gpuImage;
                final GPUImageRGBFilter filter = new GPUImageRGBFilter(1.0f, 1.0f, 1.2f);
                image.setFilter(filter);
                break;
            }
            case 11: {
                final GPUImage image = ImageEffectFragment.gpuImage;
                final GPUImageMonochromeFilter filter = new GPUImageMonochromeFilter();
                image.setFilter(filter);
                break;
            }
            case 12: {
                final GPUImage image = ImageEffectFragment.gpuImage;
                final GPUImageSharpenFilter filter = new GPUImageSharpenFilter();
                image.setFilter(filter);
                break;
            }
            case 13: {
                final GPUImage image = ImageEffectFragment.gpuImage;
                final GPUImageEmbossFilter filter = new GPUImageEmbossFilter();
                image.setFilter(filter);
                break;
            }
            case 14: {
                final GPUImage image = ImageEffectFragment.gpuImage;
                final GPUImageHazeFilter filter = new GPUImageHazeFilter();
                image.setFilter(filter);
                break;
            }
            case 15: {
                final GPUImage image = ImageEffectFragment.gpuImage;
                final GPUImageSketchFilter filter = new GPUImageSketchFilter();
                image.setFilter(filter);
                break;
            }
            case 16: {
                final GPUImage image = ImageEffectFragment.gpuImage;
                final GPUImageColorInvertFilter filter = new GPUImageColorInvertFilter();
                image.setFilter(filter);
                break;
            }
        }
    }

    public static native void calculateAutoParameters(final Bitmap p0, final float[] p1);

    // The mode flags shift the selected index into the GPU (+20) and the two extra (+16) ranges.
    public static Bitmap applyEffectByIndex(int effectIndex, final Bitmap src, final boolean useSecondary, final boolean useTertiary, final boolean useGpu) {
        // Stays null unless a case makes a copy, so the default branch returns null.
        Bitmap workingCopy = null;
        // Indices of 37 and above (21 names plus 16) wrap to 0. After the decrement below, 0
        // matches no case, so the call returns null.
        if (effectIndex >= ImageEffectFragment.effectNames.length + 16) {
            effectIndex = 0;
        }
        // The shifts leave index 0 alone, so 0 still means no filter. For example, index 3 with
        // only gpuMode becomes 23, which is case 22, the grayscale GPU filter. With gpuMode and
        // secondaryMode it becomes 39, case 38. With all three flags it becomes 55, case 54.
        if (useGpu && effectIndex > 0) {
            effectIndex += 20;
        }
        if (useSecondary && effectIndex > 0) {
            effectIndex += 16;
        }
        if (useTertiary && effectIndex > 0) {
            effectIndex += 16;
        }
        // The decrement makes index 1 reach case 0. Cases 0 to 19 are the plain filter list. Cases
        // 20 to 35 call applyGpuFilter with 1 to 16. Cases 36 to 51 call process on objects from
        // R$layout. Cases 52 to 61 are the gray tints.
        switch (--effectIndex) {
            default: {
                return workingCopy;
            }
            // Every case filters a mutable ARGB_8888 copy rather than src itself, so the copy step
            // never writes into the caller's bitmap.
            case 0: {
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return ImageFilter.applyFilter(workingCopy, ImageFilter.Filter.GRAY);
            }
            case 1: {
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return applyGrayTone(workingCopy);
            }
            case 2: {
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return ImageFilter.applyFilter(workingCopy, ImageFilter.Filter.GOTHAM);
            }
            case 3: {
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return ImageFilter.applyFilter(workingCopy, ImageFilter.Filter.RELIEF);
            }
            case 4: {
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return ImageFilter.applyFilter(workingCopy, ImageFilter.Filter.AVERAGE_BLUR);
            }
            case 5: {
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return ImageFilter.applyFilter(workingCopy, ImageFilter.Filter.OIL);
            }
            case 6: {
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return ImageFilter.applyFilter(workingCopy, ImageFilter.Filter.NEON);
            }
            case 7: {
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return ImageFilter.applyFilter(workingCopy, ImageFilter.Filter.PIXELATE);
            }
            case 8: {
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return ImageFilter.applyFilter(workingCopy, ImageFilter.Filter.TV);
            }
            case 9: {
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return ImageFilter.applyFilter(workingCopy, ImageFilter.Filter.INVERT);
            }
            case 10: {
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return ImageFilter.applyFilter(workingCopy, ImageFilter.Filter.BLOCK);
            }
            case 11: {
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return ImageFilter.applyFilter(workingCopy, ImageFilter.Filter.OLD);
            }
            case 12: {
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return ImageFilter.applyFilter(workingCopy, ImageFilter.Filter.SHARPEN);
            }
            case 13: {
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return ImageFilter.applyFilter(workingCopy, ImageFilter.Filter.LIGHT);
            }
            case 14: {
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return ImageFilter.applyFilter(workingCopy, ImageFilter.Filter.LOMO);
            }
            case 15: {
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return ImageFilter.applyFilter(workingCopy, ImageFilter.Filter.HDR);
            }
            case 16: {
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return ImageFilter.applyFilter(workingCopy, ImageFilter.Filter.GAUSSIAN_BLUR);
            }
            case 17: {
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return ImageFilter.applyFilter(workingCopy, ImageFilter.Filter.SOFT_GLOW);
            }
            case 18: {
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return ImageFilter.applyFilter(workingCopy, ImageFilter.Filter.SKETCH);
            }
            case 19: {
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return ImageFilter.applyFilter(workingCopy, ImageFilter.Filter.MOTION_BLUR);
            }
            // The GPU cases store a filter on the static gpuImage and then render the copy with
            // it, so gpuImage must have been created by onActivityCreated.
            case 20: {
                applyGpuFilter(1);
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return ImageEffectFragment.gpuImage.getBitmapWithFilterApplied(workingCopy);
            }
            case 21: {
                applyGpuFilter(2);
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return ImageEffectFragment.gpuImage.getBitmapWithFilterApplied(workingCopy);
            }
            case 22: {
                applyGpuFilter(3);
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return ImageEffectFragment.gpuImage.getBitmapWithFilterApplied(workingCopy);
            }
            case 23: {
                applyGpuFilter(4);
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return ImageEffectFragment.gpuImage.getBitmapWithFilterApplied(workingCopy);
            }
            case 24: {
                applyGpuFilter(5);
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return ImageEffectFragment.gpuImage.getBitmapWithFilterApplied(workingCopy);
            }
            case 25: {
                applyGpuFilter(6);
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return ImageEffectFragment.gpuImage.getBitmapWithFilterApplied(workingCopy);
            }
            case 26: {
                applyGpuFilter(7);
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return ImageEffectFragment.gpuImage.getBitmapWithFilterApplied(workingCopy);
            }
            case 27: {
                applyGpuFilter(8);
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return ImageEffectFragment.gpuImage.getBitmapWithFilterApplied(workingCopy);
            }
            case 28: {
                applyGpuFilter(9);
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return ImageEffectFragment.gpuImage.getBitmapWithFilterApplied(workingCopy);
            }
            case 29: {
                applyGpuFilter(10);
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return ImageEffectFragment.gpuImage.getBitmapWithFilterApplied(workingCopy);
            }
            case 30: {
                applyGpuFilter(11);
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return ImageEffectFragment.gpuImage.getBitmapWithFilterApplied(workingCopy);
            }
            case 31: {
                applyGpuFilter(12);
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return ImageEffectFragment.gpuImage.getBitmapWithFilterApplied(workingCopy);
            }
            case 32: {
                applyGpuFilter(13);
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return ImageEffectFragment.gpuImage.getBitmapWithFilterApplied(workingCopy);
            }
            case 33: {
                applyGpuFilter(14);
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return ImageEffectFragment.gpuImage.getBitmapWithFilterApplied(workingCopy);
            }
            case 34: {
                applyGpuFilter(15);
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return ImageEffectFragment.gpuImage.getBitmapWithFilterApplied(workingCopy);
            }
            case 35: {
                applyGpuFilter(16);
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return ImageEffectFragment.gpuImage.getBitmapWithFilterApplied(workingCopy);
            }
            // Cases 36 to 51 read the static activity, so they only work while an instance is
            // attached.
            case 36: {
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return R$layout.h(ImageEffectFragment.activity).process(workingCopy);
            }
            case 37: {
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return R$layout.e(ImageEffectFragment.activity).process(workingCopy);
            }
            case 38: {
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return R$layout.r(ImageEffectFragment.activity).process(workingCopy);
            }
            case 39: {
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return R$layout.o(ImageEffectFragment.activity).process(workingCopy);
            }
            case 40: {
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return R$layout.s(ImageEffectFragment.activity).process(workingCopy);
            }
            case 41: {
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return R$layout.f(ImageEffectFragment.activity).process(workingCopy);
            }
            case 42: {
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return R$layout.e(ImageEffectFragment.activity).process(workingCopy);
            }
            case 43: {
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return R$layout.u(ImageEffectFragment.activity).process(workingCopy);
            }
            case 44: {
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return R$layout.q(ImageEffectFragment.activity).process(workingCopy);
            }
            case 45: {
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return R$layout.n(ImageEffectFragment.activity).process(workingCopy);
            }
            case 46: {
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return R$layout.l(ImageEffectFragment.activity).process(workingCopy);
            }
            case 47: {
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return R$layout.i(ImageEffectFragment.activity).process(workingCopy);
            }
            case 48: {
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return R$layout.d(ImageEffectFragment.activity).process(workingCopy);
            }
            case 49: {
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return R$layout.j(ImageEffectFragment.activity).process(workingCopy);
            }
            case 50: {
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return R$layout.p(ImageEffectFragment.activity).process(workingCopy);
            }
            case 51: {
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return R$layout.g(ImageEffectFragment.activity).process(workingCopy);
            }
            // Cases 52 to 61 turn the copy gray and add a fixed tint. The second argument
            // multiplies each of the three factors. For example, case 59 uses strength 20 with all
            // factors 0, which gives plain gray.
            case 52: {
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return applyRgbMix(workingCopy, 5, 5.0, 6.0, 0.0);
            }
            case 53: {
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return applyRgbMixVariant(workingCopy, 5, 5.0, 0.0, 10.0);
            }
            case 54: {
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return applyRgbMixVariant(workingCopy, 5, 0.0, 10.0, 0.0);
            }
            case 55: {
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return applyRgbMixVariant(workingCopy, 15, 5.0, 0.0, 10.0);
            }
            case 56: {
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return applyRgbMixVariant(workingCopy, 5, 10.0, 0.0, 0.0);
            }
            case 57: {
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return applyRgbMixVariant(workingCopy, 5, 10.0, 10.0, 10.0);
            }
            case 58: {
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return applyRgbMixVariant(workingCopy, 15, 5.0, 5.0, 10.0);
            }
            case 59: {
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return applyRgbMixVariant(workingCopy, 20, 0.0, 0.0, 0.0);
            }
            case 60: {
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return applyRgbMixVariant(workingCopy, 15, 10.0, 5.0, 0.0);
            }
            case 61: {
                workingCopy = src.copy(Bitmap.Config.ARGB_8888, true);
                return applyRgbMixVariant(workingCopy, 5, 10.0, 5.0, 15.0);
            }
        }
    }

    // Tints the gray value of each pixel by type * factor per channel, capped at 255.
    public static Bitmap applyRgbMix(final Bitmap bitmap, final int type, final double rfact, final double gfact, final double bfact) {
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        // Allocates a new bitmap with the source's config. The source is only read.
        final Bitmap modImg = Bitmap.createBitmap(width, height, bitmap.getConfig());
        // Despite the names, the outer loop runs x across the width and the inner loop runs y down
        // the height. Each pixel costs one getPixel call and one setPixel call, so the time grows
        // with the pixel count.
        for (int row = 0; row < width; ++row) {
            for (int col = 0; col < height; ++col) {
                final int color = bitmap.getPixel(row, col);
                final int alpha = Color.alpha(color);
                final int r = Color.red(color);
                final int g = Color.green(color);
                // Gray uses the weights 0.3, 0.59 and 0.11 and is truncated to an int. For
                // example, (100, 150, 200) gives 30 + 88.5 + 22 = 140.5, which becomes 140.
                final double gray = (int) (Color.blue(color) * 0.11 + (g * 0.59 + r * 0.3));
                final double strength = type;
                // Only the top of each channel is capped. The callers pass factors of 0 or more,
                // so every channel stays at or above gray. With strength 5 and factors (5, 6, 0),
                // gray 140 becomes (165, 170, 140).
                int red = (int) (strength * rfact + gray);
                if (red > 255) {
                    red = 255;
                }
                int green = (int) (strength * gfact + gray);
                if (green > 255) {
                    green = 255;
                }
                int blue = (int) (strength * bfact + gray);
                if (blue > 255) {
                    blue = 255;
                }
                // Alpha is carried over from the source pixel unchanged.
                modImg.setPixel(row, col, Color.argb(alpha, red, green, blue));
            }
        }
        return modImg;
    }

    /**
     * Draws the input through a colour filter into a new ARGB_8888 bitmap of the same size,
     * leaving the input untouched.
     */
    public static Bitmap applyGrayTone(final Bitmap bitmap) {
        final ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0.0f);
        final ColorMatrix blueScale = new ColorMatrix();
        // Saturation 0 first makes each pixel gray. The post-concatenated scale then keeps red and
        // green and multiplies blue by 0.8, so gray 200 comes out as (200, 200, 160).
        blueScale.setScale(1.0f, 1.0f, 0.8f, 1.0f);
        matrix.postConcat(blueScale);
        final ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        final Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(result);
        final Paint paint = new Paint();
        paint.setColorFilter(filter);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        return result;
    }

    /**
     * Uses the same arithmetic as applyRgbMix: gray plus strength times factor for each channel,
     * capped at 255, with alpha kept. For example, strength 15 with factors (10, 5, 0) turns gray
     * 140 into (255, 215, 140), because 140 + 150 is capped.
     */
    public static Bitmap applyRgbMixVariant(final Bitmap bitmap, final int type, final double rfact, final double gfact, final double bfact) {
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        final Bitmap modImg = Bitmap.createBitmap(width, height, bitmap.getConfig());
        for (int row = 0; row < width; ++row) {
            for (int col = 0; col < height; ++col) {
                final int color = bitmap.getPixel(row, col);
                final int alpha = Color.alpha(color);
                final int r = Color.red(color);
                final int g = Color.green(color);
                final double gray = (int) (Color.blue(color) * 0.11 + (g * 0.59 + r * 0.3));
                final double strength = type;
                int red = (int) (strength * rfact + gray);
                if (red > 255) {
                    red = 255;
                }
                int green = (int) (strength * gfact + gray);
                if (green > 255) {
                    green = 255;
                }
                int blue = (int) (strength * bfact + gray);
                if (blue > 255) {
                    blue = 255;
                }
                modImg.setPixel(row, col, Color.argb(alpha, red, green, blue));
            }
        }
        return modImg;
    }

    public void applyAdapterSelections() {
        // filterIndex is not read back here: the filter strip's and effect1Adapter's listeners
        // store it on each tap, so the last filter chosen in either strip is kept.
        this.parameters.borderIndex = this.borderAdapter.selectedIndex;
        this.parameters.textureIndex = this.textureAdapter.selectedIndex;
        this.parameters.overlayIndex = this.overlayAdapter.selectedIndex;
        // Starts a render with all three indices refreshed. If a task is still running, the
        // request is dropped rather than queued.
        this.startAdjustmentTask();
    }

    // Resets to the default parameters when the current ones differ from them.
    public final void refreshIfChanged() {
        // Starts as true, so any difference in the scalar fields or in the tilt context forces the
        // reset below.
        boolean needsUpdate = true;
        if (this.parameters.contrast == this.defaultParameters.contrast
                && this.parameters.brightness == this.defaultParameters.brightness
                && this.parameters.exposure == this.defaultParameters.exposure
                && this.parameters.saturation == this.defaultParameters.saturation
                && this.parameters.temperature == this.defaultParameters.temperature
                && this.parameters.glow == this.defaultParameters.glow
                && this.parameters.blurRadius == this.defaultParameters.blurRadius
                && this.parameters.tint == this.defaultParameters.tint
                && this.parameters.highlight == this.defaultParameters.highlight
                && this.parameters.borderIndex == this.defaultParameters.borderIndex
                && this.parameters.filterIndex == this.defaultParameters.filterIndex
                && this.parameters.overlayIndex == this.defaultParameters.overlayIndex
                && this.parameters.textureIndex == this.defaultParameters.textureIndex) {
            final TiltContext tilt = this.parameters.tiltContext;
            final TiltContext defaultTilt = this.defaultParameters.tiltContext;
            // Two null tilt contexts count as equal. If only one of them is null, needsUpdate
            // stays true.
            if (tilt == null && defaultTilt == null) {
                needsUpdate = false;
            }
            else if (tilt != null && defaultTilt != null && tilt.mode == defaultTilt.mode) {
                // With the same mode, a missing matrix on either side counts as equal without any
                // comparison.
                if (tilt.matrix != null && defaultTilt.matrix != null) {
                    final float[] values = new float[9];
                    final float[] values2 = new float[9];
                    tilt.matrix.getValues(values);
                    defaultTilt.matrix.getValues(values2);
                    boolean same = true;
                    // All nine values must match exactly. Any float difference counts as a change.
                    for (int i = 0; i < 9; ++i) {
                        if (values[i] != values2[i]) {
                            same = false;
                            break;
                        }
                    }
                    if (same) {
                        needsUpdate = false;
                    }
                }
                else {
                    needsUpdate = false;
                }
            }
        }
        if (needsUpdate) {
            // The defaults are copied into the existing parameters object instead of replacing it,
            // so the listeners and any task keep reading the same object.
            this.parameters.copyFrom(this.defaultParameters);
            this.textureAdapter.select(this.parameters.textureIndex);
            this.borderAdapter.select(this.parameters.borderIndex);
            this.overlayAdapter.select(this.parameters.overlayIndex);
            // The restored filter index is clamped to the filter strip's thumbnail count before
            // that strip is told to select it.
            if (this.parameters.filterIndex >= this.filterAdapter.thumbIds.length) {
                this.parameters.filterIndex = 0;
            }
            this.filterAdapter.select(this.parameters.filterIndex);
            this.startAdjustmentTask();
        }
    }

    public void startAdjustmentTask() {
        // A new task starts only when none exists or the last one is not RUNNING. Renders
        // therefore never overlap, and changes made during a render wait for the next call.
        if (this.adjustmentTask == null || this.adjustmentTask.status != MyAsyncTask.Status.RUNNING) {
            // A new task object is created every time, so the task's blur cache starts empty on
            // each run.
            final FilterAndAdjustmentTask task = this.adjustmentTask = new FilterAndAdjustmentTask();
            // Any exception from execute is swallowed, and no render happens.
            try {
                task.execute(new Void[0]);
            }
            catch (Exception ex) {
            }
        }
    }

    /**
     * Reads getView() throughout, so it needs the layout inflated by onCreateView.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Saved state takes precedence over the arguments. A fresh ImageParameter is used when
        // neither holds one, so parameters is never null after this point.
        if (savedInstanceState != null) {
            this.parameters = savedInstanceState.getParcelable(getString(R.string.effect_bundle_name));
        } else if (this.getArguments() != null) {
            this.parameters = this.getArguments().getParcelable(getString(R.string.effect_bundle_name));
        }
        if (this.parameters == null) {
            this.parameters = new ImageParameter();
        }
        this.context = this.getActivity();
        ImageEffectFragment.activity = this.getActivity();
        (ImageEffectFragment.sepiaPaint = new Paint()).setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{0.393f, 0.769f, 0.189f, 0.0f, 0.0f, 0.349f, 0.686f, 0.168f, 0.0f, 0.0f, 0.272f, 0.534f, 0.131f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f})));
        (ImageEffectFragment.grayPaint = new Paint()).setColorFilter(new ColorMatrixColorFilter(new ColorMatrix() {
            {
                this.setSaturation(0.0f);
            }
        }));
        // Each strip adapter gets two listeners: a tap listener, which checks the lock and starts
        // a render, and a selection listener, which only writes one index into parameters.
        this.borderAdapter = new EffectRecyclerAdapter(EffectThumbImageUtility.borderThumbs, new RecyclerAdapterlistner(), R.color.blacklight, R.color.lib_footer_button_color_pressed, 100, !EffectThumbImageUtility.useHighMemory);
        this.borderAdapter.selectedIndexChangedListener = new BorderAdapterlistner();
        this.textureAdapter = new EffectRecyclerAdapter(EffectThumbImageUtility.textureThumbs, new TetureAdapterlistner(), R.color.blacklight, R.color.lib_footer_button_color_pressed, 100, !EffectThumbImageUtility.useHighMemory);
        this.textureAdapter.selectedIndexChangedListener = new textureIndexchange();
        this.effect1Adapter = new EffectRecyclerAdapter(EffectThumbImageUtility.effectThumbs, new Effect1Adapterlistner(), R.color.blacklight, R.color.lib_footer_button_color_pressed, 100, !EffectThumbImageUtility.useHighMemory);
        this.effect1Adapter.selectedIndexChangedListener = new EffectAdapterlistner();
        // Five category labels. BechAdapter pairs them by position with its five thumbnails and
        // handles clicks by position 0 to 4.
        final String[] CardData = {"Light", "Black and white", "Texture", "Instagram", "RGB"};
        this.effectListAdapter = new BechAdapter(CardData, this.context);
        this.overlayAdapter = new EffectRecyclerAdapter(EffectThumbImageUtility.overlayThumbs, new Overlayadapterlistner(), R.color.blacklight, R.color.lib_footer_button_color_pressed, 100, !EffectThumbImageUtility.useHighMemory);
        this.overlayAdapter.selectedIndexChangedListener = new OverlayIndexchange();
        this.filterAdapter = new EffectRecyclerAdapter(EffectThumbImageUtility.filterThumbs, new filterListner(), R.color.blacklight, R.color.lib_footer_button_color_pressed, 100, !EffectThumbImageUtility.useHighMemory);
        this.filterAdapter.selectedIndexChangedListener = new FilterAdapterlistner();
        final RecyclerView borderView = (RecyclerView)this.getView().findViewById(R.id.border_RecyclerView);
        final LinearLayoutManager borderLayout = new LinearLayoutManager(this.context);
        borderLayout.setOrientation(RecyclerView.HORIZONTAL);
        borderView.setLayoutManager(borderLayout);
        borderView.setAdapter(this.borderAdapter);
        borderView.setItemAnimator(new DefaultItemAnimator());
        final RecyclerView textureView = (RecyclerView)this.getView().findViewById(R.id.texture_RecyclerView);
        final LinearLayoutManager textureLayout = new LinearLayoutManager(this.context);
        textureLayout.setOrientation(RecyclerView.HORIZONTAL);
        textureView.setLayoutManager(textureLayout);
        textureView.setAdapter(this.textureAdapter);
        textureView.setItemAnimator(new DefaultItemAnimator());
        this.effectRecycler = (RecyclerView)this.getView().findViewById(R.id.effect_RecyclerView);
        final LinearLayoutManager effectLayout = new LinearLayoutManager(this.context);
        effectLayout.setOrientation(RecyclerView.HORIZONTAL);
        this.effectRecycler.setLayoutManager(effectLayout);
        this.effectRecycler.setAdapter(this.effectListAdapter);
        this.effectRecycler.setItemAnimator(new DefaultItemAnimator());
        final RecyclerView overlayView = (RecyclerView)this.getView().findViewById(R.id.overlay_RecyclerView);
        final LinearLayoutManager overlayLayout = new LinearLayoutManager(this.context);
        overlayLayout.setOrientation(RecyclerView.HORIZONTAL);
        overlayView.setLayoutManager(overlayLayout);
        overlayView.setAdapter(this.overlayAdapter);
        overlayView.setItemAnimator(new DefaultItemAnimator());
        this.effect1Recycler = (RecyclerView)this.getView().findViewById(R.id.effect1_RecyclerView);
        final LinearLayoutManager effect1Layout = new LinearLayoutManager(this.context);
        effect1Layout.setOrientation(RecyclerView.HORIZONTAL);
        this.effect1Recycler.setLayoutManager(effect1Layout);
        this.effect1Recycler.setAdapter(this.effect1Adapter);
        this.effect1Recycler.setItemAnimator(new DefaultItemAnimator());
        final RecyclerView filterView = (RecyclerView)this.getView().findViewById(R.id.filter_RecyclerView);
        final LinearLayoutManager filterLayout = new LinearLayoutManager(this.context);
        filterLayout.setOrientation(RecyclerView.HORIZONTAL);
        filterView.setLayoutManager(filterLayout);
        filterView.setAdapter(this.filterAdapter);
        filterView.setItemAnimator(new DefaultItemAnimator());
        // Selects the restored indices so the strips match parameters. The filter index goes to
        // the effect strip directly and to the filter strip only after clamping.
        this.textureAdapter.select(this.parameters.textureIndex);
        this.effect1Adapter.select(this.parameters.filterIndex);
        this.borderAdapter.select(this.parameters.borderIndex);
        this.overlayAdapter.select(this.parameters.overlayIndex);
        if (this.parameters.filterIndex >= this.filterAdapter.thumbIds.length) {
            this.parameters.filterIndex = 0;
        }
        this.filterAdapter.select(this.parameters.filterIndex);
        // Created on each onActivityCreated and shared statically by every instance.
        gpuImage = new GPUImage(this.context);
        this.viewSwitcher = (ViewSwitcher)this.getView().findViewById(R.id.viewswitcher);
        this.controlFlipper = (ViewFlipper)this.getView().findViewById(R.id.control_container);
        this.cancelYesLayout = (LinearLayout)this.getView().findViewById(R.id.lnr_cancel_yes);
        this.effectRecycler = (RecyclerView)this.getView().findViewById(R.id.effect_RecyclerView);
        this.effect1Recycler = (RecyclerView)this.getView().findViewById(R.id.effect1_RecyclerView);
        this.slideInLeft = AnimationUtils.loadAnimation(ImageEffectFragment.activity, R.anim.slide_in_left);
        this.slideOutLeft = AnimationUtils.loadAnimation(ImageEffectFragment.activity, R.anim.slide_out_left);
        this.slideInRight = AnimationUtils.loadAnimation(ImageEffectFragment.activity, R.anim.slide_in_right);
        this.slideOutRight = AnimationUtils.loadAnimation(ImageEffectFragment.activity, R.anim.slide_out_right);
        // Because selectedTab is still -1 here, showTab only resets the visible state. The
        // switcher is then set to child 1, and no icon is highlighted.
        this.showTab(this.selectedTab);
        this.viewSwitcher.setDisplayedChild(1);
        this.highlightTab(this.selectedTab);
        this.seekBar = (SeekBar)this.getView().findViewById(R.id.seek_bar_adjustment);
        // From here on, any setProgress call, including the one in updateSeekBarProgress, reaches
        // seekbarlistner.
        this.seekBar.setOnSeekBarChangeListener(this.seekBarListener);
        // Built here. renderEffects also creates one if it is still null when an HDR index is
        // rendered.
        this.hdrHelper = new HdrLightHelper(this.context);
    }

    @Override
    public void onAttach(final Activity activity) {
        // After super.onAttach, getActivity already returns the host, so context and the static
        // activity exist before onActivityCreated runs.
        super.onAttach(activity);
        this.context = this.getActivity();
        ImageEffectFragment.activity = this.getActivity();
    }

    /**
     * Inverts seekbarlistner's mapping, with 50 as the slider center. For example, brightness -30
     * gives 50 - 10 = 40, and brightness 50 gives 50 + 10 = 60.
     */
    public void updateSeekBarProgress() {
        int progress = 50;
        // An unknown selectedEffect leaves the slider at 50.
        switch (this.parameters.selectedEffect) {
            case 0: {
                if (this.parameters.brightness < 0) {
                    progress += this.parameters.brightness / 3;
                    break;
                }
                progress += this.parameters.brightness / 5;
                break;
            }
            case 1: {
                progress += this.parameters.contrast / 2;
                break;
            }
            case 2: {
                progress += this.parameters.saturation / 2;
                break;
            }
            case 3: {
                // Exposure is stored as the raw slider value, and the render treats 50 as neutral.
                progress = this.parameters.exposure;
                break;
            }
            case 4: {
                progress += this.parameters.temperature;
                break;
            }
            case 5: {
                // For example, a glow of 0.35 gives a position of 35.
                progress = (int)(this.parameters.glow * 100.0f);
                break;
            }
            case 6: {
                // A blur radius of 10 gives 40. The forward mapping divides by 4 and truncates, so
                // only multiples of 4 come back to the same position.
                progress = this.parameters.blurRadius * 4;
                break;
            }
            case 7: {
                // Tint and highlight are stored as (progress - 50) / 255, so this multiplies by
                // 255 and adds 50 back.
                progress = (int)(this.parameters.tint * 255.0f + 50.0f);
                break;
            }
            case 8: {
                progress = (int)(this.parameters.highlight * 255.0f + 50.0f);
                break;
            }
        }
        // setProgress notifies seekbarlistner when the value changes, and the listener writes the
        // parameter back through the forward mapping.
        this.seekBar.setProgress(progress);
    }

    /**
     * Slide direction follows the child order. Moving to a later child uses slideInRight with
     * slideOutLeft, and moving to an earlier one uses slideInLeft with slideOutRight.
     */
    public void showTab(final int tab) {
        // Every call shows the cancel and confirm row and the switcher's first child, even for tab
        // values that no branch handles.
        this.cancelYesLayout.setVisibility(View.VISIBLE);
        this.viewSwitcher.setDisplayedChild(0);
        if (this.autoSetButton == null) {
            this.autoSetButton = this.getView().findViewById(R.id.button_auto_set_parameters);
        }
        // Hidden by default. Only the slider tabs below show it again.
        this.autoSetButton.setVisibility(View.INVISIBLE);
        // Read before any change, so each branch compares against the panel shown now.
        final int currentTab = this.controlFlipper.getDisplayedChild();
        if (tab == 0) {
            this.highlightTab(0);
            // When the panel is already shown, the early return skips the animation. The highlight
            // above still runs.
            if (currentTab == 0) {
                return;
            }
            this.controlFlipper.setInAnimation(this.slideInLeft);
            this.controlFlipper.setOutAnimation(this.slideOutRight);
            this.controlFlipper.setDisplayedChild(0);
        }
        if (tab == 1) {
            this.highlightTab(1);
            if (currentTab == 1) {
                return;
            }
            if (currentTab == 0) {
                this.controlFlipper.setInAnimation(this.slideInRight);
                this.controlFlipper.setOutAnimation(this.slideOutLeft);
            }
            else {
                this.controlFlipper.setInAnimation(this.slideInLeft);
                this.controlFlipper.setOutAnimation(this.slideOutRight);
            }
            this.controlFlipper.setDisplayedChild(1);
        }
        if (tab == 2) {
            this.highlightTab(2);
            if (currentTab == 2) {
                return;
            }
            if (currentTab == 3 || currentTab == 4) {
                this.controlFlipper.setInAnimation(this.slideInLeft);
                this.controlFlipper.setOutAnimation(this.slideOutRight);
            }
            else {
                this.controlFlipper.setInAnimation(this.slideInRight);
                this.controlFlipper.setOutAnimation(this.slideOutLeft);
            }
            this.controlFlipper.setDisplayedChild(2);
        }
        if (tab == 3) {
            // Tab 3 shows child 3 but highlights icon 2, the same icon as tab 2.
            this.highlightTab(2);
            if (currentTab == 3) {
                return;
            }
            if (currentTab == 4) {
                this.controlFlipper.setInAnimation(this.slideInLeft);
                this.controlFlipper.setOutAnimation(this.slideOutRight);
            }
            else {
                this.controlFlipper.setInAnimation(this.slideInRight);
                this.controlFlipper.setOutAnimation(this.slideOutLeft);
            }
            this.controlFlipper.setDisplayedChild(3);
        }
        if (tab == 13) {
            this.highlightTab(3);
            // Tab 13 shows child 4, the last, so it slides in forward from every other child.
            if (currentTab == 4) {
                return;
            }
            if (currentTab == 3) {
                this.controlFlipper.setInAnimation(this.slideInRight);
                this.controlFlipper.setOutAnimation(this.slideOutLeft);
            }
            else {
                this.controlFlipper.setInAnimation(this.slideInRight);
                this.controlFlipper.setOutAnimation(this.slideOutLeft);
            }
            this.controlFlipper.setDisplayedChild(4);
        }
        // Slider tabs 4 to 12 all share child 4. When it is already shown, no animation runs, and
        // only the highlight and the auto-set button change.
        if (tab == 4 || tab == 6 || tab == 7 || tab == 5 || tab == 8 || tab == 9 || tab == 10 || tab == 11 || tab == 12) {
            // The slider tabs have no icon of their own among the four, so none is highlighted.
            this.highlightTab(-1);
            this.autoSetButton.setVisibility(View.VISIBLE);
            if (currentTab != 4) {
                this.controlFlipper.setInAnimation(this.slideInRight);
                this.controlFlipper.setOutAnimation(this.slideOutLeft);
                this.controlFlipper.setDisplayedChild(4);
            }
        }
    }

    /**
     * A tab index from 0 to 3 highlights one icon, and a negative index leaves them all white. An
     * index of 4 or more would run past the four-entry arrays.
     */
    public final void highlightTab(final int tab) {
        // The view lookups run only on the first call and are then cached in the two arrays.
        if (this.tabLayouts == null) {
            this.tabLayouts = new LinearLayout[4];
            this.tabIcons = new ImageView[4];
            this.tabLayouts[0] = (LinearLayout)this.getView().findViewById(R.id.button_fx);
            this.tabIcons[0] = (ImageView)this.getView().findViewById(R.id.img_fx);
            this.tabLayouts[1] = (LinearLayout)this.getView().findViewById(R.id.button_effect);
            this.tabIcons[1] = (ImageView)this.getView().findViewById(R.id.img_effect);
            this.tabLayouts[2] = (LinearLayout)this.getView().findViewById(R.id.button_texture);
            this.tabIcons[2] = (ImageView)this.getView().findViewById(R.id.img_texture);
            this.tabLayouts[3] = (LinearLayout)this.getView().findViewById(R.id.button_tilt_shift);
            this.tabIcons[3] = (ImageView)this.getView().findViewById(R.id.img_blur);
        }
        // Every icon is reset to white first, so only the chosen one carries the accent colour.
        for (final ImageView tabIcon : this.tabIcons) {
            tabIcon.setColorFilter(ContextCompat.getColor(ImageEffectFragment.activity, R.color.colorWhite), PorterDuff.Mode.SRC_IN);
        }
        if (tab >= 0) {
            this.tabIcons[tab].setColorFilter(ContextCompat.getColor(ImageEffectFragment.activity, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static activity and GPU context would keep this destroyed activity alive; the next
        // instance sets them again in I.
        if (ImageEffectFragment.activity == this.getActivity()) {
            ImageEffectFragment.activity = null;
            ImageEffectFragment.gpuImage = null;
        }
    }

    // Draws src scaled onto dest: type 0 overlays, 2 draws plainly, anything else screens.
    @SuppressLint({"NewApi"})
    public static void blendBitmap(final Bitmap src, final Bitmap dest, final int filterType) {
        // Anti-aliasing and bitmap filtering smooth the stretched drawing.
        final Paint blendingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blendingPaint.setFilterBitmap(true);
        PorterDuff.Mode filterEffect = PorterDuff.Mode.SCREEN;
        if (filterType == 0) {
            filterEffect = PorterDuff.Mode.OVERLAY;
        }
        final PorterDuffXfermode ALPHA_MASK_MODE_DISTOVER = new PorterDuffXfermode(filterEffect);
        // A null transfer mode means ordinary source-over drawing.
        if (filterType == 2) {
            blendingPaint.setXfermode(null);
        }
        else {
            blendingPaint.setXfermode(ALPHA_MASK_MODE_DISTOVER);
        }
        // src is stretched to exactly dest's size, without keeping its aspect ratio. For example,
        // a 500 x 250 overlay on a 1000 x 1000 image scales by 2 horizontally and 4 vertically.
        final float scaleFactorX = dest.getWidth() / (float)src.getWidth();
        final float scaleFactorY = dest.getHeight() / (float)src.getHeight();
        final Matrix m21 = new Matrix();
        m21.reset();
        // Draws straight into dest, so dest must be mutable.
        final Canvas canvas21 = new Canvas(dest);
        m21.postScale(scaleFactorX, scaleFactorY);
        canvas21.drawBitmap(src, m21, blendingPaint);
    }

    public void prepareBlurredBitmap() {
        // Builds the tilt blur once and reuses it until setSourceBitmap clears it or it is
        // recycled.
        if (this.blurredBitmap == null || this.blurredBitmap.isRecycled()) {
            if (this.blurBuilder == null) {
                this.blurBuilder = new ImageBuilderForBlurEffect();
            }
            // The radius depends only on the width: sqrt(w * w / 4194304) * 15 equals w / 2048 *
            // 15, so a source 1024 pixels wide gives 7.5.
            final float scale = (float)Math.sqrt(this.sourceBitmap.getWidth() * this.sourceBitmap.getWidth() / 4194304.0f) * 15.0f;
            final ImageBuilderForBlurEffect builder = this.blurBuilder;
            final Bitmap sourceBitmap = this.sourceBitmap;
            float radius = scale;
            // Narrow sources are raised to at least 1.5, which the int cast below turns into 1.
            // For example, width 200 gives 1.46, which becomes 1.5.
            if (radius < 1.5) {
                radius = 1.5f;
            }
            // Blurs sourceBitmap rather than outputBitmap, so the filter and colour steps that run
            // later in the task are not part of this blur.
            this.blurredBitmap = builder.blur(sourceBitmap, (int)radius);
        }
    }

    /**
     * Resets parameters and updates the strips and the slider without starting a render.
     */
    public void resetAndRefresh() {
        this.parameters.reset();
        this.refreshAdapters();
        this.updateSeekBarProgress();
    }

    /**
     * Updates the slider first, then the strips, then starts a render, so the task sees any value
     * the slider listener writes back.
     */
    public void reloadAndRefresh() {
        this.updateSeekBarProgress();
        this.refreshAdapters();
        this.startAdjustmentTask();
    }

    public void setSourceBitmap(final Bitmap sourceBitmap) {
        // The cached tilt blur belongs to the old source, so another source has it rebuilt.
        if (sourceBitmap != this.sourceBitmap) {
            this.blurredBitmap = null;
        }
        this.sourceBitmap = sourceBitmap;
        // imageWidth and imageHeight feed the overlay orientation check in renderEffects. A null
        // argument throws here.
        this.imageWidth = sourceBitmap.getWidth();
        this.imageHeight = this.sourceBitmap.getHeight();
        // Clearing outputBitmap makes the next task copy the new source instead of drawing it over
        // a buffer of the old size; clearing floatValues makes Auto measure the new source.
        this.outputBitmap = null;
        this.floatValues = null;
    }

    /**
     * Selects the stored indices in every strip. filterIndex goes to both the effect strip and the
     * filter strip.
     */
    public void refreshAdapters() {
        this.textureAdapter.select(this.parameters.textureIndex);
        this.borderAdapter.select(this.parameters.borderIndex);
        this.overlayAdapter.select(this.parameters.overlayIndex);
        this.effect1Adapter.select(this.parameters.filterIndex);
        this.filterAdapter.select(this.parameters.filterIndex);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Only inflates the layout. The views are looked up later, in onActivityCreated.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        this.getResources().getDimension(R.dimen.thumb_save_size);
        return inflater.inflate(R.layout.fragment_horizontal_effect, container, false);
    }

    /**
     * Saves parameters under the key onActivityCreated reads, so a recreated fragment restores
     * them.
     */
    @Override
    public void onSaveInstanceState(final Bundle outState) {
        outState.putParcelable(this.getString(R.string.effect_bundle_name), this.parameters);
    }

    // Receives the rendered bitmap when a filter task finishes.
    public interface BitmapReady {
        void onBitmapReady(Bitmap bitmap);
    }

    /**
     * onPreExecute shows a loader dialog, doInBackground builds outputBitmap, and onPostExecute
     * dismisses the dialog and hands over the result. startAdjustmentTask creates a new instance
     * for every run.
     */
    public class FilterAndAdjustmentTask extends MyAsyncTask<Void, Void, Void> {
        /**
         * Working copy at 0.4 scale. After a blur it holds the blurred result.
         */
        public Bitmap scaledBitmap;
        /**
         * Radius that scaledBitmap was last blurred with. The value -1 means no blur yet, so the
         * first blur always runs.
         */
        public int lastBlurRadius;
        /**
         * Reused for the scale-down and scale-up draws, and reset before each use.
         */
        public Matrix scaleMatrix;
        /**
         * Bitmap filtering smooths the 0.4 and 2.5 scalings.
         */
        public Paint paint;

        {
            this.lastBlurRadius = -1;
            this.scaleMatrix = new Matrix();
            this.paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        }

        @Override
        public void onPreExecute() {
            // Failures while creating or showing the dialog are swallowed, so the render still
            // runs without a loader.
            try {
                ImageEffectFragment.this.loaderDialog = new Dialog(ImageEffectFragment.this.context);
                ImageEffectFragment.this.loaderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                ImageEffectFragment.this.loaderDialog.setContentView(R.layout.layoutr_loader);
                ImageEffectFragment.this.loaderDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ImageEffectFragment.this.loaderDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                ImageEffectFragment.this.loaderDialog.show();
            }
            catch (Exception ex) {
            }
        }

        @Override
        public Void doInBackground(final Void... voids) {
            // TiltContext.TiltMode.NONE is the value the tilt checks compare against. Any other
            // mode turns the tilt blur on.
            final TiltContext.TiltMode tilt = TiltContext.TiltMode.NONE;
            // Every step depends on isAdded(). When it fails, nothing is drawn and null is returned.
            if (ImageEffectFragment.this.isAdded()) {
                // The first run after setSourceBitmap copies the source. Later runs reuse the
                // buffer and paint the source over it, which relies on both having the same size.
                if (ImageEffectFragment.this.outputBitmap == null) {
                    ImageEffectFragment.this.outputBitmap = ImageEffectFragment.this.sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
                }
                else {
                    new Canvas(ImageEffectFragment.this.outputBitmap).drawBitmap(ImageEffectFragment.this.sourceBitmap, 0.0f, 0.0f, new Paint());
                }
                final Canvas outCanvas = new Canvas(ImageEffectFragment.this.outputBitmap);
                outCanvas.drawBitmap(ImageEffectFragment.this.sourceBitmap, 0.0f, 0.0f, new Paint());
                // A radius of 0 skips this block. The slider caps the radius at 25.
                final int blurRadius = ImageEffectFragment.this.parameters.blurRadius;
                if (blurRadius > 0) {
                    Bitmap blurredOnScale = null;
                    // Reuses the blurred copy when the radius has not changed within this task.
                    if (this.lastBlurRadius == blurRadius && this.scaledBitmap != null) {
                        blurredOnScale = this.scaledBitmap;
                    }
                    else {
                        if (this.scaledBitmap == null) {
                            // Scaling to 0.4 before blurring leaves 0.16 of the pixels, about a
                            // sixth of the work. The 2.5 redraw below brings the result back to
                            // full size.
                            final float scale = 0.4f;
                            int scaledWidth = Math.round(ImageEffectFragment.this.sourceBitmap.getWidth() * scale);
                            int scaledHeight = Math.round(ImageEffectFragment.this.sourceBitmap.getHeight() * scale);
                            // Odd dimensions are bumped to the next even number. For example, a
                            // width of 1003 gives 401.2, which rounds to 401 and then becomes 402.
                            if (scaledWidth % 2 == 1) {
                                ++scaledWidth;
                            }
                            if (scaledHeight % 2 == 1) {
                                ++scaledHeight;
                            }
                            this.scaledBitmap = Bitmap.createScaledBitmap(ImageEffectFragment.this.sourceBitmap, scaledWidth, scaledHeight, false);
                        }
                        else {
                            // An existing scaledBitmap is repainted from the source at 0.4 instead
                            // of being reallocated.
                            final Canvas canvas = new Canvas(this.scaledBitmap);
                            this.scaleMatrix.reset();
                            this.scaleMatrix.postScale(0.4f, 0.4f);
                            canvas.drawBitmap(ImageEffectFragment.this.sourceBitmap, this.scaleMatrix, this.paint);
                        }
                        // A factor of 1 makes this a same-size copy. The mutable copy of it is
                        // what the blur writes into.
                        final float scaleFactor = 1.0f;
                        final Bitmap scaledBitmap = Bitmap.createScaledBitmap(this.scaledBitmap, Math.round(this.scaledBitmap.getWidth() * scaleFactor), Math.round(this.scaledBitmap.getHeight() * scaleFactor), false);
                        final Bitmap bmp = scaledBitmap.copy(scaledBitmap.getConfig(), true);
                        if (blurRadius < 1) {
                            blurredOnScale = null;
                        }
                        else {
                            // Stack blur: a horizontal pass into r/g/b, then a vertical pass back into pix.
                            final int w = bmp.getWidth();
                            final int h = bmp.getHeight();
                            final int wh = w * h;
                            final int[] pix = new int[wh];
                            bmp.getPixels(pix, 0, w, 0, 0, w, h);
                            final int wm = w - 1;
                            final int hm = h - 1;
                            // The window spans 2r + 1 pixels. The weights rise from 1 to r + 1 and
                            // fall back to 1, summing to (r + 1) squared.
                            final int div = blurRadius + blurRadius + 1;
                            final int[] r = new int[wh];
                            final int[] g = new int[wh];
                            final int[] b = new int[wh];
                            final int[] vmin = new int[Math.max(w, h)];
                            // divsum becomes (r + 1) squared, the total weight, and dv maps any
                            // weighted sum to its average. For radius 2 the weights are 1, 2, 3,
                            // 2, 1, summing to 9, so a flat channel of 100 sums to 900 and dv[900]
                            // is 100.
                            int divsum = div + 1 >> 1;
                            divsum *= divsum;
                            final int[] dv = new int[256 * divsum];
                            for (int i2 = 0; i2 < 256 * divsum; ++i2) {
                                dv[i2] = i2 / divsum;
                            }
                            // Ring buffer holding one RGB triple for each of the div pixels in the
                            // window.
                            final int[][] stack = new int[div][3];
                            final int radiusPlus = blurRadius + 1;
                            int yi = 0;
                            int yw = 0;
                            for (int y = 0; y < h; ++y) {
                                int rsum = 0;
                                int gsum = 0;
                                int bsum = 0;
                                int routsum = 0;
                                int goutsum = 0;
                                int boutsum = 0;
                                int rinsum = 0;
                                int ginsum = 0;
                                int binsum = 0;
                                // Primes the window for x = 0. Samples left of the row start are
                                // clamped to column 0. Samples at or left of the center go into
                                // the out-sums, and those to the right go into the in-sums.
                                for (int i3 = -blurRadius; i3 <= blurRadius; ++i3) {
                                    // Math.min with wm keeps rows narrower than the radius inside
                                    // the row.
                                    final int p = pix[yi + Math.min(wm, Math.max(i3, 0))];
                                    final int[] sir = stack[i3 + blurRadius];
                                    sir[0] = (p & 0xFF0000) >> 16;
                                    sir[1] = (p & 0xFF00) >> 8;
                                    sir[2] = (p & 0xFF);
                                    final int rbs = radiusPlus - Math.abs(i3);
                                    rsum += sir[0] * rbs;
                                    gsum += sir[1] * rbs;
                                    bsum += sir[2] * rbs;
                                    if (i3 > 0) {
                                        rinsum += sir[0];
                                        ginsum += sir[1];
                                        binsum += sir[2];
                                    }
                                    else {
                                        routsum += sir[0];
                                        goutsum += sir[1];
                                        boutsum += sir[2];
                                    }
                                }
                                int stackpointer = blurRadius;
                                // Each step writes the average, removes the leaving pixel's
                                // weight, reads the entering pixel and advances the ring pointer,
                                // so the cost per pixel does not depend on the radius.
                                for (int x = 0; x < w; ++x) {
                                    r[yi] = dv[rsum];
                                    g[yi] = dv[gsum];
                                    b[yi] = dv[bsum];
                                    rsum -= routsum;
                                    gsum -= goutsum;
                                    bsum -= boutsum;
                                    int[] sir = stack[(stackpointer - blurRadius + div) % div];
                                    routsum -= sir[0];
                                    goutsum -= sir[1];
                                    boutsum -= sir[2];
                                    // The clamped entering column indices are computed on the
                                    // first row and reused for every later row.
                                    if (y == 0) {
                                        vmin[x] = Math.min(x + blurRadius + 1, wm);
                                    }
                                    final int p = pix[yw + vmin[x]];
                                    sir[0] = (p & 0xFF0000) >> 16;
                                    sir[1] = (p & 0xFF00) >> 8;
                                    sir[2] = (p & 0xFF);
                                    rinsum += sir[0];
                                    ginsum += sir[1];
                                    binsum += sir[2];
                                    rsum += rinsum;
                                    gsum += ginsum;
                                    bsum += binsum;
                                    stackpointer = (stackpointer + 1) % div;
                                    sir = stack[stackpointer % div];
                                    routsum += sir[0];
                                    goutsum += sir[1];
                                    boutsum += sir[2];
                                    rinsum -= sir[0];
                                    ginsum -= sir[1];
                                    binsum -= sir[2];
                                    ++yi;
                                }
                                yw += w;
                            }
                            // Vertical pass over the horizontal results, writing RGB back into
                            // pix.
                            for (int x2 = 0; x2 < w; ++x2) {
                                int rinsum2 = 0;
                                int ginsum2 = 0;
                                int binsum2 = 0;
                                int routsum3 = 0;
                                int goutsum3 = 0;
                                int boutsum3 = 0;
                                int rsum2 = 0;
                                int gsum2 = 0;
                                int bsum2 = 0;
                                // yp starts r rows above the top, and Math.max clamps those
                                // samples to row 0.
                                int yp = -blurRadius * w;
                                for (int i3 = -blurRadius; i3 <= blurRadius; ++i3) {
                                    final int y2 = Math.max(0, yp) + x2;
                                    final int[] sir2 = stack[i3 + blurRadius];
                                    sir2[0] = r[y2];
                                    sir2[1] = g[y2];
                                    sir2[2] = b[y2];
                                    final int rbs2 = radiusPlus - Math.abs(i3);
                                    rsum2 += r[y2] * rbs2;
                                    gsum2 += g[y2] * rbs2;
                                    bsum2 += b[y2] * rbs2;
                                    if (i3 > 0) {
                                        rinsum2 += sir2[0];
                                        ginsum2 += sir2[1];
                                        binsum2 += sir2[2];
                                    }
                                    else {
                                        routsum3 += sir2[0];
                                        goutsum3 += sir2[1];
                                        boutsum3 += sir2[2];
                                    }
                                    // yp stops advancing at the last row, so images shorter than
                                    // the radius repeat their bottom row.
                                    if (i3 < hm) {
                                        yp += w;
                                    }
                                }
                                int stackpointer2 = x2;
                                int stackstart2 = blurRadius;
                                for (int y = 0; y < h; ++y) {
                                    // The horizontal pass dropped alpha, so the original alpha
                                    // byte is taken from pix here.
                                    pix[stackpointer2] = ((pix[stackpointer2] & 0xFF000000) | (dv[rsum2] << 16) | (dv[gsum2] << 8) | dv[bsum2]);
                                    rsum2 -= routsum3;
                                    gsum2 -= goutsum3;
                                    bsum2 -= boutsum3;
                                    final int[] array3 = stack[(stackstart2 - blurRadius + div) % div];
                                    routsum3 -= array3[0];
                                    goutsum3 -= array3[1];
                                    boutsum3 -= array3[2];
                                    // The entering row offsets, clamped to the last row, are
                                    // cached on the first column and reused for the others.
                                    if (x2 == 0) {
                                        vmin[y] = Math.min(y + radiusPlus, hm) * w;
                                    }
                                    final int p = x2 + vmin[y];
                                    array3[0] = r[p];
                                    array3[1] = g[p];
                                    array3[2] = b[p];
                                    rinsum2 += array3[0];
                                    ginsum2 += array3[1];
                                    binsum2 += array3[2];
                                    rsum2 += rinsum2;
                                    gsum2 += ginsum2;
                                    bsum2 += binsum2;
                                    stackstart2 = (stackstart2 + 1) % div;
                                    final int[] array4 = stack[stackstart2];
                                    routsum3 += array4[0];
                                    goutsum3 += array4[1];
                                    boutsum3 += array4[2];
                                    rinsum2 -= array4[0];
                                    ginsum2 -= array4[1];
                                    binsum2 -= array4[2];
                                    stackpointer2 += w;
                                }
                            }
                            // The blurred pixels replace bmp's pixels, and bmp becomes the cached
                            // blur for this task.
                            bmp.setPixels(pix, 0, w, 0, 0, w, h);
                            blurredOnScale = bmp;
                        }
                        this.scaledBitmap = blurredOnScale;
                        this.lastBlurRadius = blurRadius;
                    }
                    // The blurred 0.4-scale copy is drawn over the sharp copy at 2.5 times, which
                    // brings it back to about the output's size.
                    final Canvas canvas2 = new Canvas(ImageEffectFragment.this.outputBitmap);
                    this.scaleMatrix.reset();
                    this.scaleMatrix.postScale(2.5f, 2.5f);
                    canvas2.drawBitmap(blurredOnScale, this.scaleMatrix, this.paint);
                }
                // The tilt blur is built only when a tilt mode is active and no blur is cached.
                if (ImageEffectFragment.this.parameters.tiltContext != null && ImageEffectFragment.this.parameters.tiltContext.mode != tilt && ImageEffectFragment.this.blurredBitmap == null) {
                    ImageEffectFragment.this.prepareBlurredBitmap();
                }
                if (ImageEffectFragment.this.parameters.tiltContext != null && ImageEffectFragment.this.blurredBitmap != null && ImageEffectFragment.this.parameters.tiltContext.mode != tilt) {
                    final Bitmap blurred = ImageEffectFragment.this.blurredBitmap;
                    final int w2 = ImageEffectFragment.this.outputBitmap.getWidth();
                    final int h2 = ImageEffectFragment.this.outputBitmap.getHeight();
                    final TiltContext t = ImageEffectFragment.this.parameters.tiltContext;
                    if (t.mode != tilt) {
                        final Paint alphaOverlayPaint = new Paint(1);
                        alphaOverlayPaint.setFilterBitmap(true);
                        // saveLayer opens an offscreen layer, so the mask below cuts only the
                        // blurred image and not the sharp one underneath.
                        final int restoreToCount = outCanvas.saveLayer(0.0f, 0.0f, (float)w2, (float)h2, alphaOverlayPaint, 31);
                        final Matrix m21 = new Matrix();
                        m21.postScale(2.5f, 2.5f);
                        // The tilt blur is drawn at 2.5 times, the same as the slider blur.
                        outCanvas.drawBitmap(blurred, m21, alphaOverlayPaint);
                        final Paint p2 = new Paint(1);
                        p2.setShader(p2.setShader(t.shader));
                        // DST_IN keeps the layer only where the tilt shader is opaque. Restoring
                        // the layer then places the blur over the sharp image only in those areas.
                        p2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                        outCanvas.drawRect(0.0f, 0.0f, (float)w2, (float)h2, p2);
                        outCanvas.restoreToCount(restoreToCount);
                    }
                }
                if (ImageEffectFragment.this.isAdded()) {
                    // Effects run on outputBitmap in place.
                    this.renderEffects(ImageEffectFragment.this.outputBitmap);
                    return null;
                }
                // If isAdded() no longer holds at this point, effects are skipped and future is
                // cancelled.
                this.future.cancel(true);
            }
            return null;
        }

        /**
         * Each step draws into bmp in place, so each later step is drawn over the earlier ones.
         */
        public void renderEffects(Bitmap bmp) {
            // Indices up to 37 use the filter switch. Higher indices take an entry from
            // hdrHelper's list at filterIndex - 34; for example, 38 gives entry 4.
            if (ImageEffectFragment.this.parameters.filterIndex <= 37) {
                final boolean useSecondary = ImageEffectFragment.secondaryMode;
                final boolean useTertiary = ImageEffectFragment.tertiaryMode;
                final boolean useGpu = ImageEffectFragment.gpuMode;
                int effectIndex = ImageEffectFragment.this.parameters.filterIndex;
                // Applies the same shifts as applyEffectByIndex. filterIndex 37 wraps to 0, and 0
                // matches no case, so the image passes through unfiltered.
                if (effectIndex >= ImageEffectFragment.effectNames.length + 16) {
                    effectIndex = 0;
                }
                if (useGpu && effectIndex > 0) {
                    effectIndex += 20;
                }
                if (useSecondary && effectIndex > 0) {
                    effectIndex += 16;
                }
                if (useTertiary && effectIndex > 0) {
                    effectIndex += 16;
                }
                switch (--effectIndex) {
                    // Each case computes a filtered bitmap from bmp and draws it back over bmp at
                    // the origin, because bmp is the output buffer.
                    case 0: {
                        final Bitmap tmp = ImageFilter.applyFilter(bmp, ImageFilter.Filter.GRAY);
                        CollageDrawingUtils.drawBitmapOnCanvas(bmp, tmp, 0.0f, 0.0f, null);
                        break;
                    }
                    case 1: {
                        final Bitmap tmp = applyGrayTone(bmp);
                        CollageDrawingUtils.drawBitmapOnCanvas(bmp, tmp, 0.0f, 0.0f, null);
                        break;
                    }
                    case 2: {
                        final Bitmap tmp = ImageFilter.applyFilter(bmp, ImageFilter.Filter.GOTHAM);
                        CollageDrawingUtils.drawBitmapOnCanvas(bmp, tmp, 0.0f, 0.0f, null);
                        break;
                    }
                    case 3: {
                        final Bitmap tmp = ImageFilter.applyFilter(bmp, ImageFilter.Filter.RELIEF);
                        CollageDrawingUtils.drawBitmapOnCanvas(bmp, tmp, 0.0f, 0.0f, null);
                        break;
                    }
                    case 4: {
                        final Bitmap tmp = ImageFilter.applyFilter(bmp, ImageFilter.Filter.AVERAGE_BLUR);
                        CollageDrawingUtils.drawBitmapOnCanvas(bmp, tmp, 0.0f, 0.0f, null);
                        break;
                    }
                    case 5: {
                        final Bitmap tmp = ImageFilter.applyFilter(bmp, ImageFilter.Filter.OIL);
                        CollageDrawingUtils.drawBitmapOnCanvas(bmp, tmp, 0.0f, 0.0f, null);
                        break;
                    }
                    case 6: {
                        final Bitmap tmp = ImageFilter.applyFilter(bmp, ImageFilter.Filter.NEON);
                        CollageDrawingUtils.drawBitmapOnCanvas(bmp, tmp, 0.0f, 0.0f, null);
                        break;
                    }
                    case 7: {
                        final Bitmap tmp = ImageFilter.applyFilter(bmp, ImageFilter.Filter.PIXELATE);
                        CollageDrawingUtils.drawBitmapOnCanvas(bmp, tmp, 0.0f, 0.0f, null);
                        break;
                    }
                    case 8: {
                        final Bitmap tmp = ImageFilter.applyFilter(bmp, ImageFilter.Filter.TV);
                        CollageDrawingUtils.drawBitmapOnCanvas(bmp, tmp, 0.0f, 0.0f, null);
                        break;
                    }
                    case 9: {
                        final Bitmap tmp = ImageFilter.applyFilter(bmp, ImageFilter.Filter.INVERT);
                        CollageDrawingUtils.drawBitmapOnCanvas(bmp, tmp, 0.0f, 0.0f, null);
                        break;
                    }
                    case 10: {
                        final Bitmap tmp = ImageFilter.applyFilter(bmp, ImageFilter.Filter.BLOCK);
                        CollageDrawingUtils.drawBitmapOnCanvas(bmp, tmp, 0.0f, 0.0f, null);
                        break;
                    }
                    case 11: {
                        final Bitmap tmp = ImageFilter.applyFilter(bmp, ImageFilter.Filter.OLD);
                        CollageDrawingUtils.drawBitmapOnCanvas(bmp, tmp, 0.0f, 0.0f, null);
                        break;
                    }
                    case 12: {
                        final Bitmap tmp = ImageFilter.applyFilter(bmp, ImageFilter.Filter.SHARPEN);
                        CollageDrawingUtils.drawBitmapOnCanvas(bmp, tmp, 0.0f, 0.0f, null);
                        break;
                    }
                    case 13: {
                        final Bitmap tmp = ImageFilter.applyFilter(bmp, ImageFilter.Filter.LIGHT);
                        CollageDrawingUtils.drawBitmapOnCanvas(bmp, tmp, 0.0f, 0.0f, null);
                        break;
                    }
                    case 14: {
                        final Bitmap tmp = ImageFilter.applyFilter(bmp, ImageFilter.Filter.LOMO);
                        CollageDrawingUtils.drawBitmapOnCanvas(bmp, tmp, 0.0f, 0.0f, null);
                        break;
                    }
                    case 15: {
                        final Bitmap tmp = ImageFilter.applyFilter(bmp, ImageFilter.Filter.HDR);
                        CollageDrawingUtils.drawBitmapOnCanvas(bmp, tmp, 0.0f, 0.0f, null);
                        break;
                    }
                    case 16: {
                        final Bitmap tmp = ImageFilter.applyFilter(bmp, ImageFilter.Filter.GAUSSIAN_BLUR);
                        CollageDrawingUtils.drawBitmapOnCanvas(bmp, tmp, 0.0f, 0.0f, null);
                        break;
                    }
                    case 17: {
                        final Bitmap tmp = ImageFilter.applyFilter(bmp, ImageFilter.Filter.SOFT_GLOW);
                        CollageDrawingUtils.drawBitmapOnCanvas(bmp, tmp, 0.0f, 0.0f, null);
                        break;
                    }
                    case 18: {
                        final Bitmap tmp = ImageFilter.applyFilter(bmp, ImageFilter.Filter.SKETCH);
                        CollageDrawingUtils.drawBitmapOnCanvas(bmp, tmp, 0.0f, 0.0f, null);
                        break;
                    }
                    case 19: {
                        final Bitmap tmp = ImageFilter.applyFilter(bmp, ImageFilter.Filter.MOTION_BLUR);
                        CollageDrawingUtils.drawBitmapOnCanvas(bmp, tmp, 0.0f, 0.0f, null);
                        break;
                    }
                    // The GPU cases need the static gpuImage and draw the result back with a plain
                    // canvas.
                    case 20: {
                        applyGpuFilter(1);
                        final Bitmap tmp = ImageEffectFragment.gpuImage.getBitmapWithFilterApplied(bmp);
                        new Canvas(bmp).drawBitmap(tmp, 0.0f, 0.0f, null);
                        break;
                    }
                    case 21: {
                        applyGpuFilter(2);
                        final Bitmap tmp = ImageEffectFragment.gpuImage.getBitmapWithFilterApplied(bmp);
                        new Canvas(bmp).drawBitmap(tmp, 0.0f, 0.0f, null);
                        break;
                    }
                    case 22: {
                        applyGpuFilter(3);
                        final Bitmap tmp = ImageEffectFragment.gpuImage.getBitmapWithFilterApplied(bmp);
                        new Canvas(bmp).drawBitmap(tmp, 0.0f, 0.0f, null);
                        break;
                    }
                    case 23: {
                        applyGpuFilter(4);
                        final Bitmap tmp = ImageEffectFragment.gpuImage.getBitmapWithFilterApplied(bmp);
                        new Canvas(bmp).drawBitmap(tmp, 0.0f, 0.0f, null);
                        break;
                    }
                    case 24: {
                        applyGpuFilter(5);
                        final Bitmap tmp = ImageEffectFragment.gpuImage.getBitmapWithFilterApplied(bmp);
                        new Canvas(bmp).drawBitmap(tmp, 0.0f, 0.0f, null);
                        break;
                    }
                    case 25: {
                        applyGpuFilter(6);
                        final Bitmap tmp = ImageEffectFragment.gpuImage.getBitmapWithFilterApplied(bmp);
                        new Canvas(bmp).drawBitmap(tmp, 0.0f, 0.0f, null);
                        break;
                    }
                    case 26: {
                        applyGpuFilter(7);
                        final Bitmap tmp = ImageEffectFragment.gpuImage.getBitmapWithFilterApplied(bmp);
                        new Canvas(bmp).drawBitmap(tmp, 0.0f, 0.0f, null);
                        break;
                    }
                    case 27: {
                        applyGpuFilter(8);
                        final Bitmap tmp = ImageEffectFragment.gpuImage.getBitmapWithFilterApplied(bmp);
                        new Canvas(bmp).drawBitmap(tmp, 0.0f, 0.0f, null);
                        break;
                    }
                    case 28: {
                        applyGpuFilter(9);
                        final Bitmap tmp = ImageEffectFragment.gpuImage.getBitmapWithFilterApplied(bmp);
                        new Canvas(bmp).drawBitmap(tmp, 0.0f, 0.0f, null);
                        break;
                    }
                    case 29: {
                        applyGpuFilter(10);
                        final Bitmap tmp = ImageEffectFragment.gpuImage.getBitmapWithFilterApplied(bmp);
                        new Canvas(bmp).drawBitmap(tmp, 0.0f, 0.0f, null);
                        break;
                    }
                    case 30: {
                        applyGpuFilter(11);
                        final Bitmap tmp = ImageEffectFragment.gpuImage.getBitmapWithFilterApplied(bmp);
                        new Canvas(bmp).drawBitmap(tmp, 0.0f, 0.0f, null);
                        break;
                    }
                    case 31: {
                        applyGpuFilter(12);
                        final Bitmap tmp = ImageEffectFragment.gpuImage.getBitmapWithFilterApplied(bmp);
                        new Canvas(bmp).drawBitmap(tmp, 0.0f, 0.0f, null);
                        break;
                    }
                    case 32: {
                        applyGpuFilter(13);
                        final Bitmap tmp = ImageEffectFragment.gpuImage.getBitmapWithFilterApplied(bmp);
                        new Canvas(bmp).drawBitmap(tmp, 0.0f, 0.0f, null);
                        break;
                    }
                    case 33: {
                        applyGpuFilter(14);
                        final Bitmap tmp = ImageEffectFragment.gpuImage.getBitmapWithFilterApplied(bmp);
                        new Canvas(bmp).drawBitmap(tmp, 0.0f, 0.0f, null);
                        break;
                    }
                    case 34: {
                        applyGpuFilter(15);
                        final Bitmap tmp = ImageEffectFragment.gpuImage.getBitmapWithFilterApplied(bmp);
                        new Canvas(bmp).drawBitmap(tmp, 0.0f, 0.0f, null);
                        break;
                    }
                    case 35: {
                        applyGpuFilter(16);
                        final Bitmap tmp = ImageEffectFragment.gpuImage.getBitmapWithFilterApplied(bmp);
                        new Canvas(bmp).drawBitmap(tmp, 0.0f, 0.0f, null);
                        break;
                    }
                    case 36: {
                        final Bitmap tmp = R$layout.h(ImageEffectFragment.activity).process(bmp);
                        new Canvas(bmp).drawBitmap(tmp, 0.0f, 0.0f, null);
                        break;
                    }
                    // Unlike its neighbours, this case builds its own chain: contrast 1.5, then
                    // brightness -10, then a tone curve.
                    case 37: {
                        final Context ctx = ImageEffectFragment.activity;
                        // Each knot is an (input, output) pair. Every array pins 0 and 255 and
                        // lifts the middle; for example, (56, 68) raises an input of 56 to 68.
                        final Point[] rgbKnots = {new Point(0.0f, 0.0f), new Point(56.0f, 68.0f), new Point(196.0f, 206.0f), new Point(255.0f, 255.0f)};
                        final Point[] redKnots2 = {new Point(0.0f, 0.0f), new Point(46.0f, 77.0f), new Point(160.0f, 200.0f), new Point(255.0f, 255.0f)};
                        final Point[] greenKnots2 = {new Point(0.0f, 0.0f), new Point(33.0f, 86.0f), new Point(126.0f, 220.0f), new Point(255.0f, 255.0f)};
                        final Point[] blueKnots2 = null;
                        ctx.getString(R.string.clarendon);
                        final ArrayList<SubFilter> filters = new ArrayList<SubFilter>();
                        filters.add(new ContrastSubFilter(1.5f));
                        filters.add(new BrightnessSubFilter(-10));
                        filters.add(new ToneCurveSubFilter(blueKnots2, rgbKnots, redKnots2, greenKnots2));
                        Bitmap bitmap = bmp;
                        // Each sub-filter takes the previous one's output.
                        if (bmp != null) {
                            for (final SubFilter filter : filters) {
                                try {
                                    bitmap = filter.process(bitmap);
                                }
                                catch (OutOfMemoryError e) {
                                    System.gc();
                                    try {
                                        bitmap = filter.process(bitmap);
                                    }
                                    catch (OutOfMemoryError ie) {}
                                }
                            }
                        }
                        CollageDrawingUtils.drawBitmapOnCanvas(bmp, bitmap, 0.0f, 0.0f, null);
                        break;
                    }
                    case 38: {
                        final Bitmap tmp2 = R$layout.r(ImageEffectFragment.activity).process(bmp);
                        new Canvas(bmp).drawBitmap(tmp2, 0.0f, 0.0f, null);
                        break;
                    }
                    case 39: {
                        final Bitmap tmp2 = R$layout.o(ImageEffectFragment.activity).process(bmp);
                        new Canvas(bmp).drawBitmap(tmp2, 0.0f, 0.0f, null);
                        break;
                    }
                    case 40: {
                        final Bitmap tmp2 = R$layout.s(ImageEffectFragment.activity).process(bmp);
                        new Canvas(bmp).drawBitmap(tmp2, 0.0f, 0.0f, null);
                        break;
                    }
                    case 41: {
                        final Bitmap tmp2 = R$layout.f(ImageEffectFragment.activity).process(bmp);
                        new Canvas(bmp).drawBitmap(tmp2, 0.0f, 0.0f, null);
                        break;
                    }
                    case 42: {
                        final Bitmap tmp2 = R$layout.e(ImageEffectFragment.activity).process(bmp);
                        new Canvas(bmp).drawBitmap(tmp2, 0.0f, 0.0f, null);
                        break;
                    }
                    case 43: {
                        final Bitmap tmp2 = R$layout.u(ImageEffectFragment.activity).process(bmp);
                        new Canvas(bmp).drawBitmap(tmp2, 0.0f, 0.0f, null);
                        break;
                    }
                    case 44: {
                        final Bitmap tmp2 = R$layout.q(ImageEffectFragment.activity).process(bmp);
                        new Canvas(bmp).drawBitmap(tmp2, 0.0f, 0.0f, null);
                        break;
                    }
                    case 45: {
                        final Bitmap tmp2 = R$layout.n(ImageEffectFragment.activity).process(bmp);
                        new Canvas(bmp).drawBitmap(tmp2, 0.0f, 0.0f, null);
                        break;
                    }
                    case 46: {
                        final Bitmap tmp2 = R$layout.l(ImageEffectFragment.activity).process(bmp);
                        new Canvas(bmp).drawBitmap(tmp2, 0.0f, 0.0f, null);
                        break;
                    }
                    case 47: {
                        final Bitmap tmp2 = R$layout.i(ImageEffectFragment.activity).process(bmp);
                        new Canvas(bmp).drawBitmap(tmp2, 0.0f, 0.0f, null);
                        break;
                    }
                    case 48: {
                        final Bitmap tmp2 = R$layout.d(ImageEffectFragment.activity).process(bmp);
                        new Canvas(bmp).drawBitmap(tmp2, 0.0f, 0.0f, null);
                        break;
                    }
                    case 49: {
                        final Bitmap tmp2 = R$layout.j(ImageEffectFragment.activity).process(bmp);
                        new Canvas(bmp).drawBitmap(tmp2, 0.0f, 0.0f, null);
                        break;
                    }
                    case 50: {
                        final Bitmap tmp2 = R$layout.p(ImageEffectFragment.activity).process(bmp);
                        new Canvas(bmp).drawBitmap(tmp2, 0.0f, 0.0f, null);
                        break;
                    }
                    case 51: {
                        final Bitmap tmp2 = R$layout.g(ImageEffectFragment.activity).process(bmp);
                        new Canvas(bmp).drawBitmap(tmp2, 0.0f, 0.0f, null);
                        break;
                    }
                    // These are the same gray-tint cases as in applyEffectByIndex, but they read
                    // bmp directly. The tinted result is a new bitmap drawn back over bmp.
                    case 52: {
                        final Bitmap tmp = applyRgbMix(bmp, 5, 5.0, 6.0, 0.0);
                        new Canvas(bmp).drawBitmap(tmp, 0.0f, 0.0f, null);
                        break;
                    }
                    case 53: {
                        final Bitmap tmp = applyRgbMixVariant(bmp, 5, 5.0, 0.0, 10.0);
                        new Canvas(bmp).drawBitmap(tmp, 0.0f, 0.0f, null);
                        break;
                    }
                    case 54: {
                        final Bitmap tmp = applyRgbMixVariant(bmp, 5, 0.0, 10.0, 0.0);
                        new Canvas(bmp).drawBitmap(tmp, 0.0f, 0.0f, null);
                        break;
                    }
                    case 55: {
                        final Bitmap tmp = applyRgbMixVariant(bmp, 15, 5.0, 0.0, 10.0);
                        new Canvas(bmp).drawBitmap(tmp, 0.0f, 0.0f, null);
                        break;
                    }
                    case 56: {
                        final Bitmap tmp = applyRgbMixVariant(bmp, 5, 10.0, 0.0, 0.0);
                        new Canvas(bmp).drawBitmap(tmp, 0.0f, 0.0f, null);
                        break;
                    }
                    case 57: {
                        final Bitmap tmp = applyRgbMixVariant(bmp, 5, 10.0, 10.0, 10.0);
                        new Canvas(bmp).drawBitmap(tmp, 0.0f, 0.0f, null);
                        break;
                    }
                    case 58: {
                        final Bitmap tmp = applyRgbMixVariant(bmp, 15, 5.0, 5.0, 10.0);
                        new Canvas(bmp).drawBitmap(tmp, 0.0f, 0.0f, null);
                        break;
                    }
                    case 59: {
                        final Bitmap tmp = applyRgbMixVariant(bmp, 20, 0.0, 0.0, 0.0);
                        new Canvas(bmp).drawBitmap(tmp, 0.0f, 0.0f, null);
                        break;
                    }
                    case 60: {
                        final Bitmap tmp = applyRgbMixVariant(bmp, 15, 10.0, 5.0, 0.0);
                        new Canvas(bmp).drawBitmap(tmp, 0.0f, 0.0f, null);
                        break;
                    }
                    case 61: {
                        final Bitmap tmp = applyRgbMixVariant(bmp, 5, 10.0, 5.0, 15.0);
                        new Canvas(bmp).drawBitmap(tmp, 0.0f, 0.0f, null);
                        break;
                    }
                }
            }
            else {
                // Creates the helper on demand if onActivityCreated has not made one yet.
                if (ImageEffectFragment.this.hdrHelper == null) {
                    ImageEffectFragment.this.hdrHelper = new HdrLightHelper(ImageEffectFragment.this.context);
                }
                final HdrParameter parameter = ImageEffectFragment.this.hdrHelper.parameterList.get(ImageEffectFragment.this.parameters.filterIndex - 34);
                // The plasma step draws into bmp first, and the adjustment step then works on that
                // result. Dividing opacity by 50 maps an opacity of 50 to 1.
                HdrLightHelper.renderPlasma2(bmp, parameter.plasmaType, parameter.plasmaColor, parameter.plasmaScale, parameter.plasmaDensity, parameter.plasmaRed, parameter.plasmaGreen, parameter.plasmaBlue, parameter.plasmaAlpha);
                HdrLightHelper.applyAdjustment(bmp, parameter.brightness, parameter.contrast, parameter.saturation, parameter.hue, parameter.exposure, parameter.gamma, parameter.temperature, parameter.tint, parameter.highlights, parameter.shadows, parameter.vibrance, parameter.sharpness, parameter.vignette, parameter.fade, parameter.lightColor, parameter.lightRadius, parameter.offsetX, parameter.offsetY, bmp.getWidth() + parameter.offsetX, bmp.getHeight() + parameter.offsetY, parameter.opacity / 50.0f);
            }
            // The matrix step runs only when some adjustment differs from neutral, meaning zero
            // for contrast, brightness, saturation, temperature, tint and highlight, and 50 for
            // exposure.
            if (ImageEffectFragment.this.parameters.contrast != 0 || ImageEffectFragment.this.parameters.brightness != 0 || -ImageEffectFragment.this.parameters.saturation != 0 || ImageEffectFragment.this.parameters.exposure / 50.0f != 1.0f || ImageEffectFragment.this.parameters.temperature != 0 || ImageEffectFragment.this.parameters.tint != 0.0f || ImageEffectFragment.this.parameters.highlight != 0.0f) {
                final float brightness = ImageEffectFragment.this.parameters.brightness;
                // Exposure / 50 and 1 + highlight scale each channel, contrast stretches it about
                // 128 (100 doubles it), temperature adds to red and takes from blue, and tint takes
                // tint * 255 from green.
                final float contrast = 1.0f + ImageEffectFragment.this.parameters.contrast / 100.0f;
                // Neutral settings give a scale of exactly 1: contrast factor 1, exposure 50 / 50,
                // and highlight factor 1.
                final float scale = contrast * ImageEffectFragment.this.parameters.exposure / 50.0f * (1.0f + ImageEffectFragment.this.parameters.highlight);
                // For example, contrast 100 with exposure 50 and highlight 0 gives scale 2 and
                // offset brightness - 128. With brightness 0, a channel of 100 becomes 72, and 200
                // becomes 272, which is clamped to 255.
                final float offset = brightness + 128.0f * (1.0f - contrast);
                final float temperature = ImageEffectFragment.this.parameters.temperature;
                final float tint = ImageEffectFragment.this.parameters.tint * 255.0f;
                // The fifth column adds the offsets to red, green and blue and leaves alpha alone.
                // Brightness -30 alone lowers each channel by 30, and the color filter clamps the
                // results to 0..255.
                final float[] bm = {scale, 0.0f, 0.0f, 0.0f, offset + temperature, 0.0f, scale, 0.0f, 0.0f, offset - tint, 0.0f, 0.0f, scale, 0.0f, offset - temperature, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f};
                final ColorMatrix cm = new ColorMatrix() {
                    {
                        // Saturation 100 doubles the colour and -100 leaves gray.
                        this.setSaturation(1.0f + ImageEffectFragment.this.parameters.saturation / 100.0f);
                    }
                };
                // The saturation runs first, then bm.
                cm.postConcat(new ColorMatrix(bm));
                final ColorMatrixColorFilter filter2 = new ColorMatrixColorFilter(cm);
                final Paint p = new Paint();
                p.setColorFilter(filter2);
                // The copy serves as the source of the draw, because bmp is also the destination.
                final Bitmap image = bmp.copy(Bitmap.Config.ARGB_8888, true);
                // The adjusted copy is drawn back into bmp, so the overlay, texture and border
                // below are drawn over it and reach outputBitmap.
                CollageDrawingUtils.drawBitmapOnCanvas(bmp, image, 0.0f, 0.0f, p);
            }
            if (ImageEffectFragment.this.parameters.glow > 0.0f) {
                System.nanoTime();
                System.nanoTime();
            }
            // Overlay index 0 means no overlay.
            final int effectOverlayIndex = ImageEffectFragment.this.parameters.overlayIndex;
            Bitmap overlayBitmap = null;
            // Resources are touched only while the fragment is attached, since getResources needs
            // a host.
            if (ImageEffectFragment.this.isAdded()) {
                final BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                // Decodes at half size unless availableMemory reports more than 1.024E07.
                // blendBitmap stretches the overlay to bmp's size either way.
                int sampleSize = 2;
                if (EffectThumbImageUtility.availableMemory() > 1.024E07) {
                    sampleSize = 1;
                }
                options.inSampleSize = sampleSize;
                if (effectOverlayIndex > 0 && effectOverlayIndex < EffectThumbImageUtility.overlays.length) {
                    final Resources res = ImageEffectFragment.this.getResources();
                    Bitmap src = BitmapFactory.decodeResource(res, EffectThumbImageUtility.overlays[effectOverlayIndex], options);
                    // Overlays decoded in another config are converted to ARGB_8888, and the
                    // decoded original is recycled when a separate copy was made.
                    if (src.getConfig() != Bitmap.Config.ARGB_8888) {
                        overlayBitmap = src.copy(Bitmap.Config.ARGB_8888, false);
                        if (overlayBitmap != src) {
                            src.recycle();
                        }
                    }
                    else {
                        overlayBitmap = src;
                    }
                    // Rotate the overlay when its orientation differs from the image's.
                    if ((ImageEffectFragment.this.imageHeight > ImageEffectFragment.this.imageWidth && overlayBitmap.getHeight() < overlayBitmap.getWidth()) || (ImageEffectFragment.this.imageHeight < ImageEffectFragment.this.imageWidth && overlayBitmap.getHeight() > overlayBitmap.getWidth())) {
                        final Matrix m22 = new Matrix();
                        m22.postRotate(90.0f);
                        // For example, a 1200 x 800 image with a 600 x 900 overlay rotates the
                        // overlay by 90 degrees to 900 x 600. A square image or a square overlay
                        // is never rotated.
                        final Bitmap rotatedBitmap = Bitmap.createBitmap(overlayBitmap, 0, 0, overlayBitmap.getWidth(), overlayBitmap.getHeight(), m22, true);
                        if (rotatedBitmap != overlayBitmap) {
                            overlayBitmap.recycle();
                        }
                        overlayBitmap = rotatedBitmap;
                    }
                }
            }
            // Passing type 1 selects SCREEN in blendBitmap.
            if (overlayBitmap != null && !overlayBitmap.isRecycled()) {
                blendBitmap(overlayBitmap, bmp, 1);
            }
            final int textureEffectIndex = ImageEffectFragment.this.parameters.textureIndex;
            if (textureEffectIndex != 0 && ImageEffectFragment.this.isAdded()) {
                final Paint texturePaint = new Paint(1);
                // overlayBlendModes chooses the mode: 1 gives multiply, 2 gives overlay, and
                // anything else gives screen.
                PorterDuff.Mode textureBlendMode = PorterDuff.Mode.SCREEN;
                if (EffectThumbImageUtility.overlayBlendModes[textureEffectIndex] == 1) {
                    textureBlendMode = PorterDuff.Mode.MULTIPLY;
                }
                else if (EffectThumbImageUtility.overlayBlendModes[textureEffectIndex] == 2) {
                    textureBlendMode = PorterDuff.Mode.OVERLAY;
                }
                texturePaint.setXfermode(new PorterDuffXfermode(textureBlendMode));
                final Matrix textureMatrix = new Matrix();
                final BitmapFactory.Options textureOptions = new BitmapFactory.Options();
                // Uses the same memory rule as the overlay decode.
                int textureSamplingFactor = 2;
                if (EffectThumbImageUtility.availableMemory() > 1.024E07) {
                    textureSamplingFactor = 1;
                }
                textureOptions.inSampleSize = textureSamplingFactor;
                final Resources textureResources = ImageEffectFragment.this.getResources();
                final Bitmap textureBitmap = BitmapFactory.decodeResource(textureResources, EffectThumbImageUtility.textures[textureEffectIndex], textureOptions);
                // The texture is stretched to bmp's size on each axis separately.
                final float scaleX = bmp.getWidth() / (float)textureBitmap.getWidth();
                final float scaleY = bmp.getHeight() / (float)textureBitmap.getHeight();
                textureMatrix.reset();
                final Canvas textureCanvas = new Canvas(bmp);
                textureMatrix.postScale(scaleX, scaleY);
                textureCanvas.drawBitmap(textureBitmap, textureMatrix, texturePaint);
                // The decoded texture is recycled after it is drawn.
                if (bmp != textureBitmap) {
                    textureBitmap.recycle();
                }
            }
            final int borderIndex = ImageEffectFragment.this.parameters.borderIndex;
            synchronized (ImageEffectFragment.this) {
                // Index 0 means no border, and indices at or past borders.length are
                // skipped.
                if (ImageEffectFragment.this.isAdded() && borderIndex != 0 && EffectThumbImageUtility.borders.length > borderIndex) {
                    // A plain anti-aliased draw, so the border's own alpha decides which parts of
                    // the image stay visible.
                    final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    final Matrix matrix = new Matrix();
                    // Decoded at full size, unlike the overlay and the texture.
                    final Bitmap borderBitmap = BitmapFactory.decodeResource(ImageEffectFragment.this.getResources(), EffectThumbImageUtility.borders[borderIndex]);
                    final float scaleX = bmp.getWidth() / (float)borderBitmap.getWidth();
                    final float scaleY = bmp.getHeight() / (float)borderBitmap.getHeight();
                    matrix.reset();
                    final Canvas borderCanvas = new Canvas(bmp);
                    matrix.postScale(scaleX, scaleY);
                    borderCanvas.drawBitmap(borderBitmap, matrix, borderPaint);
                    if (bmp != borderBitmap) {
                        borderBitmap.recycle();
                    }
                }
            }
            final Canvas finalCanvas = new Canvas(bmp);
            if (ImageEffectFragment.this.parameters.filterIndex < 2) {
                finalCanvas.drawBitmap(bmp, 0.0f, 0.0f, new Paint());
            }
        }

        @Override
        public void onPostExecute(final Void result) {
            // Failures while dismissing are ignored, for example when the dialog never showed.
            try {
                ImageEffectFragment.this.loaderDialog.dismiss();
            }
            catch (Exception ex) {}
            // Delivers the result only while the fragment is attached.
            if (ImageEffectFragment.this.isAdded()) {
                // bitmapReadyCallback must be set before a task finishes. It receives
                // outputBitmap.
                ImageEffectFragment.this.bitmapReadyCallback.onBitmapReady(ImageEffectFragment.this.outputBitmap);
            }
        }
    }

    /**
     * Selection listeners like this one only store an index. The tap listeners are what start the
     * render.
     */
    public class OverlayIndexchange implements EffectRecyclerAdapter.SelectedIndexChangedListener {
        @Override
        public void onSelected(final int index) {
            ImageEffectFragment.this.parameters.overlayIndex = index;
        }
    }

    /**
     * Tap on the filter strip. It applies only when high-memory mode is on or the index is within
     * unlockedLimit; otherwise the tap is ignored.
     */
    public class filterListner implements EffectRecyclerAdapter.RecyclerAdapterIndexChangedListener {
        @Override
        public void onIndexChanged(final int index) {
            if (EffectThumbImageUtility.useHighMemory || index <= ImageEffectFragment.this.filterAdapter.unlockedLimit) {
                ImageEffectFragment.this.filterAdapter.selectedIndex = index;
                // Both strips move to the tapped index, and both selection listeners write
                // filterIndex, keeping the two strips in step.
                ImageEffectFragment.this.filterAdapter.selectedIndexChangedListener.onSelected(index);
                ImageEffectFragment.this.effect1Adapter.selectedIndex = index;
                ImageEffectFragment.this.effect1Adapter.selectedIndexChangedListener.onSelected(index);
                ImageEffectFragment.this.parameters.filterIndex = index;
                ImageEffectFragment.this.applyAdapterSelections();
            }
        }
    }

    public class EffectAdapterlistner implements EffectRecyclerAdapter.SelectedIndexChangedListener {
        @Override
        public void onSelected(final int index) {
            ImageEffectFragment.this.parameters.filterIndex = index;
        }
    }

    public class textureIndexchange implements EffectRecyclerAdapter.SelectedIndexChangedListener {
        @Override
        public void onSelected(final int index) {
            ImageEffectFragment.this.parameters.textureIndex = index;
        }
    }

    /**
     * Texture tap. applyAdapterSelections reads the index from textureAdapter's selectedIndex, so
     * that field must already hold the tapped index.
     */
    public class TetureAdapterlistner implements EffectRecyclerAdapter.RecyclerAdapterIndexChangedListener {
        @Override
        public void onIndexChanged(final int index) {
            if (EffectThumbImageUtility.useHighMemory || index <= ImageEffectFragment.this.textureAdapter.unlockedLimit) {
                ImageEffectFragment.this.applyAdapterSelections();
            }
        }
    }

    /**
     * Updates the hint and the parameter on every move but renders only when the drag ends.
     */
    public class seekbarlistner implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
            // The hint view and its layout params are looked up once and then cached.
            if (ImageEffectFragment.this.seekHint == null) {
                ImageEffectFragment.this.seekHint = (TextView) ImageEffectFragment.this.getView().findViewById(R.id.seekbar_hint);
            }
            if (ImageEffectFragment.this.hintLayoutParams == null) {
                ImageEffectFragment.this.hintLayoutParams = (LinearLayout.LayoutParams)ImageEffectFragment.this.seekHint.getLayoutParams();
            }
            // The cast requires the slider to be a SeekBarClass.
            final Rect r = ((SeekBarClass)seekBar).getSeekBarThumb().getBounds();
            ImageEffectFragment.this.seekHint.setText(String.valueOf(progress));
            ImageEffectFragment.this.seekHint.getPaint().getTextBounds(ImageEffectFragment.this.seekHint.getText().toString(), 0, ImageEffectFragment.this.seekHint.getText().length(), ImageEffectFragment.this.textBounds);
            // Centers the hint over the thumb. For example, a thumb center of 300 with a text
            // width of 24 gives a left margin of 288.
            ImageEffectFragment.this.hintLayoutParams.setMargins(r.centerX() - ImageEffectFragment.this.textBounds.width() / 2, 0, 0, 0);
            ImageEffectFragment.this.seekHint.setLayoutParams(ImageEffectFragment.this.hintLayoutParams);
            // Mappings around the center of 50: brightness steps by 3 below it and by 5 above it
            // (40 gives -30, 60 gives 50), while contrast and saturation step by 2 (75 gives 50).
            if (ImageEffectFragment.this.parameters.selectedEffect == 0) {
                int val = progress - 50;
                if (val < 0) {
                    val *= 3;
                }
                else {
                    val *= 5;
                }
                ImageEffectFragment.this.parameters.brightness = val;
            }
            else if (ImageEffectFragment.this.parameters.selectedEffect == 1) {
                final int val = progress - 50;
                ImageEffectFragment.this.parameters.contrast = val * 2;
            }
            else if (ImageEffectFragment.this.parameters.selectedEffect == 2) {
                final int val = progress - 50;
                ImageEffectFragment.this.parameters.saturation = val * 2;
            }
            else if (ImageEffectFragment.this.parameters.selectedEffect == 3) {
                // Exposure takes the raw progress, so 50 is neutral.
                ImageEffectFragment.this.parameters.exposure = progress;
            }
            else if (ImageEffectFragment.this.parameters.selectedEffect == 4) {
                ImageEffectFragment.this.parameters.temperature = progress - 50;
            }
            else if (ImageEffectFragment.this.parameters.selectedEffect == 5) {
                // For example, progress 35 gives a glow of 0.35.
                ImageEffectFragment.this.parameters.glow = (float)progress / 100.0f;
            }
            else if (ImageEffectFragment.this.parameters.selectedEffect == 6) {
                // The radius moves in quarter steps, is capped at 25 and is truncated. For
                // example, 60 gives 15, and 103 gives 25.
                float radius = progress / 4.0f;
                if (radius > 25.0f) {
                    radius = 25.0f;
                }
                ImageEffectFragment.this.parameters.blurRadius = (int)radius;
            }
            else if (ImageEffectFragment.this.parameters.selectedEffect == 7) {
                // Progress 70 gives a tint of 20 / 255. The render multiplies it back by 255 and
                // subtracts 20 from green.
                ImageEffectFragment.this.parameters.tint = (progress - 50) / 255.0f;
            }
            else if (ImageEffectFragment.this.parameters.selectedEffect == 8) {
                ImageEffectFragment.this.parameters.highlight = (progress - 50) / 255.0f;
            }
        }

        @Override
        public void onStartTrackingTouch(final SeekBar seekBar) {
            if (ImageEffectFragment.this.seekHint == null) {
                ImageEffectFragment.this.seekHint = (TextView) ImageEffectFragment.this.getView().findViewById(R.id.seekbar_hint);
            }
            ImageEffectFragment.this.seekHint.setVisibility(View.VISIBLE);
        }

        @Override
        public void onStopTrackingTouch(final SeekBar seekBar) {
            if (ImageEffectFragment.this.seekHint == null) {
                ImageEffectFragment.this.seekHint = (TextView) ImageEffectFragment.this.getView().findViewById(R.id.seekbar_hint);
            }
            ImageEffectFragment.this.seekHint.setVisibility(View.INVISIBLE);
            // Starts one render per drag.
            ImageEffectFragment.this.startAdjustmentTask();
        }
    }

    /**
     * Overlay tap, with the same lock rule as the other strips.
     */
    public class Overlayadapterlistner implements EffectRecyclerAdapter.RecyclerAdapterIndexChangedListener {
        @Override
        public void onIndexChanged(final int index) {
            if (EffectThumbImageUtility.useHighMemory || index <= ImageEffectFragment.this.overlayAdapter.unlockedLimit) {
                ImageEffectFragment.this.applyAdapterSelections();
            }
        }
    }

    public class FilterAdapterlistner implements EffectRecyclerAdapter.SelectedIndexChangedListener {
        @Override
        public void onSelected(final int index) {
            ImageEffectFragment.this.parameters.filterIndex = index;
        }
    }

    /**
     * Effect strip tap. The lock check reads the filter strip's unlockedLimit. filterIndex is then
     * stored and a render starts, but the filter strip is not moved.
     */
    public class Effect1Adapterlistner implements EffectRecyclerAdapter.RecyclerAdapterIndexChangedListener {
        @Override
        public void onIndexChanged(final int index) {
            if (EffectThumbImageUtility.useHighMemory || index <= ImageEffectFragment.this.filterAdapter.unlockedLimit) {
                ImageEffectFragment.this.effect1Adapter.selectedIndex = index;
                ImageEffectFragment.this.effect1Adapter.selectedIndexChangedListener.onSelected(index);
                ImageEffectFragment.this.parameters.filterIndex = index;
                ImageEffectFragment.this.applyAdapterSelections();
            }
        }
    }

    public class BorderAdapterlistner implements EffectRecyclerAdapter.SelectedIndexChangedListener {
        @Override
        public void onSelected(final int index) {
            ImageEffectFragment.this.parameters.borderIndex = index;
        }
    }

    /**
     * Category cards. Each click sets the static mode flags and opens a panel. Positions 2 to 4
     * also replace the effect strip's adapter with a different thumbnail set.
     */
    public class BechAdapter extends RecyclerView.Adapter<BechAdapter.DemoItemHolder> {

        public int[] thumbIds;
        public String[] labels;
        public Context context;

        {
            // Five thumbnails. getItemCount uses labels.length, so there must not be more labels
            // than thumbnails.
            this.thumbIds = new int[]{R.drawable.effect_1, R.drawable.effect_2, R.drawable.effect_3, R.drawable.effect_4, R.drawable.effect_5};
        }

        public BechAdapter(final String[] labels, final Context context) {
            super();
            this.labels = labels;
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return this.labels.length;
        }

        @Override
        public void onBindViewHolder(final DemoItemHolder holder, final int position) {
            holder.thumbView.setImageResource(this.thumbIds[position]);
            holder.thumbView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Every click first sets the GPU-only state, and the branches below add the
                    // other flags where needed.
                    ImageEffectFragment.gpuMode = true;
                    ImageEffectFragment.secondaryMode = false;
                    ImageEffectFragment.tertiaryMode = false;
                    // Positions 0 and 1 only open panels 2 and 3. The strip and the flags stay as
                    // set above.
                    if (position == 0) {
                        ImageEffectFragment.this.cancelYesLayout.setVisibility(View.VISIBLE);
                        ImageEffectFragment.this.showTab(2);
                    }
                    else if (position == 1) {
                        ImageEffectFragment.this.cancelYesLayout.setVisibility(View.VISIBLE);
                        ImageEffectFragment.this.showTab(3);
                    }
                    else if (position == 2) {
                        // GPU only: effect index i lands on case i + 19, so indices 1 to 16 give
                        // the GPU filters.
                        ImageEffectFragment.secondaryMode = false;
                        ImageEffectFragment.tertiaryMode = false;
                        ImageEffectFragment.this.cancelYesLayout.setVisibility(View.VISIBLE);
                        // A fresh adapter is built and swapped into effect1Recycler. It is not
                        // given the current filterIndex.
                        ImageEffectFragment.this.effect1Adapter = new EffectRecyclerAdapter(EffectThumbImageUtility.effectThumbs, ImageEffectFragment.this.new Effect1Adapterlistner(), R.color.blacklight, R.color.lib_footer_button_color_pressed, 100, !EffectThumbImageUtility.useHighMemory);
                        ImageEffectFragment.this.effect1Adapter.selectedIndexChangedListener = ImageEffectFragment.this.new EffectAdapterlistner();
                        ImageEffectFragment.this.effect1Recycler.setAdapter(ImageEffectFragment.this.effect1Adapter);
                        ImageEffectFragment.this.showTab(13);
                    }
                    else if (position == 3) {
                        // GPU plus secondary: index i lands on case i + 35, so indices 1 to 16
                        // give cases 36 to 51.
                        ImageEffectFragment.tertiaryMode = false;
                        ImageEffectFragment.secondaryMode = true;
                        ImageEffectFragment.this.cancelYesLayout.setVisibility(View.VISIBLE);
                        ImageEffectFragment.this.effect1Adapter = new EffectRecyclerAdapter(EffectThumbImageUtility.instagramEffectThumbs, ImageEffectFragment.this.new Effect1Adapterlistner(), R.color.blacklight, R.color.lib_footer_button_color_pressed, 100, !EffectThumbImageUtility.useHighMemory);
                        ImageEffectFragment.this.effect1Adapter.selectedIndexChangedListener = ImageEffectFragment.this.new EffectAdapterlistner();
                        ImageEffectFragment.this.effect1Recycler.setAdapter(ImageEffectFragment.this.effect1Adapter);
                        ImageEffectFragment.this.showTab(13);
                    }
                    else {
                        // Any other position does nothing beyond the flag reset above.
                        if (position != 4) {
                            return;
                        }
                        // All three flags: index i lands on case i + 51, so indices 1 to 10 give
                        // the gray-tint cases 52 to 61.
                        ImageEffectFragment.secondaryMode = true;
                        ImageEffectFragment.tertiaryMode = true;
                        ImageEffectFragment.this.cancelYesLayout.setVisibility(View.VISIBLE);
                        ImageEffectFragment.this.effect1Adapter = null;
                        ImageEffectFragment.this.effect1Adapter = new EffectRecyclerAdapter(EffectThumbImageUtility.rgbEffectThumbs, ImageEffectFragment.this.new Effect1Adapterlistner(), R.color.blacklight, R.color.lib_footer_button_color_pressed, 100, !EffectThumbImageUtility.useHighMemory);
                        ImageEffectFragment.this.effect1Adapter.selectedIndexChangedListener = ImageEffectFragment.this.new EffectAdapterlistner();
                        ImageEffectFragment.this.effect1Recycler.setAdapter(ImageEffectFragment.this.effect1Adapter);
                        ImageEffectFragment.this.showTab(13);
                    }
                }
            });
        }

        @Override
        public DemoItemHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            final View currentView = LayoutInflater.from(this.context).inflate(R.layout.layout_effect, parent, false);
            return new DemoItemHolder(currentView);
        }

        public class DemoItemHolder extends RecyclerView.ViewHolder {
            public ImageView thumbView;

            public DemoItemHolder(final View itemView) {
                super(itemView);
                this.thumbView = (ImageView)itemView.findViewById(R.id.img_select);
            }
        }
    }

    /**
     * Border tap, with the same lock rule as the other strips.
     */
    public class RecyclerAdapterlistner implements EffectRecyclerAdapter.RecyclerAdapterIndexChangedListener {
        @Override
        public void onIndexChanged(final int index) {
            if (EffectThumbImageUtility.useHighMemory || index <= ImageEffectFragment.this.borderAdapter.unlockedLimit) {
                ImageEffectFragment.this.applyAdapterSelections();
            }
        }
    }
}
