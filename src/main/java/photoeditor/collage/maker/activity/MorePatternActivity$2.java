package photoeditor.collage.maker.activity;

import android.app.Activity;

import com.android.volley.Response;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import photoeditor.collage.maker.Utils.collage.moreSticker.DownlaodSticker;
import photoeditor.collage.maker.adapter.MorePatternAdapter;

public class MorePatternActivity$2 implements Response.Listener{

    public final MorePatternActivity activity;

    public MorePatternActivity$2(MorePatternActivity morePatternActivity) {
        this.activity = morePatternActivity;
    }

    @Override
    public void onResponse(Object obj) {
        String str = (String) obj;
        // Dismissed before parsing so the dialog closes even when parsing fails.
        if (this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.getBoolean("flag")) {
                // The list is replaced on every successful response.
                this.activity.stickers = new ArrayList<>();
                JSONArray jSONArray = jSONObject.getJSONArray("data");
                for (int i = 0; i <= jSONArray.length() - 1; i++) {
                    JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                    // A missing title, thumbnail, assets or assets_size key throws and abandons
                    // the rest of the array.
                    DownlaodSticker downlaodSticker = new DownlaodSticker(jSONObject2.getString("title"), jSONObject2.getString("thumbnail"), jSONObject2.getString("assets"), jSONObject2.getInt("assets_size"));
                    // Only list patterns that have not been downloaded yet
                    if (!new File(photoeditor.collage.maker.activity.ImageCollageActivity.getPatternFolder(this.activity) + "/" + jSONObject2.getString("title")).isDirectory()) {
                        downlaodSticker.isDownloaded = false;
                        this.activity.stickers.add(downlaodSticker);
                    }
                }
                // An empty result, from no data or everything already downloaded, shows the empty
                // view instead.
                if (this.activity.stickers.size() != 0) {
                    // 8 is View.GONE and 0 is View.VISIBLE.
                    this.activity.emptyView.setVisibility(8);
                    this.activity.recyclerView.setVisibility(0);
                    MorePatternActivity morePatternActivity = this.activity;
                    morePatternActivity.adapter = new MorePatternAdapter((Activity) this.activity.context, this.activity.stickers);
                    this.activity.recyclerView.setAdapter(this.activity.adapter);
                    return;
                }
                this.activity.emptyView.setVisibility(0);
                this.activity.recyclerView.setVisibility(8);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
