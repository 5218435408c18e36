// Stand-in for butterknife.Unbinder (ButterKnife view binding).
package butterknife;

/** What a binder returns; the app's binders keep nothing to release, so it has no method. */
public interface Unbinder {
}
