/*
 * Lets the user edit one text item. Typed text is mirrored into a preview view, a grid of bundled
 * font assets sets the typeface, a color dialog sets the text color, and the OK button hands the
 * finished TextData to fontChoosedListener. The TextData comes from the "text_data" argument; when
 * that is absent, a new one is created with the default font size and centred on the screen. Every
 * nested listener shares the preview, the edit field and textData, so onCreateView must run before
 * any of them fires. An empty field shows the literal placeholder "Preview Text", and OK refuses
 * to confirm while that placeholder is shown.
 */
package photoeditor.collage.maker.Utils.collage;

import android.app.Activity;
import android.content.Context;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import photoeditor.collage.maker.R;
import photoeditor.collage.maker.Utils.collage.InterfaceClass.OnItemSelected;
import photoeditor.collage.maker.Utils.collage.sticker.TextData;
import photoeditor.collage.maker.Utils.collage.sticker.TextLayoutActivity;

public class FontFragment
        extends Fragment
{
    /**
     * Host activity, set in onCreateView and again in onActivityCreated. The keyboard service, the
     * color dialog and the font grid adapter all go through it.
     */
    public Activity activity;
    public EditText editText;
    /**
     * Adapter for the font grid, kept so that onDestroy can drop its typeface references.
     */
    public TextLayoutActivity.GridViewAdapter gridAdapter;
    public TextView previewView;
    /**
     * The text item being edited. Its text, paint color and font are written here as the user
     * works, and this same object is passed to onOk.
     */
    public TextData textData;
    /**
     * Asset paths of the selectable fonts. A grid position indexes this array directly, so the
     * adapter and the grid click listener must receive the same array in the same order.
     */
    public static final String[] fontFiles = new String[]
            {
                    "fonts/fon1.otf",
                    "fonts/fon2.ttf",
                    "fonts/fon3.ttf",
                    "fonts/fon4.ttf",
                    "fonts/fon5.ttf",
                    "fonts/fon6.ttf",
                    "fonts/fon7.ttf",
                    "fonts/fon8.otf",
                    "fonts/fon9.otf",
                    "fonts/fon10.otf",
                    "fonts/fon11.ttf",
                    "fonts/fon12.ttf",
                    "fonts/fon13.otf",
                    "fonts/fon14.ttf",
                    "fonts/fon15.otf",
                    "fonts/fon16.ttf",
                    "fonts/fon17.ttf",
                    "fonts/fon18.ttf",
                    "fonts/fon19.otf",
                    "fonts/fon20.otf",
                    "fonts/fon21.ttf",
                    "fonts/fon22.otf",
                    "fonts/fon23.otf",
                    "fonts/fon24.otf",
                    "fonts/fon25.otf",
                    "fonts/fon26.otf",
                    "fonts/fon27.otf",
                    "fonts/fon28.otf",
                    "fonts/fon29.otf",
                    "fonts/fon30.otf",
                    "fonts/fon31.ttf",
                    "fonts/fon32.otf",
                    "fonts/fon33.otf",
                    "fonts/fon34.otf",
                    "fonts/fon35.otf",
                    "fonts/fon36.otf",
                    "fonts/fon37.ttf",
                    "fonts/fon38.otf",
                    "fonts/fon39.ttf",
                    "fonts/fon40.ttf",
                    "fonts/fon41.otf",
                    "fonts/fon42.otf",
                    "fonts/fon43.otf",
                    "fonts/fon44.otf",
                    "fonts/fon45.otf",
                    "fonts/fon46.otf",
                    "fonts/fon47.otf",
                    "fonts/fon48.otf",
                    "fonts/fon49.otf"
            };


    /**
     * One listener shared by the preview, the color button and the OK button; it branches on the
     * id of the clicked view.
     */
    public View.OnClickListener clickListener = new onClickmethod();
    /**
     * Must be assigned by the caller before OK is pressed, because the OK branch calls onOk on it
     * without a null check.
     */
    public FontChoosedListener fontChoosedListener;

    /** Receives the text item when the user confirms it. */
    public interface FontChoosedListener
    {
        void onOk(TextData textData);
    }

    public class onClickmethod implements View.OnClickListener
    {
        public void onClick(View v)
        {
            int id = v.getId();
            if (id == R.id.textview_font)
            {
                // Tapping the preview focuses the edit field and opens the soft keyboard for it.
                editText.requestFocusFromTouch();
                InputMethodManager lManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                lManager.showSoftInput(editText, 0);

                // The edit field is loaded with the preview text only when that text is real; the
                // placeholder becomes an empty field. The comparison ignores case, so a user who
                // typed "preview text" also gets an empty field.
                String currentText=previewView.getText().toString();
                if(currentText.compareToIgnoreCase("Preview Text")!=0){
                    editText.setText(currentText);
                    editText.setSelection(editText.getText().length());
                }else
                editText.setText("");

                // 200 ms later a synthetic tap is sent to the field and the cursor is moved to the
                // end (see delayrunnable).
                new Handler().postDelayed(new delayrunnable(), 200L);
            }
            else if (id == R.id.button_text_color)
            {
                try
                {
                    // Any exception while building or showing the dialog is swallowed, and the
                    // click then does nothing.
                    ColorPickerDialog colorDialog = new ColorPickerDialog(activity);
                    // The chosen color reaches both the preview and textData through
                    // itemclickedlistner.
                    colorDialog.itemSelectedListener = new itemclickedlistner();
                    colorDialog.show();
                    return;
                }
                catch (Exception e)
                {
                    return;
                }
            }

            else if (id == R.id.button_font_ok)
            {
                String currText=(previewView.getText().toString());

                // Confirming is refused, with a toast, while the preview shows the placeholder in
                // any letter case or shows nothing. For example, typing "abc" sets the preview to
                // "abc", which passes and becomes textData.text.
                if (currText.compareToIgnoreCase("Preview Text")==0||currText.length()==0) {

                    // activity is fetched here if no lifecycle callback has set it yet, because
                    // the toast needs a context.
                    if (activity == null) {
                        activity = getActivity();
                    }
                    Toast toast = Toast.makeText(activity, getString(R.string.canvas_enter_text), Toast.LENGTH_LONG);
                    // Halving the default offsets keeps the centred toast close to the middle of
                    // the screen.
                    toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
                    toast.show();
                    return;

                }
                else
                        {

                            if (currText.length() == 0) {
                                textData.text = "Preview Text";
                            } else
                                textData.text = currText;
                        }
                // Clearing the field fires onTextChanged, which puts the placeholder into the
                // preview. The next line then blanks the preview, so it ends up empty.
                editText.setText("");
                previewView.setText("");

                // The keyboard is closed through the edit field's window token before the result
                // is handed over.
                InputMethodManager lManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                lManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                // The confirmed text goes to the listener the caller set.
                fontChoosedListener.onOk(textData);
            }
        }







        public class itemclickedlistner implements OnItemSelected
        {
            public void onItemClicked(int color)
            {
                // The preview shows the chosen color at once, and textData.paint keeps it for the
                // item that onOk receives.
                previewView.setTextColor(color);
                textData.paint.setColor(color);
            }
        }

        public class delayrunnable implements Runnable
        {
            delayrunnable() {}

            public void run()
            {
                // A down event followed by an up event at (0,0), stamped with the current uptime,
                // imitates a tap on the field. The cursor is then placed after the last character.
                editText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0.0F, 0.0F, 0));

                editText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0.0F, 0.0F, 0));
                editText.setSelection(editText.getText().length());
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Refreshes activity once the host activity exists.
        this.activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_font, container, false);

        this.activity = getActivity();
        // A TextData passed under "text_data" means an existing item is being edited; otherwise a
        // new one is created below.
        if (this.getArguments() != null) {
            this.textData = ((TextData)this.getArguments().getSerializable("text_data"));
        }
        this.previewView = ((TextView)view.findViewById(R.id.textview_font));
        // Adds subpixel text positioning to the preview's existing paint flags.
        this.previewView.setPaintFlags(Paint.SUBPIXEL_TEXT_FLAG | this.previewView.getPaintFlags());
        this.previewView.setOnClickListener(this.clickListener);

        this.editText = ((EditText)view.findViewById(R.id.edittext_font));
        // Turns off suggestions and adds the filter variation while keeping the field's other
        // input type bits.
        this.editText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_FILTER | this.editText.getInputType());
        this.editText.addTextChangedListener(new editchangelistner());
        editText.setFocusableInTouchMode(true);

        // A new item is centred by measuring "Preview Text" with its paint, using integer halves
        // of the bounds. For example, on a 1080 x 1920 screen with bounds 300 x 60, the position
        // is (540 - 150, 960 - 30) = (390, 930).
        if (this.textData == null) {
            this.textData = new TextData(this.activity.getResources().getDimension(R.dimen.font));
            float screenWidth = getResources().getDisplayMetrics().widthPixels;
            float screenHeight = getResources().getDisplayMetrics().heightPixels;
            Rect bounds = new Rect();
            this.textData.paint.getTextBounds("Preview Text", 0, "Preview Text".length(), bounds);
            this.textData.positionX = (screenWidth / 2.0F - bounds.width() / 2);
            this.textData.positionY = (screenHeight / 2.0F - bounds.height() / 2);
            Log.e("FontFragment", "textData==null");
            editText.setText("");
            previewView.setText(getString(R.string.text_preview));

        } else {
            // The edit field gets the stored text unless that text exactly equals the placeholder.
            // The preview always gets the stored text and color, and it gets the typeface too when
            // fontPath is set.
            if(!textData.text.equals("Preview Text")){
                this.editText.setText(this.textData.text, TextView.BufferType.EDITABLE);
            }
            this.previewView.setTextColor(this.textData.paint.getColor());
            this.previewView.setText(this.textData.text);
            if (this.textData.fontPath != null)
            {
                Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), this.textData.fontPath);
                if (typeface != null) {
                    this.previewView.setTypeface(typeface);
                }
            }
        }
        GridView gridView = (GridView)view.findViewById(R.id.gridview_font);
        gridView.setAdapter(this.gridAdapter = new TextLayoutActivity.GridViewAdapter(this.activity, R.layout.row_grid, fontFiles));
        gridView.setOnItemClickListener(new gridlistner());

        ((Button)view.findViewById(R.id.button_text_color)).setOnClickListener(this.clickListener);
        ((Button)view.findViewById(R.id.button_font_ok)).setOnClickListener(this.clickListener);
        return view;
    }

    @Override
    public void onDestroy()
    {
        // Each cached typeface slot is nulled, then the array itself, so the adapter no longer
        // holds the fonts after the fragment is destroyed.
        if (this.gridAdapter != null)
        {
            if (this.gridAdapter.typefaces != null)
            {
                for (int i = 0; i < this.gridAdapter.typefaces.length; i++) {
                    this.gridAdapter.typefaces[i] = null;
                }
                this.gridAdapter.typefaces = null;
            }
        }
        super.onDestroy();
    }


    /**
     * Keeps the preview in step with the field and keeps the cursor at the end of the text.
     */
    public class editchangelistner implements TextWatcher
    {
        editchangelistner() {}

        public void afterTextChanged(Editable s)
        {
            // The cursor is forced to the end both here and in onTextChanged, so typing always
            // continues after the last character.
            editText.setSelection(editText.getText().length());
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            // An empty field shows the placeholder rather than an empty preview; any other
            // content, including whitespace, is copied as it is.
            if (s.toString().compareToIgnoreCase("") != 0) {
                previewView.setText(s.toString());
            } else {
                previewView.setText("Preview Text");
            }
            editText.setSelection(editText.getText().length());
        }
    }

    public class gridlistner implements AdapterView.OnItemClickListener
    {
        gridlistner() {}

        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            // The preview gets the typeface loaded here, and the same asset path is passed to
            // textData.setFontFromAsset so that the stored item uses the same font file.
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), FontFragment.fontFiles[position]);
            if (typeface != null) {
                FontFragment.this.previewView.setTypeface(typeface);
            }
            FontFragment.this.textData.setFontFromAsset(FontFragment.fontFiles[position], FontFragment.this.activity);
        }
    }
}
