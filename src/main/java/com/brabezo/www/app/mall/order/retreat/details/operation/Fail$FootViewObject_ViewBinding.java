/*
 * Routes taps on a repost text view to the footer holder's onClick. Only the listener is set up,
 * since the holder has no view fields. unbind detaches the listener, and a second call throws
 * IllegalStateException.
 */
package com.brabezo.www.app.mall.order.retreat.details.operation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.app.R;

public class Fail$FootViewObject_ViewBinding implements Unbinder {
    public Fail.FootViewObject target;
    public View viewRePost;

    @UiThread
    public Fail$FootViewObject_ViewBinding(final Fail.FootViewObject footViewObject, View view) {
        this.target = footViewObject;
        // The missing-id message names only the method, because the view is stored solely so its
        // listener can be removed later.
        View findRequiredView = Utils.findRequiredView(view, R.id.rePostTextView, "method 'onClick'");
        this.viewRePost = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                footViewObject.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (this.target != null) {
            this.target = null;
            // The anonymous listener captures the holder. Removing it lets the holder and its
            // presenter be released.
            this.viewRePost.setOnClickListener(null);
            this.viewRePost = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
