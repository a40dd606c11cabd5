/*
 * Connects ChatActivity's bound fields and its click handler to views in the inflated layout. The
 * constructor looks up each view by id as a required view of the expected type. The send button
 * and the shop layout each get a debouncing listener, and both forward to the single onViewClicked
 * method, which switches on the view id. unbind undoes this: it clears the activity's fields and
 * both listeners. A second call to unbind throws.
 */
package com.brabezo.www.app.mall.service;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.app.R;

public class ChatActivity_ViewBinding implements Unbinder {
    public ChatActivity activity;

    /**
     * Kept only so unbind can remove its listener.
     */
    public View sendView;

    /**
     * The shop layout has no activity field; this reference exists just for unbind.
     */
    public View toShopView;

    @UiThread
    public ChatActivity_ViewBinding(final ChatActivity activity, View source) {
        this.activity = activity;
        activity.titleTitle = Utils.findRequiredViewAsType(source, R.id.titleTitle, "field 'titleTitle'", TextView.class);
        activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        activity.contentEditText =
                Utils.findRequiredViewAsType(source, R.id.contentEditText, "field 'contentEditText'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.sendTextView, "field 'sendTextView' and method 'onViewClicked'");
        activity.sendTextView = Utils.castView(view, R.id.sendTextView, "field 'sendTextView'", TextView.class);
        sendView = view;
        // Debouncing drops rapid repeat taps, so one quick double tap does not send twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.toShopLayout, "method 'onViewClicked'");
        toShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatActivity activity = this.activity;
        // The activity reference is nulled on the first unbind, so calling it again fails here.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;

            activity.titleTitle = null;
            activity.recyclerView = null;
            activity.contentEditText = null;
            activity.sendTextView = null;
            sendView.setOnClickListener(null);
            sendView = null;
            toShopView.setOnClickListener(null);
            toShopView = null;
        }
    }
}
