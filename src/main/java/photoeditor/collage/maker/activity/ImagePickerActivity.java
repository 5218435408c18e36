/*
 * Lets the user pick device photos, grouped into albums by media-store bucket, and sends the
 * chosen ids and orientations to ImageCollageActivity. onCreate queries the media store once. It
 * builds one Album per bucket, plus a final Album whose images are one cover item per bucket, and
 * shows that cover list in a single GridView. Tapping a cover swaps the same adapter over to that
 * album's photos. Tapping a photo appends it to a preview strip and to two parallel lists of ids
 * and orientations, and each removal path keeps these in step by a shared index. Grid thumbnails
 * load in BitmapWorkerTask, and AsyncDrawable ties each ImageView to its current task.
 */
package photoeditor.collage.maker.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import photoeditor.collage.maker.R;
import photoeditor.collage.maker.Utils.Constant;
import photoeditor.collage.maker.Utils.GalleryUtil.GalleryAsyncTask;
import photoeditor.collage.maker.Utils.GalleryUtil.GalleryUtility;
import photoeditor.collage.maker.model.Gallary.Album;
import photoeditor.collage.maker.model.Gallary.GalleryImageItem;

/**
 * One screen switches between the cover grid and an album's photo grid by reassigning
 * adapter.items rather than changing adapters. inAlbumList records which grid is showing.
 */
public class ImagePickerActivity extends ActBase
        implements AdapterView.OnItemClickListener, View.OnClickListener {

    // ===========================================================
    // Constants
    // ===========================================================

    public static final String TAG = ImagePickerActivity.class.getSimpleName();


    // ===========================================================
    // Fields
    // ===========================================================
    public Context context;
    public GridView gridView;
    /**
     * Shared by both grid modes. Its items list points either at the cover list or at one album's
     * images.
     */
    public ImageGridAdapter adapter;
    /**
     * Holds one entry per bucket in first-seen order, followed by one extra entry whose images are
     * the covers. Loops over real albums therefore stop at size() - 1.
     */
    public List<Album> albums;
    /**
     * When true, the next successful photo add opens the collage at once and resets this flag.
     */
    public boolean pendingSubmit = false;
    /**
     * True while the cover grid is shown. Grid positions then index albums rather than photos.
     */
    public boolean inAlbumList = true;
    /**
     * The album whose photos are on screen. It is set from the tapped cover position and used to
     * map a tapped photo position back to imageIds and indices.
     */
    public int currentAlbumIndex;
    public View img_back;
    public boolean isScrapBook = false;
    public boolean isShape = false;
    public AppCompatTextView txt_header;
    public AppCompatTextView txt_max;
    public AppCompatTextView txt_delete_all;
    public LinearLayout inr_selected_image;
    public RelativeLayout gallery_tool_next;
    public LinearLayout footer;
    public AppCompatTextView txt_next;
    public AppCompatTextView txt_remove_all;
    public Animation slideInAnimation;
    public AppCompatButton btn_image_count;
    /**
     * Kept parallel with selectedOrientations and with the children of inr_selected_image. Entry i
     * of each describes the same pick, so every removal uses one index for all three.
     */
    public List<Long> selectedImageIds = new ArrayList<Long>();
    public List<Integer> selectedOrientations = new ArrayList<Integer>();
    public Activity activity;
    /**
     * Grid scroll state, captured in onResume and reapplied by RestoreGridState.
     */
    public Parcelable listState;

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_picker);
        ButterKnife.bind(this);
        this.context = this;
        this.activity = this;

        // The activity listens to the back icon, count button, delete-all, next and remove-all
        // labels; onClick tells them apart by view id.
        img_back.setOnClickListener(this);

        this.btn_image_count.setOnClickListener(this);
        this.txt_delete_all.setOnClickListener(this);
        this.txt_next.setOnClickListener(this);
        this.txt_remove_all.setOnClickListener(this);

        // Played when the remove-all confirmation label is revealed.
        this.slideInAnimation = AnimationUtils.loadAnimation(this.context, R.anim.slide_in_left);

        GalleryImageItem coverItem;

        // The label shows the current shared limit, which setMaxCount can later change.
        txt_max.setText(String.format(getString(R.string.select_max_pic), Constant.maxSelectCount));
        this.albums = new ArrayList<>();

        // Bucket ids in the same order as albums, so albumIds.indexOf(bucket) gives that bucket's
        // Album index.
        List<Integer> albumIds = new ArrayList<>();

        // Rows come back sorted by DATE_MODIFIED descending. Within each bucket, the first row
        // seen is its most recently modified image, and that row supplies the bucket name and
        // cover image.
        ContentResolver contentResolver = this.context.getContentResolver();
        // The selection closes the WHERE clause early so that a GROUP BY can be appended
        Cursor cursor = contentResolver.query(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media._ID, MediaStore.Images.Media.ORIENTATION}, "1) GROUP BY 1,(2", null, android.provider.MediaStore.Images.Media.DATE_MODIFIED + " DESC");

        if (cursor != null && cursor.moveToFirst()) {
            // Column indexes are resolved once, before the row loop.
            int nameIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            int idIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
            int imageIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID);
            int orientationIndex = cursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION);
            Album album;
            do {
                album = new Album();
                // selectedIndex is loaded with the row's BUCKET_ID and serves as the grouping key.
                album.selectedIndex = cursor.getInt(idIndex);
                // On the first row of a bucket, the Album is created and its bucket id registered.
                // The row's image _ID is stored both as createdTime and as the first imageIds
                // entry, so createdTime ends up holding the cover image id.
                if (!albumIds.contains(album.selectedIndex)) {
                    album.name = cursor.getString(nameIndex);
                    albumIds.add(album.selectedIndex);
                    album.createdTime = cursor.getLong(imageIndex);
                    album.imageIds.add(album.createdTime);
                    this.albums.add(album);
                } else {
                    // On a later row of a known bucket, the newly built Album is dropped and the
                    // existing one is extended.
                    album = this.albums.get(albumIds.indexOf(album.selectedIndex));
                    album.imageIds.add(cursor.getLong(imageIndex));
                }
                // An orientation is appended for every row, so indices stays aligned with
                // imageIds. For example, rows (bucket A, id 7, 90) then (A, id 5, 0) give album A
                // imageIds [7, 5] and indices [90, 0].
                album.indices.add(cursor.getInt(orientationIndex));

            } while (cursor.moveToNext());
            List<GalleryImageItem> totalImages = new ArrayList<>();
            for (int h = 0; h < this.albums.size(); h++) {
                // Cover h is built from albums.get(h), so position h in the cover grid maps
                // straight back to albums.get(h) in onItemClick. indices.get(0) is the orientation
                // of the cover image.
                coverItem = new GalleryImageItem(this.activity, this.albums.get(h).name, this.albums.get(h).imageIds.size(), true, this.albums.get(h).createdTime, this.albums.get(h).indices.get(0));
                totalImages.add(coverItem);
            }
            // The extra last album holds one cover item per album for the overview grid
            this.albums.add(new Album());
            this.albums.get(this.albums.size() - 1).images = totalImages;

            // Photo items for the real albums are built after the cover album has been appended,
            // hence the size() - 1 bound.
            for (int j = 0; j < this.albums.size() - 1; j++) {
                this.albums.get(j).images = buildGalleryItems(j);
            }

        } else {
            // With no rows, albums is still empty, so these loops do nothing. Only the empty cover
            // album is added, and the grid shows nothing.
            List<GalleryImageItem> totalImages = new ArrayList<>();
            for (int h = 0; h < this.albums.size(); h++) {
                coverItem = new GalleryImageItem(this.activity, this.albums.get(h).name, this.albums.get(h).imageIds.size(), true, this.albums.get(h).createdTime, this.albums.get(h).indices.get(0));
                totalImages.add(coverItem);
            }
            this.albums.add(new Album());
            this.albums.get(this.albums.size() - 1).images = totalImages;

            for (int j = 0; j < this.albums.size() - 1; j++) {
                this.albums.get(j).images = buildGalleryItems(j);
            }
        }
        // The cursor is closed on both paths, after all rows have been copied into albums.
        if (cursor != null) {
            cursor.close();
        }
        if (this.selectedImageIds != null && !this.selectedImageIds.isEmpty()) {

            for (int i = 0; i < this.selectedImageIds.size(); i++) {
                Point p = findItemPosition(this.selectedImageIds.get(i));
                if (p != null) {
                    this.albums.get(p.x).images.get(p.y).selectedCount++;
                }
            }
        }


        gridView = findViewById(R.id.gridView);
        GridView gridView2 = findViewById(R.id.gridView_2);
        // The grid starts in cover mode, showing the last album's images.
        adapter = new ImageGridAdapter(context,
                this.albums.get(this.albums.size() - 1).images, gridView);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);


    }

    /**
     * When the cover grid is showing, this leaves through the default back handling and returns
     * true. Otherwise it hides the toolbar and footer, points the adapter back at the covers,
     * scrolls to the top and returns false. Picks survive the switch because they live in the
     * lists and in each item's selectedCount, not in the grid views.
     */
    public boolean handleBack() {

        if (this.inAlbumList) {
            super.onBackPressed();
            return true;

        } else {
            this.gallery_tool_next.setVisibility(View.GONE);
            this.footer.setVisibility(View.GONE);
            gridView.setNumColumns(3);
            this.adapter.items = this.albums.get(this.albums.size() - 1).images;
            adapter.notifyDataSetChanged();
            gridView.smoothScrollToPosition(0);
            this.inAlbumList = true;
            this.txt_header.setText(getString(R.string.gallery_caption));

        }
        return false;
    }

    public void openCollage() {
        Toast t;
        // At least one pick is required. With none, a centered toast is built from the
        // gallery_select_pic_min format filled with 1, and the method returns.
        if (this.selectedImageIds.size() <= 0) {
            t = Toast.makeText(context, String.format(getString(R.string.gallery_select_pic_min), Integer.valueOf(1)), Toast.LENGTH_LONG);
            t.setGravity(Gravity.CENTER, t.getXOffset() / 2, t.getYOffset() / 2);
            t.show();
            return;
        }

        // Unboxed copies of both parallel lists travel as long[] and int[] extras, in selection
        // order.
        long[] selectedIds = new long[this.selectedImageIds.size()];
        int i = 0;
        while (i < selectedIds.length) {
            selectedIds[i] = this.selectedImageIds.get(i).longValue();
            i++;
        }

        // Relies on selectedOrientations being as long as selectedImageIds, which the add and
        // remove paths keep equal.
        int[] orientations = new int[selectedIds.length];
        for (i = 0; i < orientations.length; i++) {
            orientations[i] = this.selectedOrientations.get(i);
        }

        Intent intent = new Intent(this.activity, ImageCollageActivity.class);
        // These literal keys must match the ones ImageCollageActivity reads; renaming one side
        // alone loses the data.
        intent.putExtra("photo_id_list", selectedIds);
        intent.putExtra("photo_orientation_list", orientations);
        intent.putExtra("is_scrap_book", this.isScrapBook);
        intent.putExtra("is_shape", this.isShape);
        activity.startActivity(intent);
    }

    /**
     * Undoes every pick. The strip is emptied first. Then each selected id is located with
     * findItemPosition and its selectedCount is decremented. The cell's badge and tick are updated
     * directly only when that album is showing and the cell is on screen; other cells pick up the
     * count when getView binds them again.
     */
    public void clearSelection() {

        if (this.inr_selected_image != null) {

            inr_selected_image.removeAllViews();
            if (this.selectedImageIds != null && this.selectedImageIds.size() > 0) {

                for (int j = 0; j < this.selectedImageIds.size(); j++) {

                    Point p = findItemPosition(this.selectedImageIds.get(j));

                    if (p != null) {

                        this.albums.get(p.x).images.get(p.y).selectedCount--;

                        int selectcount = this.albums.get(p.x).images.get(p.y).selectedCount;

                        if (this.albums.get(p.x).images == this.adapter.items) {
                            // getChildAt takes an index among visible children, so adapter
                            // position p.y is shifted by the first visible position. For example,
                            // if position 12 is the first visible, item 14 is child 2.
                            if (this.gridView.getFirstVisiblePosition() <= p.y && p.y <= this.gridView.getLastVisiblePosition() && this.gridView.getChildAt(p.y - this.gridView.getFirstVisiblePosition()) != null) {

                                TextView textViewCount = (TextView) this.gridView.getChildAt(p.y - this.gridView.getFirstVisiblePosition()).findViewById(R.id.textViewSelectedItemCount);
                                textViewCount.setText("" + selectcount);
                                ((ImageView) this.gridView.getChildAt(p.y - this.gridView.getFirstVisiblePosition()).findViewById(R.id.img_select)).setImageResource(R.drawable.icon_unselect);

                                if (selectcount <= 0) {

                                    if (textViewCount.getVisibility() == View.VISIBLE) {
                                        textViewCount.setVisibility(View.INVISIBLE);
                                    }
                                }

                            }
                        }
                    }
                }
            }

            // The lists are cleared only after the loop, because the loop iterates over them.
            this.selectedImageIds.clear();
            this.selectedOrientations.clear();
            // The strip is already empty here, so the labels read 0 and (0). The remove-all label
            // is hidden and the max and delete-all labels are shown again.
            btn_image_count.setText(new StringBuilder("").append(this.inr_selected_image.getChildCount()).toString());
            this.txt_delete_all.setText(new StringBuilder("(").append(this.inr_selected_image.getChildCount()).append(")").toString());
            findViewById(R.id.txt_remove_all).setVisibility(View.INVISIBLE);
            findViewById(R.id.txt_max).setVisibility(View.VISIBLE);
            this.txt_delete_all.setVisibility(View.VISIBLE);

        }
    }


    /**
     * System back goes through handleBack, so back from an album returns to the covers instead of
     * closing.
     */
    @Override
    public void onBackPressed() {
        this.handleBack();
    }

    @Override
    public void onClick(View v) {
        // The id checks below are independent ifs, and each id matches at most one of them.
        int id = v.getId();
        if (id == R.id.img_back) {
            this.handleBack();
        }
        // The delete icon sits inside a strip preview, so its parent is the preview item. That
        // item's index in the strip is also the index into selectedImageIds and
        // selectedOrientations.
        if (id == R.id.imageView_delete) {

            View item = (View) v.getParent();
            if (item != null && item.getParent() != null) {
                int indexToRemove = ((ViewGroup) item.getParent()).indexOfChild(item);
                this.inr_selected_image.removeView(item);
                this.btn_image_count.setText(new StringBuilder("").append(this.inr_selected_image.getChildCount()).toString());
                this.txt_delete_all.setText(new StringBuilder("(").append(this.inr_selected_image.getChildCount()).append(")").toString());

                long imageIdToRemove = this.selectedImageIds.remove(indexToRemove).longValue();
                this.selectedOrientations.remove(indexToRemove);

                // The owning grid cell's count is then decremented and, if the cell is visible in
                // the shown album, refreshed as in clearSelection.
                Point p = findItemPosition(imageIdToRemove);
                if (p != null) {
                    this.albums.get(p.x).images.get(p.y).selectedCount--;
                    int selectcount = this.albums.get(p.x).images.get(p.y).selectedCount;

                    if (this.albums.get(p.x).images == this.adapter.items) {
                        if (this.gridView.getFirstVisiblePosition() <= p.y && p.y <= this.gridView.getLastVisiblePosition() && this.gridView.getChildAt(p.y - this.gridView.getFirstVisiblePosition()) != null) {
                            TextView textViewCount = (TextView) this.gridView.getChildAt(p.y - this.gridView.getFirstVisiblePosition()).findViewById(R.id.textViewSelectedItemCount);
                            ((ImageView) this.gridView.getChildAt(p.y - this.gridView.getFirstVisiblePosition()).findViewById(R.id.img_select)).setImageResource(R.drawable.icon_unselect);
                            textViewCount.setText("" + selectcount);
                            if (selectcount <= 0) {
                                if (textViewCount.getVisibility() == View.VISIBLE) {
                                    textViewCount.setVisibility(View.INVISIBLE);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The first tap only reveals the remove-all confirmation with a slide-in, and only when
        // the strip is not empty.
        if (id == R.id.txt_delete_all) {
            if (this.inr_selected_image != null && this.inr_selected_image.getChildCount() != 0) {
                this.txt_remove_all.setVisibility(View.VISIBLE);
                this.txt_max.setVisibility(View.INVISIBLE);
                this.txt_delete_all.setVisibility(View.INVISIBLE);
                this.txt_remove_all.startAnimation(this.slideInAnimation);
            }
        }
        // Confirming remove-all clears every pick.
        if (id == R.id.txt_remove_all) {
            if (!(this.inr_selected_image == null || this.inr_selected_image.getChildCount() == 0)) {
                this.clearSelection();
            }
        }
        // The count button and the next label both submit the current picks.
        if (id == R.id.btn_image_count || id == R.id.txt_next) {
            this.openCollage();
        }
    }

    /**
     * What a tap does depends on the grid mode, the strip size and the tapped item's
     * selectedCount, checked in that order.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View selectedView, int position, long id) {
        Toast t;
        if (this.inAlbumList) {
            // This is a cover tap, so position is an album index. The grid switches to that
            // album's photos and the toolbar and footer appear.
            this.gallery_tool_next.setVisibility(View.VISIBLE);
            this.footer.setVisibility(View.VISIBLE);
            gridView.setNumColumns(3);
            this.adapter.items = this.albums.get(position).images;
            this.adapter.notifyDataSetChanged();
            gridView.smoothScrollToPosition(0);
            this.inAlbumList = false;
            this.currentAlbumIndex = position;
            this.txt_header.setText(this.albums.get(position).name);

        } else if (this.inr_selected_image.getChildCount() >= Constant.maxSelectCount) {
            // This check comes before the deselect branch. With a limit of 5 and five previews in
            // the strip, any further photo tap only shows this toast, including a tap on an
            // already picked photo.
            t = Toast.makeText(this.context, String.format(getString(R.string.gallery_validation), Integer.valueOf(Constant.maxSelectCount)), Toast.LENGTH_LONG);
            t.setGravity(Gravity.CENTER, t.getXOffset() / 2, t.getYOffset() / 2);
            t.show();

        } else if (this.adapter.items.get(position).selectedCount == 1) {
            // A tap on a picked photo deselects it. The loop keeps the last matching index in
            // selectedImageIds, and indexToRemove stays 0 if nothing matches.
            long imageId = this.albums.get(this.currentAlbumIndex).imageIds.get(position).longValue();
            int indexToRemove = 0;
            for (int j = 0; j < this.selectedImageIds.size(); j++) {
                if (imageId == this.selectedImageIds.get(j).longValue()) {
                    indexToRemove = j;
                }
            }
            // The strip view, id and orientation are removed at that shared index, and the grid
            // cell is then updated as in clearSelection. This only happens when the tapped cell
            // has a parent and grandparent.
            View item = (View) selectedView.getParent();
            if (item != null && item.getParent() != null) {
                this.inr_selected_image.removeViewAt(indexToRemove);
                this.btn_image_count.setText(new StringBuilder("").append(this.inr_selected_image.getChildCount()).toString());
                this.txt_delete_all.setText(new StringBuilder("(").append(this.inr_selected_image.getChildCount()).append(")").toString());

                long imageIdToRemove = this.selectedImageIds.remove(indexToRemove).longValue();
                this.selectedOrientations.remove(indexToRemove);

                Point p = findItemPosition(imageIdToRemove);
                if (p != null) {
                    this.albums.get(p.x).images.get(p.y).selectedCount--;
                    int selectcount = this.albums.get(p.x).images.get(p.y).selectedCount;
                    if (this.albums.get(p.x).images == this.adapter.items) {
                        if (this.gridView.getFirstVisiblePosition() <= p.y && p.y <= this.gridView.getLastVisiblePosition() && this.gridView.getChildAt(p.y - this.gridView.getFirstVisiblePosition()) != null) {
                            TextView textViewCount = (TextView) this.gridView.getChildAt(p.y - this.gridView.getFirstVisiblePosition()).findViewById(R.id.textViewSelectedItemCount);
                            textViewCount.setText("" + selectcount);
                            ((ImageView) this.gridView.getChildAt(p.y - this.gridView.getFirstVisiblePosition()).findViewById(R.id.img_select)).setImageResource(R.drawable.icon_unselect);

                            if (selectcount <= 0) {

                                if (textViewCount.getVisibility() == View.VISIBLE) {
                                    textViewCount.setVisibility(View.INVISIBLE);
                                }
                            }

                        }
                    }
                }
            }

        } else {
            // Otherwise the photo is added. A preview view is inflated for the strip, and its
            // delete icon is wired to onClick.
            View viewSelectimg = LayoutInflater.from(this.context).inflate(R.layout.selectimage_item, null);
            viewSelectimg.findViewById(R.id.imageView_delete).setOnClickListener(this);

            ImageView imagePreview = viewSelectimg.findViewById(R.id.imageView);

            // If the album index or position is out of range, the tap adds nothing.
            if (this.currentAlbumIndex >= 0 && this.currentAlbumIndex < this.albums.size() && position >= 0 && position < this.albums.get(this.currentAlbumIndex).imageIds.size()) {

                long imageId = this.albums.get(this.currentAlbumIndex).imageIds.get(position).longValue();
                // The id and orientation are appended together, matching the strip view appended
                // below.
                this.selectedImageIds.add(Long.valueOf(imageId));
                this.selectedOrientations.add(this.albums.get(this.currentAlbumIndex).indices.get(position));

                // The preview thumbnail is fetched directly in this click handler, while grid
                // thumbnails go through BitmapWorkerTask.
                Bitmap thumbnail = GalleryUtility.getThumbnail(this.context, imageId, this.albums.get(this.currentAlbumIndex).indices.get(position));
                if (thumbnail != null) {
                    imagePreview.setImageBitmap(thumbnail);
                }

                this.inr_selected_image.addView(viewSelectimg);
                this.btn_image_count.setText(new StringBuilder("").append(this.inr_selected_image.getChildCount()).toString());
                this.txt_delete_all.setText(new StringBuilder("(").append(this.inr_selected_image.getChildCount()).append(")").toString());

                // adapter.items is this album's images here, so the increment updates the stored
                // item. The tapped cell's tick and badge are set directly rather than rebinding
                // the grid.
                this.adapter.items.get(position).selectedCount++;
                ((ImageView) selectedView.findViewById(R.id.img_select)).setImageResource(R.drawable.icon_select);
                TextView textViewCount = (TextView) selectedView.findViewById(R.id.textViewSelectedItemCount);
                textViewCount.setText(new StringBuilder("").append(this.adapter.items.get(position).selectedCount).toString());
                if (textViewCount.getVisibility() == View.INVISIBLE) {
                    textViewCount.setVisibility(View.VISIBLE);
                }
                // A pending submit opens the collage as soon as one photo has been added.
                if (this.pendingSubmit) {
                    this.openCollage();
                    this.pendingSubmit = false;
                }
            }
        }
    }

    @Override
    public void onResume() {
        // Captures the grid scroll state. If an album is open, the adapter is pointed back at that
        // album's images and RestoreGridState is posted to reapply the state later on the UI
        // thread.
        super.onResume();
        if (this.gridView != null) {
            try {
                this.listState = this.gridView.onSaveInstanceState();
            } catch (Exception e) {
                // saving the grid state is best effort
            }
        }
        if (!this.inAlbumList) {
            if (this.albums != null) {
                if (this.currentAlbumIndex >= 0 && this.currentAlbumIndex < this.albums.size()) {
                    this.adapter.items = this.albums.get(this.currentAlbumIndex).images;
                    if (this.gridView != null) {
                        this.gridView.post(new RestoreGridState());
                    }
                }
            }
        }
    }

    public void setMaxCount(int maxCount) {
        // Writes the shared static limit that onItemClick checks, then refreshes the label once
        // views are bound.
        Constant.maxSelectCount = maxCount;
        if (this.txt_max != null) {
            this.txt_max.setText(String.format(getString(R.string.select_max_pic), Constant.maxSelectCount));
        }
    }

    // ===========================================================
    // Methods
    // ===========================================================


    public final List<GalleryImageItem> buildGalleryItems(int albumID) {

        long id;
        int orientation;
        // One photo item is created per imageIds entry, paired with the orientation at the same
        // index. The empty name is what getView uses to draw these as photo cells rather than
        // covers.
        List<GalleryImageItem> items = new ArrayList<GalleryImageItem>();

        Album album = this.albums.get(albumID);
        List<Long> list = album.imageIds;
        List<Integer> orientations = album.indices;
        for (int j = 0; j < list.size(); j++) {
            id = list.get(j).longValue();
            orientation = orientations.get(j).intValue();
            items.add(new GalleryImageItem(this.activity, "", 0, false, id, orientation));
        }
        return items;
    }

    /**
     * Searches every real album linearly, skipping the cover album. It returns (album index,
     * position) for the first item with this image id, or null when none matches.
     */
    public Point findItemPosition(long id) {
        for (int i = 0; i < this.albums.size() - 1; i++) {
            List<GalleryImageItem> findingList = this.albums.get(i).images;
            for (int j = 0; j < findingList.size(); j++) {
                if (findingList.get(j).imageId == id) {
                    return new Point(i, j);
                }

            }
        }
        return null;
    }

    /**
     * Reads the activity's listState and does nothing if no state was captured.
     */
    public class RestoreGridState implements Runnable {

        @Override
        public void run() {
            if (listState != null) {
                Log.d(TAG, "trying to restore listview state..");
                gridView.onRestoreInstanceState(listState);
            }
        }
    }

    // ===========================================================
    // Inner and Anonymous Classes
    // ===========================================================

    public static class ImageGridAdapter extends BaseAdapter {


        public LayoutInflater inflater;
        public Bitmap placeholderBitmap;
        public Context context;

        /**
         * The activity swaps this between the cover list and an album's images.
         */
        public List<GalleryImageItem> items;
        public String countFormat = null;
        /**
         * Four backgrounds cycled across cover cells in the order they are bound.
         */
        public Integer[] backgroundResIds = {R.drawable.blueshaed, R.drawable.redshed, R.drawable.yellowshed, R.drawable.greenshed};
        /**
         * Advances on each cover bind and wraps to 0 after 3. A cover's colour therefore depends
         * on how many covers were bound before it, not on its position.
         */
        public int backgroundIndex = 0;

        public ImageGridAdapter(Context context, List<GalleryImageItem> items, GridView gridView) {
            this.items = items;
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.placeholderBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.empty_photo);
            this.context = context;
            this.countFormat = context.getString(R.string.selected_photo);
        }

        public class ViewHolder {
            public TextView pathText;
            public TextView countText;
            public ImageView thumbnail;
            public TextView selectedCountText;
            public View textContainer;
            public CardView cardView;
            public RelativeLayout mainLayout;
            public ImageView selectIcon;
        }

        public int getCount() {
            return this.items.size();
        }

        public Object getItem(int position) {
            return this.items.get(position);
        }

        public long getItemId(int position) {
            return (long) position;
        }

        /**
         * Reuses convertView through its ViewHolder tag. The cell is then set up as a photo or a
         * cover, depending on whether the item's albumName is empty.
         */
        @Override
        @SuppressLint("NewApi")
        public View getView(int position, View convertView, ViewGroup parent) {
            String itemBucket = this.items.get(position).albumName;
            ViewHolder views;

            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.gridimage_item, null);
                views = new ViewHolder();
                views.pathText = convertView.findViewById(R.id.textView_path);
                views.countText = convertView.findViewById(R.id.textViewCount);
                views.thumbnail = convertView.findViewById(R.id.imageView);
                views.textContainer = convertView.findViewById(R.id.grid_item_text_container);
                views.cardView = convertView.findViewById(R.id.cardview);
                views.selectIcon = convertView.findViewById(R.id.img_select);
                views.mainLayout = convertView.findViewById(R.id.rel_main);
                views.selectedCountText = convertView.findViewById(R.id.textViewSelectedItemCount);
                convertView.setTag(views);
            } else {
                views = (ViewHolder) convertView.getTag();
            }

            // Photo cell: hide the text, show the select icon, use tight padding and square
            // corners. These are switched only when the recycled view was last a cover, which a
            // visible text container indicates.
            if (itemBucket == null || itemBucket.length() == 0) {
                if (views.textContainer.getVisibility() == View.VISIBLE) {
                    views.textContainer.setVisibility(View.GONE);
                    views.selectIcon.setVisibility(View.VISIBLE);
                    views.mainLayout.setPadding(3, 3, 3, 3);
                    views.cardView.setRadius(0.0f);
                }
                // The badge and tick follow the item's selectedCount, so a recycled cell shows the
                // state stored in the items.
                if (this.items.get(position).selectedCount > 0) {
                    views.selectedCountText.setText(new StringBuilder("").append(this.items.get(position).selectedCount).toString());

                    if (views.selectedCountText.getVisibility() == View.INVISIBLE) {
                        views.selectedCountText.setVisibility(View.VISIBLE);
                    }
                    views.selectIcon.setImageResource(R.drawable.icon_select);
                } else {
                    views.selectedCountText.setVisibility(View.INVISIBLE);
                    views.selectIcon.setImageResource(R.drawable.icon_unselect);
                }


            } else {
                // Cover cell: show the name and image count, hide the select icon and badge, and
                // restore wide padding and rounded corners.
                if (views.textContainer.getVisibility() == View.GONE) {
                    views.textContainer.setVisibility(View.VISIBLE);
                    views.mainLayout.setPadding(7, 7, 7, 7);
                    views.cardView.setRadius(9.0f);
                }
                views.selectIcon.setVisibility(View.GONE);
                views.pathText.setText(this.items.get(position).albumName);
                // Falls back to a bare number format if the string resource gave null.
                if (this.countFormat == null) {
                    this.countFormat = "%d";
                }
                // For example, a bucket with 12 rows shows 12 through countFormat.
                views.countText.setText(String.format(this.countFormat, Integer.valueOf(this.items.get(position).imageCount)));

                if (views.selectedCountText.getVisibility() == View.VISIBLE) {
                    views.selectedCountText.setVisibility(View.INVISIBLE);
                }
            }
            if (views.textContainer.getVisibility() == View.VISIBLE) {
                // For example, the fifth cover bound reuses the first background.
                if (this.backgroundIndex > 3) {
                    this.backgroundIndex = 0;
                }
                views.textContainer.setBackgroundResource(this.backgroundResIds[this.backgroundIndex]);
                this.backgroundIndex++;
            }

            // The adapter position becomes the task's key.
            long ItemId = (long) position;
            ImageView thumbnail = views.thumbnail;
            GalleryImageItem item = this.items.get(position);
            // A view still holding an AsyncDrawable has a task that has not replaced its drawable
            // yet.
            BitmapWorkerTask task = getBitmapWorkerTask(thumbnail);

            boolean cancelPreviousTask = false;
            if (task != null) {
                long lastPosition = task.lastPosition;
                // The existing task is kept only when it has recorded this same non-zero position.
                // lastPosition stays 0 until doInBackground runs, and position 0 never matches, so
                // in those cases the old task is cancelled and a new one started.
                if (0 == lastPosition || lastPosition != ItemId) {

                    task.cancelled.set(true);
                    task.future.cancel(true);
                    cancelPreviousTask = true;

                } else {
                    cancelPreviousTask = false;
                }
            } else {
                cancelPreviousTask = true;
            }
            if (cancelPreviousTask) {
                // The placeholder drawable holds a weak reference to the new task, so
                // getBitmapWorkerTask can find the task from the ImageView later.
                BitmapWorkerTask bmpTask2 = new BitmapWorkerTask(thumbnail, item);
                BitmapDrawable drawable = new AsyncDrawable(context.getResources(), this.placeholderBitmap, bmpTask2);
                drawable.getBitmap();
                thumbnail.setImageDrawable(drawable);
                bmpTask2.execute(new Long[]{Long.valueOf(ItemId)});
            }
            return convertView;
        }


        /**
         * Decodes one thumbnail off the main thread and passes it to Glide only if the ImageView
         * still belongs to this task.
         */
        public class BitmapWorkerTask extends GalleryAsyncTask {
            public long lastPosition = 0;
            public GalleryImageItem galleryItem;

            /**
             * Held weakly so a pending task does not keep a discarded view alive.
             */
            public final WeakReference<ImageView> imageViewRef;

            public BitmapWorkerTask(ImageView imageView, GalleryImageItem item) {

                this.imageViewRef = new WeakReference(imageView);
                this.galleryItem = item;
            }

            @Override
            public Object doInBackground(Object[] params) {
                Long[] longs = (Long[]) params;
                // Records the position once the task runs; getView compares it to decide whether
                // to keep this task.
                lastPosition = longs[0];

                return GalleryUtility.getThumbnail(this.galleryItem.context, this.galleryItem.imageId, this.galleryItem.orientation);
            }

            @Override
            public void onPostExecute(Object result) {
                Bitmap bitmap = (Bitmap) result;
                // A cancelled task's result is dropped.
                if (this.cancelled.get()) {
                    bitmap = null;
                }
                if (this.imageViewRef != null && bitmap != null) {
                    ImageView imageView = this.imageViewRef.get();
                    // Skips views recycled for another item, whose AsyncDrawable points at a newer
                    // task. Once Glide replaces the drawable, getBitmapWorkerTask returns null, so
                    // the next bind starts a fresh task.
                    if ((this == getBitmapWorkerTask(imageView)) && (imageView != null)) {
                        RequestBuilder builder = Glide.with(ImageGridAdapter.this.context).asDrawable().load(bitmap);
                        // The bitmap is already in memory, so Glide is told not to write it to its
                        // disk cache.
                        builder.apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(imageView);
                    }
                }
            }
        }

        /**
         * Returns the task behind an AsyncDrawable on the view. It returns null for a null view,
         * any other drawable, or a task that has been collected.
         */
        public static BitmapWorkerTask getBitmapWorkerTask(ImageView imageView) {
            if (imageView != null) {
                Drawable drawable = imageView.getDrawable();
                if (drawable instanceof AsyncDrawable) {
                    return ((AsyncDrawable) drawable).taskRef.get();
                }
            }
            return null;
        }

        /**
         * Shows the placeholder bitmap while carrying a weak link to the task that will replace
         * it.
         */
        public class AsyncDrawable extends BitmapDrawable {
            public final WeakReference<BitmapWorkerTask> taskRef;

            public AsyncDrawable(Resources res, Bitmap bitmap, BitmapWorkerTask bitmapWorkerTask) {
                super(res, bitmap);
                this.taskRef = new WeakReference(bitmapWorkerTask);
            }
        }
    }


}
