/*
 * Binds AfterSaleFragment's mallWebView field to the view with that id, failing with a message
 * that names the field if the view is missing or of another type. unbind clears the field and may
 * be called only once; a second call throws IllegalStateException.
 */
package com.brabezo.www.app.mall.goods.details;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabezo.app.R;
import com.brabezo.www.app.mall.MallWebView;

public class AfterSaleFragment_ViewBinding implements Unbinder {
    public AfterSaleFragment target;

    @UiThread
    public AfterSaleFragment_ViewBinding(AfterSaleFragment target, View source) {
        this.target = target;

        target.mallWebView = Utils.findRequiredViewAsType(source, R.id.mallWebView, "field 'mallWebView'", MallWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AfterSaleFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mallWebView = null;
    }
}
