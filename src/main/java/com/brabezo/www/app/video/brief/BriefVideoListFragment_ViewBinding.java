/*
 * Butter Knife binding for BriefVideoListFragment. The constructor lets the parent bind the list
 * fields, then looks up the views by id, stores two of them in target fields and gives two of them
 * debounced listeners that call target.onViewClicked. unbind undoes this and then calls the
 * parent's unbind.
 */
package com.brabezo.www.app.video.brief;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.app.R;
import com.brabezo.www.other.fragment.load.BaseLoadListViewFragment_ViewBinding;

/**
 * Binds the tab's two icons and its clicks on top of the list fields. Each id must exist in the
 * layout, or findRequiredView throws.
 */
public class BriefVideoListFragment_ViewBinding extends BaseLoadListViewFragment_ViewBinding {
    public BriefVideoListFragment target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    public View viewMenu;
    public View viewSearch;

    @UiThread
    public BriefVideoListFragment_ViewBinding(final BriefVideoListFragment target, View source) {
        super(target, source);
        this.target = target;

        target.searchImageView = Utils.findRequiredViewAsType(source, R.id.searchImageView, "field 'searchImageView'", ImageView.class);
        // The menu icon is both a field and a click source, so it is found once and then cast.
        View view = Utils.findRequiredView(source, R.id.menuImageView, "field 'menuImageView' and method 'onViewClicked'");
        target.menuImageView = Utils.castView(view, R.id.menuImageView, "field 'menuImageView'", ImageView.class);
        viewMenu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The search text only takes clicks and gets no field.
        view = Utils.findRequiredView(source, R.id.searchTextView, "method 'onViewClicked'");
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BriefVideoListFragment target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchImageView = null;
        target.menuImageView = null;

        viewMenu.setOnClickListener(null);
        viewMenu = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;

        super.unbind();
    }
}
