/*
 * Connects EvaluateActivity to its layout. The constructor looks up the list view and the post
 * button in the source view. It routes button clicks to onViewClicked. unbind drops those
 * references and the click listener again.
 */
package com.brabezo.www.app.mall.order.evaluate;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.app.R;

public class EvaluateActivity_ViewBinding implements Unbinder {

    public EvaluateActivity target;

    public View postView;

    @UiThread
    public EvaluateActivity_ViewBinding(EvaluateActivity target, View source) {
        this.target = target;

        // Fails with an exception naming the field if the layout has no view with this id or it is
        // not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.postTextView, "method 'onViewClicked'");
        postView = view;
        // The debouncing listener ignores a click that arrives right after another one, so a fast
        // double tap does not start two submissions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EvaluateActivity target = this.target;
        // A second unbind throws, because the first one already cleared the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.recyclerView = null;

        // Removing the listener stops a late click from calling onViewClicked on an activity that
        // is no longer bound.
        postView.setOnClickListener(null);
        postView = null;
    }

}
