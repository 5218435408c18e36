/*
 * Holds the attribute ID array for this package's styled attributes, built once at class load.
 */
package androidx.recyclerview;

public final class R$styleable
{
    public static final int[] a;
    
    static {
        a = new int[] { 16842948, 16842987, 16842993, 2130903456, 2130903457, 2130903458, 2130903459, 2130903460, 2130903608, 2130903892, 2130903948, 2130903959 };
    }
}
