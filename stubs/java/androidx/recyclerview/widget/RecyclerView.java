// Stand-in for androidx.recyclerview.widget.RecyclerView (AndroidX RecyclerView): a scrolling list or grid that shows an adapter's items.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes one view per item through its {@link Adapter}, binds it, and lays the views out with its
 * {@link LayoutManager} (a line or a grid along the layout manager's orientation). notifyDataSetChanged binds
 * every item again, making or dropping views as the count changes. The content scrolls by dragging and by
 * scrollToPosition and smoothScrollToPosition, which both move the least needed to show the item.
 */
public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    Adapter adapter;
    LayoutManager layout;
    final List<ItemDecoration> decorations = new ArrayList<>();
    final List<ViewHolder> holders = new ArrayList<>();
    final State state = new State();
    final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        void onChanged() {
            bindAll();
        }
    };
    int contentMain;
    int pendingScroll = -1;
    private float lastTouch;
    private boolean dragging;
    private final int touchSlop;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.observable.unregisterObserver(observer);
        }
        removeAllViews();
        holders.clear();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.observable.registerObserver(observer);
        }
        scrollTo(0, 0);
        bindAll();
    }

    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
        scrollTo(0, 0);
        bindAll();
    }

    /** Changes apply at once here, so there is nothing to animate. */
    public void setItemAnimator(ItemAnimator animator) {
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    public void scrollToPosition(int position) {
        pendingScroll = position;
        requestLayout();
    }

    /** Here it moves at once. */
    public void smoothScrollToPosition(int position) {
        // Jumps with no animation, unlike the library, which scrolls there over time with a smooth
        // scroller.
        scrollToPosition(position);
    }

    /** This view, its adapter, layout manager and context. */
    public String exceptionLabel() {
        return " " + super.toString() + ", adapter:" + adapter + ", layout:" + layout + ", context:" + getContext();
    }

    /** Makes the missing views, binds every item and drops the views past the item count. */
    void bindAll() {
        if (adapter == null || layout == null) {
            removeAllViews();
            holders.clear();
            return;
        }
        int count = adapter.getItemCount();
        // Every item gets a view and is bound, whether it is on screen or not; the library makes
        // and binds only the items in and near the visible area.
        for (int i = 0; i < count; i++) {
            ViewHolder holder;
            if (i < holders.size()) {
                holder = holders.get(i);
            } else {
                // Every holder is made with view type 0 and none is reused, unlike the library,
                // which passes the adapter's getItemViewType for the position and takes holders
                // from its recycled view pool first.
                holder = adapter.onCreateViewHolder(this, 0);
                if (holder == null) {
                    throw new IllegalStateException("The adapter " + adapter + " made no view holder");
                }
                ViewGroup.LayoutParams given = holder.itemView.getLayoutParams();
                LayoutParams lp = given == null ? generateDefaultLayoutParams()
                        : given instanceof LayoutParams ? (LayoutParams) given : generateLayoutParams(given);
                lp.holder = holder;
                holders.add(holder);
                addView(holder.itemView, lp);
            }
            holder.position = i;
            adapter.onBindViewHolder(holder, i);
        }
        while (holders.size() > count) {
            removeView(holders.remove(holders.size() - 1).itemView);
        }
        requestLayout();
    }

    private boolean vertical() {
        return layout == null || layout.orientation == VERTICAL;
    }

    /** The child measure spec along the scrolling direction, where the content is not limited. */
    private static int scrollingSpec(int parentSpec, int padding, int childDimension) {
        if (childDimension >= 0) {
            return MeasureSpec.makeMeasureSpec(childDimension, MeasureSpec.EXACTLY);
        }
        int mode = MeasureSpec.getMode(parentSpec);
        if (childDimension == ViewGroup.LayoutParams.MATCH_PARENT && mode != MeasureSpec.UNSPECIFIED) {
            return MeasureSpec.makeMeasureSpec(Math.max(0, MeasureSpec.getSize(parentSpec) - padding), MeasureSpec.EXACTLY);
        }
        return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean vertical = vertical();
        int mainSpec = vertical ? heightSpec : widthSpec;
        int crossSpec = vertical ? widthSpec : heightSpec;
        int mainPad = vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int crossPad = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int spans = layout == null ? 1 : layout.spans();
        boolean crossKnown = MeasureSpec.getMode(crossSpec) != MeasureSpec.UNSPECIFIED;
        int cell = crossKnown ? Math.max(0, MeasureSpec.getSize(crossSpec) - crossPad) / spans : 0;
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.getMode(crossSpec));
        Rect offsets = new Rect();
        int line = 0, crossUsed = 0;
        contentMain = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            lp.insets.setEmpty();
            for (ItemDecoration decoration : decorations) {
                offsets.setEmpty();
                decoration.getItemOffsets(offsets, child, this, state);
                lp.insets.left += offsets.left;
                lp.insets.top += offsets.top;
                lp.insets.right += offsets.right;
                lp.insets.bottom += offsets.bottom;
            }
            int horizontal = lp.insets.left + lp.insets.right + lp.leftMargin + lp.rightMargin;
            int vert = lp.insets.top + lp.insets.bottom + lp.topMargin + lp.bottomMargin;
            if (vertical) {
                child.measure(getChildMeasureSpec(cellSpec, horizontal, lp.width), scrollingSpec(heightSpec, mainPad + vert, lp.height));
                line = Math.max(line, child.getMeasuredHeight() + vert);
                crossUsed = Math.max(crossUsed, child.getMeasuredWidth() + horizontal);
            } else {
                child.measure(scrollingSpec(widthSpec, mainPad + horizontal, lp.width), getChildMeasureSpec(cellSpec, vert, lp.height));
                line = Math.max(line, child.getMeasuredWidth() + horizontal);
                crossUsed = Math.max(crossUsed, child.getMeasuredHeight() + vert);
            }
            if (i % spans == spans - 1 || i == getChildCount() - 1) {
                contentMain += line;
                line = 0;
            }
        }
        int crossContent = spans > 1 && crossKnown ? cell * spans : crossUsed;
        int main = resolveSize(contentMain + mainPad, mainSpec);
        int cross = resolveSize(crossContent + crossPad, crossSpec);
        setMeasuredDimension(vertical ? cross : main, vertical ? main : cross);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean vertical = vertical();
        int spans = layout == null ? 1 : layout.spans();
        int crossSize = vertical ? getWidth() - getPaddingLeft() - getPaddingRight() : getHeight() - getPaddingTop() - getPaddingBottom();
        int cell = spans > 1 ? crossSize / spans : 0;
        int main = vertical ? getPaddingTop() : getPaddingLeft();
        int line = 0;
        int targetStart = -1, targetEnd = -1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int cross = (vertical ? getPaddingLeft() : getPaddingTop()) + (i % spans) * cell;
            int x, y, extent;
            if (vertical) {
                x = cross + lp.insets.left + lp.leftMargin;
                y = main + lp.insets.top + lp.topMargin;
                extent = child.getMeasuredHeight() + lp.insets.top + lp.insets.bottom + lp.topMargin + lp.bottomMargin;
            } else {
                x = main + lp.insets.left + lp.leftMargin;
                y = cross + lp.insets.top + lp.topMargin;
                extent = child.getMeasuredWidth() + lp.insets.left + lp.insets.right + lp.leftMargin + lp.rightMargin;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            line = Math.max(line, extent);
            if (i / spans == pendingScroll / spans && pendingScroll >= 0) {
                targetStart = main;
                targetEnd = main + line;
            }
            if (i % spans == spans - 1 || i == getChildCount() - 1) {
                main += line;
                line = 0;
            }
        }
        int scroll = vertical ? getScrollY() : getScrollX();
        if (targetStart >= 0) {
            int viewStart = scroll + (vertical ? getPaddingTop() : getPaddingLeft());
            int viewEnd = scroll + (vertical ? getHeight() - getPaddingBottom() : getWidth() - getPaddingRight());
            if (targetStart < viewStart) {
                scroll -= viewStart - targetStart;
            } else if (targetEnd > viewEnd) {
                scroll += targetEnd - viewEnd;
            }
        }
        pendingScroll = -1;
        scrollToMain(scroll);
    }

    private int maxScroll() {
        int viewMain = vertical() ? getHeight() - getPaddingTop() - getPaddingBottom() : getWidth() - getPaddingLeft() - getPaddingRight();
        return Math.max(0, contentMain - viewMain);
    }

    private void scrollToMain(int offset) {
        offset = Math.max(0, Math.min(offset, maxScroll()));
        if (vertical()) {
            scrollTo(0, offset);
        } else {
            scrollTo(offset, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        float position = vertical() ? event.getY() : event.getX();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastTouch = position;
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(position - lastTouch) > touchSlop) {
            dragging = true;
            lastTouch = position;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float position = vertical() ? event.getY() : event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouch = position;
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollToMain((vertical() ? getScrollY() : getScrollX()) + (int) (lastTouch - position));
                lastTouch = position;
                return true;
            // Lifting the finger leaves the content where it is; the library flings it on with the
            // release velocity.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return vertical() ? new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return lp instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) lp) : new LayoutParams(lp);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }

    /** Makes and binds the views for the items of a data set. */
    public abstract static class Adapter<VH extends ViewHolder> {
        final AdapterDataObservable observable = new AdapterDataObservable();

        public int getItemCount() {
            // A plain 0 here; in the library getItemCount, onBindViewHolder and onCreateViewHolder
            // are abstract and must be overridden.
            return 0;
        }

        public void onBindViewHolder(VH holder, int position) {
        }

        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return null;
        }

        /** Binds every item again in each list that shows this adapter. */
        public void notifyDataSetChanged() {
            observable.notifyChanged();
        }
    }

    /** One item's view. */
    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }

    /** Receives an adapter's change notices. */
    abstract static class AdapterDataObserver {
        void onChanged() {
        }
    }

    /** The observers of one adapter. */
    public static class AdapterDataObservable extends android.database.Observable<AdapterDataObserver> {
        public AdapterDataObservable() {
        }

        void notifyChanged() {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onChanged();
            }
        }
    }

    /** Places the items: a line (span count 1) or a grid, along its orientation. */
    public abstract static class LayoutManager {
        int orientation = VERTICAL;

        int spans() {
            return 1;
        }
    }

    /** Adds space around items. */
    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    /** Animates item changes; the list here changes at once. */
    public abstract static class ItemAnimator {
    }

    /** Passed to the decorations while the list is laid out. */
    public static class State {
    }

    /** Layout parameters of an item view; they know the item's view holder. */
    public static class LayoutParams extends MarginLayoutParams {
        ViewHolder holder;
        final Rect insets = new Rect();

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        /** The position of this item as last laid out. */
        public int getViewLayoutPosition() {
            return holder == null ? -1 : holder.position;
        }
    }
}
