/*
 * Covers photo picking: GalleryActivity in collage, scrapbook and single-pick modes, and the older
 * ImagePickerActivity with its album overview. setUp gives the media store three photos, a.jpg and
 * b.jpg in Camera and c.jpg in Trips; c.jpg carries Exif orientation 6 and a later modification
 * time, so Trips sorts first and c.jpg is reported with orientation 90. Modes are chosen through
 * static fields set before launch (GalleryActivity.limitThirty, fullHeight,
 * Constant.maxSelectCount), and each test checks the intent that opens ImageCollageActivity: its
 * photo ids, orientations and scrapbook flag.
 */
package photoeditor.collage.maker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import photoeditor.collage.maker.Utils.Constant;
import photoeditor.collage.maker.activity.GalleryActivity;
import photoeditor.collage.maker.activity.ImageCollageActivity;
import photoeditor.collage.maker.activity.ImagePickerActivity;

/** J6-J8 picking: the gallery picker in its three modes and the picker for Android below 6. */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private File turned;

    @Before
    public void setUp() {
        Host.backend();
        File media = Host.media();
        Host.photo(new File(media, "Camera"), "a.jpg", 40, 30, 0);
        Host.photo(new File(media, "Camera"), "b.jpg", 40, 30, 0);
        // Exif orientation 6 means rotated a quarter turn, which the pickers report as 90 in the
        // orientation list.
        turned = Host.photo(new File(media, "Trips"), "c.jpg", 40, 30, 6);
        // A minute ahead of the others, so Trips is the newest folder: first in the folder list
        // and the first album in the old picker.
        turned.setLastModified(System.currentTimeMillis() + 60000);
    }

    private GalleryActivity gallery(boolean scrapBook, boolean singlePick) {
        // Both flags are static and read at launch, so they must be set before the activity is
        // built.
        GalleryActivity.limitThirty = scrapBook;
        GalleryActivity.fullHeight = singlePick;
        GalleryActivity gallery = Host.launch(GalleryActivity.class, new Intent());
        // folderAdapter is set only after the folders are loaded on a background thread.
        Host.waitFor("the folders", () -> gallery.folderAdapter != null);
        return gallery;
    }

    /** Opens the folder named name and taps its image at position, times over. */
    private void pick(GalleryActivity gallery, String name, int position, int times) {
        // Folders are matched by the end of their path; the cell comes straight from the adapter's
        // getView, so no layout is needed.
        for (int f = 0; f < GalleryActivity.folders.size(); f++) {
            if (GalleryActivity.folders.get(f).folderPath.endsWith(name)) {
                gallery.folderGrid.getAdapter().getView(f, null, gallery.folderGrid).performClick();
            }
        }
        for (int i = 0; i < times; i++) {
            // Each tap on the same image adds another selection, so repeated taps on one photo
            // stand in for picking many.
            gallery.imageGrid.getAdapter().getView(position, null, gallery.imageGrid).performClick();
        }
    }

    @Test
    public void collageModePicksUpToFifteenAndOpensTheCollage() {
        GalleryActivity gallery = gallery(false, false);
        assertEquals(2, GalleryActivity.folders.size());
        assertEquals("Trips", new File(GalleryActivity.folders.get(0).folderPath).getName());

        // With nothing picked, Next shows the minimum-count toast formatted with 1 instead of
        // opening the collage.
        gallery.nextButton.performClick();
        assertEquals(String.format(app.getString(R.string.gallery_select_pic_min), 1), ShadowToast.getTextOfLatestToast());

        // Sixteen taps reach the limit: the first 15 are kept and the sixteenth shows the toast.
        pick(gallery, "Camera", 1, 16);
        assertEquals("Max 15 Images", ShadowToast.getTextOfLatestToast());
        assertEquals(15, GalleryActivity.selections.size());

        // The strip's delete icon removes a pick.
        RecyclerView.Adapter strip = GalleryActivity.recyclerAdapter;
        // The strip is not laid out here, so a holder is built and bound by hand.
        RecyclerView.ViewHolder holder = strip.onCreateViewHolder(GalleryActivity.recyclerView, 0);
        strip.onBindViewHolder(holder, 0);
        holder.itemView.findViewById(R.id.imageView_delete).performClick();
        assertEquals(14, GalleryActivity.selections.size());
        // Each pass rebinds the holder to whatever is now first, since the bound item was removed
        // by the previous delete.
        while (GalleryActivity.selections.size() > 1) {
            strip.onBindViewHolder(holder, 0);
            holder.itemView.findViewById(R.id.imageView_delete).performClick();
        }

        // Adds c.jpg to the one remaining Camera pick, giving two ids with orientations 0 and 90.
        pick(gallery, "Trips", 0, 1);
        gallery.nextButton.performClick();
        Intent collage = Host.nextStarted("the collage");
        assertEquals(ImageCollageActivity.class.getName(), collage.getComponent().getClassName());
        assertEquals(2, collage.getLongArrayExtra("photo_id_list").length);
        assertArrayEquals(new int[]{0, 90}, collage.getIntArrayExtra("photo_orientation_list"));
        // The default of true means false can only come from the extra being set.
        assertFalse(collage.getBooleanExtra("is_scrap_book", true));
    }

    @Test
    public void galleryKeepsItsFoldersWhenRecreated() {
        ActivityController<GalleryActivity> controller = Robolectric.buildActivity(GalleryActivity.class).setup();
        Host.waitFor("the folders", () -> controller.get().folderAdapter != null);
        // A rotation: the loader hands the new activity the cursor it has already read.
        GalleryActivity again = controller.recreate().get();
        Host.waitFor("the folders again", () -> again.folderAdapter != null);
        // Still two folders, so the recreated activity reloaded them rather than starting empty.
        assertEquals(2, GalleryActivity.folders.size());
    }

    @Test
    public void scrapbookModePicksUpToThirty() {
        GalleryActivity gallery = gallery(true, false);
        // Thirty-one taps: the first 30 are kept and the last shows the scrapbook limit.
        pick(gallery, "Camera", 0, 31);
        assertEquals("Max 30 Images", ShadowToast.getTextOfLatestToast());
        gallery.nextButton.performClick();
        Intent collage = Host.nextStarted("the scrapbook");
        // Thirty ids from one photo, since repeated picks of the same image each count.
        assertEquals(30, collage.getLongArrayExtra("photo_id_list").length);
        assertTrue(collage.getBooleanExtra("is_scrap_book", false));
    }

    @Test
    public void editorModeOpensTheCollageWithTheTappedPhoto() {
        // In single-pick mode one tap opens the collage at once, with no Next step.
        GalleryActivity gallery = gallery(false, true);
        pick(gallery, "Trips", 0, 1);
        Intent collage = Host.nextStarted("the editor");
        assertEquals(1, collage.getLongArrayExtra("photo_id_list").length);
        assertArrayEquals(new int[]{90}, collage.getIntArrayExtra("photo_orientation_list"));
    }

    private ImagePickerActivity oldPicker(int limit) {
        // Constant.maxSelectCount is static and read by the picker, so it must be set before
        // launch.
        Constant.maxSelectCount = limit;
        ImagePickerActivity picker = Host.launch(ImagePickerActivity.class, new Intent());
        // The overview lists one cover per album; open the first (the newest: Trips).
        picker.gridView.performItemClick(picker.adapter.getView(0, null, picker.gridView), 0, 0);
        return picker;
    }

    /**
     * Builds the cell at position through the adapter and clicks it there, returning the cell so
     * its badge can be checked.
     */
    private View tap(ImagePickerActivity picker, int position) {
        View cell = picker.adapter.getView(position, null, picker.gridView);
        picker.gridView.performItemClick(cell, position, position);
        return cell;
    }

    @Test
    public void oldPickerPicksWithinItsLimitAndOpensTheCollage() {
        ImagePickerActivity picker = oldPicker(1);
        // Next with nothing picked shows the same minimum toast as the gallery picker.
        picker.txt_next.performClick();
        assertEquals(String.format(app.getString(R.string.gallery_select_pic_min), 1), ShadowToast.getTextOfLatestToast());

        View cell = tap(picker, 0);
        // A picked cell shows its count badge, and the count button shows 1.
        assertEquals(View.VISIBLE, cell.findViewById(R.id.textViewSelectedItemCount).getVisibility());
        assertEquals("1", picker.btn_image_count.getText().toString());
        // The picked photo's thumbnail in the strip keeps its 72dp.
        View thumbnail = picker.inr_selected_image.getChildAt(0);
        // Waits for the strip's layout, since a thumbnail has no size before it.
        Host.waitFor("the strip's layout", () -> thumbnail.getWidth() > 0);
        // 72dp in pixels is 72 × density, e.g. 72 at density 1 or 144 at density 2.
        assertEquals(Math.round(72 * app.getResources().getDisplayMetrics().density), thumbnail.getHeight());
        // With the limit of 1 already reached, the second tap shows the validation toast formatted
        // with 1.
        tap(picker, 0);
        assertEquals(String.format(app.getString(R.string.gallery_validation), 1), ShadowToast.getTextOfLatestToast());

        // The count button submits the picks, as Next does.
        picker.btn_image_count.performClick();
        Intent collage = Host.nextStarted("the collage");
        assertEquals(ImageCollageActivity.class.getName(), collage.getComponent().getClassName());
        // The pick was c.jpg from Trips, so its orientation is 90.
        assertArrayEquals(new int[]{90}, collage.getIntArrayExtra("photo_orientation_list"));

        // Back from an album returns to the overview; back there leaves.
        picker.onBackPressed();
        // The first back returns to the album overview instead of leaving.
        assertTrue(picker.inAlbumList);
        picker.onBackPressed();
        assertTrue(picker.isFinishing());
    }

    @Test
    public void oldPickerResetsTheUnpickedCellOfAScrolledAlbum() {
        // Eighteen photos two minutes ahead make Many the newest album, opened first, with enough
        // cells to scroll.
        for (int i = 0; i < 18; i++) {
            Host.photo(new File(Host.media(), "Many"), "m" + i + ".jpg", 40, 30, 0).setLastModified(System.currentTimeMillis() + 120000);
        }
        ImagePickerActivity picker = oldPicker(15);
        // Waits until the grid has laid out more than one cell.
        Host.waitFor("the album's cells", () -> picker.gridView.getChildCount() > 1);
        // Scrolls so position 9 is the first visible cell, making the cell at position 10 a reused
        // child.
        picker.gridView.setSelection(9);
        Host.waitFor("the scroll", () -> picker.gridView.getFirstVisiblePosition() == 9);
        // Position 10 is the grid's second child. It is unpicked by a tap, by the strip's delete icon, and by remove all.
        View cell = picker.gridView.getChildAt(1);
        // Three passes, one for each way of unpicking; each first picks the cell again.
        for (int way = 0; way < 3; way++) {
            picker.gridView.performItemClick(cell, 10, 10);
            assertEquals(View.VISIBLE, cell.findViewById(R.id.textViewSelectedItemCount).getVisibility());
            if (way == 0) {
                // A second tap on a picked cell unpicks it.
                picker.gridView.performItemClick(cell, 10, 10);
            } else if (way == 1) {
                // The strip holds only this pick, so its first child's delete icon removes it.
                picker.inr_selected_image.getChildAt(0).findViewById(R.id.imageView_delete).performClick();
            } else {
                // Remove all takes two taps: delete all, then the confirming remove all.
                picker.txt_delete_all.performClick();
                picker.txt_remove_all.performClick();
            }
            assertEquals(0, picker.selectedImageIds.size());
            assertEquals(View.INVISIBLE, cell.findViewById(R.id.textViewSelectedItemCount).getVisibility());
            // The reused cell must show the unselected icon again, not the picked one.
            assertEquals(R.drawable.icon_unselect, shadowOf(((ImageView) cell.findViewById(R.id.img_select)).getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void oldPickerInSinglePickModeOpensTheCollageWithTheTap() {
        ImagePickerActivity picker = oldPicker(15);
        // pendingSubmit puts the picker in single-pick mode, so the next tap submits at once and
        // clears the flag.
        picker.pendingSubmit = true;
        tap(picker, 0);
        Intent collage = Host.nextStarted("the collage");
        assertEquals(1, collage.getLongArrayExtra("photo_id_list").length);
        assertFalse(picker.pendingSubmit);
    }
}
