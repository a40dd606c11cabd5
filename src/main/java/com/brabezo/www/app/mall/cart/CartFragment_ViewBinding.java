/*
 * Connects CartFragment's titleBack field to its view in the inflated layout and clears it again
 * on unbind; a missing view fails in the constructor, and a second unbind throws.
 */
package com.brabezo.www.app.mall.cart;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabezo.app.R;

public class CartFragment_ViewBinding implements Unbinder {
    public CartFragment target;

    @UiThread
    public CartFragment_ViewBinding(CartFragment target, View source) {
        this.target = target;

        target.titleBack = Utils.findRequiredViewAsType(source, R.id.titleBack, "field 'titleBack'", ImageView.class);


    }

    @Override
    @CallSuper
    public void unbind() {
        CartFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before its field, so a repeat call hits the exception above.
        this.target = null;

        target.titleBack = null;

    }
}
