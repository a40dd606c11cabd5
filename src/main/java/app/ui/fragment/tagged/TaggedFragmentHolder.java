/*
 * Adds a string tag and a view to a fragment holder. The tag is fixed at construction, while the
 * view stays null until setView is called, so getView can return null.
 */
package app.ui.fragment.tagged;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.fragment.FragmentHolder;

public class TaggedFragmentHolder extends FragmentHolder {
    public View view;
    public String tag;
    public TaggedFragmentHolder(String tag, Fragment fragment) {
        super(fragment);
        this.tag = tag;
    }

    public void setView(View view) {
        this.view = view;
    }

    public String getTag() {
        return tag;
    }

    public View getView() {
        return view;
    }
}
