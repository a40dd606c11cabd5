/*
 * Wires the list activity's add button to onViewClicked through a debounced listener. It keeps
 * that view so unbind can remove the listener again.
 */
package com.brabezo.www.app.mall.receive.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.app.R;

public class ReceiveAddressListActivity_ViewBinding implements Unbinder {
    public ReceiveAddressListActivity target;

    public View viewAddButton;

    @UiThread
    public ReceiveAddressListActivity_ViewBinding(final ReceiveAddressListActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no addButton, so binding fails at creation instead of on the
        // first tap.
        view = Utils.findRequiredView(source, R.id.addButton, "method 'onViewClicked'");
        viewAddButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceiveAddressListActivity target = this.target;
        // Guards against unbinding twice; the target is cleared before the listener is removed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        viewAddButton.setOnClickListener(null);
        viewAddButton = null;
    }
}
