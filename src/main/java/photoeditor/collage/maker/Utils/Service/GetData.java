/*
 * Builds the shared asynchronous HTTP client. Each call to createClient replaces the static client
 * field, sets a 60-second timeout, URL encoding and a fixed desktop-browser user-agent header,
 * then returns that same instance.
 */
package photoeditor.collage.maker.Utils.Service;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.loopj.android.http.AsyncHttpClient;

public class GetData {

    public static AsyncHttpClient client;

    public static AsyncHttpClient createClient(Context context) {
        // The library's constructor takes port 80 for plain HTTP and port 443 for HTTPS.
        client = new AsyncHttpClient(false, 80, 443);
        // The timeout is in milliseconds: 6 * 10000 = 60000, i.e. one minute.
        client.setTimeout(6 * 10000);
        client.setURLEncodingEnabled(true);

        // Reads whether the installed application is debuggable; the result is not used
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(),
                    0);
            boolean isDebug = (0 != (ai.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (PackageManager.NameNotFoundException e) {
        }
        client.addHeader("user-agent",
                "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; .NET CLR 1.0.3705;)");
        return client;
    }
}
