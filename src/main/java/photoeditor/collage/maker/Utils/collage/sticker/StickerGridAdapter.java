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
import com.squareup.picasso.Dispatcher;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoExecutorService;
import com.squareup.picasso.Stats;
import com.squareup.picasso.UrlConnectionDownloader;
import com.squareup.picasso.Utils;

import java.io.File;
import java.util.List;

import photoeditor.collage.maker.R;

/**
 * Grid adapter over sticker file paths. It holds the caller's list, so changes made by the
 * fragment show after notifyDataSetChanged.
 */
public class StickerGridAdapter extends BaseAdapter {
    public List<String> paths;
    public LayoutInflater inflater = null;
    public BitmapFactory.Options options;
    public Context context;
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
        return (long) position;
    }

    @SuppressLint("NewApi")
    public View getView(final int position, View convertView, ViewGroup parent) {
        View itemView = convertView;
        // Rows are recycled. A new row stores its ViewHolder as its tag, and a reused row reads it
        // back.
        if (convertView == null) {
            itemView = this.inflater.inflate(R.layout.sticker_grid_item, (ViewGroup) null);
            this.viewHolder = new StickerGridAdapter.ViewHolder();
            this.viewHolder.imageView = (ImageView) itemView.findViewById(R.id.imageView);
            itemView.findViewById(R.id.image_view_item_selected);

            itemView.setTag(this.viewHolder);
        } else {
            this.viewHolder = (StickerGridAdapter.ViewHolder) itemView.getTag();
        }

        // Lazily create the shared Picasso instance
        if (Picasso.singleton == null) {
            // The second null test, taken inside the lock, stops two threads from each building an
            // instance.
            synchronized (Picasso.class) {
                if (Picasso.singleton == null) {
                    if (this.context == null) {
                        throw new IllegalArgumentException("Context must not be null.");
                    }
                    Context applicationContext = this.context.getApplicationContext();
                    Downloader downloader;
                    try {
                        // OkHttp with a disk cache is used only when its client class is on the
                        // classpath. Otherwise the URLConnection downloader is used.
                        Class.forName("com.squareup.okhttp.OkHttpClient");
                        File cacheDir = Utils.createDefaultCacheDir(applicationContext);
                        downloader = new OkHttpDownloader(cacheDir, Utils.calculateDiskCacheSize(cacheDir));
                    } catch (ClassNotFoundException e) {
                        downloader = new UrlConnectionDownloader(applicationContext);
                    }
                    LruCache cache = new LruCache(applicationContext);
                    PicassoExecutorService service = new PicassoExecutorService();
                    Picasso.RequestTransformer transformer = Picasso.RequestTransformer.IDENTITY;
                    Stats stats = new Stats(cache);
                    Dispatcher dispatcher = new Dispatcher(applicationContext, service, Picasso.HANDLER, downloader, cache,
                            stats);
                    Picasso.singleton = new Picasso(applicationContext, dispatcher, cache, null, transformer, null, stats,
                            null, false, false);
                }
            }
        }

        // Cancels any Picasso request still bound to the recycled ImageView before Glide loads the
        // new path into it.
        Picasso.singleton.cancelRequest(this.viewHolder.imageView);
        Glide.with(this.context).load(this.paths.get(position)).into(this.viewHolder.imageView);


        return itemView;
    }
}
