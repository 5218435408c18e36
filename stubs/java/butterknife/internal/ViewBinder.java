// Stand-in for butterknife.internal.ViewBinder (ButterKnife view binding): the interface of the generated $$ViewBinder classes.
package butterknife.internal;

import butterknife.Unbinder;

public interface ViewBinder<T> {
    Unbinder bind(Finder finder, T target, Object source);
}
