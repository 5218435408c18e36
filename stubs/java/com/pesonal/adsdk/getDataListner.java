// Stand-in for the in-house ad SDK's getDataListner: what the splash config request reports.
package com.pesonal.adsdk;

import org.json.JSONObject;

public interface getDataListner {
    void onSuccess();

    void onUpdate(String link);

    void onReload();

    void onRedirect(String link);

    void onGetExtraData(JSONObject extra);
}
