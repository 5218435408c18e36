/*
 * Shows the sticker packs that are not yet on disk. onCreate checks the age of the catalog cached
 * in USER_PREF. A catalog younger than eight whole days is rendered at once by loadStickers.
 * Otherwise, when a connection is found, a Volley GET fetches a new one. CatalogListener caches
 * that reply and its date and then renders it, while CatalogErrorListener shows the empty view.
 * Offline, the old cache is rendered. Back goes through an interstitial ad before finishing.
 */
package photoeditor.collage.maker.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pesonal.adsdk.AppManage;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import photoeditor.collage.maker.MyApplication;
import photoeditor.collage.maker.R;
import photoeditor.collage.maker.Utils.GetServices;
import photoeditor.collage.maker.Utils.collage.GlobalClass.Constant;
import photoeditor.collage.maker.Utils.collage.moreSticker.DownlaodSticker;
import photoeditor.collage.maker.Utils.collage.sticker.StickerGalleryFragment;
import photoeditor.collage.maker.adapter.StickerStoreAdapter;

public class StickerStoreActivity extends ActBase {

    public Context context;
    public StickerStoreAdapter adapter;
    public ImageView backButton;
    public RecyclerView recyclerView;
    public LinearLayout noStickersLayout;
    /**
     * Rebuilt on every loadStickers call whose reply has a true flag. It holds only packs whose
     * folder does not exist yet.
     */
    public List<DownlaodSticker> stickers;
    /**
     * Shown only while the catalog request is running. Both listeners dismiss it.
     */
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_store);
        context = this;
        AppManage.getInstance(this).showBanner((ViewGroup) findViewById(R.id.rlAds));
        int i = Constant.counter;

        //get data to download
        noStickersLayout = (LinearLayout) findViewById(R.id.lnr_nodtafound);
        recyclerView = (RecyclerView) findViewById(R.id.storeRecyclerview);

        // Grid of four columns that scrolls vertically.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");

        SharedPreferences appPrefs = MyApplication.prefs;
        // Empty when no catalog has ever been cached, which leaves isDataUpdate true and forces a
        // fetch.
        String savedDate = getSharedPreferences("USER_PREF", Context.MODE_PRIVATE).getString("StickerDate", "");
        boolean isDataUpdate = true;
        if (!savedDate.equalsIgnoreCase("")) {
            DateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
            try {
                Date date1 = formatter.parse(savedDate);
                long difference = new Date().getTime() - date1.getTime();
                // The day count is truncated. A cache 8 days and 2 hours old gives 8 and is
                // refetched, while one 7 days and 23 hours old gives 7 and is reused. A date that
                // fails to parse leaves isDataUpdate true.
                if (TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS) > 7) {
                    isDataUpdate = true;
                } else {
                    isDataUpdate = false;
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (isDataUpdate) {
            ConnectivityManager connectivityManager;
            boolean isInternetPresent = false;

            // get Connectivity Manager object to check connection
            connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            // As soon as the active network is connected or connecting, it counts as online and no
            // reachability probe is made.
            if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()
                    || (activeNetwork != null && activeNetwork.isConnected() && connectivityManager.getActiveNetworkInfo().isAvailable())) {
                isInternetPresent = true;

            } else if (activeNetwork != null && activeNetwork.isConnected()) {
                // Probe with a 3-second connect timeout. Only an HTTP 200 counts as online, and
                // any I/O error counts as offline.
                try {
                    URL url = new URL("http://www.google.com");
                    HttpURLConnection urlc = (HttpURLConnection) url.openConnection();
                    urlc.setConnectTimeout(3000);
                    urlc.connect();
                    if (urlc.getResponseCode() == 200) {
                        isInternetPresent = true;
                    } else {
                        isInternetPresent = false;
                    }
                } catch (MalformedURLException e1) {

                    e1.printStackTrace();
                    isInternetPresent = false;
                } catch (IOException e) {

                    e.printStackTrace();
                    isInternetPresent = false;
                }
            } else {
                // check for Wifi and Mobile Internet connection
                for (NetworkInfo info : connectivityManager.getAllNetworkInfo()) {
                    System.out.println("get network type :::" + info.getTypeName());
                    if ((info.getTypeName().equalsIgnoreCase("WIFI") || info.getTypeName().equalsIgnoreCase("MOBILE"))
                            && info.isConnected() && info.isAvailable()) {
                        isInternetPresent = true;
                        break;
                    }
                }
            }

            Boolean isConnected = isInternetPresent;

            if (isConnected) {
                noStickersLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                RequestQueue queue = Volley.newRequestQueue(this);
                // Shown before the request is queued. Each listener dismisses it when the reply or
                // the error arrives.
                progressDialog.show();
                StringRequest stringRequest = new StringRequest(Request.Method.GET, GetServices.stickerUrl,
                        new CatalogListener(this), new CatalogErrorListener(this));
                queue.add(stringRequest);
            } else {
                // Offline, the cached catalog is shown even though it is more than seven days old.
                // With no cache, loadStickers gets "", its JSONException is caught, and the views
                // stay as laid out.
                loadStickers(getSharedPreferences("USER_PREF", Context.MODE_PRIVATE).getString("sticker", ""));
            }
        } else {
            loadStickers(getSharedPreferences("USER_PREF", Context.MODE_PRIVATE).getString("sticker", ""));
        }

        backButton = (ImageView) findViewById(R.id.btnBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    @Override
    public void onBackPressed() {
        int i = Constant.counter;
        // this::finish is handed to the ad SDK as the callback, and the superclass back handling
        // is not called. Closing the screen therefore depends on that callback.
        AppManage.getInstance(this).showInterstitialAd(this, this::finish, AppManage.adPlatform, "");
    }

    /**
     * Parses a catalog reply and rebuilds the list. A false flag leaves the list and the views
     * unchanged. A JSON error partway through stops before the adapter is set.
     */
    public final void loadStickers(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            boolean flag = jsonObject.getBoolean("flag");
            if (flag) {
                stickers = new ArrayList<>();
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i <= jsonArray.length() - 1; i++) {
                    jsonObject = jsonArray.getJSONObject(i);
                    DownlaodSticker model = new DownlaodSticker(jsonObject.getString("title"), jsonObject.getString("thumbnail"), jsonObject.getString("assets"), jsonObject.getInt("assets_size"));
                    // A pack counts as downloaded when a directory named after its title exists in
                    // the sticker directory. Such packs are left out, not shown as downloaded. For
                    // example, with titles A, B and C and only B's folder on disk, the grid shows
                    // A and C.
                    File file = new File(StickerGalleryFragment.getStickerDirectory(this) + "/" + jsonObject.getString("title"));
                    if (!file.isDirectory()) {
                        model.isDownloaded = false;
                        stickers.add(model);
                    }
                }
                // When every pack is already on disk, the empty view replaces the grid.
                if (stickers.size() != 0) {
                    noStickersLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    adapter = new StickerStoreAdapter((Activity) context, stickers);
                    recyclerView.setAdapter(adapter);
                } else {
                    noStickersLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);

                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the catalog GET reply, which Volley delivers on the main thread. Only a reply with a
     * true flag is cached: its text and today's date go into USER_PREF, which restarts the
     * seven-day window. A false flag shows the server's message and keeps the old cache.
     */
    public static class CatalogListener implements Response.Listener {
        public final StickerStoreActivity activity;

        public CatalogListener(StickerStoreActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResponse(Object obj) {
            String response = (String) obj;
            if (activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
            try {
                JSONObject jsonObject = new JSONObject(response);
                boolean flag = jsonObject.getBoolean("flag");
                if (flag) {
                    SharedPreferences appPrefs = MyApplication.prefs;
                    SharedPreferences.Editor editor2 = activity.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE).edit();
                    editor2.putString("StickerDate", new SimpleDateFormat("yyyy/MM/dd").format(new Date()));
                    editor2.apply();
                    SharedPreferences.Editor editor = activity.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE).edit();
                    editor.putString("sticker", response.toString());
                    editor.apply();
                    // apply() updates the in-memory preferences at once, so this read-back already
                    // returns the reply saved just above.
                    activity.loadStickers(activity.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE).getString("sticker", ""));
                } else {
                    String message = jsonObject.getString("message");
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On any Volley error the grid is hidden and the empty view shown. The cached catalog is not
     * used here, even if one exists.
     */
    public static class CatalogErrorListener implements Response.ErrorListener {
        public final StickerStoreActivity activity;

        public CatalogErrorListener(StickerStoreActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            if (activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
            activity.noStickersLayout.setVisibility(View.VISIBLE);
            activity.recyclerView.setVisibility(View.GONE);
            Toast.makeText(activity, "Something Went wrong", Toast.LENGTH_SHORT).show();
        }
    }
}
