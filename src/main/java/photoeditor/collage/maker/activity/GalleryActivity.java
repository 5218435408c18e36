/*
 * Lets the user pick device images for a collage: a CursorLoader queries MediaStore images newest
 * first, and loadFolders groups them by parent directory into the static folders list shown in a
 * folder grid. Opening a folder swaps in an image grid; each tap appends to three index-aligned
 * static lists and to a horizontal strip where picks can be removed, while each image's
 * selectedCount drives its check icon. onDoneClicked checks the 15 or 30 cap, copies ids and
 * orientations into arrays and hands them to OpenCollageCallback through the ad manager. In
 * fullHeight mode a single tap replaces the selection and finishes at once.
 */
package photoeditor.collage.maker.activity;

import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.ads.callback2.OpenCollageCallback;

import com.bumptech.glide.Glide;
import com.pesonal.adsdk.AppManage;

import java.io.File;
import java.util.ArrayList;

import photoeditor.collage.maker.R;
import photoeditor.collage.maker.Utils.collage.GlobalClass.Constant;
import photoeditor.collage.maker.model.FolderData;
import photoeditor.collage.maker.model.ImageData;
import photoeditor.collage.maker.model.SelectionData;

/**
 * Implements the raw LoaderManager.LoaderCallbacks type, so onLoadFinished receives an Object and
 * casts it to Cursor.
 */
public class GalleryActivity extends ActBase implements LoaderManager.LoaderCallbacks {
    public AppCompatTextView tv_count;
    public RelativeLayout gallery_tool_next;
    public LinearLayout footer;
    public AppCompatTextView loading;
    /**
     * Static so the nested adapters and click handlers all read one list; each entry holds a
     * directory's absolute path and its images, and every entry built by loadFolders has at least
     * one image.
     */
    public static ArrayList<FolderData> folders = new ArrayList();
    public static MyRecycleviewAdepter recyclerAdapter;
    public CustomImageAdepter imageAdapter;
    public CustomListAdapter folderAdapter;
    /**
     * Picks in tap order, kept index-aligned with selectedIds and selectedOrientations: entry i of
     * each list describes the same pick, and every add or remove here touches all three at the
     * same index. The same image may appear more than once.
     */
    public static ArrayList<SelectionData> selections = new ArrayList();
    public static ArrayList<Long> selectedIds = new ArrayList<>();
    public static ArrayList<Integer> selectedOrientations = new ArrayList<>();
    public static RecyclerView recyclerView;
    public ImageView backButton;
    /**
     * Result of the per-row folder search in loadFolders.
     */
    public Boolean folderFound = Boolean.valueOf(false);
    public GridView folderGrid, imageGrid;
    public AppCompatTextView nextButton;
    public RelativeLayout rel_;
    /**
     * Grid spacing in pixels, used both horizontally and vertically.
     */
    public int spacing = 5;
    public static TextView headerText;
    /**
     * When true the cap on picks is 30 instead of 15, both when adding and in onDoneClicked; the
     * flag is also passed on to ImageCollageActivity.
     */
    public static boolean limitThirty = false;
    public static boolean multiSelect = false;
    /**
     * Single-pick mode: image cells hide the check icon, the image grid fills the screen, and one
     * tap opens the collage with that image.
     */
    public static boolean fullHeight = false;

    /**
     * Backs the image grid for one folder and reads folders.get(folderIndex).images on every call,
     * so it reflects that list for as long as loadFolders does not replace it.
     */
    public class CustomImageAdepter extends BaseAdapter {
        public int folderIndex;
        public LayoutInflater inflater;

        public class ViewHolder {
            public ImageView imageView;
            public ImageView selectIcon;
            public RelativeLayout relativeLayout;
            public View textContainer;
            public CardView cardView;
        }

        public CustomImageAdepter(int index) {
            this.folderIndex = index;
            this.inflater = LayoutInflater.from(GalleryActivity.this);
        }

        @Override
        public int getCount() {
            return GalleryActivity.folders.get(this.folderIndex).images.size();
        }

        @Override
        public Object getItem(int position) {
            return GalleryActivity.folders.get(this.folderIndex).images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return (long) position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.gridimage_item, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
                viewHolder.selectIcon = (ImageView) convertView.findViewById(R.id.img_select);
                TextView path = (TextView) convertView.findViewById(R.id.textView_path);
                TextView count = (TextView) convertView.findViewById(R.id.textViewCount);
                viewHolder.textContainer = convertView.findViewById(R.id.grid_item_text_container);
                viewHolder.cardView = (CardView) convertView.findViewById(R.id.cardview);
                viewHolder.relativeLayout = (RelativeLayout) convertView.findViewById(R.id.rel_main);
                TextView selectedCount = (TextView) convertView.findViewById(R.id.textViewSelectedItemCount);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // gridimage_item is also the folder cell layout; when its caption container is
            // showing, the cell is switched to image style: caption hidden, check icon shown, 3 px
            // padding and square corners.
            if (viewHolder.textContainer.getVisibility() == View.VISIBLE) {
                viewHolder.textContainer.setVisibility(View.GONE);
                viewHolder.selectIcon.setVisibility(View.VISIBLE);
                viewHolder.relativeLayout.setPadding(3, 3, 3, 3);
                viewHolder.cardView.setRadius(0);
            }
            // viewHolder is assigned in two branches and so is not effectively final; this copy
            // lets the click listener reach the cell's icon.
            ViewHolder finalViewHolder = viewHolder;
            try {

                // Recycled cells keep their last icon visibility, so it is set again on every
                // bind.
                if (fullHeight) {
                    viewHolder.selectIcon.setVisibility(View.GONE);
                } else {
                    viewHolder.selectIcon.setVisibility(View.VISIBLE);
                }
                Glide.with(GalleryActivity.this).load(GalleryActivity.folders.get(this.folderIndex).images.get(position).path).into(viewHolder.imageView);
                // selectedCount is how many times this image sits in selections; any nonzero count
                // shows the selected icon.
                if (GalleryActivity.folders.get(this.folderIndex).images.get(position).selectedCount == 0) {
                    viewHolder.selectIcon.setImageDrawable(GalleryActivity.this.getResources().getDrawable(R.drawable.icon_unselect));
                } else {
                    viewHolder.selectIcon.setImageDrawable(GalleryActivity.this.getResources().getDrawable(R.drawable.icon_select));
                }
                // A new listener replaces the old one on every bind, so position always matches
                // the image the cell now shows.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {

                            if (fullHeight) {
                                // single pick: the tapped image replaces the selection and is opened at once
                                selectedIds = new ArrayList<>();
                                selections = new ArrayList<>();
                                selectedOrientations = new ArrayList<>();

                                GalleryActivity.folders.get(CustomImageAdepter.this.folderIndex).images.get(position).selectedCount++;
                                long id = Long.valueOf(GalleryActivity.folders.get(CustomImageAdepter.this.folderIndex).images.get(position).id);
                                int orientation = GalleryActivity.folders.get(CustomImageAdepter.this.folderIndex).images.get(position).orientation;
                                GalleryActivity.selectedIds.add(Long.valueOf(id));
                                GalleryActivity.selectedOrientations.add(orientation);
                                GalleryActivity.selections.add(new SelectionData(CustomImageAdepter.this.folderIndex, position, GalleryActivity.folders.get(CustomImageAdepter.this.folderIndex).images.get(position).path));

                                // The selection now holds exactly one pick, so the cap check in
                                // onDoneClicked passes.
                                onDoneClicked();
                            } else {
                                // The cap is checked before adding, so with the 15 cap the
                                // sixteenth tap is refused: at size 15, 15 >= 15 shows the toast
                                // and returns with nothing changed.
                                if (!limitThirty) {
                                    if (GalleryActivity.selections.size() >= 15) {
                                        Toast.makeText(GalleryActivity.this, "Max 15 Images", Toast.LENGTH_SHORT).show();
                                        return;
                                    }

                                } else {
                                    if (limitThirty) {
                                        if (GalleryActivity.selections.size() >= 30) {
                                            Toast.makeText(GalleryActivity.this, "Max 30 Images", Toast.LENGTH_SHORT).show();
                                            return;
                                        }

                                    }
                                }
                                // There is no check for an existing pick: tapping an image twice
                                // adds it twice and raises its selectedCount to 2.
                                GalleryActivity.folders.get(CustomImageAdepter.this.folderIndex).images.get(position).selectedCount++;
                                long id = Long.valueOf(GalleryActivity.folders.get(CustomImageAdepter.this.folderIndex).images.get(position).id);
                                int orientation = GalleryActivity.folders.get(CustomImageAdepter.this.folderIndex).images.get(position).orientation;
                                // Appended together with selections so the three lists stay
                                // index-aligned.
                                GalleryActivity.selectedIds.add(Long.valueOf(id));
                                GalleryActivity.selectedOrientations.add(orientation);
                                GalleryActivity.selections.add(new SelectionData(CustomImageAdepter.this.folderIndex, position, GalleryActivity.folders.get(CustomImageAdepter.this.folderIndex).images.get(position).path));

                                tv_count.setText("(" + GalleryActivity.selections.size() + ")");
                                finalViewHolder.selectIcon.setImageDrawable(GalleryActivity.this.getResources().getDrawable(R.drawable.icon_select));
                                GalleryActivity.recyclerAdapter.notifyDataSetChanged();
                                // Scrolls the strip toward its end, where the new pick was
                                // appended.
                                GalleryActivity.recyclerView.smoothScrollToPosition(GalleryActivity.selections.size());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                });
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            return convertView;
        }
    }

    /**
     * Backs the folder grid: one cell per entry of folders, captioned with the directory name and
     * showing that folder's first image.
     */
    public class CustomListAdapter extends BaseAdapter {
        public LayoutInflater inflater;
        /**
         * Caption backgrounds, used in turn through colorIndex.
         */
        public Integer[] colors = new Integer[]{Integer.valueOf(R.drawable.blueshaed), Integer.valueOf(R.drawable.redshed), Integer.valueOf(R.drawable.yellowshed), Integer.valueOf(R.drawable.greenshed)};
        /**
         * Shared across getView calls, so a cell's color follows call order, not its position; a
         * cell rebound while scrolling can change color.
         */
        public int colorIndex = 0;

        public class ViewHolder {
            public TextView pathText;
            public ImageView imageView;
            public ImageView selectIcon;
            public RelativeLayout relativeLayout;
            public View textContainer;
            public CardView cardView;
        }

        public CustomListAdapter() {
            this.inflater = LayoutInflater.from(GalleryActivity.this.getApplicationContext());
            new SparseBooleanArray();
        }

        @Override
        public int getCount() {
            return GalleryActivity.folders.size();
        }

        @Override
        public Object getItem(int position) {
            return Integer.valueOf(position);
        }

        @Override
        public long getItemId(int position) {
            return (long) position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.gridimage_item, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
                viewHolder.pathText = (TextView) convertView.findViewById(R.id.textView_path);
                viewHolder.selectIcon = (ImageView) convertView.findViewById(R.id.img_select);
                viewHolder.selectIcon.setVisibility(View.GONE);
                TextView folderItemNumText = (TextView) convertView.findViewById(R.id.textViewCount);
                viewHolder.textContainer = convertView.findViewById(R.id.grid_item_text_container);
                viewHolder.cardView = (CardView) convertView.findViewById(R.id.cardview);
                viewHolder.relativeLayout = (RelativeLayout) convertView.findViewById(R.id.rel_main);
                TextView selectedCount = (TextView) convertView.findViewById(R.id.textViewSelectedItemCount);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Folder styling: visible caption, 7 px padding, 15 corner radius; the image adapter
            // tests this caption visibility to restyle a cell to its own look.
            viewHolder.textContainer.setVisibility(View.VISIBLE);
            viewHolder.relativeLayout.setPadding(7, 7, 7, 7);
            viewHolder.cardView.setRadius(15);
            // The index wraps before use, so calls get indexes 0, 1, 2, 3, 0, ...: on the fifth
            // call colorIndex is 4, is reset to 0, and the first color is used again.
            if (this.colorIndex > 3) {
                this.colorIndex = 0;
            }
            viewHolder.textContainer.setBackgroundResource(this.colors[this.colorIndex].intValue());
            this.colorIndex++;
            // Each folder built by loadFolders starts with one image, so index 0 exists; it is the
            // folder's newest, since rows arrive newest first.
            Glide.with(GalleryActivity.this.getApplicationContext()).load ( GalleryActivity.folders.get(position).images.get(0).path).into(viewHolder.imageView);
            try {
                final File folder = new File(GalleryActivity.folders.get(position).folderPath);
                viewHolder.pathText.setText(folder.getName());
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {

                            // The next bar and footer show only while a folder's images are on
                            // screen; onBackPressed hides them again.
                            GalleryActivity.this.gallery_tool_next.setVisibility(View.VISIBLE);
                            footer.setVisibility(View.VISIBLE);

                            // A fresh adapter for each opened folder; the strip's remove handlers
                            // compare against its folderIndex to decide whether to refresh the
                            // grid.
                            imageAdapter = new CustomImageAdepter(position);
                            // Single-pick mode fills the screen with the grid (MATCH_PARENT).
                            // Otherwise a 0 height with weight 4.8 leaves room for
                            // the footer and selection strip.
                            if (fullHeight) {
                                rel_.requestLayout();

                                rel_.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
                                );
                            } else {
                                rel_.requestLayout();

                                rel_.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 4.8f)
                                );
                            }
                            // Which grid is visible is the screen state: the back handlers and
                            // loadFolders both test it.
                            GalleryActivity.this.folderGrid.setVisibility(View.GONE);
                            GalleryActivity.headerText.setText(folder.getName());
                            GalleryActivity.this.imageGrid.setAdapter(GalleryActivity.this.imageAdapter);
                            GalleryActivity.this.imageGrid.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                });
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            return convertView;
        }
    }

    /**
     * Spaces the items of the selection strip; added to it in onCreate.
     */
    public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {
        public ItemOffsetDecoration( int offset) {

        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
            outRect.set(0, 0, 0, 0);
            // every item gets the same fixed margin
            outRect.set(5, 5, 5, 5);
        }
    }

    /**
     * Shows selections in order as the horizontal strip; tapping an item's image or its delete
     * icon removes that pick.
     */
    public class MyRecycleviewAdepter extends RecyclerView.Adapter {
        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int pos) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            try {
                Glide.with(GalleryActivity.this.getApplicationContext()).load(GalleryActivity.selections.get(pos).path).into(viewHolder.imageView);

                // pos is captured at bind time; after a removal notifyDataSetChanged rebinds every
                // item, so each listener gets its new index.
                viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The count is lowered first, while selections.get(pos) still gives
                            // the folder and image index of the pick being removed.
                            GalleryActivity.folders.get(GalleryActivity.selections.get(pos).folderIndex).images.get(GalleryActivity.selections.get(pos).imageIndex).selectedCount--;
                            // The image grid is refreshed only when it shows that folder, so the
                            // icon can go back to unselected once the count reaches 0.
                            if (GalleryActivity.this.imageAdapter.folderIndex == GalleryActivity.selections.get(pos).folderIndex) {
                                GalleryActivity.this.imageAdapter.notifyDataSetChanged();
                            }
                            // All three lists lose the entry at the same index. pos is an int, so
                            // remove(int) deletes by index on the Long and Integer lists too,
                            // rather than searching for an equal value.
                            GalleryActivity.selections.remove(pos);
                            selectedIds.remove(pos);
                            selectedOrientations.remove(pos);
                            GalleryActivity.this.tv_count.setText("(" + GalleryActivity.selections.size() + ")");
                            MyRecycleviewAdepter.this.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                });
                // Same removal as tapping the thumbnail itself.
                viewHolder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            GalleryActivity.folders.get(GalleryActivity.selections.get(pos).folderIndex).images.get(GalleryActivity.selections.get(pos).imageIndex).selectedCount--;
                            if (GalleryActivity.this.imageAdapter.folderIndex == GalleryActivity.selections.get(pos).folderIndex) {
                                GalleryActivity.this.imageAdapter.notifyDataSetChanged();
                            }
                            GalleryActivity.selections.remove(pos);
                            selectedIds.remove(pos);
                            selectedOrientations.remove(pos);
                            GalleryActivity.this.tv_count.setText("(" + GalleryActivity.selections.size() + ")");
                            MyRecycleviewAdepter.this.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.selectimage_item, parent, false));
        }

        @Override
        public int getItemCount() {
            return GalleryActivity.selections.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView deleteIcon;
            public ImageView imageView;

            public ViewHolder(View itemView) {
                super(itemView);
                this.imageView = (ImageView) itemView.findViewById(R.id.imageView);
                this.deleteIcon = (ImageView) itemView.findViewById(R.id.imageView_delete);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_picker);
        // Binding fills tv_count, gallery_tool_next, footer, rel_ and loading, so it must run
        // after setContentView and before loading is used below.
        ButterKnife.bind( this);
AppManage.getInstance (this).showBanner((ViewGroup) findViewById(R.id.rlAds));

        // These lists are static and would otherwise keep the previous session's folders and
        // picks.
        folders = new ArrayList();
        selections = new ArrayList();
        selectedIds = new ArrayList<>();
        selectedOrientations = new ArrayList<>();
        loading.setVisibility(View.VISIBLE);

        this.folderGrid = (GridView) findViewById(R.id.gridView);
        this.imageGrid = (GridView) findViewById(R.id.gridView_2);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        selections = new ArrayList();
        this.folderGrid.setNumColumns(3);
        this.imageGrid.setNumColumns(3);
        this.folderGrid.setHorizontalSpacing(this.spacing);
        this.imageGrid.setHorizontalSpacing(this.spacing);
        this.folderGrid.setVerticalSpacing(this.spacing);
        this.imageGrid.setVerticalSpacing(this.spacing);
        headerText = (TextView) findViewById(R.id.txt_header);
        this.backButton = (ImageView) findViewById(R.id.img_back);
        this.nextButton = (AppCompatTextView) findViewById(R.id.txt_next);
        // Starts loader 0 with this activity as callbacks; onCreateLoader builds the query and
        // onLoadFinished hands the cursor to loadFolders.
        getLoaderManager().initLoader(0, null, this);
        // The selection strip scrolls horizontally, in pick order from left to right.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        recyclerView.addItemDecoration(new ItemOffsetDecoration( 5));

         recyclerAdapter = new MyRecycleviewAdepter();

        recyclerView.setAdapter(recyclerAdapter);

        headerText.setText("Gallery");

        // From the folder grid the header arrow runs onBackPressed; from an image grid it returns
        // to the folders, leaving the next bar, footer and picks as they are.
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GalleryActivity.this.folderGrid.getVisibility() == View.VISIBLE) {
                    GalleryActivity.this.onBackPressed();
                    return;
                }
                GalleryActivity.headerText.setText("Gallery");
                GalleryActivity.this.imageGrid.setVisibility(View.GONE);
                GalleryActivity.this.folderGrid.setVisibility(View.VISIBLE);
            }
        });
        // The next button runs the same cap check and hand-off as a single pick.
        this.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GalleryActivity.this.onDoneClicked();
            }
        });
    }

    /**
     * Groups image rows by their parent directory into folders. A cursor delivered while a folder
     * is open or picks exist is ignored, because the open adapter and the selections index into
     * folders.
     */
    public void loadFolders(Cursor cursor) {

        if (this.imageGrid.getVisibility() == View.GONE && selections.isEmpty()) {
            folders = new ArrayList();
            // _data is the file path and is required, hence getColumnIndexOrThrow; getColumnIndex
            // gives -1 for a missing column.
            int dataColumn = cursor.getColumnIndexOrThrow("_data");
            int foldernamecoulmn = cursor.getColumnIndex("bucket_display_name");
            int folderidcoulmn = cursor.getColumnIndex("bucket_id");
            int idcoulmn = cursor.getColumnIndex("_id");
            int orientationcoulmn = cursor.getColumnIndex("orientation");
            // Index of the folder matching the current row; meaningful only while folderFound is
            // true.
            int folderPositon = 0;
            this.folderFound = Boolean.valueOf(false);
            // Rows come newest first, and a folder is appended when first seen. So folders are
            // ordered by their newest image, and each folder's images are newest first. A cursor
            // delivered again (after a rotation) is already past its last row, so rewind it.
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                try {
                    String path = cursor.getString(dataColumn);
                    File file = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                    File folderPathFile = file.getParentFile();
                    // Linear search by absolute parent path. A match sets folderFound and stops;
                    // each miss resets it, so a full pass with no match leaves it false. With no
                    // folders yet the loop is skipped and the false set above stands.
                    for (int p = 0; p < folders.size(); p++) {
                        if (folders.get(p).folderPath.equals(folderPathFile.getAbsolutePath())) {
                            this.folderFound = Boolean.valueOf(true);
                            folderPositon = p;
                            break;
                        }
                        this.folderFound = Boolean.valueOf(false);
                    }
                    // The folder's list is replaced by a copy with the new image appended last,
                    // keeping that folder's images newest first.
                    if (this.folderFound.booleanValue()) {
                        ArrayList<ImageData> picture = new ArrayList();
                        ImageData imagedata = new ImageData();
                        imagedata.path = path;
                        imagedata.selectedCount = 0;
                        imagedata.id = cursor.getLong(idcoulmn);
                        imagedata.orientation = cursor.getInt(orientationcoulmn);
                        picture.addAll(folders.get(folderPositon).images);
                        picture.add(imagedata);
                        folders.get(folderPositon).images = picture;
                    } else {
                        // A new folder starts with this one image, which is its newest.
                        ArrayList<ImageData> p2 = new ArrayList<>();
                        ImageData imagedata2 = new ImageData();
                        imagedata2.path = path;
                        imagedata2.selectedCount = 0;
                        imagedata2.id = cursor.getLong(idcoulmn);
                        imagedata2.orientation = cursor.getInt(orientationcoulmn);
                        p2.add(imagedata2);
                        FolderData folderData = new FolderData();
                        folderData.folderPath = folderPathFile.getAbsolutePath();
                        folderData.images = p2;
                        folders.add(folderData);
                    }
                } catch (Exception e) {
                    // A failure in one row, such as a path with no parent directory, is printed
                    // and that row skipped; the remaining rows still load.
                    e.printStackTrace();
                }
            }

            // The folder grid takes the full height; opening a folder in multi-pick mode shrinks
            // this area to weight 4.8.
            rel_.requestLayout();
            rel_.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            );
            this.folderAdapter = new CustomListAdapter();
            this.folderGrid.setHorizontalSpacing(this.spacing);
            this.folderGrid.setVerticalSpacing(this.spacing);
            this.folderGrid.setNumColumns(3);
            headerText.setText("Gallery");
            this.folderGrid.setAdapter(this.folderAdapter);
            // loading is hidden only here, so it stays shown whenever the cursor is ignored.
            loading.setVisibility(View.GONE);
        }
    }

    public void onDoneClicked() {

        // Uses > rather than >=, so exactly 15 (or 30) picks pass; adding already stops at the
        // cap.
        if (!limitThirty) {
            if (selections.size() > 15) {
                Toast.makeText(this, "Max 15 Images", Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            if (limitThirty) {
                if (selections.size() > 30) {
                    Toast.makeText(this, "Max 30 Images", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
        if (selections.size() > 0) {
            // Copies the parallel lists into primitive arrays sized by selections; selectedIds and
            // selectedOrientations must hold at least that many entries, which holds while all
            // three change together.
            long[] selectedIdArray = new long[selections.size()];
            int index = 0;
            for (int m = 0; m < selectedIdArray.length; m++) {
                selectedIdArray[m] = selectedIds.get(m).longValue();
            }
            int[] selectedOrientationsIntArray = new int[selections.size()];
            while (index < selectedOrientationsIntArray.length) {
                selectedOrientationsIntArray[index] = selectedOrientations.get(index).intValue();
                index++;
            }
            // Collage settings are reset to scale 1, zoom 1 and border 10 before each new collage.
            Constant.scaleX = 1.0f;
            Constant.scaleY = 1.0f;
            Constant.zoom = 1.0f;
            Constant.borderSize = 10;
            ImageCollageActivity.limitThirty = limitThirty;
            // The id and orientation arrays go to OpenCollageCallback, which is given to the ad
            // manager's interstitial call together with this activity.
            AppManage.getInstance (this).showInterstitialAd(GalleryActivity.this, new OpenCollageCallback(  GalleryActivity.this, selectedIdArray, selectedOrientationsIntArray), AppManage.P, "");
        } else {
            // The message is formatted with 1, the least number of picks that onDoneClicked
            // accepts.
            Toast toast = Toast.makeText(this,  String.format(getString(R.string.gallery_select_pic_min), 1), Toast.LENGTH_LONG);
            // The default offsets are halved.
            toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
            toast.show();
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // A null projection returns every column and a null selection every external image, sorted
        // by date_added newest first; loadFolders relies on that order.
        return new CursorLoader(this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, "date_added DESC");
    }

    @Override
    public void onLoadFinished(Loader loader, Object cursor) {
        // May run again with a new cursor; loadFolders decides whether to rebuild the folders.
        loadFolders((Cursor) cursor);
    }

    /**
     * Nothing to release: loadFolders copies what it needs into folders and keeps no reference to
     * the cursor.
     */
    @Override
    public void onLoaderReset(Loader loader) {
    }

    @Override
    public void onBackPressed() {
        // Leaving from the folder grid goes through the ad manager with finish as the callback.
        if (this.folderGrid.getVisibility() == View.VISIBLE) {
            AppManage.getInstance(GalleryActivity.this).showInterstitialAd(GalleryActivity.this, GalleryActivity.this::finish, AppManage.r0, "");
            return;
        }
        // The next bar and footer hide with the image grid.
        this.gallery_tool_next.setVisibility(View.GONE);
        this.footer.setVisibility(View.GONE);
        // Picks are kept when going back, so another folder can add to them.
        try {
            headerText.setText("Gallery");
            this.imageGrid.setVisibility(View.GONE);
            this.folderGrid.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
