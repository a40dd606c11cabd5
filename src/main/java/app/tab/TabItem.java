/*
 * Fragment holder that also records a tab's title and position, both set once in the constructor
 * and exposed through getters.
 */
package app.tab;

import androidx.fragment.app.Fragment;

import app.ui.fragment.FragmentHolder;

public class TabItem extends FragmentHolder {
    public String title;
    public int position;

    public TabItem(String title, int position, Fragment fragment) {
        super(fragment);

        this.title = title;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
