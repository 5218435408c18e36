// Stand-in for androidx.fragment.app.FragmentManager (AndroidX Fragment): runs committed transactions and moves its fragments through their lifecycle.
package androidx.fragment.app;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the fragments of an activity (or, as a child manager, of a fragment). Committed transactions run on the
 * main thread's next turn, as the real manager does. Each fragment follows the state of the host, so a fragment
 * added to a running activity gets onAttach, onCreate, onCreateView (its view put in its container), onActivityCreated,
 * onStart and onResume in that order; a removed one gets onDestroyView, onDestroy and onDetach.
 */
public class FragmentManager {
    final FragmentActivity activity;
    final Fragment parent;
    final List<Fragment> added = new ArrayList<>();
    final List<FragmentTransaction> pending = new ArrayList<>();
    final Handler handler = new Handler(Looper.getMainLooper());
    final Runnable execPending = this::execPendingActions;
    int state;

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
        this.parent = null;
    }

    FragmentManager(Fragment parent) {
        this.activity = parent.host;
        this.parent = parent;
        this.state = parent.state;
    }

    /** The last added fragment with this tag, or null. */
    public Fragment findFragmentByTag(String tag) {
        if (tag != null) {
            for (int i = added.size() - 1; i >= 0; i--) {
                if (tag.equals(added.get(i).tag)) {
                    return added.get(i);
                }
            }
        }
        return null;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    FragmentActivity host() {
        return parent != null ? parent.host : activity;
    }

    void enqueue(FragmentTransaction record, boolean allowStateLoss) {
        // Only the activity's manager checks for saved state here, while AndroidX also refuses
        // commits on a child manager once its host's state is saved.
        if (!allowStateLoss && parent == null && activity.stateSaved) {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        }
        pending.add(record);
        if (pending.size() == 1) {
            handler.post(execPending);
        }
    }

    void execPendingActions() {
        while (!pending.isEmpty()) {
            FragmentTransaction record = pending.remove(0);
            for (FragmentTransaction.Op op : record.ops) {
                run(op);
            }
        }
    }

    private void run(FragmentTransaction.Op op) {
        Fragment f = op.fragment;
        switch (op.cmd) {
            case FragmentTransaction.OP_ADD:
                if (added.contains(f)) {
                    throw new IllegalStateException("Fragment already added: " + f);
                }
                added.add(f);
                f.added = true;
                moveToState(f, state);
                break;
            case FragmentTransaction.OP_REMOVE:
                if (added.remove(f)) {
                    f.added = false;
                    moveToState(f, Fragment.INITIALIZING);
                }
                break;
            case FragmentTransaction.OP_HIDE:
                if (!f.hidden) {
                    f.hidden = true;
                    if (f.mView != null) {
                        f.mView.setVisibility(View.GONE);
                    }
                    f.onHiddenChanged(true);
                }
                break;
            case FragmentTransaction.OP_SHOW:
                if (f.hidden) {
                    f.hidden = false;
                    if (f.mView != null) {
                        f.mView.setVisibility(View.VISIBLE);
                    }
                    f.onHiddenChanged(false);
                }
                break;
        }
    }

    /** Sets the host's state and moves every added fragment to it. */
    void dispatchState(int newState) {
        state = newState;
        for (Fragment f : new ArrayList<>(added)) {
            moveToState(f, newState);
        }
    }

    private void moveToState(Fragment f, int target) {
        if (!f.added) {
            target = Fragment.INITIALIZING;
        }
        while (f.state < target) {
            switch (f.state) {
                case Fragment.INITIALIZING:
                    f.host = host();
                    f.onAttach(f.host);
                    // Saved state is never passed: onCreate, onCreateView and onActivityCreated
                    // always get null here, and no onViewCreated step exists, unlike AndroidX.
                    f.onCreate(null);
                    break;
                case Fragment.CREATED:
                    ViewGroup container = findContainer(f);
                    f.mView = f.onCreateView(f.host.getLayoutInflater(), container, null);
                    if (f.mView != null) {
                        if (container != null) {
                            container.addView(f.mView);
                        }
                        if (f.hidden) {
                            f.mView.setVisibility(View.GONE);
                        }
                    }
                    f.onActivityCreated(null);
                    break;
                case Fragment.ACTIVITY_CREATED:
                    f.onStart();
                    break;
                case Fragment.STARTED:
                    f.onResume();
                    break;
            }
            f.state++;
            if (f.mChildFragmentManager != null) {
                f.mChildFragmentManager.dispatchState(f.state);
            }
        }
        // Going down, only onDestroyView, onDestroy and onDetach run, while AndroidX also calls
        // onPause and onStop on the way.
        while (f.state > target) {
            f.state--;
            if (f.mChildFragmentManager != null) {
                f.mChildFragmentManager.dispatchState(f.state);
            }
            if (f.state == Fragment.CREATED) {
                f.onDestroyView();
                if (f.mView != null && f.mView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) f.mView.getParent()).removeView(f.mView);
                }
                f.mView = null;
            } else if (f.state == Fragment.INITIALIZING) {
                f.onDestroy();
                f.onDetach();
                f.host = null;
            }
        }
    }

    private ViewGroup findContainer(Fragment f) {
        if (f.containerId == 0) {
            return null;
        }
        View container = parent == null ? activity.findViewById(f.containerId)
                : parent.mView == null ? null : parent.mView.findViewById(f.containerId);
        if (!(container instanceof ViewGroup)) {
            String name;
            try {
                name = f.host.getResources().getResourceName(f.containerId);
            } catch (Resources.NotFoundException e) {
                name = "unknown";
            }
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(f.containerId)
                    + " (" + name + ") for fragment " + f);
        }
        return (ViewGroup) container;
    }
}
