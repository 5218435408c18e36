// Stand-in for butterknife.internal.Finder (ButterKnife view binding): finds the views a binder assigns.
package butterknife.internal;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

/** ACTIVITY finds views in an activity's content view. */
public enum Finder {
    ACTIVITY;

    /** The view with this id; throws IllegalStateException naming the id and what needed it when there is none. */
    public View findRequiredView(Object source, int id, String who) {
        Activity activity = (Activity) source;
        View view = activity.findViewById(id);
        if (view == null) {
            String name;
            try {
                name = activity.getResources().getResourceEntryName(id);
            } catch (Resources.NotFoundException e) {
                name = "0x" + Integer.toHexString(id);
            }
            throw new IllegalStateException("Required view '" + name + "' with ID " + id + " for " + who
                    + " was not found in " + activity.getClass().getName() + ".");
        }
        return view;
    }
}
