/*
 * Shows the stickers stored in the app's private Sticker directory: a horizontal drawer lists one
 * thumbnail per sticker folder, and a grid shows the images of the chosen folder. onCreateView
 * binds the views, then onActivityCreated scans the directory into folderFiles and thumbPaths,
 * loads the Bird folder into paths and wires both adapters. The grid adapter is built on this
 * fragment's own paths list, so each loadFolder call refills what the grid shows. Tapping a grid
 * image turns it into a StickerView inside the container held by the StickerLibHelper listener and
 * hides the fragment, and a return from the store with request code 444 rescans the folders and
 * selects the one that came back.
 */
package photoeditor.collage.maker.Utils.collage.sticker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.callback.sticker.StickerStoreCallback;
import app.collage.util.CollageDrawingUtils;

import com.bumptech.glide.Glide;
import com.pesonal.adsdk.AppManage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import photoeditor.collage.maker.MainActivity;
import photoeditor.collage.maker.R;
import photoeditor.collage.maker.Utils.GetServices;
import photoeditor.collage.maker.Utils.collage.BaseData;
import photoeditor.collage.maker.Utils.collage.DecorateView;
import photoeditor.collage.maker.Utils.collage.canvas.CanvasTextView;

/**
 * Implements OnItemClickListener itself, so taps on grid cells arrive in onItemClick.
 */
public class StickerGalleryFragment extends Fragment implements AdapterView.OnItemClickListener {

    public GridView gridView;

    public TextView headerText;
    public DrawerLayout drawerLayout;
    public View progressView;
    public ImageView backButton;
    public LinearLayout moreStickerLayout;
    public ImageView toggleButton;
    /**
     * Name of the folder last passed to loadFolder, relative to the sticker directory.
     */
    public String currentFolder;
    /**
     * Drawer position of the folder the grid shows. It is -1 when the lookup in onActivityCreated
     * finds no Bird thumbnail, and a drawer tap compares against it to skip reloading the folder
     * already shown.
     */
    public int selectedIndex = 0;
    /**
     * reloadStickerList fills folderFiles and thumbPaths together, so index i in one always matches
     * index i in the other.
     */
    public File[] folderFiles;

    /**
     * Screen x of the toggle button's right edge in pixels, set by measureToggleEdge; 0 or less
     * means not measured yet.
     */
    public int toggleRightEdge = 0;
    public Animation slideInAnimation;
    public Animation slideOutAnimation;
    public RecyclerView navRecycler;
    public StickerGridAdapter gridAdapter;
    public ActivepatientRecyclerAdapter navAdapter;
    public StickerGalleryFragment.StickerGalleryListener listener;
    public Context context;
    public StickerGalleryFragment self = this;

    public float toggleOffset = 0.0F;

    /**
     * One listener instance serves both the back and the OK button; it tells them apart by view
     * id.
     */
    public View.OnClickListener clickListener = new StickerGalleryFragment.onclciklistners();

    public List<Object> pendingItems = new ArrayList();
    public int unusedCounter = 0;
    /**
     * Absolute image paths of the current folder. The grid adapter holds this same list object, so
     * loadFolder clears and refills it rather than replacing it.
     */
    public List<String> paths = new ArrayList();

    /**
     * One thumb.png path per entry of folderFiles, at the same index; the drawer adapter holds
     * this same list.
     */
    public List<String> thumbPaths = new ArrayList<>();

    /**
     * Moves the toggle button in step with the drawer while the drawer slides.
     */
    public class drawerlistner extends DrawerLayout.SimpleDrawerListener {
        public void onDrawerStateChanged(int state) {
            // While the drawer is settling, check whether the left drawer is open
            if(state == DrawerLayout.STATE_SETTLING) {
                DrawerLayout layout = StickerGalleryFragment.this.drawerLayout;
                View drawer = layout.findDrawerWithGravity(Gravity.LEFT);
                if(drawer != null) {
                    layout.isDrawerOpen(drawer);
                }

            }
        }

        @SuppressLint("NewApi")
        public void onDrawerSlide(View view, float offset) {
            if(StickerGalleryFragment.this.toggleRightEdge <= 0) {
                StickerGalleryFragment.this.measureToggleEdge();
            }

            offset = -offset;
            StickerGalleryFragment.this.toggleOffset = (float)StickerGalleryFragment.this.toggleRightEdge * offset;
            StickerGalleryFragment.this.toggleButton.setX(StickerGalleryFragment.this.toggleOffset);
        }

        @SuppressLint("NewApi")
        public void onDrawerOpened(View view) {
        }

        @SuppressLint("NewApi")
        public void onDrawerClosed(View view) {
        }
    }

    public interface StickerGalleryListener {
    }

    public class onclciklistners implements View.OnClickListener {
        /**
         * Only the back button's id acts. It hides this fragment instead of removing it, so the
         * views and lists stay in place for the next show, and the activity check skips clicks
         * that arrive after detach.
         */
        public void onClick(View view) {

            if (view.getId() == R.id.sticker_gallery_back) {
                if (StickerGalleryFragment.this.getActivity() != null) {
                    FragmentManager manager = StickerGalleryFragment.this.getActivity().getSupportFragmentManager();
                    FragmentTransaction record = manager.beginTransaction();
                    record.hide(StickerGalleryFragment.this.self);
                    record.commit();
                }
            }
        }
    }

    /**
     * The "more stickers" button: online, the store opens behind an ad (StickerStoreCallback) for request
     * code 444; offline only a toast is shown.
     */
    public static class MoreStickerListener implements View.OnClickListener {
        public final StickerGalleryFragment fragment;

        public MoreStickerListener(StickerGalleryFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            // The pop-up animation plays on every tap, whether or not the network check passes.
            MainActivity.animationPopUp(fragment.moreStickerLayout);
            if (GetServices.isNetworkAvailable(fragment.context)) {
                AppManage.getInstance(fragment.getActivity()).showInterstitialAd(fragment.getActivity(), new StickerStoreCallback(this), AppManage.AD_PLATFORM, "");
            } else {
                Toast.makeText(fragment.context, "Please check your internet connection..", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public class runablemethod implements Runnable {
        public void run() {
            // Nothing to do once the delay has passed
        }
    }

    /**
     * Drawer adapter with one folder thumbnail per item; the item at selectedPosition gets the
     * highlight.
     */
    public class ActivepatientRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public Context context;
        public List<String> items;
        /**
         * Index of the highlighted drawer item, kept in step with the fragment's selectedIndex.
         */
        public int selectedPosition = 0;

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumbView;
            public RelativeLayout itemBackground;

            public ViewHolder(View view) {
                super(view);
                view.findViewById(R.id.nav_list_text);
                this.thumbView = (ImageView) view.findViewById(R.id.nav_list_image);
                view.findViewById(R.id.nav_list_new_badge);
                this.itemBackground = (RelativeLayout) view.findViewById(R.id.rel_image);

            }


        }

        public ActivepatientRecyclerAdapter(Context context, List<String> items) {
            this.context = context;
            this.items = items;

        }

        public int getItemCount() {
            return this.items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_nav_list_item, parent, false);
            return new StickerGalleryFragment.ActivepatientRecyclerAdapter.ViewHolder(view);
        }

        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final StickerGalleryFragment.ActivepatientRecyclerAdapter.ViewHolder viewHolder = (StickerGalleryFragment.ActivepatientRecyclerAdapter.ViewHolder) holder;
            Glide.with(this.context).load(this.items.get(position)).into(viewHolder.thumbView);
            // Both branches set a color because holders are recycled and would otherwise keep an
            // earlier item's highlight.
            if (this.selectedPosition == position)
                viewHolder.itemBackground.setBackgroundColor(Color.WHITE);
            else
                viewHolder.itemBackground.setBackgroundColor(Color.TRANSPARENT);

            // The listener captures the bound position. A tap on the folder already shown only
            // updates the selection, while any other tap reloads paths and redraws both lists.
            viewHolder.thumbView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    StickerGalleryFragment.ActivepatientRecyclerAdapter.this.selectedPosition = position;
                    if (StickerGalleryFragment.this.selectedIndex != position) {
                        // The folder name comes from folderFiles at the tapped position, which
                        // lines up with the thumbnail in thumbPaths.
                        StickerGalleryFragment.this.loadFolder(StickerGalleryFragment.this.folderFiles[position].getName());
                        StickerGalleryFragment.this.gridAdapter.paths = StickerGalleryFragment.this.paths;
                        // The new folder's images start at position 0, so the grid scrolls back to
                        // the top.
                        StickerGalleryFragment.this.gridView.smoothScrollToPosition(0);
                        StickerGalleryFragment.this.gridAdapter.notifyDataSetChanged();
                        // Rebinding the whole drawer moves the white background from the old item
                        // to the tapped one.
                        StickerGalleryFragment.ActivepatientRecyclerAdapter.this.notifyDataSetChanged();
                    }

                    StickerGalleryFragment.this.selectedIndex = position;

                }
            });
        }


    }

    /**
     * Any touch on the toggle, whether down, move or up, opens the drawer that holds navRecycler,
     * and returning true consumes the event.
     */
    public class togglelistner implements View.OnTouchListener {
        public boolean onTouch(View view, MotionEvent event) {
            StickerGalleryFragment.this.drawerLayout.openDrawer(StickerGalleryFragment.this.navRecycler);
            return true;
        }
    }

    /**
     * Posted from onCreateView so that the measurement runs after layout, when the button has a
     * width and a screen position.
     */
    public class togglepostlistner implements Runnable {
        public void run() {
            StickerGalleryFragment.this.measureToggleEdge();
        }
    }

    public StickerGalleryFragment() {
    }

    /**
     * Runs after onCreateView, so the drawer, toggle and more-sticker views found there already
     * exist; context is set earlier in onAttach.
     */
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // thumbPaths has to be filled before the nav adapter is built, because the adapter keeps this
        // same list.
        this.reloadStickerList();
        // The grid starts on the Bird folder; if that folder is absent, loadFolder leaves paths
        // empty and the grid shows nothing.
        this.loadFolder("Bird");
        this.navAdapter = new ActivepatientRecyclerAdapter(this.getActivity(), this.thumbPaths);
        // The drawer highlights the shown folder (none if Bird is missing), so a tap on any other loads it.
        this.navAdapter.selectedPosition = this.selectedIndex = this.thumbPaths.indexOf(getStickerDirectory((Activity) this.context) + "Bird/thumb.png");
        this.navRecycler.setAdapter(this.navAdapter);
        // A horizontal layout makes the drawer thumbnails scroll sideways.
        this.navRecycler.setLayoutManager(new LinearLayoutManager(RecyclerView.HORIZONTAL, false));


        moreStickerLayout.setOnClickListener(new MoreStickerListener(this));


        // The grid is looked up here and not in onCreateView, so gridView stays null until this
        // point; onHiddenChanged checks for that.
        this.gridView = (GridView) this.getView().findViewById(R.id.gridView);
        this.gridAdapter = new StickerGridAdapter(this.context, this.paths, this.gridView);
        this.gridView.setAdapter(this.gridAdapter);
        this.gridView.setOnItemClickListener(this);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The rescan runs even when no data comes back, so new folders still appear in the drawer.
        if (requestCode == 444) {
            this.reloadStickerList();
            if (data != null) {
                String result = data.getStringExtra("result");

                // For every thumbnail path that contains the result name, the folder is loaded,
                // and the drawer selection and scroll move to that entry.
                for (int i = 0; i < this.thumbPaths.size(); ++i) {
                    // A match is any substring of the full path, so several entries can match, and
                    // the last one found sets the final selection and scroll position.
                    if (this.thumbPaths.get(i).contains(result)) {
                        this.loadFolder(result);
                        this.gridAdapter.notifyDataSetChanged();
                        this.navAdapter.selectedPosition = this.selectedIndex = i;
                        this.navAdapter.items = this.thumbPaths;
                        this.navAdapter.notifyDataSetChanged();
                        this.navRecycler.scrollToPosition(i);
                    }

                }

            }
        }
    }

    @SuppressLint("MissingSuperCall")
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = this.getActivity();
    }

    public void onDestroyView() {
        super.onDestroyView();
    }

    public void onStart() {
        super.onStart();
    }

    /**
     * Takes the path at the tapped position from the adapter's list, decodes it into a StickerView
     * and adds it to the helper's container, then hides the gallery. listener must be a
     * StickerLibHelper.HelperListener, otherwise the cast throws ClassCastException.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String path = this.gridAdapter.paths.get(position);
        (new Handler()).postDelayed(new runablemethod(), 30000L);

        StickerLibHelper.HelperListener helperListener = (StickerLibHelper.HelperListener) listener;
        StickerLibHelper helper = helperListener.stickerLibHelper;
        // The remove and scale icons are decoded only on the first tap. They live on the shared
        // helper, so every later sticker reuses the same bitmaps.
        if (helper.removeIcon == null) {
            helper.removeIcon = BitmapFactory.decodeResource(helperListener.activity.getResources(), R.drawable.remove_text);
        }

        helper = helperListener.stickerLibHelper;
        if (helper.scaleIcon == null) {
            helper.scaleIcon = BitmapFactory.decodeResource(helperListener.activity.getResources(), R.drawable.scale_text);
        }

        if (path != null) {
            Bitmap bitmap;
            // decodeFile returns null for a file it cannot read as an image; then no sticker is
            // added, but the gallery is still hidden below.
            if ((bitmap = BitmapFactory.decodeFile(path)) != null) {
                StickerView stickerView = new StickerView(helperListener.activity, bitmap, null, helperListener.stickerLibHelper.removeIcon, helperListener.stickerLibHelper.scaleIcon, -1, path);
                stickerView.setTextAndStickerSelectedListner(new CanvasTextView.TextAndStickerViewSelectedListener() {
                    @Override
                    public void onDataSelected(BaseData data) {

                    }

                    @Override
                    public void onViewSelected(DecorateView view) {
                        // Selecting a sticker raises it above its siblings in the container.
                        view.bringToFront();
                    }
                });
                helperListener.container.addView(stickerView);
            }
        }

        FragmentManager manager = helperListener.activity.getSupportFragmentManager();
        StickerLibHelper helper2 = helperListener.stickerLibHelper;
        // The fragment is found by its tag once and cached on the helper; later taps reuse the
        // cached reference.
        if (helper2.galleryFragment == null) {
            helper2.galleryFragment = ((StickerGalleryFragment) (manager).findFragmentByTag("myStickerFragmentTag"));
        }

        FragmentTransaction record = manager.beginTransaction();
        record.hide(helperListener.stickerLibHelper.galleryFragment);
        record.commit();
    }

    /**
     * Returns the Sticker folder under the app's internal files directory as an absolute path
     * ending in a separator, so a folder name can be appended directly. It creates that folder
     * with mkdir if it is absent.
     */
    public static String getStickerDirectory(Activity activity) {
        String path = CollageDrawingUtils.newBuilderWithString(activity.getFilesDir().getAbsolutePath()).append(File.separator).append("Sticker").toString();
        File directory;
        if (!(directory = new File(path)).exists()) {
            directory.mkdir();
        }

        return directory.getAbsolutePath() + File.separator;
    }

    /**
     * Rebuilds thumbPaths with one "thumb.png" path per entry of the sticker directory, in the same
     * order as folderFiles. Each entry is treated as a folder that holds a thumb.png.
     */
    public final void reloadStickerList() {
        this.thumbPaths.clear();
        File directory = new File(getStickerDirectory((Activity) this.context));
        this.folderFiles = directory.listFiles();

        // Entries keep the order listFiles gave, which the File API does not sort, so the drawer
        // order follows the file system.
        for (int i = 0; i < this.folderFiles.length; ++i) {
            File folder = this.folderFiles[i];
            this.thumbPaths.add(folder.getAbsolutePath() + "/thumb.png");
        }

    }

    /**
     * Clears paths and refills it with each entry of the named folder whose absolute path does not
     * contain "thumb". This drops thumb.png, and also any other entry whose path contains that
     * text. For a missing folder or a plain file, paths stays empty.
     */
    public void loadFolder(String folderName) {
        this.currentFolder = folderName;
        this.paths.clear();
        File folder = new File(getStickerDirectory((Activity) this.context) + "/" + this.currentFolder);
        if (folder.isDirectory()) {
            File[] files;
            int count = (files = folder.listFiles()).length;

            for (int i = 0; i < count; ++i) {
                File file = files[i];
                if (!file.getAbsolutePath().contains("thumb")) {
                    this.paths.add(file.getAbsolutePath());
                }
            }
        }

    }

    /**
     * Binds the header, the buttons, the toggle and the drawer; the grid and both adapters are set
     * up later, in onActivityCreated.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sticker_fragment_gallery, container, false);
        this.progressView = view.findViewById(R.id.progress_download);
        if (this.progressView != null) {
            // The download progress view is optional in the layout and starts hidden when it is
            // present.
            this.progressView.setVisibility(View.INVISIBLE);
        }

        this.headerText = (TextView) view.findViewById(R.id.textView_header);
        this.moreStickerLayout = view.findViewById(R.id.lnr_moresticker);
        this.backButton = (ImageView) view.findViewById(R.id.sticker_gallery_back);
        // The header text is formatted with a fixed count of 12.
        this.headerText.setText(String.format(this.getString(R.string.sticker_items_selection), 12));
        this.backButton.setOnClickListener(this.clickListener);
        ((ImageButton) view.findViewById(R.id.sticker_gallery_ok)).setOnClickListener(this.clickListener);


        this.toggleButton = (ImageView) view.findViewById(R.id.toggle_button);
        this.slideInAnimation = AnimationUtils.loadAnimation(this.getActivity(), R.anim.slide_in_left_galler_toggle);
        this.slideOutAnimation = AnimationUtils.loadAnimation(this.getActivity(), R.anim.slide_out_left_gallery_toggle);
        // setFillAfter keeps the toggle at each animation's final state once the animation ends.
        this.slideInAnimation.setFillAfter(true);
        this.slideOutAnimation.setFillAfter(true);
        this.toggleButton.setOnTouchListener(new StickerGalleryFragment.togglelistner());
        this.toggleButton.post(new StickerGalleryFragment.togglepostlistner());
        this.drawerLayout = view.findViewById(R.id.layout_gallery_fragment_drawer);
        this.navRecycler = (RecyclerView) view.findViewById(R.id.drawer);
        this.drawerLayout.setDrawerListener(new StickerGalleryFragment.drawerlistner());

        return view;
    }

    @SuppressLint("MissingSuperCall")
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @SuppressLint({"MissingSuperCall", "NewApi"})
    public void onHiddenChanged(boolean hidden) {
        if (this.gridView != null && !hidden) {
            this.gridAdapter.notifyDataSetChanged();
            this.gridView.invalidateViews();
        }

    }

    /**
     * Right edge = screen left + width; for example, left 20 and width 100 give 120. Before layout
     * both are 0, so the result is 0 and onDrawerSlide measures again.
     */
    public void measureToggleEdge() {
        int[] location = new int[2];
        this.toggleButton.getLocationOnScreen(location);
        this.toggleRightEdge = location[0] + this.toggleButton.getWidth();
    }


}
