package photoeditor.collage.maker.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Addresses of the app's server and the network check used before each request. Every address is
 * built from one base URL: the system property "collage.backend" when it is set, otherwise this
 * machine. setBaseUrl points all of them, and the ad SDK's config request, at another server.
 */
public class GetServices {
    public static final String serviceKey = "photoeditor.collage.maker";
    public static String baseUrl;
    public static String appVersionUrl;
    public static String appsUrl;
    /** The same app list as appsUrl. */
    public static String url;
    public static String serviceUrl;
    public static String stickerUrl;
    public static String morePatternUrl;

    static {
        setBaseUrl(System.getProperty("collage.backend", "http://localhost:8080/"));
    }

    public static void setBaseUrl(String base) {
        baseUrl = base.endsWith("/") ? base : base + "/";
        appVersionUrl = baseUrl + "app_version";
        appsUrl = baseUrl + "apps";
        url = appsUrl;
        serviceUrl = baseUrl + "services";
        stickerUrl = baseUrl + "stickers";
        morePatternUrl = baseUrl + "patterns";
    }

    /** True when the active network is connected or connecting. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    public static boolean isOnline(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }
}
