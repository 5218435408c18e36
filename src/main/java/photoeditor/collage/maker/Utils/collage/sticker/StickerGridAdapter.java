/*
 * Backs the sticker grid with one cell per path, loading each image file with Glide into a
 * recycled cell. The paths list is the fragment's own list, so the fragment changes the grid by
 * refilling that list and calling notifyDataSetChanged.
 */
package photoeditor.collage.maker.Utils.collage.sticker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;

import java.util.List;

import photoeditor.collage.maker.R;

public class StickerGridAdapter extends BaseAdapter {
    public List<String> paths;
    public LayoutInflater inflater = null;
    public BitmapFactory.Options options;
    public Context context;
    /**
     * Holder of the cell that getView is handling; each call overwrites it.
     */
    public StickerGridAdapter.ViewHolder viewHolder;


    public static class ViewHolder {
        public ImageView imageView;
    }

    public StickerGridAdapter(Context context, List<String> paths, GridView gridView) {
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        BitmapFactory.decodeResource(context.getResources(), R.drawable.empty_photo);
        this.context = context;
        this.options = new BitmapFactory.Options();
        this.options.inSampleSize = 0;
        this.paths = paths;
    }

    public int getCount() {
        return this.paths.size();
    }

    public Object getItem(int position) {
        return (String) this.paths.get(position);
    }

    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order and change when paths is
        // refilled.
        return (long) position;
    }

    @SuppressLint("NewApi")
    public View getView(final int position, View convertView, ViewGroup parent) {
        View itemView = convertView;
        // A cell is inflated only when the grid offers none to reuse. Its holder is stored as the
        // view's tag so a reused cell skips findViewById.
        if (convertView == null) {
            itemView = this.inflater.inflate(R.layout.sticker_grid_item, (ViewGroup) null);
            this.viewHolder = new StickerGridAdapter.ViewHolder();
            this.viewHolder.imageView = (ImageView) itemView.findViewById(R.id.imageView);
            itemView.findViewById(R.id.image_view_item_selected);

            itemView.setTag(this.viewHolder);
        } else {
            this.viewHolder = (StickerGridAdapter.ViewHolder) itemView.getTag();
        }

        // Any Picasso request still aimed at this recycled image view is cancelled before Glide
        // loads the new path into it.
        Picasso.with(this.context).cancelRequest(this.viewHolder.imageView);
        Glide.with(this.context).load(this.paths.get(position)).into(this.viewHolder.imageView);


        return itemView;
    }
}
