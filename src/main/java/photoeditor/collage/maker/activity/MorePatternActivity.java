package photoeditor.collage.maker.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pesonal.adsdk.AppManage;

import java.util.List;

import photoeditor.collage.maker.R;
import photoeditor.collage.maker.Utils.GetServices;
import photoeditor.collage.maker.Utils.collage.GlobalClass.Constant;
import photoeditor.collage.maker.Utils.collage.moreSticker.DownlaodSticker;
import photoeditor.collage.maker.adapter.MorePatternAdapter;

/**
 * Shows patterns from GetServices.morePatternUrl in a four-column grid. Patterns already saved in
 * the pattern folder are left out.
 */
public class MorePatternActivity extends ActBase {


    public RecyclerView recyclerView;
    public MorePatternAdapter adapter;
    public List<DownlaodSticker> stickers;
    public ProgressDialog progressDialog;
    public LinearLayout emptyView;
    public Context context;
    public ImageView btnBack;

    @Override
    public void onBackPressed() {
        int count = Constant.count;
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
        // Four columns, scrolling vertically.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        RequestQueue requestQueue = Volley.newRequestQueue(this);

        // The dialog opens before the request is queued. The success and error handlers both
        // dismiss it.
        progressDialog.show();

        // Both listeners keep a reference to this activity so they can reach its views and dialog.
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                GetServices.morePatternUrl, new MorePatternActivity$2(this), new MorePatternActivity$3(this));


        requestQueue.add(stringRequest);


        btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed so the button and the system back key take the same
                // exit path.
                onBackPressed();

            }
        });

    }
}
