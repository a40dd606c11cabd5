/*
 * Connects the add-comment view under a given root to ViewObject.onViewClicked through a
 * debouncing click listener, and undoes that connection in unbind.
 */
package com.brabezo.www.app.video.brief;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.app.R;

/**
 * 点击对象绑定
 */
public class BriefCommentListFragment$ViewObject_ViewBinding implements Unbinder {
    public BriefCommentListFragment.ViewObject target;

    public View view7;

    @UiThread
    public BriefCommentListFragment$ViewObject_ViewBinding(final BriefCommentListFragment.ViewObject target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the root has no addCommentLayout view; the description string
        // names the bound method in that error.
        view = Utils.findRequiredView(source, R.id.addCommentLayout, "method 'onViewClicked'");
        view7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // unbind may run only once: a second call throws because target is already null, and only
        // the first call removes the click listener and drops the view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7.setOnClickListener(null);
        view7 = null;
    }
}
