/*
 * Binds OrderPayActivity's countdown, order code, price and pay-method list views and routes
 * clicks on the pay button to onViewClicked. unbind nulls those fields and detaches the listener.
 * Every lookup is required, so a missing id fails at bind time with the quoted field or method in
 * the message.
 */
package com.brabezo.www.app.mall.order.pay;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.app.R;

/**
 * 订单支付页面的视图绑定。
 */
public class OrderPayActivity_ViewBinding implements Unbinder {

    public OrderPayActivity target;

    /**
     * The pay button has no field on the activity, so this reference is how unbind reaches it to
     * remove the listener.
     */
    public View payView;

    @UiThread
    public OrderPayActivity_ViewBinding(OrderPayActivity target, View source) {
        this.target = target;

        View view;
        target.timeTextView = Utils.findRequiredViewAsType(source, R.id.timeTextView, "field 'timeTextView'", TextView.class);
        target.orderCodeTextView = Utils.findRequiredViewAsType(source, R.id.orderCodeTextView, "field 'orderCodeTextView'", TextView.class);
        target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
        target.payListView = Utils.findRequiredViewAsType(source, R.id.payListView, "field 'payListView'", PayListView.class);
        view = Utils.findRequiredView(source, R.id.payButton, "method 'onViewClicked'");
        payView = view;
        // Debouncing drops rapid repeat taps, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        OrderPayActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Clearing the fields drops the target's references to the inflated views.
        target.timeTextView = null;
        target.orderCodeTextView = null;
        target.priceTextView = null;
        target.payListView = null;

        payView.setOnClickListener(null);
        payView = null;
    }
}
