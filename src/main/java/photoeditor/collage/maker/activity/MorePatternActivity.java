/*
 * Fetches a JSON list of patterns with Volley and keeps only those whose folder does not yet exist
 * under the pattern folder from ImageCollageActivity. It shows the kept patterns in a grid through
 * MorePatternAdapter. onCreate shows a progress dialog and queues a single GET request.
 * PatternListListener or PatternListErrorListener then dismisses the dialog and switches between
 * the grid and the empty view. Both listeners read and write this activity's public fields, so
 * those fields must be assigned in onCreate before the request is added.
 */
package photoeditor.collage.maker.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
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
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import photoeditor.collage.maker.R;
import photoeditor.collage.maker.Utils.GetServices;
import photoeditor.collage.maker.Utils.collage.GlobalClass.Constant;
import photoeditor.collage.maker.Utils.collage.moreSticker.DownlaodSticker;
import photoeditor.collage.maker.adapter.MorePatternAdapter;

public class MorePatternActivity extends ActBase {


    public RecyclerView recyclerView;
    public MorePatternAdapter adapter;
    /**
     * Null until a response with a true flag arrives; each such response replaces it with a fresh
     * list of only the not-yet-downloaded entries.
     */
    public List<DownlaodSticker> stickers;
    public ProgressDialog progressDialog;
    public LinearLayout emptyView;
    public Context context;
    public ImageView btnBack;

    @Override
    public void onBackPressed() {
        int count = Constant.count;
        // finish is not called here directly but passed as the callback of the interstitial call,
        // so the screen closes only when AppManage invokes it.
        AppManage.getInstance(this).showInterstitialAd(this, this::finish, AppManage.r0, "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_pattern);
        context = this;
        AppManage.getInstance(this).showBanner((ViewGroup) findViewById(R.id.rlAds));
        RecyclerView.AdapterDataObservable observable = new RecyclerView.AdapterDataObservable();
        int count = Constant.count;
        emptyView = (LinearLayout) findViewById(R.id.lnr_nodtafound);

        recyclerView = (RecyclerView) findViewById(R.id.storeRecyclerview);
        // Four cells per row, scrolling vertically.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));

        // The dialog exists and is shown before the request is queued, so both listeners always
        // find a non-null dialog to dismiss.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        RequestQueue requestQueue = Volley.newRequestQueue(this);

        progressDialog.show();

        // The listeners are static classes holding this activity, and they reach its views and
        // list through its public fields.
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                GetServices.morePatternUrl, new PatternListListener(this), new PatternListErrorListener(this));


        // Volley delivers the response on the main thread, which lets the listeners change view
        // visibility and set the adapter directly.
        requestQueue.add(stringRequest);


        btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });

    }

    public static class PatternListListener implements Response.Listener{

        public final MorePatternActivity activity;

        public PatternListListener(MorePatternActivity morePatternActivity) {
            this.activity = morePatternActivity;
        }

        @Override
        public void onResponse(Object obj) {
            // StringRequest hands over the body as a String, so this cast matches the request
            // built in onCreate.
            String response = (String) obj;
            if (this.activity.progressDialog.isShowing()) {
                this.activity.progressDialog.dismiss();
            }
            try {
                JSONObject jSONObject = new JSONObject(response);
                // When flag is false, only the dialog is dismissed and neither the grid nor the
                // empty view changes; a missing flag throws and ends up in the catch below.
                if (jSONObject.getBoolean("flag")) {
                    this.activity.stickers = new ArrayList<>();
                    JSONArray jSONArray = jSONObject.getJSONArray("data");
                    // A missing title, thumbnail, assets or assets_size field throws and stops the
                    // loop, leaving stickers partly filled and the views unchanged.
                    for (int i = 0; i <= jSONArray.length() - 1; i++) {
                        JSONObject pattern = jSONArray.getJSONObject(i);
                        DownlaodSticker downlaodSticker = new DownlaodSticker(pattern.getString("title"), pattern.getString("thumbnail"), pattern.getString("assets"), pattern.getInt("assets_size"));
                        // Only list patterns that have not been downloaded yet
                        if (!new File(photoeditor.collage.maker.activity.ImageCollageActivity.getPatternFolder(this.activity) + "/" + pattern.getString("title")).isDirectory()) {
                            downlaodSticker.isDownloaded = false;
                            this.activity.stickers.add(downlaodSticker);
                        }
                    }
                    // For example, five entries with two already present as folders give three
                    // cells. If all five folders exist, the list is empty and the empty view is
                    // shown instead.
                    if (this.activity.stickers.size() != 0) {
                        this.activity.emptyView.setVisibility(View.GONE);
                        this.activity.recyclerView.setVisibility(View.VISIBLE);
                        this.activity.adapter = new MorePatternAdapter((Activity) this.activity.context, this.activity.stickers);
                        this.activity.recyclerView.setAdapter(this.activity.adapter);
                        // Returning here skips the empty-view switch below.
                        return;
                    }
                    this.activity.emptyView.setVisibility(View.VISIBLE);
                    this.activity.recyclerView.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static class PatternListErrorListener implements Response.ErrorListener{

        public final MorePatternActivity activity;

        public PatternListErrorListener(MorePatternActivity morePatternActivity) {
            this.activity = morePatternActivity;
        }

        @Override
        public void onErrorResponse(VolleyError volleyError) {
            if (this.activity.progressDialog.isShowing()) {
                this.activity.progressDialog.dismiss();
            }
            // A failed request looks like an empty store plus a short toast, so the user sees no
            // grid either way.
            this.activity.emptyView.setVisibility(View.VISIBLE);
            this.activity.recyclerView.setVisibility(View.GONE);
            Toast.makeText(this.activity, "Something Went wrong", Toast.LENGTH_SHORT).show();
        }
    }
}
