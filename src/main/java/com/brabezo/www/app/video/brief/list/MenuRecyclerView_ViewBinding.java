/*
 * Connects a MenuRecyclerView to its four row layouts. Each row is found by id in the given view,
 * cast to LinearLayout, stored on the target, and given a click listener that forwards to
 * target.onViewClicked. The found views are also kept in this object's fields so unbind can remove
 * the same listeners later. unbind clears both the target's fields and these fields, and a second
 * call throws.
 */
package com.brabezo.www.app.video.brief.list;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.app.R;

public class MenuRecyclerView_ViewBinding implements Unbinder {
    public MenuRecyclerView target;
    public View likedView;
    public View commentView;
    public View pvView;
    public View shareView;

    @UiThread
    public MenuRecyclerView_ViewBinding(MenuRecyclerView target, View view) {
        this.target = target;
        // findRequiredView throws, naming the field and method, when the id is absent from the
        // layout, so a layout that drops a row fails at bind time rather than on first use.
        View likedLayoutView = Utils.findRequiredView(view, R.id.likedLayout, "field 'likedLayout' and method 'onViewClicked'");
        target.likedLayout = Utils.castView(likedLayoutView, R.id.likedLayout, "field 'likedLayout'", LinearLayout.class);
        likedView = likedLayoutView;
        // DebouncingOnClickListener drops further clicks until the current one has been handled on
        // the main thread, so rapid taps do not toggle like twice.
        likedLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View commentLayoutView = Utils.findRequiredView(view, R.id.commentLayout, "field 'commentLayout' and method 'onViewClicked'");
        target.commentLayout = Utils.castView(commentLayoutView, R.id.commentLayout, "field 'commentLayout'", LinearLayout.class);
        commentView = commentLayoutView;
        commentLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View pvLayoutView = Utils.findRequiredView(view, R.id.pvLayout, "field 'pvLayout' and method 'onViewClicked'");
        target.pvLayout = Utils.castView(pvLayoutView, R.id.pvLayout, "field 'pvLayout'", LinearLayout.class);
        pvView = pvLayoutView;
        pvLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View shareLayoutView = Utils.findRequiredView(view, R.id.shareLayout, "field 'shareLayout' and method 'onViewClicked'");
        target.shareLayout = Utils.castView(shareLayoutView, R.id.shareLayout, "field 'shareLayout'", LinearLayout.class);
        shareView = shareLayoutView;
        shareLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MenuRecyclerView target = this.target;
        // A null target means unbind already ran, so calling it again is an error.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target is cleared before anything else, which marks the binding as spent.
            this.target = null;
            target.likedLayout = null;
            target.commentLayout = null;
            target.pvLayout = null;
            target.shareLayout = null;
            // Each listener is an inner class that holds the target, so the listeners are removed
            // from the stored views and the views released.
            likedView.setOnClickListener(null);
            likedView = null;
            commentView.setOnClickListener(null);
            commentView = null;
            pvView.setOnClickListener(null);
            pvView = null;
            shareView.setOnClickListener(null);
            shareView = null;
        }
    }
}
