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
    /** The retained-fragment store (mNonConfig); b(Fragment) is addRetainedFragment. */
    public FragmentManagerViewModel J = new FragmentManagerViewModel();

    final FragmentActivity activity;
    final Fragment parent;
    final List<Fragment> added = new ArrayList<>();
    final List<BackStackRecord> pending = new ArrayList<>();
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

    /** findFragmentByTag: the last added fragment with this tag, or null. */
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

    public Fragment I(String tag) {
        return findFragmentByTag(tag);
    }

    FragmentActivity host() {
        return parent != null ? parent.host : activity;
    }

    void enqueue(BackStackRecord record, boolean allowStateLoss) {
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
            BackStackRecord record = pending.remove(0);
            for (BackStackRecord.Op op : record.ops) {
                run(op);
            }
        }
    }

    private void run(BackStackRecord.Op op) {
        Fragment f = op.fragment;
        switch (op.cmd) {
            case BackStackRecord.OP_ADD:
                if (added.contains(f)) {
                    throw new IllegalStateException("Fragment already added: " + f);
                }
                added.add(f);
                f.added = true;
                f.s = this;
                moveToState(f, state);
                break;
            case BackStackRecord.OP_REMOVE:
                if (added.remove(f)) {
                    f.added = false;
                    moveToState(f, Fragment.INITIALIZING);
                }
                break;
            case BackStackRecord.OP_HIDE:
                if (!f.hidden) {
                    f.hidden = true;
                    if (f.G != null) {
                        f.G.setVisibility(View.GONE);
                    }
                    f.W(true);
                }
                break;
            case BackStackRecord.OP_SHOW:
                if (f.hidden) {
                    f.hidden = false;
                    if (f.G != null) {
                        f.G.setVisibility(View.VISIBLE);
                    }
                    f.W(false);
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
                    f.O(null);
                    break;
                case Fragment.CREATED:
                    ViewGroup container = findContainer(f);
                    f.G = f.onCreateView(f.host.getLayoutInflater(), container, null);
                    if (f.G != null) {
                        if (container != null) {
                            container.addView(f.G);
                        }
                        if (f.hidden) {
                            f.G.setVisibility(View.GONE);
                        }
                    }
                    f.I(null);
                    break;
                case Fragment.ACTIVITY_CREATED:
                    f.f0();
                    break;
                case Fragment.STARTED:
                    f.d0();
                    break;
            }
            f.state++;
            if (f.u != null) {
                f.u.dispatchState(f.state);
            }
        }
        while (f.state > target) {
            f.state--;
            if (f.u != null) {
                f.u.dispatchState(f.state);
            }
            if (f.state == Fragment.CREATED) {
                f.T();
                if (f.G != null && f.G.getParent() instanceof ViewGroup) {
                    ((ViewGroup) f.G.getParent()).removeView(f.G);
                }
                f.G = null;
            } else if (f.state == Fragment.INITIALIZING) {
                f.S();
                f.U();
                f.host = null;
                f.s = null;
            }
        }
    }

    private ViewGroup findContainer(Fragment f) {
        if (f.containerId == 0) {
            return null;
        }
        View container = parent == null ? activity.findViewById(f.containerId)
                : parent.G == null ? null : parent.G.findViewById(f.containerId);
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
