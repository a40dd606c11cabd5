/*
 * Fragment holder for a tab page. The constructor sets its title and index, and its view stays
 * null until setView is called.
 */
package app.mall.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.fragment.FragmentHolder;

public class TabPage extends FragmentHolder {

    public String title;
    public int index;

    public View view;

    public TabPage(String title, int index, Fragment fragment) {
        super(fragment);

        this.title = title;
        this.index = index;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public int getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
    }
}
