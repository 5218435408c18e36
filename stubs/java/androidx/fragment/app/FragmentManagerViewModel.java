// Stand-in for androidx.fragment.app.FragmentManagerViewModel (AndroidX Fragment): the store of retained fragments.
package androidx.fragment.app;

import java.util.LinkedHashSet;
import java.util.Set;

/** Keeps the fragments whose instance is retained. */
public class FragmentManagerViewModel {
    final Set<Fragment> retained = new LinkedHashSet<>();

    /** addRetainedFragment. */
    public void b(Fragment fragment) {
        retained.add(fragment);
    }
}
