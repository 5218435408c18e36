/*
 * Hosts a CropView over the bitmap in sourceBitmap and applies the chosen rectangle to the
 * selected shape of the collage. onStart creates the view once, sized to the screen width and to
 * the screen height less 200 pixels. It also wires seven aspect-mode buttons plus OK, apply and
 * cancel, and starts in mode 0. Mode buttons set the CropView mode and tint the matching button;
 * OK or apply crops the selected shape in ImageCollageActivity's collage view and removes this
 * fragment, while cancel only removes it. sourceBitmap must be set before the first onStart,
 * because the CropView is built from it.
 */
package photoeditor.collage.maker.Utils.collage;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import photoeditor.collage.maker.Editor.ImageParameter;
import photoeditor.collage.maker.R;
import photoeditor.collage.maker.Utils.collage.GlobalClass.Constant;
import photoeditor.collage.maker.activity.ImageCollageActivity;

public class FragmentCrop extends Fragment
{
    public CropListener listener;
    /**
     * Mode buttons in tint order. Index i is the value passed to highlightMode, which differs from
     * the CropView mode number for most buttons.
     */
    public ImageView[] modeButtons;
    /**
     * Set in onStart; the OK, apply and cancel branches do nothing until it is true.
     */
    public boolean cropStarted = false;
    public CropView cropView;
    public Bitmap sourceBitmap;
    public Context context;
    /**
     * Shared by every button and forwarding to ViewClickHandler.
     */
    public View.OnClickListener clickListener = new onclcikmethod();


    public interface CropListener
    {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // context is taken from the activity at attach time and is used for the CropView and the
        // tint colors.
        this.context = getActivity();
        getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Retaining the instance keeps this fragment object, and with it cropView and cropStarted,
        // across configuration changes of the host.
        setRetainInstance(true);
        return inflater.inflate(R.layout.fragment_crop, container, false);
    }

    public class onclcikmethod implements View.OnClickListener
    {
        onclcikmethod() {}

        public void onClick(View view)
        {
            ViewClickHandler(view);
        }
    }

  /**
   * Maps each button to a CropView mode and a tint index. For example, button8 sets mode 7 and
   * tints modeButtons[2], and button916 sets mode 916 and tints modeButtons[6].
   */
  public void ViewClickHandler(View button) {
        int id = button.getId();
        if (id == R.id.button1) {
            cropView.setMode(0);
            highlightMode(0);
        }
        if (id == R.id.button2) {
            cropView.setMode(1);
            highlightMode(1);
        }
        if (id == R.id.button6) {
            cropView.setMode(5);
            highlightMode(4);
        }
        if (id == R.id.button8) {
            cropView.setMode(7);
            highlightMode(2);
        }
        if (id == R.id.button10) {
            cropView.setMode(9);
            highlightMode(3);
        }
        // The first five checks are separate ifs, so control still reaches this chain after one of
        // them matches. Their ids fail the OK, apply and cancel tests below, so nothing more runs.
        if (id == R.id.button35) {
            cropView.setMode(35);
            highlightMode(5);
        } else if (id == R.id.button916) {
            cropView.setMode(916);
            highlightMode(6);
        } else {

            if (id == R.id.button_ok || id == R.id.button_apply_action) {
                int mode = Constant.mode;

                if (cropStarted) {
                    int x = cropView.getLeftPos();
                    int y = cropView.getTopPos();
                    int x2 = cropView.getRightPos();
                    int y2 = cropView.getBottomPos();
                    ImageCollageActivity outer = (ImageCollageActivity) getActivity();
                    ImageCollageActivity.CollageView view = ImageCollageActivity.collageView;
                    int id1 = view.selectedIndex;

                    // A negative selectedIndex means no shape is chosen: no crop is applied, but
                    // the fragment is still removed.
                    if (id1 >= 0) {
                        Bitmap bm = outer.bitmaps[id1];
                        // newImage is true when the activity's bitmap for this slot is a different
                        // object from the one the first layout's shape currently holds.
                        boolean newImage = bm != view.layoutList.get(0).shapes[view.selectedIndex].bitmap;

                        if (newImage) {
                            // In that case a first applyCrop runs with the activity's bitmap, and
                            // the shape's bitmap after that call feeds the second applyCrop.
                            // Otherwise only the second call runs, with newImage false.
                            view.applyCrop(x, y, x2, y2, bm, false, false);
                            bm = view.layoutList.get(0).shapes[view.selectedIndex].bitmap;
                            newImage = true;
                        }

                        view.applyCrop(x, y, x2, y2, bm, newImage, true);

                        // A crop that started from a new image gives the slot's ImageParameter a
                        // fresh serialId from the shared counter, when that parameter exists.
                        if (newImage && outer.imageParameters != null) {
                            if (view.selectedIndex >= 0 && outer.imageParameters[view.selectedIndex] != null) {
                                int k = view.selectedIndex;
                                outer.imageParameters[k].serialId = ImageParameter.idCounter.getAndIncrement();
                            }
                        }

                        view.invalidate();
                    }

                    // The source bitmap reference is dropped before the fragment is removed in its
                    // own transaction.
                    outer.cropFragment.sourceBitmap = null;
                    FragmentManager manager = outer.getSupportFragmentManager();
                     FragmentTransaction record = manager.beginTransaction();
                    record.remove(outer.cropFragment);
                    record.commit();

                }
            } else if (id == R.id.button_cancel_action) {
                int mode = Constant.mode;

                // Cancel removes the fragment without touching the collage.
                if (cropStarted) {
                    ImageCollageActivity outer = (ImageCollageActivity) getActivity();
                    FragmentManager manager = outer.getSupportFragmentManager();
                    FragmentTransaction record = manager.beginTransaction();
                    record.remove(outer.cropFragment);
                    record.commit();
                }
            }
        }

    }

    @Override
    public void onStart()
    {
        super.onStart();
        int mode = Constant.mode;
        cropStarted = true;
        // A restart keeps the crop view, its mode and its rectangle as they were.
        if (cropView != null) {
            return;
        }
        // The CropView is sized to the full screen width and to the screen height minus 200
        // pixels, and it is given sourceBitmap and a final argument of 1.
        cropView = new CropView(context, null, getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels-200, sourceBitmap, 1 );
        ((RelativeLayout)this.getView().findViewById(R.id.crop_view_container)).addView(cropView);

        // The order of this array defines the tint indices that ViewClickHandler passes to
        // highlightMode.
        this.modeButtons = new ImageView[7];
        this.modeButtons[0] = ((ImageView)this.getView().findViewById(R.id.button1));
        this.modeButtons[1] = ((ImageView)this.getView().findViewById(R.id.button2));
        this.modeButtons[2] = ((ImageView)this.getView().findViewById(R.id.button8));
        this.modeButtons[3] = ((ImageView)this.getView().findViewById(R.id.button10));
        this.modeButtons[4] = ((ImageView)this.getView().findViewById(R.id.button6));
        this.modeButtons[5] = ((ImageView)this.getView().findViewById(R.id.button35));
        this.modeButtons[6] = ((ImageView)this.getView().findViewById(R.id.button916));
        for (int i = 0; i < this.modeButtons.length; i++) {
            this.modeButtons[i].setOnClickListener(this.clickListener);
        }
        ((Button)this.getView().findViewById(R.id.button_ok)).setOnClickListener(this.clickListener);
        this.getView().findViewById(R.id.button_apply_action).setOnClickListener(this.clickListener);
        this.getView().findViewById(R.id.button_cancel_action).setOnClickListener(this.clickListener);

        highlightMode(0);
        cropView.setMode(0);
    }

    /**
     * Resets every mode button to a white multiply tint, then tints the button at index mode light
     * blue. mode must be 0 to 6 to stay inside the array.
     */
    public void highlightMode(int mode) {
        int i = 0;
        while (i < this.modeButtons.length) {
            this.modeButtons[i].setColorFilter(ContextCompat.getColor(this.context, R.color.colorWhite), PorterDuff.Mode.MULTIPLY);
            i += 1;
        }
        this.modeButtons[mode].setColorFilter(ContextCompat.getColor(this.context, R.color.lightblue), PorterDuff.Mode.MULTIPLY);
    }
}
