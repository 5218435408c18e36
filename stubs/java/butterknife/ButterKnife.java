// Stand-in for butterknife.ButterKnife (ButterKnife view binding): runs the <Class>$$ViewBinder written for an activity.
package butterknife;

import android.app.Activity;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * bind(activity) looks for the binder class named after the activity's class (or the nearest superclass that has
 * one) plus "$$ViewBinder", and has it find and assign the views in the activity's content view.
 */
public class ButterKnife {
    @SuppressWarnings("unchecked")
    public static Unbinder bind(Activity target) {
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            String name = cls.getName();
            if (name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")) {
                break;
            }
            Class<?> binderClass;
            try {
                binderClass = Class.forName(name + "$$ViewBinder", true, cls.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                ViewBinder<Object> binder = (ViewBinder<Object>) binderClass.getDeclaredConstructor().newInstance();
                return binder.bind(Finder.ACTIVITY, target, target);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to create view binder " + binderClass.getName(), e);
            }
        }
        return new Unbinder() {
        };
    }
}
