/*
 * Lists downloadable pattern packs in a RecyclerView and drives each pack's download. Tapping an
 * item that is not yet downloaded builds a target path under the app's files folder and shows a
 * rewarded-ad prompt. The ad callback starts DownloadFileFromURL, which shows a progress dialog,
 * streams the file, then unzips it into the pattern folder and returns the pack name as the
 * activity's result. Static fields carry the selected item, the target path, the dialogs and the
 * progress views between these steps. The instance flag downloading is how the cancel button stops
 * the background loop.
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
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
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
import photoeditor.collage.maker.Utils.collage.moreSticker.DownlaodSticker;
import photoeditor.collage.maker.activity.ImageCollageActivity;

public class MorePatternAdapter extends RecyclerView.Adapter<MorePatternAdapter.MyViewHolder> {
    /**
     * Assigned by showDownloadingDialog and read by onProgressUpdate, so they always point at the
     * views of the most recently shown download dialog.
     */
    public static RoundedHorizontalProgressBar progressBar;
    public static TextView progressText;
    /**
     * Full target file path, built as the patterns folder, a separator and the item name; rebuilt
     * on each tap and read later when the ad callback starts the download.
     */
    public static StringBuilder downloadPath;
    public static Dialog premiumDialog, downloadDialog, loaderDialog;
    public static Activity currentActivity;
    /**
     * Overwritten on every bind and again on every tap; the dialog title, the ad callback and
     * onPostExecute all read whatever it holds at that moment.
     */
    public static DownlaodSticker selectedSticker;
    /**
     * Cleared by the download dialog's cancel button. The copy loop stops when it is false, and
     * onPostExecute treats false as a failed download. Only the failure branch sets it back to
     * true, and only when a partial file exists.
     */
    public boolean downloading = true;
    public List<DownlaodSticker> items;
    public Activity activity;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public RoundedImageView image;
        public AppCompatTextView statusText;

        public MyViewHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.effectItem);
            this.statusText = view.findViewById(R.id.txt_stickerstatus);
        }
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated without attaching to the parent, because RecyclerView attaches the row itself.
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.download_patern, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int position) {
        selectedSticker = this.items.get(position);
        // The assignment inside the call also stores the adapter's activity in the static
        // currentActivity, which onPostExecute later sets a result on and finishes.
        Glide.with(currentActivity = this.activity).load(this.items.get(position).imageUrl).into(myViewHolder.image);
        myViewHolder.statusText.setText(this.items.get(position).name);
        // The listener captures the bound position; taps on items already marked downloaded do
        // nothing.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                selectedSticker = MorePatternAdapter.this.items.get(position);
                if (!MorePatternAdapter.this.items.get(position).isDownloaded) {
                    downloadPath = new StringBuilder();
                    StringBuilder stringBuilder = new StringBuilder(MorePatternAdapter.this.activity.getFilesDir().toString());
                    String str = File.separator;
                    // mkdir creates only this last folder level under the app's internal files
                    // directory.
                    File file = new File(stringBuilder.append(str).append(MorePatternAdapter.this.activity.getResources().getString(R.string.download_patern)).toString());
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    // A name that resolves outside the folder, such as one climbing up with "..",
                    // silently cancels the tap.
                    if (!isInsideFolder(file, selectedSticker.name)) {
                        return;
                    }
                    downloadPath.append(file.getAbsolutePath() + str);
                    downloadPath.append(selectedSticker.name);
                    // Without a network only a toast is shown; with one, the ad prompt dialog is
                    // built.
                    if (GetServices.isNetworkAvailable(MorePatternAdapter.this.activity)) {
                        premiumDialog = new Dialog(MorePatternAdapter.this.activity);
                        premiumDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        premiumDialog.setContentView(R.layout.layout_premium);
                        // Not cancelable, so only the cancel button or the ad callback closes this
                        // dialog.
                        premiumDialog.setCancelable(false);
                        premiumDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        premiumDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        AppCompatTextView textView = (AppCompatTextView) MorePatternAdapter.premiumDialog.findViewById(R.id.txt_message);
                        final Button button = (AppCompatButton) MorePatternAdapter.premiumDialog.findViewById(R.id.btn_cancel);
                        final Button button2 = (AppCompatButton) MorePatternAdapter.premiumDialog.findViewById(R.id.btn_watch);
                        textView.setText("Please Watch Full Video Ad to Use This Background");
                        button.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                if (premiumDialog != null) {
                                    premiumDialog.dismiss();
                                }
                            }
                        });
                        button2.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                loaderDialog = new Dialog(MorePatternAdapter.this.activity);
                                loaderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                loaderDialog.setContentView(R.layout.layoutr_loader);
                                loaderDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                loaderDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                // The download begins only when AppManage calls proceed. The
                                // prompt is dismissed first, so the progress dialog that
                                // onPreExecute opens is not hidden behind it.
                                AppManage.getInstance(MorePatternAdapter.this.activity).showRewardedAd(MorePatternAdapter.this.activity, new AppManage.MyCallback() {
                                    @Override
                                    public void proceed() {
                                        if (premiumDialog != null) {
                                            premiumDialog.dismiss();
                                        }
                                        // Empty varargs: the task takes its URL, path and size
                                        // from constructor fields rather than from execute
                                        // arguments.
                                        new DownloadFileFromURL(MorePatternAdapter.this.activity, selectedSticker.downloadUrl, downloadPath.toString(), selectedSticker.size).execute(new String[0]);
                                    }
                                }, "");
                            }
                        });
                        if (premiumDialog != null) {
                            premiumDialog.show();
                            return;
                        }
                        return;
                    }
                    Toast.makeText(MorePatternAdapter.this.activity, "Network lost..", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Compares canonical paths, so "." and ".." parts are resolved first. For base /files/p, the
     * name "a" gives /files/p/a and passes. The name "../q" gives /files/q and fails. "." resolves
     * to /files/p itself, which lacks the trailing separator, so it fails too. A null name or an
     * IOException also returns false.
     */
    private static boolean isInsideFolder(File base, String name) {
        if (name == null) {
            return false;
        }
        try {
            String basePath = base.getCanonicalPath() + File.separator;
            return new File(base, name).getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    public MorePatternAdapter(Activity activity, List<DownlaodSticker> list) {
        this.items = list;
        this.activity = activity;
        // The static currentActivity is also set here, before any row is bound.
        currentActivity = activity;
    }

    @Override
    public int getItemCount() {
        // Assumes items is non-null.
        return this.items.size();
    }

    /**
     * onPreExecute, onProgressUpdate and onPostExecute run on the UI thread, and doInBackground
     * runs off it. As an inner class, the task reads the adapter's downloading flag and calls its
     * showDownloadingDialog.
     */
    public class DownloadFileFromURL extends AsyncTask<String, String, String> {
        public String filePath;
        public String fileUrl;
        public int totalSize;
        public Context context;

        /**
         * Before starting background thread
         * Show Progress Bar Dialog
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Must run before any progress update, because this call assigns the static
            // progressBar and progressText that onProgressUpdate writes to.
            showDownloadingDialog(context);
        }

        @Override
        public String doInBackground(String[] strings) {
            int count = 0;
            try {
                URL url = new URL(fileUrl);
                URLConnection conection = url.openConnection();
                conection.connect();
                conection.getContentLength();
                // Percentages are computed from the item's declared size, not from the server's
                // reported length.
                int lenghtOfFile = totalSize;
                // input stream to read file - with 8k buffer
                InputStream input = new BufferedInputStream(url.openStream(), 8192);

                // Output stream to write file
                OutputStream output = new FileOutputStream(filePath);

                // The file is copied in 1 KB chunks taken from the 8 KB buffered stream.
                byte data[] = new byte[1024];

                long total = 0;
                while ((count = input.read(data)) != -1) {
                    // Checked after each read, so a cancel stops before that chunk is written and
                    // leaves a partial file on disk.
                    if (!downloading) {
                        break;
                    }
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));

                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();
                // closing streams
                output.close();
                input.close();

            } catch (Exception e) {
                // Any failure is logged and swallowed; onPostExecute still runs and decides the
                // outcome from the file on disk.
                Log.e("Error: ", e.getMessage() + "..");
            }
            // Always null; onPostExecute works from filePath instead.
            return null;
        }


        @Override
        public void onProgressUpdate(String[] progress) {
            try {
                // Caps the value at 100, in case more bytes arrive than the declared size.
                if (Integer.parseInt(progress[0]) <= 100) {
                    progressBar.setProgress(Integer.parseInt(progress[0]));
                    progressText.setText(Integer.parseInt(progress[0]) + "%");
                } else {
                    progressBar.setProgress(100);
                    progressText.setText("100%");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.d("Downloading Progress", "===>>>>" + Integer.parseInt(progress[0]));

        }


        @Override
        public void onPostExecute(final String file_url) {

            File file = new File(filePath);
            // Success needs three things: the file exists, the download was not cancelled, and its
            // length exactly equals the declared size. Anything else goes to the reset branch.
            if (file.exists() && downloading && (file.length() == selectedSticker.size)) {
                try {
                    String unzipPatternPath = ImageCollageActivity.getPatternPath((Activity) context);
                    // The same containment check is made against the unzip folder. If it fails,
                    // the zip is deleted and the dialog closed without returning a result.
                    if (!isInsideFolder(new File(unzipPatternPath), selectedSticker.name)) {
                        new File(filePath).delete();
                        if (downloadDialog != null) {
                            downloadDialog.dismiss();
                        }
                        return;
                    }
                    // The pack name is appended directly to the pattern path, with no separator
                    // added between them; a trailing separator ends the folder path.
                    FileZipOperation.unzip(filePath, unzipPatternPath + selectedSticker.name + File.separator);
                    // The zip is removed once extracted; only the unpacked folder remains.
                    Log.d("DELETED ", " " + new File(filePath).delete());
                    if (downloadDialog != null) {
                        downloadDialog.dismiss();
                    }
                    // The caller receives RESULT_OK with the pack name under the "result" extra,
                    // and the hosting activity then closes.
                    Intent result = new Intent();
                    result.putExtra("result", selectedSticker.name);
                    currentActivity.setResult(Activity.RESULT_OK, result);
                    currentActivity.finish();

                } catch (Error e) {
                    Log.e("IOEXCEPTION: ", e.toString() + "..");
                }

            } else {
                // Resets state only when a partial file exists. downloading goes back to true so
                // the next task can run, and the progress UI is zeroed before the file is deleted.
                // The dialog closes either way, also when the download failed before any file.
                if (new File(filePath).exists()) {
                    downloading = true;
                    progressBar.setProgress(0);
                    progressText.setText("0 %");
                    new File(filePath).delete();
                }
                downloadDialog.dismiss();
            }
        }

        /**
         * totalSize only drives the percentage. The completion check reads selectedSticker.size,
         * which the tap handler also passes in as this argument.
         */
        public DownloadFileFromURL(Context context, String url, String destinationPath, int totalSize) {
            this.filePath = destinationPath;
            this.fileUrl = url;
            this.totalSize = totalSize;
            this.context = context;
        }
    }

    /**
     * Builds a non-cancelable progress dialog titled with the selected item's name, rebinds the
     * static progress views to it and loads a banner into its rlAds container.
     */
    public void showDownloadingDialog(final Context context) {
        downloadDialog = new Dialog(context);
        downloadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        downloadDialog.setContentView(R.layout.download_dialog);
        downloadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.setCancelable(false);
        TextView effectName = downloadDialog.findViewById(R.id.tv_effect_name);
        effectName.setText(selectedSticker.name);
        progressBar = downloadDialog.findViewById(R.id.rh_progress_bar);
        progressText = downloadDialog.findViewById(R.id.download_progress);
        AppManage.getInstance(currentActivity).showDialogBanner((ViewGroup) downloadDialog.findViewById(R.id.rlAds));

        // Cancel clears downloading so the background loop breaks. The dialog itself is cancelled
        // 100 ms later through a Handler on the current thread's looper.
        final AppCompatButton button = downloadDialog.findViewById(R.id.bt_cancel);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MainActivity.animationPopUp(button);
                downloading = false;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        downloadDialog.cancel();
                    }
                }, 100);
            }
        });
        downloadDialog.show();
    }
}
