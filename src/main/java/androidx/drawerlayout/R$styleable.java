/*
 * Holds one attribute ID array, built once when the class loads.
 */
package androidx.drawerlayout;

public final class R$styleable
{
    public static final int[] a;
    
    static {
        a = new int[] { 2130903409 };
    }
}
