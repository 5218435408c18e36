// Stand-in for androidx.recyclerview.widget.GridLayoutManager (AndroidX RecyclerView): items in a grid of equal cells.
package androidx.recyclerview.widget;

import android.content.Context;

/** Lays a RecyclerView's items in lines of spanCount equal cells across the orientation. */
public class GridLayoutManager extends LinearLayoutManager {
    final int spanCount;

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        this.spanCount = spanCount;
    }

    @Override
    int spans() {
        return spanCount;
    }
}
