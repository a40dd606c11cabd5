/*
 * Connects a head-view holder to views found under a given root. It fills fourteen holder fields
 * and routes clicks on two layouts to the holder's onViewClicked. Missing ids or wrong view types
 * throw IllegalStateException during construction. unbind nulls those fields, detaches both
 * listeners, and throws if called again.
 */
package com.brabezo.www.app.mall.order.retreat.details.operation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.app.R;

public class Adopt$HeadViewObject_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; unbind uses it to detect a repeated call.
     */
    public Adopt.HeadViewObject target;
    /**
     * Holds the click view for negotiationHistoryLayout, which has no holder field, so unbind has
     * a way to reach it and remove its listener.
     */
    public View viewNegotiationHistory;
    public View viewOutLogisticsNo;

    @UiThread
    public Adopt$HeadViewObject_ViewBinding(final Adopt.HeadViewObject headViewObject, View view) {
        this.target = headViewObject;
        headViewObject.refundNumberLayout = Utils.findRequiredViewAsType(view, R.id.refundNumberLayout, "field 'refundNumberLayout'", LinearLayout.class);
        headViewObject.refundNumberTextView = Utils.findRequiredViewAsType(view, R.id.refundNumberTextView, "field 'refundNumberTextView'", TextView.class);
        headViewObject.refundTimeLayout = Utils.findRequiredViewAsType(view, R.id.refundTimeLayout, "field 'refundTimeLayout'", LinearLayout.class);
        headViewObject.refundTimeTextView = Utils.findRequiredViewAsType(view, R.id.refundTimeTextView, "field 'refundTimeTextView'", TextView.class);
        headViewObject.logisticsNoLayout = Utils.findRequiredViewAsType(view, R.id.logisticsNoLayout, "field 'logisticsNoLayout'", LinearLayout.class);
        headViewObject.logisticsNoTextView = Utils.findRequiredViewAsType(view, R.id.logisticsNoTextView, "field 'logisticsNoTextView'", TextView.class);
        // This layout is both stored in the holder and made clickable, so it is looked up once and
        // cast once.
        View findRequiredView = Utils.findRequiredView(view, R.id.outLogisticsNoLayout, "field 'outLogisticsNoLayout' and method 'onViewClicked'");
        headViewObject.outLogisticsNoLayout = Utils.castView(findRequiredView, R.id.outLogisticsNoLayout, "field 'outLogisticsNoLayout'", LinearLayout.class);
        this.viewOutLogisticsNo = findRequiredView;
        // Passes the clicked view through; onViewClicked chooses the route by that view's id.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                headViewObject.onViewClicked(view2);
            }
        });
        headViewObject.menuLinearLayout = Utils.findRequiredViewAsType(view, R.id.menuLinearLayout, "field 'menuLinearLayout'", LinearLayout.class);
        headViewObject.refundMoneyLayout = Utils.findRequiredViewAsType(view, R.id.refundMoneyLayout, "field 'refundMoneyLayout'", LinearLayout.class);
        headViewObject.refundMoneyTextView = Utils.findRequiredViewAsType(view, R.id.refundMoneyTextView, "field 'refundMoneyTextView'", TextView.class);
        headViewObject.refundStatusLayout = Utils.findRequiredViewAsType(view, R.id.refundStatusLayout, "field 'refundStatusLayout'", LinearLayout.class);
        headViewObject.refundStatusTextView = Utils.findRequiredViewAsType(view, R.id.refundStatusTextView, "field 'refundStatusTextView'", TextView.class);
        headViewObject.opinionTextView = Utils.findRequiredViewAsType(view, R.id.opinionTextView, "field 'opinionTextView'", TextView.class);
        headViewObject.auditTimeTextView = Utils.findRequiredViewAsType(view, R.id.auditTimeTextView, "field 'auditTimeTextView'", TextView.class);
        // Only a click target here. The description names only the method, and no holder field
        // receives this view.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.negotiationHistoryLayout, "method 'onViewClicked'");
        this.viewNegotiationHistory = findRequiredView2;
        // Shares the handler with the layout above. Which route opens depends only on the id of
        // the view passed in.
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                headViewObject.onViewClicked(view2);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Adopt.HeadViewObject headViewObject = this.target;
        if (headViewObject != null) {
            this.target = null;
            headViewObject.refundNumberLayout = null;
            headViewObject.refundNumberTextView = null;
            headViewObject.refundTimeLayout = null;
            headViewObject.refundTimeTextView = null;
            headViewObject.logisticsNoLayout = null;
            headViewObject.logisticsNoTextView = null;
            headViewObject.outLogisticsNoLayout = null;
            headViewObject.menuLinearLayout = null;
            headViewObject.refundMoneyLayout = null;
            headViewObject.refundMoneyTextView = null;
            headViewObject.refundStatusLayout = null;
            headViewObject.refundStatusTextView = null;
            headViewObject.opinionTextView = null;
            headViewObject.auditTimeTextView = null;
            // The listeners capture the holder, and the holder belongs to its outer presenter,
            // which holds the activity. Detaching them breaks that chain.
            this.viewOutLogisticsNo.setOnClickListener(null);
            this.viewOutLogisticsNo = null;
            this.viewNegotiationHistory.setOnClickListener(null);
            this.viewNegotiationHistory = null;
            return;
        }
        // Reached only on a second unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
