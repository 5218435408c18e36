/*
 * Shows the colour grid in a dialog with no cell highlighted. Tapping a cell closes the dialog and
 * passes the tapped colour, as an Integer, to itemSelectedListener.
 */
package photoeditor.collage.maker.Utils.collage;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import photoeditor.collage.maker.R;
import photoeditor.collage.maker.Utils.collage.InterfaceClass.OnItemSelected;

public class ColorPickerDialog extends Dialog {

    /**
     * Must be assigned before the user taps a cell, because the click handler calls it without a
     * null check.
     */
    public OnItemSelected itemSelectedListener;

    public ColorPickerDialog(Context context) {
        super(context);
        this.setTitle("Color Picker");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.color_picker);
        final GridView gridView = (GridView) findViewById(R.id.gridViewColors);
        gridView.setAdapter(new ColorPickerAdapter(this.getContext()));
      gridView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long item)
            {
               ColorPickerDialog.this.dismiss();
               // getItemAtPosition returns the adapter's colour at the tapped position, which is
               // then cast to Integer for the listener.
               itemSelectedListener.onItemClicked((Integer) gridView.getItemAtPosition(position));
                
            }
        });
    }

}
