/*
 * Lists downloadable sticker packs in a RecyclerView, loading each thumbnail with Glide and
 * labelling it with the pack name. Tapping a pack that is not yet downloaded builds a target path
 * in selectedPath, checks that the path stays inside the download folder and that the network is
 * up, then shows a dialog asking the user to watch an ad. The dialog's watch button sets up a
 * loader dialog and requests a rewarded ad. DownloadFileFromURL shows a progress dialog, copies
 * the URL to a file while moving the bar, then either extracts the archive and returns the pack
 * name as the activity result, or discards the file. The click handlers, the task and the cancel
 * button share static fields (dialogs, progress widgets, selectedSticker, sharedActivity) and the
 * instance flag downloading.
 */
package photoeditor.collage.maker.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.collage.util.CollageDrawingUtils;
import app.sticker.download.DownloadStickerCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pesonal.adsdk.AppManage;
import com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import photoeditor.collage.maker.MainActivity;
import photoeditor.collage.maker.R;
import photoeditor.collage.maker.Utils.FileZipOperation;
import photoeditor.collage.maker.Utils.GetServices;
import photoeditor.collage.maker.Utils.collage.GlobalClass.Constant;
import photoeditor.collage.maker.Utils.collage.moreSticker.DownlaodSticker;
import photoeditor.collage.maker.Utils.collage.sticker.StickerGalleryFragment;

public class StickerStoreAdapter extends Adapter<ViewHolder> {
    /**
     * Rebuilt on each tap of a not-downloaded item as the download folder, a separator and the
     * sticker name, for example files/stickers/Hearts when the resource string is stickers.
     */
    public static StringBuilder selectedPath;

    /**
     * Written by both the constructor and onBindViewHolder; the progress dialog's banner and the
     * final setResult and finish go through it.
     */
    public static Activity sharedActivity;
    /**
     * Set by showDownloadProgress, so that method must run before onProgressUpdate or
     * onPostExecute touch this field or progressText.
     */
    public static RoundedHorizontalProgressBar progressBar;
    public static Dialog downloadDialog, premiumDialog, loaderDialog;
    /**
     * Written by every bind and again by every tap, so the tapped item is the one read by
     * showDownloadProgress and onPostExecute.
     */
    public static DownlaodSticker selectedSticker;
    public static TextView progressText;

    public Activity activity;
    public List<DownlaodSticker> stickers;
    /**
     * The copy loop stops once the cancel button clears this flag; onPostExecute sets it back to
     * true when it discards a partial file, so the next download can run.
     */
    public boolean downloading = true;


    public StickerStoreAdapter(Activity activity, List<DownlaodSticker> downloadStickerModels) {
        this.stickers = downloadStickerModels;
        this.activity = activity;
        sharedActivity = activity;
    }

    /**
     * Resolves both paths canonically, which removes .. segments and follows links, then checks
     * that path starts with base plus a separator. For example, base /d/stickers and path
     * /d/stickers/../x resolve to /d/stickers and /d/x, so the result is false. The added
     * separator also rejects a sibling such as /d/stickersOld, and the base itself resolves
     * without a trailing separator, so it fails too. An IOException during resolution counts as
     * outside.
     */
    private static boolean isInsideDirectory(String baseDir, String path) {
        try {
            String base = new File(baseDir).getCanonicalPath() + File.separator;
            return new File(path).getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Holds the thumbnail and the name label of one download_theme row.
     */
    public class MyViewHolder extends ViewHolder {
        public ImageView imageView;
        public AppCompatTextView statusText;

        public MyViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.effectItem);
            this.statusText = view.findViewById(R.id.txt_stickerstatus);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates without attaching to the parent, because the RecyclerView adds the row itself.
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.download_theme, viewGroup, false));
    }

    /**
     * onPreExecute opens the progress dialog on the UI thread, doInBackground copies url to
     * filePath, onProgressUpdate moves the bar, and onPostExecute validates and extracts the file
     * or deletes it.
     */
    public class DownloadFileFromURL extends AsyncTask<String, String, String> {

        public String url;
        public String filePath;
        /**
         * Expected byte count, used as the divisor for the percentage.
         */
        public int contentLength;
        public Context context;


        public DownloadFileFromURL(Context context, String url, String filePath, int contentLength) {
            this.filePath = filePath;
            this.url = url;
            this.contentLength = contentLength;
            this.context = context;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            showDownloadProgress(context);
        }

        @Override
        public String doInBackground(String... args) {
            try {
                URLConnection ucon = new URL(url).openConnection();
                ucon.connect();
                ucon.getContentLength();
                // Reads through an 8192-byte buffer in 1024-byte chunks.
                InputStream input = new BufferedInputStream(new URL(url).openStream(), 8192);
                OutputStream output = new FileOutputStream(filePath);
                byte[] data1 = new byte[1024];
                long total = 0;
                while (true) {
                    int count;
                    // Stops early when the user cancels the download
                    if ((count = input.read(data1)) == -1 || !StickerStoreAdapter.this.downloading) {
                        break;
                    }
                    total += count;
                    // Computed in long before the cast. For example, 512000 of 1024000 bytes gives
                    // 100 * 512000 / 1024000 = 50. The value can exceed 100 when more bytes arrive
                    // than contentLength; onProgressUpdate caps the display.
                    int progress = (int) (100L * total / contentLength);
                    // Sent as text because the task's progress type is String.
                    publishProgress(progress + "");
                    output.write(data1, 0, count);
                }
                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
                Log.e("Error: ", e.getMessage() + ".");
            }
            return null;
        }

        @Override
        public void onProgressUpdate(String... data) {
            try {
                // Shows the percentage up to 100; any larger value shows as 100%.
                if (Integer.parseInt(data[0]) <= 100) {
                    StickerStoreAdapter.progressBar.setProgress(Integer.parseInt(data[0]));
                    StickerStoreAdapter.progressText.setText(Integer.parseInt(data[0]) + "%");
                } else {
                    StickerStoreAdapter.progressBar.setProgress(100);
                    StickerStoreAdapter.progressText.setText("100%");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.d("Downloading Progress", CollageDrawingUtils.newBuilderWithString("===>>>>").append(Integer.parseInt(data[0])).toString());
        }

        @Override
        public void onPostExecute(String str) {
            File downloadedFile = new File(filePath);
            String stickerDirectory = String.valueOf(StickerGalleryFragment.getStickerDirectory((Activity) context));
            // The pack goes into a folder named after the sticker inside the sticker directory.
            String stickerPath = stickerDirectory + selectedSticker.name + File.separator;
            // Extracts only when all four conditions hold: the file exists, no cancel happened,
            // its length equals the sticker's expected size, and the target folder resolves inside
            // the sticker directory. A cancelled download leaves downloading false and falls
            // through to the delete branch.
            if (downloadedFile.exists() && StickerStoreAdapter.this.downloading && downloadedFile.length() == selectedSticker.size.intValue() && isInsideDirectory(stickerDirectory, stickerPath)) {
                try {
                    FileZipOperation.unzip(filePath, stickerPath);
                    // The archive is removed after extraction; the delete result is only logged.
                    Log.d("DELETED ", " " + new File(filePath).delete());
                    if (StickerStoreAdapter.downloadDialog != null) {
                        StickerStoreAdapter.downloadDialog.dismiss();
                    }
                    int i = Constant.counter;
                    // Hands the sticker name back to the calling activity under the key "result"
                    // with RESULT_OK, then closes that activity.
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("result", selectedSticker.name);
                    StickerStoreAdapter.sharedActivity.setResult(Activity.RESULT_OK, resultIntent);
                    StickerStoreAdapter.sharedActivity.finish();
                } catch (Error e) {
                    Log.e("IOEXCEPTION: ", e.toString() + ".");
                }
            } else if (new File(filePath).exists()) {
                downloading = true;
                progressBar.setProgress(0);
                progressText.setText("0 %");
                new File(filePath).delete();
                downloadDialog.dismiss();
            } else {
                // The download failed before any file was written: close the dialog all the same.
                downloadDialog.dismiss();
            }
        }
    }




    /**
     * Cancel button in the progress dialog: plays the button animation, clears downloading so the
     * background loop stops, and cancels the dialog 100 ms later through a Handler on the click's
     * thread.
     */
    public class CancelDownloadClickListener implements OnClickListener {
        private final AppCompatButton cancelButton;

        CancelDownloadClickListener(AppCompatButton cancelButton) {
            this.cancelButton = cancelButton;
        }

        @Override
        public void onClick(View v) {
            MainActivity.animationPopUp(cancelButton);
            StickerStoreAdapter.this.downloading = false;
            new Handler().postDelayed(new CancelDialogRunnable(), 100);
        }

        class CancelDialogRunnable implements Runnable {
            CancelDialogRunnable() {
            }

            @Override
            public void run() {
                StickerStoreAdapter.downloadDialog.cancel();
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int pos) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        // The click handler writes the same field again, so the value in use is whichever row was
        // tapped last.
        selectedSticker = stickers.get(pos);
        sharedActivity = activity;
        // DiskCacheStrategy.ALL keeps both the original and the transformed thumbnail in Glide's
        // disk cache.
        Glide.with(sharedActivity).load(selectedSticker.imageUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(holder.imageView);
        holder.statusText.setText(stickers.get(pos).name);
        holder.itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedSticker = stickers.get(pos);
                // Tapping an already-downloaded item does nothing.
                if (!stickers.get(pos).isDownloaded) {
                    selectedPath = new StringBuilder();
                    // The download folder is the app's files directory plus the download_directory
                    // string resource; mkdir creates only that last level.
                    File file = new File(CollageDrawingUtils.newBuilderWithString(activity.getFilesDir().getAbsolutePath()).append(File.separator).append(activity.getResources().getString(R.string.download_directory)).toString());
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    selectedPath.append(file.getAbsolutePath() + File.separator);
                    selectedPath.append(selectedSticker.name);
                    // A name that resolves outside the folder, such as ../x, stops the flow with
                    // no dialog or message.
                    if (!isInsideDirectory(file.getAbsolutePath(), selectedPath.toString())) {
                        return;
                    }
                    // Without a network connection, the flow skips the dialog and shows the
                    // "Network lost.." toast instead.
                    if (GetServices.isNetworkAvailable(activity)) {
                        premiumDialog = new Dialog(activity);
                        premiumDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        premiumDialog.setContentView(R.layout.layout_premium);
                        // Not cancelable, so only the cancel or watch button closes it.
                        premiumDialog.setCancelable(false);
                        premiumDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        premiumDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        AppCompatTextView txt_msg = premiumDialog.findViewById(R.id.txt_message);
                        AppCompatButton cancel = premiumDialog.findViewById(R.id.btn_cancel);
                        AppCompatButton watch = premiumDialog.findViewById(R.id.btn_watch);
                        txt_msg.setText("Please Watch Full Video Ad to Use This Sticker");
                        cancel.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (premiumDialog != null) {
                                    premiumDialog.dismiss();
                                }
                            }
                        });
                        // The watch listener receives the adapter so it can reach its activity.
                        watch.setOnClickListener(new WatchAdClickListener(StickerStoreAdapter.this));
                        if (premiumDialog != null) {
                            premiumDialog.show();
                            return;
                        }
                        return;
                    }
                    Toast.makeText(activity, "Network lost..", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Builds and shows the non-cancelable progress dialog, which also ignores touches outside it.
     * The bar and text views are published into the static fields written by onProgressUpdate and
     * onPostExecute. An AppManage banner is attached to the rlAds container, and the cancel button
     * is wired to CancelDownloadClickListener.
     */
    public void showDownloadProgress(Context context) {
        downloadDialog = new Dialog(context);
        downloadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        downloadDialog.setContentView(R.layout.download_dialog);
        downloadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.setCancelable(false);
        ((TextView) downloadDialog.findViewById(R.id.tv_effect_name)).setText(selectedSticker.name);
        progressBar = (RoundedHorizontalProgressBar) downloadDialog.findViewById(R.id.rh_progress_bar);
        progressText = (TextView) downloadDialog.findViewById(R.id.download_progress);
        AppManage.getInstance(sharedActivity).showDialogBanner((ViewGroup) downloadDialog.findViewById(R.id.rlAds));
        AppCompatButton bt_cancel = (AppCompatButton) downloadDialog.findViewById(R.id.bt_cancel);
        bt_cancel.setOnClickListener(new CancelDownloadClickListener(bt_cancel));
        if (downloadDialog != null) {
            downloadDialog.show();
        }
    }

    @Override
    public int getItemCount() {
        // One row per sticker in the list.
        return this.stickers.size();
    }

    /**
     * The premium dialog's "watch" button: builds the loader dialog, then runs the rewarded ad, whose
     * callback (DownloadStickerCallback) starts the download.
     */
    public static class WatchAdClickListener implements View.OnClickListener {
        /**
         * The adapter whose activity hosts the loader dialog and the rewarded ad.
         */
        public final StickerStoreAdapter adapter;

        public WatchAdClickListener(StickerStoreAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View view) {
            // Stored in the static loaderDialog field; this method configures the dialog but does
            // not show it.
            StickerStoreAdapter.loaderDialog = new Dialog(adapter.activity);
            StickerStoreAdapter.loaderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            StickerStoreAdapter.loaderDialog.setContentView(R.layout.layoutr_loader);
            StickerStoreAdapter.loaderDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            StickerStoreAdapter.loaderDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // Requests the rewarded ad for the adapter's activity, passing a
            // DownloadStickerCallback that wraps this listener.
            AppManage.getInstance(adapter.activity).showRewardedAd(adapter.activity, new DownloadStickerCallback(this), "");
        }
    }
}
