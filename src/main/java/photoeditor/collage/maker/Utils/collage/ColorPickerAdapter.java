/*
 * Supplies a grid of square colour cells. The constructor fills colors with a hue run and then a
 * grey run, and getView paints one ImageView per entry, shrinking the cell at selectedPosition.
 * List order is grid order, so indexOf on the list gives the cell to highlight.
 */
package photoeditor.collage.maker.Utils.collage;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.collage.util.CollageDrawingUtils;

import java.util.ArrayList;
import java.util.List;

import photoeditor.collage.maker.R;

public class ColorPickerAdapter extends BaseAdapter {

    public Context context;
    public List<Integer> colors = new ArrayList<Integer>();
    /**
     * Side length in pixels of each square cell, read from a dimension resource.
     */
    public int columnWidth;
    /** The highlighted cell, -1 for none. */
    public int selectedPosition = -1;

    /**
     * Highlights the cell of selectedColor; a colour that is not in the grid (such as
     * TextData.WHITE_COLOR, "no colour") highlights none.
     */
    public ColorPickerAdapter(Context context, int selectedColor) {
        this(context);
        selectedPosition = colors.indexOf(selectedColor);
    }

    public ColorPickerAdapter(Context context) {
        this.context = context;
        Resources resources = context.getResources();
        columnWidth =  (int)resources.getDimension(R.dimen.color_colum_Width);

        // Each loop passes an RGB triple, the list, the current value and a step to addRgbColor,
        // and takes the return value as the next loop value. Changing one channel at a time, the
        // six runs go from red to yellow, green, cyan, blue, magenta and back to red.
        for (int v = 0; v <= 255; v = CollageDrawingUtils.addRgbColor(255, v, 0, colors, v, 0x10));
        for (int r = 255; r >= 0; r = CollageDrawingUtils.addRgbColor(r, 255, 0, colors, r, -0x10));
        for (int b = 0; b <= 255; b = CollageDrawingUtils.addRgbColor(0, 255, b, colors, b, 0x10));
        for (int g = 255; g >= 0; g = CollageDrawingUtils.addRgbColor(0, g, 255, colors, g, -0x10));
        for (int r = 0; r <= 255; r = CollageDrawingUtils.addRgbColor(r, 0, 255, colors, r, 0x10));
        for (int b = 255; b >= 0; b = CollageDrawingUtils.addRgbColor(255, 0, b, colors, b, -0x10));

        // This grey run has equal channels and goes from white toward black with a step of 11
        // instead of 16.
        for (int c = 255; c >= 0; c = CollageDrawingUtils.addRgbColor(c, c, c, colors, c, -0x0B));

    }

    @Override
    public int getCount() {
        return colors.size();
    }

    @Override
    public Object getItem(int position) {
        return colors.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, and the dialog's click handler looks up the colour by position
        // instead.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            imageView = new ImageView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(columnWidth, columnWidth));
        } else {
            imageView = (ImageView) convertView;
        }
        imageView.setBackgroundColor(colors.get(position));
        // The selected cell is drawn smaller, so the grid's background frames it.
        imageView.setScaleX(position == selectedPosition ? 0.7f : 1f);
        imageView.setScaleY(position == selectedPosition ? 0.7f : 1f);
        imageView.setId(position);
        return imageView;
    }
}
