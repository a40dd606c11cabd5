/*
 * Fills a holder's two text fields from the given root and routes taps on the negotiation-history
 * layout to the holder's onClick. A missing id or wrong view type throws IllegalStateException
 * during construction. unbind nulls both fields, detaches the listener, and throws if called a
 * second time.
 */
package com.brabezo.www.app.mall.order.retreat.details.operation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.app.R;

public class Fail$HeadViewObject_ViewBinding implements Unbinder {
    public Fail.HeadViewObject target;
    public View viewNegotiationHistory;

    @UiThread
    public Fail$HeadViewObject_ViewBinding(final Fail.HeadViewObject headViewObject, View view) {
        this.target = headViewObject;
        headViewObject.opinionTextView = Utils.findRequiredViewAsType(view, R.id.opinionTextView, "field 'opinionTextView'", TextView.class);
        headViewObject.auditTimeTextView = Utils.findRequiredViewAsType(view, R.id.auditTimeTextView, "field 'auditTimeTextView'", TextView.class);
        // Only a click target here, with no holder field. The binding keeps its own reference so
        // unbind can reach it.
        View findRequiredView = Utils.findRequiredView(view, R.id.negotiationHistoryLayout, "method 'onClick'");
        this.viewNegotiationHistory = findRequiredView;
        // The holder's onClick takes no arguments, so the clicked view is dropped here.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                headViewObject.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Fail.HeadViewObject headViewObject = this.target;
        if (headViewObject != null) {
            this.target = null;
            headViewObject.opinionTextView = null;
            headViewObject.auditTimeTextView = null;
            // Runs after the fields are nulled. It removes the listener that captures the holder.
            this.viewNegotiationHistory.setOnClickListener(null);
            this.viewNegotiationHistory = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
