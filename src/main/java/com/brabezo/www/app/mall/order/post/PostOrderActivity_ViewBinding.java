/*
 * Binds PostOrderActivity's list, price text and submit button from the source view, and routes
 * button clicks to onViewClicked. unbind reverses this only once: it nulls the three fields and
 * removes the click listener, and a second call throws.
 */
package com.brabezo.www.app.mall.order.post;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.app.R;

public class PostOrderActivity_ViewBinding implements Unbinder {
    public PostOrderActivity target;

    public View postButtonView;

    @UiThread
    public PostOrderActivity_ViewBinding(PostOrderActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
        View view;
        // The description names both the field and the click method, so a missing postButton fails
        // with a message that points at either one.
        view = Utils.findRequiredView(source, R.id.postButton, "field 'postButton' and method 'onViewClicked'");
        target.postButton = Utils.castView(view, R.id.postButton, "field 'postButton'", Button.class);
        postButtonView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not call
        // onViewClicked twice in a row.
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
        PostOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so the check above rejects any later call.
        this.target = null;

        target.recyclerView = null;
        target.priceTextView = null;
        target.postButton = null;

        // The listener is removed through the stored view reference, because target.postButton is
        // already null at this point.
        postButtonView.setOnClickListener(null);
        postButtonView = null;
    }
}
