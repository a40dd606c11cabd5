/*
 * Routes taps on the negotiation-history layout to a holder's onClick. No holder fields are set.
 * unbind only detaches that listener and clears the target, and a second call throws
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

public class ToBeReviewed$HeadViewObject_ViewBinding implements Unbinder {
    public ToBeReviewed.HeadViewObject target;
    public View viewNegotiationHistory;

    @UiThread
    public ToBeReviewed$HeadViewObject_ViewBinding(final ToBeReviewed.HeadViewObject headViewObject, View view) {
        this.target = headViewObject;
        // Throws if the inflated head lacks this id. The message names the method because no field
        // is bound.
        View findRequiredView = Utils.findRequiredView(view, R.id.negotiationHistoryLayout, "method 'onClick'");
        this.viewNegotiationHistory = findRequiredView;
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
        if (this.target != null) {
            this.target = null;
            // The listener captures the holder, which belongs to a presenter holding the activity.
            // Detaching it releases that chain.
            this.viewNegotiationHistory.setOnClickListener(null);
            this.viewNegotiationHistory = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
