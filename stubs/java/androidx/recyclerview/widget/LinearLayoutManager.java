// Stand-in for androidx.recyclerview.widget.LinearLayoutManager (AndroidX RecyclerView): items in one line, vertical or horizontal.
package androidx.recyclerview.widget;

import android.content.Context;

/** Lays a RecyclerView's items in one line, horizontal or vertical. Only the unreversed order exists here. */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
        this(context, RecyclerView.VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this(orientation, reverseLayout);
    }

    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        if (orientation != RecyclerView.HORIZONTAL && orientation != RecyclerView.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        this.orientation = orientation;
    }
}
