package photoeditor.collage.maker.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.DragEvent;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.ads.callback2.FinishActivityCallback;
import app.ads.callback2.FinishSaveTaskCallback;
import app.ads.callback2.OpenPatternCallback;
import app.ads.callback2.ShareImageCallback;
import app.collage.util.CollageDrawingUtils;

import com.pesonal.adsdk.AppManage;
import com.pesonal.adsdk.R$layout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import photoeditor.collage.maker.Editor.ImageFullEffectFragment;
import photoeditor.collage.maker.Editor.ImageParameter;
import photoeditor.collage.maker.R;
import photoeditor.collage.maker.Utils.GalleryUtil.GalleryUtility;
import photoeditor.collage.maker.Utils.collage.FragmentCrop;
import photoeditor.collage.maker.Utils.collage.GlobalClass.Constant;
import photoeditor.collage.maker.Utils.collage.MakeCollagePoint.ImageCollageLayout;
import photoeditor.collage.maker.Utils.collage.MakeCollagePoint.ImageCollageScrapBook;
import photoeditor.collage.maker.Utils.collage.MakeCollagePoint.Shap2;
import photoeditor.collage.maker.Utils.collage.MakeCollagePoint.Shap3;
import photoeditor.collage.maker.Utils.collage.MakeCollagePoint.Shap4;
import photoeditor.collage.maker.Utils.collage.MakeCollagePoint.Shap5;
import photoeditor.collage.maker.Utils.collage.MakeCollagePoint.Shap9;
import photoeditor.collage.maker.Utils.collage.sticker.StickerGalleryFragment;
import photoeditor.collage.maker.Utils.collage.sticker.StickerLibHelper;
import photoeditor.collage.maker.Utils.collage.sticker.TextLibHelper;

/**
 * Collage editor. The picked photos (intent extras photo_id_list, photo_orientation_list,
 * is_scrap_book) are loaded by BitmapWorkerTask and drawn by CollageView into the
 * templates whose frame count equals the photo count. Save writes the collage area through
 * SaveImageTask and opens the share screen. Tools hosted here put their fragments into
 * collage_fragment_container and their text and sticker views into collage_area.
 */
public class ImageCollageActivity extends ActBase1 {
    /** The collage on screen; static so fragments and callbacks reach it. */
    public static CollageView collageView;
    /** Set by GalleryActivity before the launch: a 30-photo rather than a 15-photo cap. */
    public static boolean limitThirty = false;
    public static boolean flag = false;
    /** Background threads of the two tasks; results come back on the main thread. */
    public static final Executor WORKER = Executors.newSingleThreadExecutor();
    public Context context;
    public Activity hostActivity;
    public boolean isDropped = false;
    /** One source bitmap per photo, in pick order; cell i of the layout on screen shows photo i. */
    public Bitmap[] bitmaps = new Bitmap[0];
    /** The effect parameters of each photo, same index as bitmaps. */
    public ImageParameter[] imageParameters = new ImageParameter[0];
    public FragmentCrop cropFragment;
    public Fragment fullEffectFragment;
    public long[] photoIds;
    public int[] orientations;
    public boolean isScrapBook;
    /** Holds the collage view and the text and sticker views over it; saving draws this view. */
    public FrameLayout collageArea;
    public View fragmentContainer;
    public SaveImageTask saveTask;
    public StickerLibHelper stickerLibHelper = new StickerLibHelper();
    public TextLibHelper textLibHelper = new TextLibHelper();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_collage);
        context = this;
        hostActivity = this;
        Intent intent = getIntent();
        photoIds = intent.getLongArrayExtra("photo_id_list");
        orientations = intent.getIntArrayExtra("photo_orientation_list");
        isScrapBook = intent.getBooleanExtra("is_scrap_book", false);
        if (photoIds == null) {
            photoIds = new long[0];
        }
        collageArea = findViewById(R.id.collage_area);
        fragmentContainer = findViewById(R.id.collage_fragment_container);
        collageView = new CollageView(this);
        // MATCH_PARENT like the text and sticker views, so the area, sized by the collage, measures them all at its size.
        collageArea.addView(collageView, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        findViewById(R.id.collage_layout).setOnClickListener(v -> collageView.nextLayout());
        findViewById(R.id.collage_crop).setOnClickListener(v -> openCrop());
        findViewById(R.id.collage_sticker).setOnClickListener(v -> openStickers());
        // The text editor opens on a new text; its OK puts a CanvasTextView into collage_area.
        findViewById(R.id.collage_text).setOnClickListener(v -> textLibHelper.new SingleTapCallback(this, getResources().getDisplayMetrics().widthPixels, collageArea).onSingleTap(null));
        findViewById(R.id.collage_save).setOnClickListener(v -> save());
        findViewById(R.id.collage_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.collage_background).setOnClickListener(v -> showPatterns());
        findViewById(R.id.collage_effects).setOnClickListener(v -> openEffects());
        ((ViewGroup) fragmentContainer).setOnHierarchyChangeListener(effectViews);
        new BitmapWorkerTask(this).execute();
    }

    /**
     * Opens the sticker gallery over the collage; a tapped sticker becomes a StickerView in
     * collage_area, so saving draws it with the collage.
     */
    public void openStickers() {
        StickerGalleryFragment fragment = new StickerGalleryFragment();
        fragment.listener = stickerLibHelper.obtainListener(this, collageArea);
        stickerLibHelper.galleryFragment = fragment;
        fragmentContainer.setVisibility(View.VISIBLE);
        FragmentTransaction record = getSupportFragmentManager().beginTransaction();
        record.add(R.id.collage_fragment_container, fragment, "myStickerFragmentTag");
        record.commit();
    }

    /**
     * Opens the effect editor on the selected cell's photo and the effect values it was last
     * applied with. With no cell selected it only asks for one. The editor is made on first use
     * (its effect fragment gets the photo once it is set up, see effectViews) and shown again after.
     */
    public void openEffects() {
        int index = collageView.selectedIndex;
        if (index < 0 || index >= bitmaps.length) {
            Toast.makeText(this, R.string.effects_select_photo, Toast.LENGTH_SHORT).show();
            return;
        }
        setEffectMode(true);
        FragmentTransaction record = getSupportFragmentManager().beginTransaction();
        if (fullEffectFragment == null) {
            ImageFullEffectFragment effects = new ImageFullEffectFragment();
            effects.readyCallback = new EffectsReadyCallback(this);
            fullEffectFragment = effects;
            record.add(R.id.collage_fragment_container, effects, ImageFullEffectFragment.TAG);
            record.commit();
            return;
        }
        record.show(fullEffectFragment);
        record.commit();
        showSelectedInEffects();
    }

    /** Hands the selected cell's photo and its effect values to the effect editor. */
    public void showSelectedInEffects() {
        int index = collageView.selectedIndex;
        ((ImageFullEffectFragment) fullEffectFragment).updateBitmap(bitmaps[index], imageParameters[index]);
    }

    /** Hands a click on one of the effect editor's buttons to its ViewClickHandler. */
    public void onEffectClick(View v) {
        ((ImageFullEffectFragment) fullEffectFragment).ViewClickHandler(v);
    }

    /**
     * Keeps the owning activity so the full-bitmap callback can reach it.
     */
    public static class EffectsReadyCallback implements ImageFullEffectFragment.FullBitmapReady {

        public final ImageCollageActivity activity;

        public EffectsReadyCallback(ImageCollageActivity imageCollageActivity) {
            this.activity = imageCollageActivity;
        }
    }

    /** The effect editor's buttons that ViewClickHandler answers (the tilt panel hands on its own). */
    public static final int[] EFFECT_BUTTONS = {R.id.button_apply_filter, R.id.button_cancel_filter, R.id.button_fx,
            R.id.button_effect, R.id.button_frame, R.id.button_light, R.id.button_texture, R.id.button_filter_reset,
            R.id.button_brightness, R.id.button_contrast, R.id.button_temperature, R.id.button_saturation, R.id.button_tint,
            R.id.button_sharpen, R.id.button_blur, R.id.button_highlights, R.id.button_shadows, R.id.button_tilt_shift,
            R.id.button_auto_set_parameters, R.id.button_lib_cancel, R.id.button_lib_ok};

    /**
     * The effect editor's buttons have no listeners of their own: its view, and the effect
     * fragment's view put into its fragment_container, are hooked up to onEffectClick as they are
     * added. Once the effect fragment is set up it gets the photo.
     */
    public final ViewGroup.OnHierarchyChangeListener effectViews = new ViewGroup.OnHierarchyChangeListener() {
        @Override
        public void onChildViewAdded(View parent, View child) {
            if (parent == fragmentContainer && (fullEffectFragment == null || child != fullEffectFragment.getView())) {
                return;
            }
            if (parent != fragmentContainer) {
                new Handler(Looper.getMainLooper()).post(() -> showSelectedInEffects());
            }
            for (int id : EFFECT_BUTTONS) {
                View button = child.findViewById(id);
                if (button != null) {
                    button.setOnClickListener(v -> onEffectClick(v));
                }
            }
            ViewGroup effectContainer = child.findViewById(R.id.fragment_container);
            if (effectContainer != null) {
                effectContainer.setOnHierarchyChangeListener(this);
            }
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
        }
    };

    /**
     * Opens the crop screen over the editor on the selected cell's photo; OK there puts the cropped
     * photo into the cell. With no cell selected it only asks for one.
     */
    public void openCrop() {
        int index = collageView.selectedIndex;
        if (index < 0 || index >= bitmaps.length) {
            Toast.makeText(this, R.string.crop_select_photo, Toast.LENGTH_SHORT).show();
            return;
        }
        cropFragment = new FragmentCrop();
        cropFragment.sourceBitmap = bitmaps[index];
        FragmentTransaction record = getSupportFragmentManager().beginTransaction();
        record.add(android.R.id.content, cropFragment, "crop");
        record.commit();
    }

    public void save() {
        saveTask = new SaveImageTask(this);
        saveTask.execute();
    }

    /**
     * Back with a tool open closes the topmost one as its own back or cancel control does; with
     * none open it leaves the editor.
     */
    @Override
    public void onBackPressed() {
        Fragment[] tools = {textLibHelper.textLibFragment, cropFragment, stickerLibHelper.galleryFragment, fullEffectFragment};
        int[] controls = {R.id.image_back, R.id.button_cancel_action, R.id.sticker_gallery_back, R.id.button_cancel_filter};
        for (int i = 0; i < tools.length; i++) {
            if (tools[i] != null && tools[i].getView() != null && tools[i].getView().isShown()) {
                tools[i].getView().findViewById(controls[i]).performClick();
                return;
            }
        }
        new LeaveEditorListener(this).onClick(null);
    }

    /**
     * Leaves the collage editor: the ad gate runs first, then FinishActivityCallback finishes it.
     */
    public static class LeaveEditorListener implements View.OnClickListener {
        public final ImageCollageActivity activity;

        public LeaveEditorListener(ImageCollageActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            AppManage.getInstance(activity).showInterstitialAd(activity, new FinishActivityCallback(this), AppManage.O, "");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share screen answers OK when the user went home: the editor closes behind it.
        if (requestCode == 1543 && resultCode == RESULT_OK && saveTask != null) {
            AppManage.getInstance(this).showInterstitialAd(this, new FinishSaveTaskCallback(saveTask), AppManage.O, "");
        }
        // The pattern store answers with the name of the pattern it has just downloaded.
        if (requestCode == 445 && resultCode == RESULT_OK && data != null) {
            File[] images = patternImages(new File(getPatternFolder(this), data.getStringExtra("result")));
            if (images.length > 0) {
                setPatternBackground(images[0]);
            }
        }
    }

    /** Shows the tool fragment container over the collage (true) or the editor's controls (false). */
    public void setEffectMode(boolean effectMode) {
        CollageDrawingUtils.setTwoViewsVisibility(this, R.id.collage_fragment_container, effectMode ? View.VISIBLE : View.GONE,
                R.id.collage_bottom_bar, effectMode ? View.GONE : View.VISIBLE);
    }

    public static void onTextLibBack() {
        if (collageView != null) {
            collageView.activity.setEffectMode(false);
        }
    }

    public static void onFilterCancelled() {
        if (collageView != null) {
            collageView.activity.setEffectMode(false);
            collageView.invalidate();
        }
    }

    /** The folder of downloaded background patterns, one sub-folder per pattern. */
    public static String getPatternFolder(Context context) {
        File folder = new File(context.getFilesDir(), "Pattern");
        folder.mkdirs();
        return folder.getPath();
    }

    /** The same folder with a trailing separator. */
    public static String getPatternPath(Activity activity) {
        return getPatternFolder(activity) + File.separator;
    }

    /** The images of one downloaded pattern in name order, its thumbnail left out. */
    public static File[] patternImages(File pattern) {
        File[] images = pattern.listFiles(file -> file.isFile() && !file.getName().equals("thumb.png"));
        images = images == null ? new File[0] : images;
        Arrays.sort(images);
        return images;
    }

    /**
     * The background control: lists the images of the downloaded patterns and, last, the pattern
     * store, which opens through the ad gate and answers with request code 445.
     */
    public void showPatterns() {
        final List<File> images = new ArrayList<>();
        List<String> names = new ArrayList<>();
        File[] patterns = new File(getPatternFolder(this)).listFiles(File::isDirectory);
        if (patterns != null) {
            Arrays.sort(patterns);
            for (File pattern : patterns) {
                for (File image : patternImages(pattern)) {
                    images.add(image);
                    names.add(pattern.getName() + " " + image.getName().replaceFirst("\\.[^.]*$", ""));
                }
            }
        }
        names.add(getString(R.string.more_patterns));
        new AlertDialog.Builder(this).setTitle(R.string.collage_background).setItems(names.toArray(new String[0]), (dialog, which) -> {
            if (which < images.size()) {
                setPatternBackground(images.get(which));
            } else {
                AppManage.getInstance(this).showInterstitialAd(this, new OpenPatternCallback(this), AppManage.O, "");
            }
        }).show();
    }

    /** Tiles the image behind the cells and in the gaps between them. */
    public void setPatternBackground(File image) {
        Bitmap pattern = BitmapFactory.decodeFile(image.getPath());
        if (pattern != null) {
            collageView.backgroundBitmap = pattern;
            collageView.backgroundPaint.setShader(new BitmapShader(pattern, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            collageView.invalidate();
        }
    }

    /**
     * Loads the picked photos by MediaStore id on a background thread, at most MAX_SIDE pixels on
     * the longer side, turned by their orientation, then hands them to the collage.
     */
    public static class BitmapWorkerTask {
        public static final int MAX_SIDE = 1024;
        public final ImageCollageActivity activity;

        public BitmapWorkerTask(ImageCollageActivity activity) {
            this.activity = activity;
        }

        public void execute() {
            final Handler main = new Handler(Looper.getMainLooper());
            WORKER.execute(() -> {
                final Bitmap[] result = doInBackground();
                main.post(() -> onPostExecute(result));
            });
        }

        public Bitmap[] doInBackground() {
            List<Bitmap> loaded = new ArrayList<>();
            ContentResolver resolver = activity.getContentResolver();
            for (int i = 0; i < activity.photoIds.length; i++) {
                int orientation = activity.orientations != null && i < activity.orientations.length ? activity.orientations[i] : 0;
                Bitmap bitmap = load(resolver, activity.photoIds[i], orientation);
                if (bitmap != null) {
                    loaded.add(bitmap);
                }
            }
            return loaded.toArray(new Bitmap[0]);
        }

        public static Bitmap load(ContentResolver resolver, long id, int orientation) {
            String path = GalleryUtility.getPath(resolver, id);
            if (path == null) {
                return null;
            }
            return GalleryUtility.rotate(R$layout.decodeSampledBitmap(new File(path), MAX_SIDE, new int[1]), orientation);
        }

        public void onPostExecute(Bitmap[] result) {
            if (activity.isFinishing()) {
                return;
            }
            if (result.length == 0) {
                Toast.makeText(activity, R.string.collage_load_failed, Toast.LENGTH_LONG).show();
                activity.finish();
                return;
            }
            activity.bitmaps = result;
            activity.imageParameters = new ImageParameter[result.length];
            for (int i = 0; i < result.length; i++) {
                activity.imageParameters[i] = new ImageParameter();
            }
            collageView.setBitmaps(result);
            collageView.setOnDragListener(new DropListener(this));
        }

        public static class DropListener implements View.OnDragListener {

            public final ImageCollageActivity.BitmapWorkerTask task;

            public DropListener(ImageCollageActivity.BitmapWorkerTask bitmapWorkerTask) {
                this.task = bitmapWorkerTask;
            }

            @Override
            public boolean onDrag(View view, DragEvent dragEvent) {
                int action = dragEvent.getAction();
                if (action != DragEvent.ACTION_DROP) {
                    if (action == DragEvent.ACTION_DRAG_ENDED) {
                        // Drag end also follows every drop, so isDropped stays true only between the drop
                        // and this reset.
                        this.task.activity.isDropped = false;
                    }
                } else {
                    this.task.activity.isDropped = true;
                    float x = dragEvent.getX();
                    float y = dragEvent.getY();
                    int i = ImageCollageActivity.CollageView.count;
                    // The drop position is in this view's coordinates.
                    collageView.dropAt(x, y, true);
                }
                return true;
            }
        }
    }

    /**
     * Draws the collage area (the collage and the views over it) into a bitmap, writes it as a JPEG
     * into the folder named by R.string.directory, then opens the share screen through the ad gate.
     */
    public static class SaveImageTask {
        public ImageCollageActivity activity;
        public String imagePath;
        public Bitmap collage;

        public SaveImageTask(ImageCollageActivity activity) {
            this.activity = activity;
        }

        public void execute() {
            View area = activity.collageArea;
            if (area.getWidth() <= 0 || area.getHeight() <= 0 || activity.bitmaps.length == 0) {
                onPostExecute(null);
                return;
            }
            collage = Bitmap.createBitmap(area.getWidth(), area.getHeight(), Bitmap.Config.ARGB_8888);
            collageView.showSelection = false;
            // Texts and stickers are saved without their frames and handles.
            for (int i = 0; i < activity.collageArea.getChildCount(); i++) {
                activity.collageArea.getChildAt(i).setSelected(false);
            }
            area.draw(new Canvas(collage));
            collageView.showSelection = true;
            final Handler main = new Handler(Looper.getMainLooper());
            final File folder = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.directory));
            WORKER.execute(() -> {
                final String path = doInBackground(folder);
                main.post(() -> onPostExecute(path));
            });
        }

        public String doInBackground(File folder) {
            folder.mkdirs();
            File file = new File(folder, "collage_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                return collage.compress(Bitmap.CompressFormat.JPEG, 95, out) ? file.getPath() : null;
            } catch (IOException e) {
                return null;
            }
        }

        public void onPostExecute(String path) {
            if (path == null) {
                Toast.makeText(activity, R.string.collage_save_failed, Toast.LENGTH_LONG).show();
                return;
            }
            imagePath = path;
            MediaScannerConnection.scanFile(activity, new String[]{path}, null, null);
            AppManage.getInstance(activity).showInterstitialAd(activity, new ShareImageCallback(this, new Intent(activity, SaveImageActivity.class)), AppManage.O, "");
        }
    }

    /**
     * Draws the photos into the cells of the layout on screen, layoutList.get(0). The templates are
     * the layouts whose frame count equals the photo count: Shap2/3/4/5/9 for a grid,
     * ImageCollageScrapBook in scrapbook mode and for counts no Shap class covers. A tap selects a
     * cell, a long press drags its photo and a drop on another cell swaps the two (dropAt). Cells
     * are kept apart by GlobalClass.Constant.borderSize, drawn in the background colour or pattern.
     */
    public static class CollageView extends View {
        /** The number of photos in the collage. */
        public static int count;
        /** The selected cell of the layout on screen, -1 when none. */
        public int selectedIndex = -1;
        /** The layout on screen is element 0. */
        public List<CollageLayout> layoutList = new ArrayList<>();
        public List<ImageCollageLayout> templates = new ArrayList<>();
        public int templateIndex = 0;
        public Bitmap backgroundBitmap;
        /** White, or tiling backgroundBitmap once a pattern is set. */
        public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public boolean showSelection = true;
        /** The cell whose photo is being dragged, -1 when none. */
        public int dragIndex = -1;
        public final ImageCollageActivity activity;
        public final Paint photoPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Paint selectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Matrix photoMatrix = new Matrix();
        public final GestureDetector gestures;

        /** One cell: its polygon, the polygon's outline, and the photo drawn into it. */
        public static class Shape {
            public final PointF[] points;
            public final Path path = new Path();
            public Bitmap bitmap;

            public Shape(PointF[] points, Bitmap bitmap) {
                this.points = points;
                this.bitmap = bitmap;
                path.moveTo(points[0].x, points[0].y);
                for (int i = 1; i < points.length; i++) {
                    path.lineTo(points[i].x, points[i].y);
                }
                path.close();
            }

            public RectF bounds() {
                RectF r = new RectF(points[0].x, points[0].y, points[0].x, points[0].y);
                for (PointF p : points) {
                    r.union(p.x, p.y);
                }
                return r;
            }

            /** Ray casting: true when (x, y) lies inside the polygon. */
            public boolean contains(float x, float y) {
                boolean inside = false;
                for (int i = 0, j = points.length - 1; i < points.length; j = i++) {
                    if ((points[i].y > y) != (points[j].y > y)
                            && x < (points[j].x - points[i].x) * (y - points[i].y) / (points[j].y - points[i].y) + points[i].x) {
                        inside = !inside;
                    }
                }
                return inside;
            }
        }

        /** A template filled with photos. */
        public static class CollageLayout {
            public final ImageCollageLayout template;
            public final Shape[] shapes;

            public CollageLayout(ImageCollageLayout template, Bitmap[] photos) {
                this.template = template;
                this.shapes = new Shape[template.polygons.size()];
                for (int i = 0; i < shapes.length; i++) {
                    shapes[i] = new Shape(template.polygons.get(i), photos.length == 0 ? null : photos[i % photos.length]);
                }
            }
        }

        public CollageView(ImageCollageActivity activity) {
            super(activity);
            this.activity = activity;
            backgroundPaint.setColor(Color.WHITE);
            selectionPaint.setStyle(Paint.Style.STROKE);
            selectionPaint.setColor(Color.parseColor("#FF4081"));
            selectionPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
            gestures = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    select(indexAt(e.getX(), e.getY()));
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    dragIndex = indexAt(e.getX(), e.getY());
                    if (dragIndex >= 0) {
                        startDrag(null, new DragShadowBuilder(CollageView.this), null, 0);
                    }
                }
            });
        }

        /** The collage is square, as large as the space it is given. */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int side = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
            setMeasuredDimension(side, side);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            buildTemplates();
        }

        public void setBitmaps(Bitmap[] photos) {
            count = photos.length;
            buildTemplates();
        }

        /** The photos as they stand in the cells of the layout on screen, else the loaded ones. */
        public Bitmap[] currentPhotos() {
            if (layoutList.isEmpty()) {
                return activity.bitmaps;
            }
            Shape[] shapes = layoutList.get(0).shapes;
            Bitmap[] photos = new Bitmap[Math.min(shapes.length, activity.bitmaps.length)];
            for (int i = 0; i < photos.length; i++) {
                photos[i] = shapes[i].bitmap;
            }
            return photos;
        }

        /** Makes the templates for the view's size and the photo count, and shows the first. */
        public void buildTemplates() {
            int w = getWidth();
            int h = getHeight();
            if (w <= 0 || h <= 0 || activity.bitmaps.length == 0) {
                return;
            }
            Bitmap[] photos = currentPhotos();
            List<ImageCollageLayout> all;
            if (!activity.isScrapBook && count == 2) {
                all = new Shap2(w, h).layouts;
            } else if (!activity.isScrapBook && count == 3) {
                all = new Shap3(w, h).layouts;
            } else if (!activity.isScrapBook && count == 4) {
                all = new Shap4(w, h).layouts;
            } else if (!activity.isScrapBook && count == 5) {
                all = new Shap5(w, h).layouts;
            } else if (!activity.isScrapBook && count == 9) {
                all = new Shap9(w, h).layouts;
            } else {
                all = new ImageCollageScrapBook(w, h).layouts;
            }
            templates = new ArrayList<>();
            for (ImageCollageLayout layout : all) {
                if (layout.polygons.size() == count) {
                    templates.add(layout);
                }
            }
            // No template of this count: the smallest larger ones, with photos repeated.
            for (int frames = count + 1; templates.isEmpty() && frames <= 30; frames++) {
                for (ImageCollageLayout layout : all) {
                    if (layout.polygons.size() == frames) {
                        templates.add(layout);
                    }
                }
            }
            templateIndex = Math.min(templateIndex, Math.max(templates.size() - 1, 0));
            showTemplate(templateIndex, photos);
        }

        /** Switches to the next template of the same frame count. */
        public void nextLayout() {
            if (!templates.isEmpty()) {
                showTemplate((templateIndex + 1) % templates.size(), currentPhotos());
            }
        }

        public void showTemplate(int index, Bitmap[] photos) {
            layoutList.clear();
            if (index < templates.size()) {
                templateIndex = index;
                layoutList.add(new CollageLayout(templates.get(index), photos));
            }
            selectedIndex = -1;
            invalidate();
        }

        /** The topmost cell of the layout on screen that holds (x, y), or -1. */
        public int indexAt(float x, float y) {
            if (layoutList.isEmpty()) {
                return -1;
            }
            Shape[] shapes = layoutList.get(0).shapes;
            for (int i = shapes.length - 1; i >= 0; i--) {
                if (shapes[i].contains(x, y)) {
                    return i;
                }
            }
            return -1;
        }

        public void select(int index) {
            selectedIndex = index;
            invalidate();
        }

        /** A drop at (x, y): swaps the dragged photo with the one there when swap is true, and selects that cell. */
        public void dropAt(float x, float y, boolean swap) {
            int target = indexAt(x, y);
            if (target < 0) {
                return;
            }
            if (swap && dragIndex >= 0 && dragIndex != target) {
                Shape[] shapes = layoutList.get(0).shapes;
                Bitmap photo = shapes[dragIndex].bitmap;
                shapes[dragIndex].bitmap = shapes[target].bitmap;
                shapes[target].bitmap = photo;
                Bitmap[] sources = activity.bitmaps;
                ImageParameter[] parameters = activity.imageParameters;
                if (dragIndex < sources.length && target < sources.length) {
                    Bitmap source = sources[dragIndex];
                    sources[dragIndex] = sources[target];
                    sources[target] = source;
                    ImageParameter sourceParameter = parameters[dragIndex];
                    parameters[dragIndex] = parameters[target];
                    parameters[target] = sourceParameter;
                }
            }
            dragIndex = -1;
            select(target);
        }

        /** Puts a filtered photo into the selected cell. */
        public void setSelectedBitmap(Bitmap bitmap) {
            if (selectedIndex >= 0 && !layoutList.isEmpty()) {
                layoutList.get(0).shapes[selectedIndex].bitmap = bitmap;
                invalidate();
            }
        }

        /** Keeps the effect parameters of the selected cell's photo. */
        public void setSelectedParameter(ImageParameter parameter) {
            if (selectedIndex >= 0 && selectedIndex < activity.imageParameters.length) {
                activity.imageParameters[selectedIndex] = parameter;
            }
        }

        /**
         * Crops src to (left, top, right, bottom) in its own pixels. With apply the result is shown
         * in the selected cell and, unless src is a new image (a filtered copy), also becomes the
         * cell's source photo; without apply it only becomes the source photo.
         */
        public void applyCrop(int left, int top, int right, int bottom, Bitmap src, boolean isNewImage, boolean apply) {
            if (selectedIndex < 0 || src == null || layoutList.isEmpty()) {
                return;
            }
            int l = Math.max(0, Math.min(left, src.getWidth() - 1));
            int t = Math.max(0, Math.min(top, src.getHeight() - 1));
            int r = Math.max(l + 1, Math.min(right, src.getWidth()));
            int b = Math.max(t + 1, Math.min(bottom, src.getHeight()));
            Bitmap cropped = Bitmap.createBitmap(src, l, t, r - l, b - t);
            if (apply) {
                layoutList.get(0).shapes[selectedIndex].bitmap = cropped;
            }
            if ((!apply || !isNewImage) && selectedIndex < activity.bitmaps.length) {
                activity.bitmaps[selectedIndex] = cropped;
            }
            invalidate();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return gestures.onTouchEvent(event) || super.onTouchEvent(event);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int w = getWidth();
            int h = getHeight();
            canvas.drawRect(0, 0, w, h, backgroundPaint);
            if (layoutList.isEmpty()) {
                return;
            }
            borderPaint.set(backgroundPaint);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(Constant.borderSize);
            Shape[] shapes = layoutList.get(0).shapes;
            for (Shape shape : shapes) {
                if (shape.bitmap != null) {
                    RectF cell = shape.bounds();
                    Bitmap photo = shape.bitmap;
                    // Centre-crop: the photo covers the cell's bounds and the polygon clips it.
                    float scale = Math.max(cell.width() / photo.getWidth(), cell.height() / photo.getHeight());
                    photoMatrix.setScale(scale, scale);
                    photoMatrix.postTranslate(cell.centerX() - photo.getWidth() * scale / 2, cell.centerY() - photo.getHeight() * scale / 2);
                    canvas.save();
                    canvas.clipPath(shape.path);
                    canvas.drawBitmap(photo, photoMatrix, photoPaint);
                    canvas.restore();
                }
                // Half the stroke lies inside each cell, so neighbours stand borderSize apart.
                canvas.drawPath(shape.path, borderPaint);
            }
            borderPaint.setStrokeWidth(2f * Constant.borderSize);
            canvas.drawRect(0, 0, w, h, borderPaint);
            if (showSelection && selectedIndex >= 0 && selectedIndex < shapes.length) {
                canvas.drawPath(shapes[selectedIndex].path, selectionPaint);
            }
        }
    }
}
