// Stand-in for the in-house ad SDK's MoreApp_Data: one entry of the config's more-apps list.
package com.pesonal.adsdk;

public class MoreApp_Data {
    public final String app_id, app_name, app_packageName, app_logo, app_status;

    public MoreApp_Data(String app_id, String app_name, String app_packageName, String app_logo, String app_status) {
        this.app_id = app_id;
        this.app_name = app_name;
        this.app_packageName = app_packageName;
        this.app_logo = app_logo;
        this.app_status = app_status;
    }
}
