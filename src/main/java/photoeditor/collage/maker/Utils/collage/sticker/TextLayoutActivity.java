/*
 * Edits the text sticker held in the static textData. Typing goes through a TextWatcher that
 * copies the field into the preview label and textData.text, then redraws a CanvasTextView built
 * on that same object. Toolbar buttons cycle the alignment and switch between the font grid, the
 * color grid and the soft keyboard through showPanel. Each grid click writes its choice into
 * textData.paint and invalidates the canvas. Because textData is static, later instances of the
 * activity reuse it, and onCreate builds defaults only when it is null.
 */
package photoeditor.collage.maker.Utils.collage.sticker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.collage.util.CollageDrawingUtils;

import photoeditor.collage.maker.R;
import photoeditor.collage.maker.Utils.collage.ColorPickerAdapter;
import photoeditor.collage.maker.Utils.collage.FontFragment;
import photoeditor.collage.maker.Utils.collage.canvas.CanvasTextView;

public class TextLayoutActivity extends FragmentActivity {
    /**
     * Shared by the canvas, the preview and every listener below, so a change to its paint or text
     * shows on the next invalidate.
     */
    public static TextData textData;
    /**
     * Counts align taps; modulo 3 picks the mode, so from 0 (left) the first tap gives 1 (center),
     * then 2 (right), then left again.
     */
    public int alignIndex = 0;
    /**
     * Panel ids passed to showPanel, where 0 means neither grid, with the keyboard in their place.
     */
    public int colorTab = 2;
    public GridView colorGrid;
    public View.OnClickListener clickListener = new onclicklistner();
    public int fontTab = 1;
    public GridViewAdapter fontAdapter;
    public GridView fontGrid;
    public EditText inputEditText;
    public String logTag = TextLayoutActivity.class.getSimpleName();
    public TextView previewText;
    public Activity selfActivity = this;
    public CanvasTextView textCanvas;

    @Override
    public void onCreate(Bundle bundle) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(bundle);
        setContentView(R.layout.layout_textsticker);
        this.previewText = (TextView) findViewById(R.id.textview_font);
        this.previewText.setPaintFlags(this.previewText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        this.previewText.setOnClickListener(this.clickListener);
        this.inputEditText = (EditText) findViewById(R.id.edittext_font);
        this.inputEditText.setInputType(this.inputEditText.getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_FILTER);
        if (textData == null) {
            // Defaults are built only on first use, with the text size taken from the font
            // dimension resource.
            textData = new TextData(this.selfActivity.getResources().getDimension(R.dimen.font));
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            int screenHeight = getResources().getDisplayMetrics().heightPixels;
            Rect rect = new Rect();
            // Measures the 12 characters of "Preview Text" with textData's own paint so the
            // placeholder can be centred horizontally.
            textData.paint.getTextBounds("Preview Text", 0, 12, rect);
            // Left edge is half the screen minus half the text width, using integer halving for
            // the width: a 1080 px screen and a 301 px text give 540 - 150 = 390.
            textData.positionX = (((float) screenWidth) / 2.0f) - ((float) (rect.width() / 2));
            // Vertical position is a fixed 700 pixels, not scaled by screen density.
            textData.positionY = 700.0f;
            Log.e(this.logTag, "textData==null");
            this.inputEditText.setText("");
            this.previewText.setText(getString(R.string.text_preview));
            textData.text = "Preview Text";
        } else {
            // The placeholder is not copied into the field, so the field stays empty and only the
            // preview label shows it.
            if (!textData.text.equals("Preview Text")) {
                this.inputEditText.setText(textData.text, TextView.BufferType.EDITABLE);
            }
            Log.e(this.logTag, textData.text);
            this.inputEditText.setTextColor(textData.paint.getColor());
            this.previewText.setText(textData.text);
            // The preview label shows the stored font, which textData's paint already holds.
            if (textData.fontPath != null) {
                this.previewText.setTypeface(textData.paint.getTypeface());
            }
        }
        // The canvas draws the same textData object, which is why the listeners only change
        // textData and call invalidate; the bitmaps are the remove and scale handles.
        this.textCanvas = new CanvasTextView(this.selfActivity, textData, BitmapFactory.decodeResource(getResources(), R.drawable.remove_text), BitmapFactory.decodeResource(getResources(), R.drawable.scale_text), null, null, null);
        this.textCanvas.setTextSelected(true);
        this.fontGrid = (GridView) findViewById(R.id.gridview_font);
        this.fontAdapter = new GridViewAdapter(this, R.layout.row_grid, FontFragment.fontFiles);
        this.fontGrid.setAdapter(this.fontAdapter);
        this.fontGrid.setOnItemClickListener(new gridlistner());
        LinearLayout fontButton = (LinearLayout) findViewById(R.id.text_lib_font);
        LinearLayout colorButton = (LinearLayout) findViewById(R.id.text_lib_color);
        LinearLayout alignButton = (LinearLayout) findViewById(R.id.text_lib_align);
        ((LinearLayout) findViewById(R.id.text_lib_keyboard)).setOnClickListener(this.clickListener);
        fontButton.setOnClickListener(this.clickListener);
        colorButton.setOnClickListener(this.clickListener);
        alignButton.setOnClickListener(this.clickListener);
        final View toolbar = findViewById(R.id.text_lib_toolbar);
        final RelativeLayout container = (RelativeLayout) findViewById(R.id.text_lib_container);
        final RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.text_lib_main_layout);
        // Index 0 places the canvas beneath the layout's other children; its height is a fixed 800
        // px.
        mainLayout.addView(this.textCanvas, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 800));
        // Resizes the container to the keyboard height once the keyboard is shown
        mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = mainLayout.getHeight();
                Log.w(TextLayoutActivity.this.logTag, String.format("layout height: %d", height));
                Rect rect = new Rect();
                mainLayout.getWindowVisibleDisplayFrame(rect);
                int visibleHeight = rect.bottom - rect.top;
                Log.w(TextLayoutActivity.this.logTag, String.format("visible height: %d", visibleHeight));
                int heightDiff = height - visibleHeight;
                Log.w(TextLayoutActivity.this.logTag, String.format("keyboard height: %d", heightDiff));
                Log.e(TextLayoutActivity.this.logTag, "keybuard heightDiff " + heightDiff);
                Log.e(TextLayoutActivity.this.logTag, CollageDrawingUtils.newBuilderWithString("toolbar height ").append(toolbar.getHeight()).toString());
                // A gap above 150 px is taken as the keyboard; smaller gaps, such as a status bar,
                // leave the container alone.
                if (heightDiff > 150) {
                    ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
                    // Resizing only when the height changes stops requestLayout from firing this
                    // listener again in an endless loop.
                    if (layoutParams.height != heightDiff) {
                        layoutParams.height = heightDiff;
                        container.requestLayout();
                    }
                }
            }
        });
        this.inputEditText.requestFocus();
        this.inputEditText.addTextChangedListener(new editlistner());
        this.inputEditText.setFocusableInTouchMode(true);
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        this.colorGrid = (GridView) findViewById(R.id.gridViewColor);
        this.colorGrid.setAdapter(new ColorPickerAdapter(this.selfActivity));
        this.colorGrid.setOnItemClickListener(new gridcolorlistner());
    }

    public class onclicklistner implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.text_lib_align) {
                TextLayoutActivity.this.alignIndex++;
                // The mode chooses matching values for the field's gravity and the paint's
                // alignment, so the input and the canvas line up the same way.
                int alignMode = TextLayoutActivity.this.alignIndex % 3;
                int gravity = Gravity.LEFT;
                Paint.Align align = Paint.Align.LEFT;
                if (alignMode == 1) {
                    align = Paint.Align.CENTER;
                    gravity = Gravity.CENTER;
                }
                if (alignMode == 2) {
                    align = Paint.Align.RIGHT;
                    gravity = Gravity.RIGHT;
                }
                TextLayoutActivity.this.inputEditText.setGravity(gravity);
                TextLayoutActivity.textData.paint.setTextAlign(align);
                TextLayoutActivity.this.textCanvas.invalidate();
            } else if (id == R.id.text_lib_color) {
                TextLayoutActivity.this.showPanel(TextLayoutActivity.this.colorTab);
                Log.e(TextLayoutActivity.this.logTag, "collor");
            } else if (id == R.id.text_lib_font) {
                ((InputMethodManager) TextLayoutActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(TextLayoutActivity.this.inputEditText.getWindowToken(), 0);
                TextLayoutActivity.this.showPanel(TextLayoutActivity.this.fontTab);
            } else if (id == R.id.text_lib_keyboard) {
                // Hides both grids before the keyboard is shown again.
                TextLayoutActivity.this.showPanel(0);
                ((InputMethodManager) TextLayoutActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            } else if (id == R.id.textview_font) {
                TextLayoutActivity.this.inputEditText.requestFocusFromTouch();
                ((InputMethodManager) TextLayoutActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(TextLayoutActivity.this.inputEditText, 0);
                String currentText = TextLayoutActivity.this.previewText.getText().toString();
                // A case-insensitive match with the placeholder clears the field; any other text
                // is copied in with the cursor at its end.
                if (currentText.compareToIgnoreCase("Preview Text") != 0) {
                    TextLayoutActivity.this.inputEditText.setText(currentText);
                    TextLayoutActivity.this.inputEditText.setSelection(TextLayoutActivity.this.inputEditText.getText().length());
                } else {
                    TextLayoutActivity.this.inputEditText.setText("");
                }
                // Waits 200 ms so the keyboard request settles before the simulated tap.
                new Handler().postDelayed(new runablellistner(), 200);
            }
        }

        // Simulates a tap on the text field and moves the cursor to the end
        public class runablellistner implements Runnable {
            @Override
            public void run() {
                // A down then an up at the view's own (0,0) acts as a tap, so the field takes
                // focus and the keyboard opens.
                TextLayoutActivity.this.inputEditText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0.0f, 0.0f, 0));
                TextLayoutActivity.this.inputEditText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0.0f, 0.0f, 0));
                TextLayoutActivity.this.inputEditText.setSelection(TextLayoutActivity.this.inputEditText.getText().length());
            }
        }
    }

    /**
     * Only 0, fontTab and colorTab do anything: 0 hides both grids, fontTab shows fonts and hides
     * colors, colorTab shows colors and hides fonts, and any other value returns with nothing
     * changed.
     */
    public void showPanel(int panel) {
        if (panel != 0) {
            if (panel == this.fontTab) {
                this.fontGrid.setVisibility(View.VISIBLE);
            } else if (panel == this.colorTab) {
                this.fontGrid.setVisibility(View.GONE);
                this.colorGrid.setVisibility(View.VISIBLE);
                return;
            } else {
                return;
            }
        } else {
            this.fontGrid.setVisibility(View.GONE);
        }
        this.colorGrid.setVisibility(View.GONE);
    }

    public class gridlistner implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // The position indexes FontFragment.fontFiles; the preview and the canvas take the font.
            TextLayoutActivity.textData.setFontFromAsset(FontFragment.fontFiles[position], TextLayoutActivity.this.selfActivity);
            // The font was loaded into textData's paint, so the preview label takes its typeface
            // from there.
            TextLayoutActivity.this.previewText.setTypeface(TextLayoutActivity.textData.paint.getTypeface());
            TextLayoutActivity.this.textCanvas.invalidate();
        }
    }

    public class gridcolorlistner implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // The color grid's item must be an Integer color here, or the cast throws.
            int color = (Integer) TextLayoutActivity.this.colorGrid.getItemAtPosition(position);
            TextLayoutActivity.this.inputEditText.setTextColor(color);
            TextLayoutActivity.textData.paint.setColor(color);
            TextLayoutActivity.this.textCanvas.invalidate();
        }
    }

    public class editlistner implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // An empty field puts the placeholder back, and since textData.text is read from the
            // label afterwards, the canvas draws "Preview Text" too.
            if (charSequence.toString().compareToIgnoreCase("") != 0) {
                TextLayoutActivity.this.previewText.setText(charSequence.toString());
            } else {
                TextLayoutActivity.this.previewText.setText("Preview Text");
            }
            TextLayoutActivity.textData.text = TextLayoutActivity.this.previewText.getText().toString();
            TextLayoutActivity.this.textCanvas.invalidate();
            // Keeps the cursor at the end after every change.
            TextLayoutActivity.this.inputEditText.setSelection(TextLayoutActivity.this.inputEditText.getText().length());
        }

        @Override
        public void afterTextChanged(Editable editable) {
            TextLayoutActivity.this.inputEditText.setSelection(TextLayoutActivity.this.inputEditText.getText().length());
        }
    }

    @Override
    public void onDestroy() {
        Typeface[] typefaces;
        // Skips when the adapter or its array is null; otherwise empties every slot and then drops
        // the array.
        if (!(this.fontAdapter == null || (typefaces = this.fontAdapter.typefaces) == null)) {
            int length = typefaces.length;
            int i = 0;
            while (i < length) {
                this.fontAdapter.typefaces[i] = null;
                i++;
            }
            this.fontAdapter.typefaces = null;
        }
        super.onDestroy();
    }

    /**
     * The ArrayAdapter's own item list stays empty; getCount and getView work from fontPaths
     * instead, so a position indexes both arrays.
     */
    public static class GridViewAdapter extends ArrayAdapter<ClipData.Item> {
        public String[] fontPaths;
        public Typeface[] typefaces;

        public GridViewAdapter(Context context, int resource, String[] fontPaths) {
            super(context, resource);
            this.fontPaths = fontPaths;
            this.typefaces = new Typeface[this.fontPaths.length];
            for (int i = 0; i < this.fontPaths.length; i++) {
                // Every font is loaded in the constructor, one typeface per path and in the same
                // order as the paths.
                this.typefaces[i] = Typeface.createFromAsset(context.getAssets(), this.fontPaths[i]);
            }
        }

        @Override
        public int getCount() {
            return this.fontPaths.length;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            if (view == null) {
                // A recycled row is reused and only inflated when none is given.
                view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_grid, viewGroup, false);
            }
            ((TextView) view.findViewById(R.id.item_text)).setTypeface(this.typefaces[position]);
            return view;
        }
    }
}
