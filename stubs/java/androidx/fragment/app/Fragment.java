// Stand-in for androidx.fragment.app.Fragment (AndroidX Fragment): the members the app calls.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A part of an activity's screen with its own lifecycle, driven by the {@link FragmentManager} it is added to.
 */
public class Fragment {
    static final int INITIALIZING = 0, CREATED = 1, ACTIVITY_CREATED = 2, STARTED = 3, RESUMED = 4;

    Bundle mArguments;
    /** The view made by onCreateView, null while the fragment has none. */
    View mView;
    /** Made again by getChildFragmentManager() when cleared. */
    FragmentManager mChildFragmentManager;

    FragmentActivity host;
    int state = INITIALIZING;
    int containerId;
    String tag;
    boolean added, hidden;

    public Fragment() {
    }

    // ---- lifecycle callbacks (subclasses override these) ----

    public void onAttach(Activity activity) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onHiddenChanged(boolean hidden) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    // ---- accessors ----

    /** The host activity, null while detached. */
    public FragmentActivity getActivity() {
        return host;
    }

    /** The host activity, null while detached. */
    public Context getContext() {
        return host;
    }

    /** Throws when the fragment is not attached. */
    public Resources getResources() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return host.getResources();
    }

    public String getString(int resId) {
        return getResources().getString(resId);
    }

    /** Attached to an activity and added to its manager. */
    public boolean isAdded() {
        return host != null && added;
    }

    /** Containers of its fragments are looked up in this fragment's view. */
    public FragmentManager getChildFragmentManager() {
        if (mChildFragmentManager == null) {
            mChildFragmentManager = new FragmentManager(this);
        }
        return mChildFragmentManager;
    }

    public void setArguments(Bundle args) {
        mArguments = args;
    }

    public Bundle getArguments() {
        return mArguments;
    }

    public View getView() {
        return mView;
    }

    /** No activity is recreated here, so no instance has to be kept. */
    public void setRetainInstance(boolean retain) {
    }

    /** Starts an activity whose result comes back to onActivityResult of this fragment. */
    public void startActivityForResult(Intent intent, int requestCode) {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        host.startActivityFromFragment(this, intent, requestCode);
    }

    /** Prints SimpleName{identity hash in hex}, then the container id and the tag when set. */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(getClass().getSimpleName()).append('{')
                .append(Integer.toHexString(System.identityHashCode(this))).append('}');
        if (containerId != 0) {
            sb.append(" id=0x").append(Integer.toHexString(containerId));
        }
        if (tag != null) {
            sb.append(" tag=").append(tag);
        }
        return sb.toString();
    }
}
