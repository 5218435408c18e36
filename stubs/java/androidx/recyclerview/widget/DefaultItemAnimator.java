// Stand-in for androidx.recyclerview.widget.DefaultItemAnimator (AndroidX RecyclerView).
package androidx.recyclerview.widget;

/** The default item animator; the stand-in list applies changes at once, so it has nothing to run. */
public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
