package photoeditor.collage.maker.activity;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class StickerStoreActivity$3 implements Response.ErrorListener {
    public final StickerStoreActivity activity;

    public StickerStoreActivity$3(StickerStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // On any network error, dismisses the spinner and shows the empty-state layout and a
        // toast. The cached catalog is not used here.
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        activity.noStickersLayout.setVisibility(View.VISIBLE);
        activity.recyclerView.setVisibility(View.GONE);
        Toast.makeText(activity, "Something Went wrong", Toast.LENGTH_SHORT).show();
    }
}
