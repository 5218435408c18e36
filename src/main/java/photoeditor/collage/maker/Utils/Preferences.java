package photoeditor.collage.maker.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own settings file; the splash screen stores the server's version reply in it.
 */
public class Preferences {
    public SharedPreferences sharedPreferences;

    public Preferences(Context context) {
        this.sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
