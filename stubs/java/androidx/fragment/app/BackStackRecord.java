// Stand-in for androidx.fragment.app.BackStackRecord (AndroidX Fragment's FragmentTransaction), under the short names the app calls.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment transaction: d = add to a container with a tag, l = hide, o = remove, p = show,
 * c = commit, g = commitAllowingStateLoss. Committed operations run in order on the main thread's next turn.
 */
public class BackStackRecord {
    static final int OP_ADD = 1, OP_REMOVE = 3, OP_HIDE = 4, OP_SHOW = 5;

    static final class Op {
        final int cmd;
        final Fragment fragment;

        Op(int cmd, Fragment fragment) {
            this.cmd = cmd;
            this.fragment = fragment;
        }
    }

    final FragmentManager manager;
    final List<Op> ops = new ArrayList<>();
    boolean committed;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    /** doAddOp: adds the fragment into the container with this id (0 for none) under the tag. */
    public void d(int containerId, Fragment fragment, String tag, int cmd) {
        if (tag != null) {
            if (fragment.tag != null && !tag.equals(fragment.tag)) {
                throw new IllegalStateException("Can't change tag of fragment " + fragment + ": was " + fragment.tag + " now " + tag);
            }
            fragment.tag = tag;
        }
        if (containerId != 0) {
            if (fragment.containerId != 0 && fragment.containerId != containerId) {
                throw new IllegalStateException("Can't change container ID of fragment " + fragment);
            }
            fragment.containerId = containerId;
        }
        ops.add(new Op(cmd, fragment));
    }

    /** hide. */
    public BackStackRecord l(Fragment fragment) {
        ops.add(new Op(OP_HIDE, fragment));
        return this;
    }

    /** remove. */
    public BackStackRecord o(Fragment fragment) {
        ops.add(new Op(OP_REMOVE, fragment));
        return this;
    }

    /** show. */
    public BackStackRecord p(Fragment fragment) {
        ops.add(new Op(OP_SHOW, fragment));
        return this;
    }

    /** commit; throws after the host's state was saved. No back stack is kept, so it returns -1. */
    public int c() {
        return commit(false);
    }

    /** commitAllowingStateLoss. */
    public int g() {
        return commit(true);
    }

    private int commit(boolean allowStateLoss) {
        if (committed) {
            throw new IllegalStateException("commit already called");
        }
        committed = true;
        manager.enqueue(this, allowStateLoss);
        return -1;
    }
}
