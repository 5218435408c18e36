package photoeditor.collage.maker.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class MorePatternActivity$3 implements Response.ErrorListener{

    public final MorePatternActivity activity;

    public MorePatternActivity$3(MorePatternActivity morePatternActivity) {
        this.activity = morePatternActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if (this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
        this.activity.emptyView.setVisibility(0);
        this.activity.recyclerView.setVisibility(8);
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.activity, "Something Went wrong", 0).show();
    }
}
