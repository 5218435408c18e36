// Stand-in for androidx.cardview.widget.CardView (AndroidX CardView): a FrameLayout on a rounded, coloured card.
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Draws its background as a rounded rectangle in the card colour and clips its children to it. */
public class CardView extends FrameLayout {
    final GradientDrawable card = new GradientDrawable();

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        card.setColor(Color.WHITE);
        setBackground(card);
        setClipToOutline(true);
    }

    public void setCardBackgroundColor(int color) {
        card.setColor(color);
    }

    public void setRadius(float radius) {
        card.setCornerRadius(radius);
        invalidateOutline();
    }
}
