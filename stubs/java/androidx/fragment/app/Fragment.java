// Stand-in for androidx.fragment.app.Fragment (AndroidX Fragment): the members the app calls, under the real and the short (R8) names it uses.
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
 * The short names are the ones the code calls and overrides: I = onActivityCreated, J = onActivityResult,
 * K = onAttach, O = onCreate, R = onCreateView, S = onDestroy, T = onDestroyView, U = onDetach,
 * W = onHiddenChanged, d0 = onResume, e0 = onSaveInstanceState, f0 = onStart.
 */
public class Fragment {
    static final int INITIALIZING = 0, CREATED = 1, ACTIVITY_CREATED = 2, STARTED = 3, RESUMED = 4;

    /** The arguments (mArguments). */
    public Bundle g;
    /** The view made by onCreateView (mView), null while the fragment has none. */
    public View G;
    /** Set by the default callback bodies (mCalled). */
    public boolean E;
    /** Whether the instance is retained (mRetainInstance). */
    public boolean B;
    /** Retain requested while detached (mRetainInstanceChangedWhileDetached). */
    public boolean C;
    /** The manager this fragment is added to (mFragmentManager), null while detached. */
    public FragmentManager s;
    /** The child fragment manager (mChildFragmentManager); made again by j() when cleared. */
    public FragmentManager u;

    FragmentActivity host;
    int state = INITIALIZING;
    int containerId;
    String tag;
    boolean added, hidden;

    public Fragment() {
    }

    // ---- lifecycle callbacks (subclasses override these) ----

    /** onAttach(Activity); calls K. */
    public void onAttach(Activity activity) {
        K(activity);
    }

    public void K(Activity activity) {
        E = true;
    }

    /** onCreate. */
    public void O(Bundle savedInstanceState) {
        E = true;
    }

    /** onCreateView; calls R. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R(inflater, container, savedInstanceState);
    }

    public View R(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onActivityCreated. */
    public void I(Bundle savedInstanceState) {
        E = true;
    }

    /** onStart. */
    public void f0() {
        E = true;
    }

    /** onResume. */
    public void d0() {
        E = true;
    }

    /** onSaveInstanceState. */
    public void e0(Bundle outState) {
    }

    /** onHiddenChanged. */
    public void W(boolean hidden) {
    }

    /** onActivityResult. */
    public void J(int requestCode, int resultCode, Intent data) {
    }

    /** onDestroyView. */
    public void T() {
        E = true;
    }

    /** onDestroy. */
    public void S() {
        E = true;
    }

    /** onDetach. */
    public void U() {
        E = true;
    }

    // ---- accessors ----

    /** getActivity(): the host activity, null while detached. */
    public FragmentActivity getActivity() {
        return host;
    }

    public FragmentActivity g() {
        return getActivity();
    }

    /** getContext(): the host activity, null while detached. */
    public Context k() {
        return host;
    }

    /** Throws when the fragment is not attached. */
    public Resources getResources() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return host.getResources();
    }

    public Resources y() {
        return getResources();
    }

    public String getString(int resId) {
        return y().getString(resId);
    }

    public String C(int resId) {
        return getString(resId);
    }

    /** isAdded(): attached to an activity and added to its manager. */
    public boolean D() {
        return host != null && added;
    }

    /** getChildFragmentManager(): containers of its fragments are looked up in this fragment's view. */
    public FragmentManager j() {
        if (u == null) {
            u = new FragmentManager(this);
        }
        return u;
    }

    /** setArguments. */
    public void s0(Bundle args) {
        g = args;
    }

    /** getView(). */
    public View getView() {
        return G;
    }

    /** Starts an activity whose result comes back to J (onActivityResult) of this fragment. */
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
