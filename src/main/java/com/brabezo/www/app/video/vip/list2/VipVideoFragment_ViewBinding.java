/*
 * Binds VipVideoFragment's views: the constructor finds five views in the source view and stores
 * each in the matching fragment field. It also makes a click on the search text call
 * onViewClicked. unbind sets those fields to null and removes the click listener, and it can
 * succeed only once for each binding.
 */
package com.brabezo.www.app.video.vip.list2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.app.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VipVideoFragment_ViewBinding implements Unbinder {
    public VipVideoFragment target;

    /**
     * Holds the search text view so that unbind can remove its click listener.
     */
    public View clickTarget;

    @UiThread
    public VipVideoFragment_ViewBinding(final VipVideoFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing or the view has the wrong type, and
        // the quoted field name becomes part of the error message.
        target.tabTabLayout = Utils.findRequiredViewAsType(source, R.id.tabTabLayout, "field 'tabTabLayout'", TabLayout.class);
        target.contentViewPager = Utils.findRequiredViewAsType(source, R.id.contentViewPager, "field 'contentViewPager'", ViewPager.class);
        View view;
        // The search text view is found once and then used twice: it is cast into the field and it
        // gets the click listener.
        view = Utils.findRequiredView(source, R.id.searchTextView, "field 'searchTextView' and method 'onViewClicked'");
        target.searchTextView = Utils.castView(view, R.id.searchTextView, "field 'searchTextView'", TextView.class);
        clickTarget = view;
        // The debouncing listener ignores rapid repeat clicks, so fast taps do not open search
        // several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.searchImageView = Utils.findRequiredViewAsType(source, R.id.searchImageView, "field 'searchImageView'", ImageView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VipVideoFragment vipVideoFragment = target;
        // A null target means unbind has already run, so a second call throws instead of failing
        // silently.
        if (vipVideoFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Target is cleared before the fragment fields, so any later unbind call reaches the
            // exception branch.
            target = null;
            vipVideoFragment.tabTabLayout = null;
            vipVideoFragment.contentViewPager = null;
            vipVideoFragment.searchTextView = null;
            vipVideoFragment.searchImageView = null;
            vipVideoFragment.refreshLayout = null;
            clickTarget.setOnClickListener(null);
            clickTarget = null;
        }
    }
}
