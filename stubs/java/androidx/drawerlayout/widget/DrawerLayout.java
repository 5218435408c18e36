// Stand-in for androidx.drawerlayout.widget.DrawerLayout (AndroidX DrawerLayout), under the short names the app calls.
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
 * the content. d = findDrawerWithGravity, k = isDrawerOpen, m = openDrawer; a touch outside an open drawer closes it.
 */
public class DrawerLayout extends FrameLayout {
    /** Told when a drawer moves: a = onDrawerStateChanged, b = onDrawerSlide, c = onDrawerOpened, d = onDrawerClosed. */
    public interface DrawerListener {
        void a(int newState);

        void b(View drawerView, float slideOffset);

        void c(View drawerView);

        void d(View drawerView);
    }

    /** A DrawerListener with empty bodies. */
    public abstract static class SimpleDrawerListener implements DrawerListener {
        public void a(int newState) {
        }

        public void b(View drawerView, float slideOffset) {
        }

        public void c(View drawerView) {
        }

        public void d(View drawerView) {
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

    /** findDrawerWithGravity: the drawer on that edge, or null. */
    public View d(int gravity) {
        int wanted = edge(gravity);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child) && edge(child) == wanted) {
                return child;
            }
        }
        return null;
    }

    /** isDrawerOpen. */
    public boolean k(View drawer) {
        checkDrawer(drawer);
        return drawer.getVisibility() == View.VISIBLE;
    }

    /** openDrawer. */
    public void m(View drawer) {
        checkDrawer(drawer);
        if (drawer.getVisibility() != View.VISIBLE) {
            drawer.setVisibility(View.VISIBLE);
            drawer.bringToFront();
            if (listener != null) {
                listener.b(drawer, 1f);
                listener.c(drawer);
            }
        }
    }

    void closeDrawer(View drawer) {
        if (drawer.getVisibility() == View.VISIBLE) {
            drawer.setVisibility(View.INVISIBLE);
            if (listener != null) {
                listener.b(drawer, 0f);
                listener.d(drawer);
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
