/*
 * Binds ConfirmPayActivity's five views from the inflated layout and routes clicks on the close
 * image to onViewClicked; unbind reverses both. Every lookup is required, so a layout that lacks
 * one of these ids fails at bind time with the quoted field or method in the message.
 */
package com.brabezo.www.app.mall.order.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.app.R;

/**
 * 支付确认页面的视图绑定。
 */
public class ConfirmPayActivity_ViewBinding implements Unbinder {

    public ConfirmPayActivity target;

    /**
     * Kept only so that unbind can detach the click listener after the target's fields are nulled.
     */
    public View closeView;

    @UiThread
    public ConfirmPayActivity_ViewBinding(ConfirmPayActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.closeImageView, "field 'closeImageView' and method 'onViewClicked'");
        target.closeImageView = Utils.castView(view, R.id.closeImageView, "field 'closeImageView'", ImageView.class);
        closeView = view;
        // The debouncing listener drops rapid repeated clicks, so a double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });

        target.orderCodeTextView = Utils.findRequiredViewAsType(source, R.id.orderCodeTextView, "field 'orderCodeTextView'", TextView.class);
        target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
        target.waitImageView = Utils.findRequiredViewAsType(source, R.id.waitImageView, "field 'waitImageView'", ImageView.class);
        target.promptTextView = Utils.findRequiredViewAsType(source, R.id.promptTextView, "field 'promptTextView'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ConfirmPayActivity target = this.target;
        // A second unbind fails fast instead of touching fields that are already cleared.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.closeImageView = null;
        target.orderCodeTextView = null;
        target.priceTextView = null;
        target.waitImageView = null;
        target.promptTextView = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
