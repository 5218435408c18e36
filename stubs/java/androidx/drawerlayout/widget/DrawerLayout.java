// Stand-in for androidx.drawerlayout.widget.DrawerLayout (AndroidX DrawerLayout).
package androidx.drawerlayout.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A layout whose children with a left or right layout_gravity are drawers: hidden until opened, then shown over
 * the content; a touch outside an open drawer closes it.
 */
public class DrawerLayout extends FrameLayout {
    /** A drawer is moving to its final place. */
    public static final int STATE_SETTLING = 2;

    /** Told when a drawer moves. */
    public interface DrawerListener {
        void onDrawerStateChanged(int newState);

        void onDrawerSlide(View drawerView, float slideOffset);

        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    /** A DrawerListener with empty bodies. */
    public abstract static class SimpleDrawerListener implements DrawerListener {
        public void onDrawerStateChanged(int newState) {
        }

        public void onDrawerSlide(View drawerView, float slideOffset) {
        }

        public void onDrawerOpened(View drawerView) {
        }

        public void onDrawerClosed(View drawerView) {
        }
    }

    DrawerListener listener;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }

    private int edge(int gravity) {
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private int edge(View child) {
        return edge(((LayoutParams) child.getLayoutParams()).gravity);
    }

    boolean isDrawer(View child) {
        int edge = edge(child);
        return edge == Gravity.LEFT || edge == Gravity.RIGHT;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (isDrawer(child)) {
            child.setVisibility(View.INVISIBLE);
        }
    }

    /** The drawer on that edge, or null. */
    public View findDrawerWithGravity(int gravity) {
        int wanted = edge(gravity);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child) && edge(child) == wanted) {
                return child;
            }
        }
        return null;
    }

    public boolean isDrawerOpen(View drawer) {
        checkDrawer(drawer);
        return drawer.getVisibility() == View.VISIBLE;
    }

    /**
     * Shows the drawer at once, with no slide or scrim, and onDrawerStateChanged is never called,
     * unlike AndroidX, which animates and reports state changes.
     */
    public void openDrawer(View drawer) {
        checkDrawer(drawer);
        if (drawer.getVisibility() != View.VISIBLE) {
            drawer.setVisibility(View.VISIBLE);
            drawer.bringToFront();
            if (listener != null) {
                listener.onDrawerSlide(drawer, 1f);
                listener.onDrawerOpened(drawer);
            }
        }
    }

    /**
     * Package-private here and without the drawer check, while AndroidX's closeDrawer is public
     * and checks its argument.
     */
    void closeDrawer(View drawer) {
        if (drawer.getVisibility() == View.VISIBLE) {
            drawer.setVisibility(View.INVISIBLE);
            if (listener != null) {
                listener.onDrawerSlide(drawer, 0f);
                listener.onDrawerClosed(drawer);
            }
        }
    }

    private void checkDrawer(View view) {
        if (view == null || view.getParent() != this || !isDrawer(view)) {
            throw new IllegalArgumentException("View " + view + " is not a sliding drawer");
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Closes each open drawer on a down touch outside it and consumes that touch, while
        // AndroidX closes on the tap's up event.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            boolean closed = false;
            Rect bounds = new Rect();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (isDrawer(child) && child.getVisibility() == View.VISIBLE) {
                    child.getHitRect(bounds);
                    if (!bounds.contains((int) event.getX(), (int) event.getY())) {
                        closeDrawer(child);
                        closed = true;
                    }
                }
            }
            return closed;
        }
        return super.onInterceptTouchEvent(event);
    }
}
