/*
 * Keeps a typed reference to one fragment, set at construction and returned unchanged.
 */
package app.ui.fragment;

import androidx.fragment.app.Fragment;

public class FragmentHolder<T extends Fragment> {
    public T fragment;

    public FragmentHolder(T fragment) {
        this.fragment = fragment;
    }
    public T getFragment() {
        return fragment;
    }
}
