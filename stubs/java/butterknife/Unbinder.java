// Stand-in for butterknife.Unbinder (ButterKnife view binding).
package butterknife;

/** Releases what a binder bound; the app's binders keep nothing, so the default does nothing. */
public interface Unbinder {
    default void unbind() {
    }
}
