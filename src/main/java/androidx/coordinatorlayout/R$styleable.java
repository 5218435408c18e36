/*
 * Holds the two attribute ID arrays this package reads styled layout attributes through, filled
 * once at class load.
 */
package androidx.coordinatorlayout;

public final class R$styleable
{
    public static final int[] a;
    public static final int[] b;
    
    static {
        a = new int[] { 2130903599, 2130903972 };
        b = new int[] { 16842931, 2130903609, 2130903610, 2130903611, 2130903660, 2130903670, 2130903671 };
    }
}
