/*
 * Binds a fragment to a holder of the given holder type.
 */
package app.ui.fragment;

import androidx.fragment.app.Fragment;

public interface FragmentBinder<T extends FragmentHolder> {
    void bind(T holder, Fragment fragment);
}
