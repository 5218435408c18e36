/*
 * Runs a text-sticker editor: the layout holds an EditText preview, five option panels and a tab
 * row, and every control writes into the fragment's own TextData copy while mirroring the change
 * onto the preview. onCreateView copies the incoming "text_data" argument, or builds a default
 * one, and wires all clicks to one listener that switches panels by view id. showPanel shows one
 * panel and tints the matching tab icon. On OK, the text goes to the
 * TextLibHelper.TextStyledCallback host, which adds a new CanvasTextView to its container or
 * updates the one with the same id. The views looked up in onCreateView must exist before
 * onActivityCreated calls showPanel.
 */
package photoeditor.collage.maker.Utils.collage.sticker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ads.callback.sticker.TextLibInvalidateCallback;

import com.pesonal.adsdk.AppManage;
import com.pesonal.adsdk.R$layout;

import photoeditor.collage.maker.Custom.CustomRegularFontEditText;
import photoeditor.collage.maker.R;
import photoeditor.collage.maker.Utils.collage.FontFragment;
import photoeditor.collage.maker.Utils.collage.GlobalClass.Constant;
import photoeditor.collage.maker.Utils.collage.canvas.CanvasTextView;
import photoeditor.collage.maker.Utils.collage.ColorPickerAdapter;
import photoeditor.collage.maker.activity.ImageCollageActivity;

public class TextLibFragment extends Fragment {

    /**
     * Shared by every instance and created once in the static initializer below; animateClick uses
     * it for the bounce back to full size.
     */
    public static Interpolator overshootInterpolator;
    /**
     * Static, so the last value set by setShadowEnabled is seen by all instances; the stored
     * setting that other code reads is kept through R$layout instead.
     */
    public static boolean shadowEnabled;

    /**
     * The live preview: its text color, typeface, shadow, gravity and background are updated by
     * the listeners so that it matches textData.
     */
    public CustomRegularFontEditText editText;
    public LinearLayout opacityContainer;
    public View colorGridContainer, bgColorGridContainer;
    public GridView colorGrid, bgColorGrid, fontGrid;
    public LinearLayout fontTab, colorTab, bgColorTab, alignTab, opacityTab, shadowTab;
    public ImageView keyboardImage, fontImage, colorImage, bgColorImage, alignImage, opacityImage, okImage, shadowImage, backImage;
    public AppCompatButton yesButton;
    public AppCompatButton noButton;

    /**
     * The OK and back handlers cast this to TextLibHelper.TextStyledCallback, so whatever is
     * assigned here must be of that type.
     */
    public TextStyledListener styledListener;

    /**
     * The fragment's working copy, filled through copyFrom in onCreateView; every listener edits
     * this object rather than the caller's argument.
     */
    public TextData textData;

    public GridViewAdapter fontAdapter;

    /**
     * The panel numbers double as indexes into tabImages: 1 font, 2 color, 3 shadow, 4 background
     * color, 5 opacity, with 0 for the keyboard. Changing a value moves which icon
     * updateTabHighlight tints.
     */
    public int opacityPanel = 5;

    public int bgColorPanel = 4;

    public int colorPanel = 2;

    public int fontPanel = 1;

    public int shadowPanel = 3;

    public LinearLayout shadowContainer;

    /**
     * 0 is left, 1 center, 2 right; the align tab advances it modulo 3.
     */
    public int alignMode = 0;

    public Activity activity;

    /**
     * One listener for every tab and button; it picks the action from the clicked view's id.
     */
    public View.OnClickListener clickListener = new onclicklistner();
    public SeekBar.OnSeekBarChangeListener seekBarListener = new seekbarlistner();
    /**
     * Filled in onCreateView in the same order as the panel numbers, so tabImages[panel] is that
     * panel's icon.
     */
    public ImageView[] tabImages = new ImageView[6];


    static {
        overshootInterpolator = new OvershootInterpolator();
    }

    /**
     * Declares no methods; the click handler reaches the host by casting to
     * TextLibHelper.TextStyledCallback.
     */
    public interface TextStyledListener {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.layout_textsticker, viewGroup, false);
        // Stored before the font adapter is created below, because GridViewAdapter's constructor
        // loads assets through this field.
        this.activity = getActivity();
        SeekBar seekBar = (SeekBar) inflate.findViewById(R.id.seekbar_text_color_opacity);
        // Both opacity seek bars share one listener, which tells them apart by view id.
        seekBar.setOnSeekBarChangeListener(this.seekBarListener);

        SeekBar seekBar2 = (SeekBar) inflate.findViewById(R.id.seekbar_text_background_color_opacity);
        seekBar2.setOnSeekBarChangeListener(this.seekBarListener);

        this.opacityContainer = (LinearLayout) inflate.findViewById(R.id.lnr_opacity);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.text_lib_keyboard);
        this.fontTab = (LinearLayout) inflate.findViewById(R.id.text_lib_font);
        this.colorTab = (LinearLayout) inflate.findViewById(R.id.text_lib_color);
        this.bgColorTab = (LinearLayout) inflate.findViewById(R.id.text_lib_bg_color);
        this.alignTab = (LinearLayout) inflate.findViewById(R.id.text_lib_align);
        this.shadowTab = (LinearLayout) inflate.findViewById(R.id.text_lib_shadow);
        this.opacityTab = (LinearLayout) inflate.findViewById(R.id.text_lib_opacity);
        yesButton = (AppCompatButton) inflate.findViewById(R.id.btn_yes);
        noButton = (AppCompatButton) inflate.findViewById(R.id.btn_no);
        shadowContainer = (LinearLayout) inflate.findViewById(R.id.lnr_shadow);
        keyboardImage = (ImageView) inflate.findViewById(R.id.img_lib_keyboard);
        backImage = (ImageView) inflate.findViewById(R.id.image_back);
        fontImage = (ImageView) inflate.findViewById(R.id.img_lib_font);
        colorImage = (ImageView) inflate.findViewById(R.id.img_lib_color);
        bgColorImage = (ImageView) inflate.findViewById(R.id.img_lib_bg_color);
        alignImage = (ImageView) inflate.findViewById(R.id.img_lib_align);
        shadowImage = (ImageView) inflate.findViewById(R.id.img_lib_shadow);
        opacityImage = (ImageView) inflate.findViewById(R.id.img_lib_opacity);
        alignImage = (ImageView) inflate.findViewById(R.id.img_lib_align);
        okImage = (ImageView) inflate.findViewById(R.id.text_lib_ok);
        // Index order must follow the panel numbers, since showPanel passes the panel number
        // straight to updateTabHighlight.
        this.tabImages[0] = keyboardImage;
        this.tabImages[1] = fontImage;
        this.tabImages[2] = colorImage;
        this.tabImages[3] = shadowImage;
        this.tabImages[4] = bgColorImage;
        this.tabImages[5] = opacityImage;
        keyboardImage.setOnClickListener(this.clickListener);
        this.fontTab.setOnClickListener(this.clickListener);
        this.colorTab.setOnClickListener(this.clickListener);
        this.bgColorTab.setOnClickListener(this.clickListener);
        this.alignTab.setOnClickListener(this.clickListener);
        this.shadowTab.setOnClickListener(this.clickListener);
        this.opacityTab.setOnClickListener(this.clickListener);
        okImage.setOnClickListener(this.clickListener);
        backImage.setOnClickListener(this.clickListener);
        noButton.setOnClickListener(this.clickListener);
        yesButton.setOnClickListener(this.clickListener);
        this.editText = (CustomRegularFontEditText) inflate.findViewById(R.id.text_lib_edittext);
        LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(R.id.lnr_edittext);
        // textData is assigned only inside this branch, so the fragment needs arguments to be
        // usable.
        if (this.getArguments() != null) {
            TextData textData = (TextData) this.getArguments().getSerializable("text_data");
            if (textData == null) {

                // With no incoming data the stored shadow setting is cleared and a default
                // TextData is built at the R.dimen.font size.
                R$layout.setShadowOn(activity, false);
                TextData textData2 = new TextData(this.activity.getResources().getDimension(R.dimen.font));
                float screenWidth = this.getResources().getDisplayMetrics().widthPixels;
                float screenHeight = this.getResources().getDisplayMetrics().heightPixels;
                Rect rect = new Rect();
                // "Preview Text" has 12 characters, so the bounds cover the whole placeholder.
                textData2.paint.getTextBounds("Preview Text", 0, 12, rect);
                // Centers the placeholder horizontally and places it a third of the way down. On a
                // 1080x1920 screen with a 300 px wide text, positionX is 540 - 150 = 390 and
                // positionY is 640. rect.width() / 2 is integer division, so a 301 px width also
                // gives 150.
                textData2.positionX = (screenWidth / 2.0f) - (rect.width() / 2);
                textData2.positionY = screenHeight / 3.0f;
                this.textData = new TextData();
                this.textData.copyFrom(textData2);
            } else {
                this.textData = new TextData();
                this.textData.copyFrom(textData);
                if (!this.textData.text.equals("Preview Text")) {
                    editText.setText(this.textData.text, TextView.BufferType.EDITABLE);
                }
                // Copies the stored color, text and typeface onto the preview; the shadow uses
                // radius 5 and y offset 5 in the text color when the stored setting is on.
                editText.setTextColor(this.textData.paint.getColor());
                editText.setText(this.textData.text);
                editText.setTypeface(this.textData.paint.getTypeface());
                if (!R$layout.isShadowOn(activity)) {
                    editText.setShadowLayer(0, 0, 0, 0);
                } else {
                    editText.setShadowLayer(5, 0, 5, this.textData.paint.getColor());
                }
                // A stored font path is loaded twice, once into textData's paint through
                // setFontFromAsset and once as a Typeface for the preview.
                if (this.textData.fontPath != null) {
                    this.textData.setFontFromAsset(this.textData.fontPath, this.activity);
                    Typeface createFromAsset = Typeface.createFromAsset(this.activity.getAssets(), this.textData.fontPath);
                    if (createFromAsset != null) {
                        editText.setTypeface(createFromAsset);
                    }
                }
                // seekBar2 controls the background opacity kept in textData.alpha, while seekBar
                // controls the text paint's own alpha.
                seekBar2.setProgress(this.textData.alpha);
                seekBar.setProgress(this.textData.paint.getAlpha());
                editText.setBackgroundColor(this.textData.getColor());
            }
        }
        this.colorGridContainer = inflate.findViewById(R.id.gridViewColorContainer);
        this.bgColorGridContainer = inflate.findViewById(R.id.gridViewBackgroundColorContainer);
        this.fontGrid = (GridView) inflate.findViewById(R.id.gridview_font);
        // Every font in FontFragment.fontFiles is loaded when the adapter is built, and the grid's
        // positions index that same array.
        this.fontAdapter = new GridViewAdapter(this.activity, R.layout.row_grid, FontFragment.fontFiles);
        this.fontGrid.setAdapter(this.fontAdapter);
        this.fontGrid.setOnItemClickListener(new gridlistner());
        RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.text_lib_container);
        RelativeLayout relativeLayout2 = (RelativeLayout) inflate.findViewById(R.id.text_lib_main_layout);
        // Final copies so the anonymous layout listener below can capture them.
        final RelativeLayout relativeLayout3 = relativeLayout;
        final RelativeLayout relativeLayout4 = relativeLayout2;
        // Sizes the options container to the height covered by the soft keyboard.
        relativeLayout2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The hidden height is the layout height minus the visible window frame. For
                // example, 1920 - (1100 - 0) = 820 exceeds 150, so the container becomes 820 px
                // tall. A difference of 150 px or less leaves it as it is, so the container keeps
                // its last size after the keyboard closes.
                int height = relativeLayout4.getHeight();
                Rect rect = new Rect();
                relativeLayout4.getWindowVisibleDisplayFrame(rect);
                int i = height - (rect.bottom - rect.top);
                if (i > 150 && relativeLayout3.getLayoutParams().height != i) {
                    relativeLayout3.getLayoutParams().height = i;
                    relativeLayout3.requestLayout();
                }
            }
        });
        // The preview takes focus before showSoftInput, so that the keyboard opens on this field.
        this.editText.requestFocus();
        this.editText.addTextChangedListener(new editlistner());
        this.editText.setFocusableInTouchMode(true);
        ((InputMethodManager) this.activity.getSystemService("input_method")).showSoftInput(this.editText, 0);
        this.bgColorGrid = (GridView) inflate.findViewById(R.id.gridViewBackgroundColor);
        ColorPickerAdapter colorPickerAdapter = new ColorPickerAdapter(this.activity, TextData.WHITE_COLOR);
        this.bgColorGrid.setAdapter(colorPickerAdapter);
        this.bgColorGrid.setOnItemClickListener(new bgcolorlistner(colorPickerAdapter));
        this.colorGrid = (GridView) inflate.findViewById(R.id.gridViewColor);
        ColorPickerAdapter colorPickerAdapter2 = new ColorPickerAdapter(this.activity, Color.WHITE);
        this.colorGrid.setAdapter(colorPickerAdapter2);
        this.colorGrid.setOnItemClickListener(new gridcolor(colorPickerAdapter2));
        return inflate;
    }

    /**
     * Shrinks the view to 90% and animates it back to 100% over 100 ms with the overshoot
     * interpolator. A null view is ignored and any exception is only printed.
     */
    public static void animateClick(View view) {
        if (view != null) {
            try {
                view.setScaleY(0.9f);
                view.setScaleX(0.9f);
                view.animate().scaleY(1.0f).scaleX(1.0f).setDuration(100).setInterpolator(overshootInterpolator).start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Changes only the static flag and the preview's shadow (radius 5, y offset 5, current text
     * color). The yes and no buttons store the setting separately through R$layout.setShadowOn.
     */
    public void setShadowEnabled(Boolean bool) {
        shadowEnabled = bool.booleanValue();
        if (bool.booleanValue()) {
            int currentTextColor = editText.getCurrentTextColor();
            editText.setShadowLayer(5.0F, 0.0F, 5.0F, currentTextColor);
        } else {
            editText.setShadowLayer(0.0F, 0.0F, 0.0F, 0);
        }
    }

    /**
     * tab must be 0..5. Every tab is first reset to white, and then only that tab is tinted with the
     * accent color.
     */
    public void updateTabHighlight(int tab) {
        if (this.tabImages != null) {
            for (ImageView imageView : tabImages) {
                imageView.setColorFilter(ContextCompat.getColor(activity, R.color.colorWhite), PorterDuff.Mode.SRC_IN);
            }
            tabImages[tab].setColorFilter(ContextCompat.getColor(activity, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Panel 0 hides all five panels and highlights the keyboard icon. Each known panel number
     * shows only its own view, hides the other four and then tints its tab; for example
     * showPanel(3) shows shadowContainer and tints tabImages[3]. Any other number returns without
     * changing anything.
     */
    public void showPanel(int panel) {
        int shownPanel;
        if (panel == 0) {
            this.opacityContainer.setVisibility(View.GONE);
            this.fontGrid.setVisibility(View.GONE);
            this.colorGridContainer.setVisibility(View.GONE);
            this.bgColorGridContainer.setVisibility(View.GONE);
            this.shadowContainer.setVisibility(View.GONE);
            updateTabHighlight(0);
            return;
        } else if (panel == this.fontPanel) {
            this.fontGrid.setVisibility(View.VISIBLE);
            this.colorGridContainer.setVisibility(View.GONE);
            this.bgColorGridContainer.setVisibility(View.GONE);
            this.opacityContainer.setVisibility(View.GONE);
            this.shadowContainer.setVisibility(View.GONE);
            shownPanel = this.fontPanel;
        } else if (panel == this.colorPanel) {
            this.fontGrid.setVisibility(View.GONE);
            this.colorGridContainer.setVisibility(View.VISIBLE);
            this.bgColorGridContainer.setVisibility(View.GONE);
            this.opacityContainer.setVisibility(View.GONE);
            this.shadowContainer.setVisibility(View.GONE);
            shownPanel = this.colorPanel;
        } else if (panel == this.bgColorPanel) {
            this.fontGrid.setVisibility(View.GONE);
            this.colorGridContainer.setVisibility(View.GONE);
            this.bgColorGridContainer.setVisibility(View.VISIBLE);
            this.opacityContainer.setVisibility(View.GONE);
            this.shadowContainer.setVisibility(View.GONE);
            shownPanel = this.bgColorPanel;
        } else if (panel == this.opacityPanel) {
            this.fontGrid.setVisibility(View.GONE);
            this.colorGridContainer.setVisibility(View.GONE);
            this.bgColorGridContainer.setVisibility(View.GONE);
            this.opacityContainer.setVisibility(View.VISIBLE);
            this.shadowContainer.setVisibility(View.GONE);
            shownPanel = this.opacityPanel;
        } else if (panel == this.shadowPanel) {
            this.fontGrid.setVisibility(View.GONE);
            this.colorGridContainer.setVisibility(View.GONE);
            this.bgColorGridContainer.setVisibility(View.GONE);
            this.opacityContainer.setVisibility(View.GONE);
            this.shadowContainer.setVisibility(View.VISIBLE);
            shownPanel = this.shadowPanel;
        } else {
            return;
        }
        updateTabHighlight(shownPanel);
    }

    /**
     * The color, background-color and opacity branches only set textLibFragment and panel and then
     * reach the shared showPanel call at the end. Every other branch returns early.
     */
    public class onclicklistner implements View.OnClickListener {
        public onclicklistner() {
        }

        @Override
        public void onClick(View view) {
            TextLibFragment textLibFragment;
            int panel;
            int id = view.getId();
            // The keyboard is hidden first so that the font grid is not covered by it.
            if (id == R.id.text_lib_font) {
                ((InputMethodManager) TextLibFragment.this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(TextLibFragment.this.editText.getWindowToken(), 0);
                TextLibFragment textLibFragment2 = TextLibFragment.this;
                textLibFragment2.showPanel(textLibFragment2.fontPanel);
                return;
            } else if (id == R.id.img_lib_keyboard) {
                showPanel(0);
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(2, 1);
                return;
            } else if (id == R.id.text_lib_color) {
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
                textLibFragment = TextLibFragment.this;
                panel = textLibFragment.colorPanel;
            } else if (id == R.id.text_lib_bg_color) {
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(TextLibFragment.this.editText.getWindowToken(), 0);
                textLibFragment = TextLibFragment.this;
                panel = textLibFragment.bgColorPanel;
            } else {
                if (id == R.id.text_lib_align) {
                    // Cycles left -> center -> right alignment.
                    TextLibFragment textLibFragment3 = TextLibFragment.this;
                    textLibFragment3.alignMode = (textLibFragment3.alignMode + 1) % 3;
                    // The EditText gravity and the Paint alignment are kept in step.
                    int gravity = Gravity.CENTER;
                    int iconRes;
                    Paint.Align align = Paint.Align.LEFT;
                    // Traced from each mode: 0 to 1 gives CENTER gravity, CENTER paint align and
                    // the center icon. 1 to 2 first takes the left icon and LEFT gravity, which
                    // the mode-2 block then replaces with RIGHT. 2 to 0 gives LEFT for both and
                    // the left icon.
                    if (textLibFragment3.alignMode == 1) {
                        iconRes = R.drawable.ic_text_lib_align_center;
                        align = Paint.Align.CENTER;
                    } else {
                        iconRes = R.drawable.ic_text_lib_align_left;
                        gravity = Gravity.LEFT;
                    }
                    if (textLibFragment3.alignMode == 2) {
                        iconRes = R.drawable.ic_text_lib_align_right;
                        gravity = Gravity.RIGHT;
                        align = Paint.Align.RIGHT;
                    }
                    textLibFragment3.editText.setGravity(gravity);
                    textLibFragment3.textData.paint.setTextAlign(align);
                    textLibFragment3.alignImage.setImageResource(iconRes);
                    return;
                } else if (id == R.id.text_lib_shadow) {
                    // The keyboard is left as it is here, unlike the other panel tabs.
                    TextLibFragment textLibFragment4 = TextLibFragment.this;
                    textLibFragment4.showPanel(textLibFragment4.shadowPanel);
                    TextLibFragment textLibFragment5 = TextLibFragment.this;
                    textLibFragment5.updateTabHighlight(textLibFragment5.shadowPanel);
                    return;
                } else if (id == R.id.text_lib_opacity) {
                    ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(TextLibFragment.this.editText.getWindowToken(), 0);
                    textLibFragment = TextLibFragment.this;
                    panel = textLibFragment.opacityPanel;
                } else if (id == R.id.text_lib_ok) {
                    String str = TextLibFragment.this.textData.text;
                    // The placeholder, in any letter case, or an empty text is rejected with a
                    // toast, so no sticker is created for it. editlistner turns a cleared field
                    // into the placeholder, which ends up here.
                    if (str.compareToIgnoreCase("Preview Text") == 0 || str.length() == 0) {
                        TextLibFragment textLibFragment6 = TextLibFragment.this;
                        // Looks the activity up again if the field was never set, so the toast has
                        // a context.
                        if (textLibFragment6.activity == null) {
                            activity = textLibFragment6.getActivity();
                        }
                        // The toast is centred. Halving the default offsets keeps it near the
                        // middle of the screen.
                        Toast toast = Toast.makeText(activity, textLibFragment6.getString(R.string.canvas_enter_text), Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
                        toast.show();
                        return;
                    }
                    if (str.length() == 0) {
                        TextLibFragment.this.textData.text = "Preview Text";
                    } else {
                        TextLibFragment.this.textData.text = str;
                    }
                    TextLibFragment textLibFragment7 = TextLibFragment.this;
                    // With no listener set, OK only hides the keyboard.
                    if (textLibFragment7.styledListener != null) {
                        TextData textData = textLibFragment7.textData;

                        // The handle bitmaps are decoded once and cached on the owning
                        // TextLibHelper, so later stickers share the same instances.
                        TextLibHelper.TextStyledCallback handler = (TextLibHelper.TextStyledCallback) styledListener;
                        if (handler.owner.removeBitmap == null) {
                            handler.owner.removeBitmap = BitmapFactory.decodeResource(handler.activity.getResources(), R.drawable.remove_text);
                        }
                        if (handler.owner.scaleBitmap == null) {
                            handler.owner.scaleBitmap = BitmapFactory.decodeResource(handler.activity.getResources(), R.drawable.scale_text);
                        }
                        if (handler.owner.editBitmap == null) {
                            handler.owner.editBitmap = BitmapFactory.decodeResource(handler.activity.getResources(), R.drawable.ic_text_snap_edit2);
                        }
                        if (handler.owner.switchBitmap == null) {
                            handler.owner.switchBitmap = BitmapFactory.decodeResource(handler.activity.getResources(), R.drawable.ic_text_snap_switch);
                        }
                        if (handler.owner.barBitmap == null) {
                            handler.owner.barBitmap = BitmapFactory.decodeResource(handler.activity.getResources(), R.drawable.ic_text_black_bar);
                        }
                        // Reuse an existing text view that holds the same text id, if any.
                        CanvasTextView canvasTextView = null;
                        // The loop has no break, so if several views share the id, the last one is
                        // used. Ids are compared with compareTo equal to 0.
                        for (int index = 0; index < handler.container.getChildCount(); index++) {
                            View child = handler.container.getChildAt(index);
                            if ((child instanceof CanvasTextView) && ((CanvasTextView) child).textData.id.compareTo(textData.id) == 0) {
                                canvasTextView = (CanvasTextView) child;
                            }
                        }
                        if (canvasTextView == null) {
                            Rect rect = new Rect();
                            String[] split = textData.text.split("\n");
                            int length = split.length;
                            int totalHeight = 0;
                            int maxWidth = 0;
                            // ascent() is negative, so ascent here is positive and descent +
                            // ascent is one line's height. totalHeight is lowered by that height
                            // for each line, and maxWidth keeps the widest line's bounds.
                            for (int index = 0; index < length; index++) {
                                String line = split[index];
                                float ascent = 0.0f - textData.paint.ascent();
                                float descent = textData.paint.descent();
                                totalHeight = (int) (totalHeight - (descent + ascent));
                                textData.paint.getTextBounds(line, 0, line.length(), rect);
                                if (rect.width() > maxWidth) {
                                    maxWidth = rect.width();
                                }
                            }
                            float totalHeightF = totalHeight;
                            float lineAscent = 0.0f - textData.paint.ascent();
                            float lineDescent = textData.paint.descent();
                            // With ascent -40 and descent 10, one line gives totalHeight -50 and
                            // textHeight 50 - 50 = 0, so positionY is screenHeight / 3.5 (548.57
                            // on a 1920 px screen). Two lines give textHeight -50 and positionY
                            // 598.57.
                            int textHeight = (int) ((lineAscent + lineDescent) + totalHeightF);
                            float screenHeight = (float) handler.activity.getResources().getDisplayMetrics().heightPixels;
                            // Centers the widest line horizontally; maxWidth / 2 is integer
                            // division.
                            textData.positionX = (((float) handler.activity.getResources().getDisplayMetrics().widthPixels) / 2.0f) - ((float) (maxWidth / 2));
                            textData.positionY = (screenHeight / 3.5f) - ((float) textHeight);
                            // The new view receives the fragment's textData object and the five
                            // cached bitmaps.
                            canvasTextView = new CanvasTextView(handler.activity, textData, handler.owner.removeBitmap, handler.owner.scaleBitmap, handler.owner.editBitmap, handler.owner.switchBitmap, handler.owner.barBitmap);
                            TextLibHelper textLibHelper = handler.owner;
                            ViewGroup viewGroup = handler.container;
                            // The selection and single-tap listeners are inner instances of the
                            // owning TextLibHelper, built with the qualified new form, and are set
                            // only when the references they need are non-null.
                            canvasTextView.setTextAndStickerViewSelectedListener(viewGroup == null ? null : textLibHelper.new SelectionCallback(viewGroup));
                            TextLibHelper textLibHelper2 = handler.owner;
                            FragmentActivity activity2 = handler.activity;
                            ViewGroup viewGroup2 = handler.container;
                            int position = handler.position;
                            canvasTextView.setSingleTapListener(activity2 == null || viewGroup2 == null ? null : textLibHelper2.new SingleTapCallback(activity2, position, viewGroup2));
                            handler.container.addView(canvasTextView);
                        } else {
                            // An existing view takes the edited values through copyFrom. When a
                            // font path is set, the typeface is copied from the fragment's paint,
                            // and the shadow follows the stored setting with radius 5, y offset 5
                            // and the text color.
                            canvasTextView.textData.copyFrom(textData);
                            if (textData.fontPath != null) {
                                canvasTextView.textData.paint.setTypeface(textData.paint.getTypeface());
                            }
                            if (R$layout.isShadowOn(handler.hostActivity)) {
                                canvasTextView.textData.paint.setShadowLayer(5, 0, 5, textData.paint.getColor());
                            } else {
                                canvasTextView.textData.paint.setShadowLayer(0, 0, 0, 0);
                            }
                        }
                        // Runs for both new and reused views; TextLibInvalidateCallback receives
                        // the handler, the view and the handler's manager.
                        AppManage.getInstance(handler.hostActivity).showInterstitialAd(handler.hostActivity, new TextLibInvalidateCallback(handler, canvasTextView, handler.manager), AppManage.adPlacement, "");
                    }
                    ((InputMethodManager) TextLibFragment.this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(TextLibFragment.this.editText.getWindowToken(), 0);
                    return;
                } else if (id != R.id.image_back) {
                    if (id == R.id.btn_no) {
                        animateClick(noButton);
                        // Both the stored setting and the preview are updated; gridcolor later
                        // reads the stored setting to decide whether to redraw the shadow.
                        R$layout.setShadowOn(activity, false);
                        setShadowEnabled(false);
                        return;
                    } else if (id == R.id.btn_yes) {
                        animateClick(yesButton);
                        R$layout.setShadowOn(activity, true);
                        setShadowEnabled(true);
                        return;
                    } else {
                        return;
                    }
                } else {
                    // Notifies ImageCollageActivity and then hides the owner's textLibFragment
                    // with a transaction. Hiding does not remove the fragment, so its views and
                    // textData stay in place. This path casts styledListener without a null check.
                    ImageCollageActivity.onTextLibBack();
                    int mode = Constant.mode;
                    TextLibHelper.TextStyledCallback handler = (TextLibHelper.TextStyledCallback) TextLibFragment.this.styledListener;
                    FragmentManager manager = handler.activity.getSupportFragmentManager();
                    FragmentTransaction record = manager.beginTransaction();
                    record.hide(handler.owner.textLibFragment);
                    record.commit();
                    return;
                }
            }
            textLibFragment.showPanel(panel);
        }
    }

    /**
     * Progress outside 0..255 is ignored. The text bar writes the paint alpha and re-reads the
     * paint color, so the preview shows that alpha. The background bar stores textData.alpha and
     * repaints the background with textData.getColor().
     */
    public class seekbarlistner implements SeekBar.OnSeekBarChangeListener {
        public seekbarlistner() {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
            int id = seekBar.getId();
            if (id == R.id.seekbar_text_color_opacity) {
                if (i >= 0 && i <= 255) {
                    TextLibFragment.this.textData.paint.setAlpha(i);
                    TextLibFragment textLibFragment = TextLibFragment.this;
                    textLibFragment.editText.setTextColor(textLibFragment.textData.paint.getColor());
                }
            } else if (id == R.id.seekbar_text_background_color_opacity && i >= 0 && i <= 255) {
                TextLibFragment.this.textData.alpha = i;
                TextLibFragment textLibFragment2 = TextLibFragment.this;
                textLibFragment2.editText.setBackgroundColor(textLibFragment2.textData.getColor());
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * Position i indexes FontFragment.fontFiles, the same array the adapter shows. The font goes
     * to the preview as a Typeface and to textData through setFontFromAsset.
     */
    public class gridlistner implements AdapterView.OnItemClickListener {
        public gridlistner() {
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
            Typeface createFromAsset = Typeface.createFromAsset(getContext().getAssets(), FontFragment.fontFiles[i]);
            if (createFromAsset != null) {
                TextLibFragment.this.editText.setTypeface(createFromAsset);
            }
            TextLibFragment textLibFragment = TextLibFragment.this;
            textLibFragment.textData.setFontFromAsset(FontFragment.fontFiles[i], textLibFragment.activity);
        }
    }

    public class editlistner implements TextWatcher {
        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        public editlistner() {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            // Any non-empty input is stored as typed. Clearing the field stores "Preview Text",
            // which the OK handler then rejects.
            String str = charSequence.toString().compareToIgnoreCase("") != 0 ? charSequence.toString() : "Preview Text";
            TextLibFragment.this.textData.text = str;
        }
    }

    /**
     * Keeps the color adapter so that a click can move its selection mark.
     */
    public class bgcolorlistner implements AdapterView.OnItemClickListener {
        public ColorPickerAdapter colorAdapter;

        public bgcolorlistner(ColorPickerAdapter colorPickerAdapter) {
            this.colorAdapter = colorPickerAdapter;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
            TextLibFragment textLibFragment = TextLibFragment.this;
            // The picked grid item becomes textData.color and the preview background is repainted
            // with textData.getColor(). Setting selectedPosition and calling notifyDataSetChanged
            // redraws the grid's mark.
            textLibFragment.textData.color = (Integer) textLibFragment.bgColorGrid.getItemAtPosition(i);
            TextLibFragment textLibFragment2 = TextLibFragment.this;
            textLibFragment2.editText.setBackgroundColor(textLibFragment2.textData.getColor());
            ((ColorPickerAdapter) this.colorAdapter).selectedPosition = i;
            this.colorAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Keeps the color adapter so that a click can move its selection mark.
     */
    public class gridcolor implements AdapterView.OnItemClickListener {
        public ColorPickerAdapter colorAdapter;

        public gridcolor(ColorPickerAdapter colorPickerAdapter) {
            this.colorAdapter = colorPickerAdapter;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
            TextLibFragment textLibFragment = TextLibFragment.this;
            TextData textData = textLibFragment.textData;
            // applyColor both updates textData and returns the color used for the preview's text
            // and hint. The shadow is then reapplied from the stored setting, so it takes on the
            // new text color.
            textData.applyColor(((Integer) textLibFragment.colorGrid.getItemAtPosition(i)).intValue());
            TextLibFragment textLibFragment2 = TextLibFragment.this;
            textLibFragment2.editText.setTextColor(textLibFragment2.textData.applyColor(((Integer) textLibFragment2.colorGrid.getItemAtPosition(i)).intValue()));
            TextLibFragment textLibFragment3 = TextLibFragment.this;
            textLibFragment3.editText.setHintTextColor(textLibFragment3.textData.applyColor(((Integer) textLibFragment3.colorGrid.getItemAtPosition(i)).intValue()));
            if (R$layout.isShadowOn(TextLibFragment.this.activity)) {
                TextLibFragment textLibFragment4 = TextLibFragment.this;
                textLibFragment4.setShadowEnabled(Boolean.TRUE);
            } else {
                TextLibFragment textLibFragment5 = TextLibFragment.this;
                textLibFragment5.setShadowEnabled(Boolean.FALSE);
            }
            this.colorAdapter.selectedPosition = i;
            this.colorAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fragments need a public no-argument constructor so that the framework can recreate them.
     */
    public TextLibFragment() {
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.editText.getWindowToken(), 0);
        showPanel(this.fontPanel);
    }

    @Override
    public void onAttach(Activity activity2) {
        super.onAttach(activity2);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onDestroy() {
        // Clears the adapter's cached Typeface references and then drops the array.
        GridViewAdapter gridViewAdapter = this.fontAdapter;
        if (gridViewAdapter != null) {
            if (gridViewAdapter.typefaces != null) {
                for (int i = 0; i < this.fontAdapter.typefaces.length; i++) {
                    this.fontAdapter.typefaces[i] = null;
                }
            }
            this.fontAdapter.typefaces = null;
        }
        int mode = Constant.mode;
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * An ArrayAdapter that holds no items itself: getCount comes from fontNames, and each row is
     * drawn from its font path.
     */
    public class GridViewAdapter extends ArrayAdapter<ClipData.Item> {
        public String[] fontNames;
        public Typeface[] typefaces;

        public GridViewAdapter(Context context, int i, String[] strArr) {
            super(context, i);
            this.fontNames = strArr;
            // Loads one Typeface per font file when the adapter is built, through the fragment's
            // activity, which must already be set.
            this.typefaces = new Typeface[strArr.length];
            for (int i2 = 0; i2 < this.typefaces.length; i2++) {
                this.typefaces[i2] = Typeface.createFromAsset(TextLibFragment.this.activity.getAssets(), this.fontNames[i2]);
            }
        }

        @Override
        public int getCount() {
            return this.fontNames.length;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Reuses a recycled row when given one, but getView still creates the row's Typeface
            // from assets on each call instead of reading the typefaces array.
            if (view == null) {
                view = ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(R.layout.row_grid, viewGroup, false);
            }
            ((TextView) view.findViewById(R.id.item_text)).setTypeface(Typeface.createFromAsset(getContext().getAssets(), this.fontNames[i]));
            return view;
        }
    }
}
