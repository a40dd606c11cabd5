/*
 * Connects the views of a DetailsActivity to its fields and sends clicks on its four images to the
 * activity's onClick. The constructor runs once, on the UI thread, against the root view. Each
 * lookup throws IllegalStateException if the id is missing or the view has the wrong type, and the
 * message names the field. unbind reverses this: it nulls every field it set and detaches the four
 * click listeners. A second unbind call throws instead of doing nothing.
 */
package com.brabezo.www.app.mall.order.retreat.details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import info.cc.view.CustomRoundAngleImageView;

public class DetailsActivity_ViewBinding implements Unbinder {
    /**
     * Stays non-null until unbind runs, so null means the bindings were already cleared.
     */
    public DetailsActivity target;
    /**
     * The same view objects as image0 to image3, typed as plain View. They are kept here only so
     * unbind can remove their click listeners after the activity's own fields are nulled.
     */
    public View viewImage0;
    public View viewImage1;
    public View viewImage2;
    public View viewImage3;

    /**
     * Precondition: the view must hold every id listed below, since each lookup is required and
     * one missing id aborts the whole constructor.
     */
    @UiThread
    public DetailsActivity_ViewBinding(final DetailsActivity detailsActivity, View view) {
        this.target = detailsActivity;
        detailsActivity.headRelativeLayout = Utils.findRequiredViewAsType(view, R.id.headRelativeLayout, "field 'headRelativeLayout'", RelativeLayout.class);
        detailsActivity.footRelativeLayout = Utils.findRequiredViewAsType(view, R.id.footRelativeLayout, "field 'footRelativeLayout'", RelativeLayout.class);
        detailsActivity.imageListLayout = Utils.findRequiredViewAsType(view, R.id.imageListLayout, "field 'imageListLayout'", LinearLayout.class);
        detailsActivity.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        detailsActivity.moneyTextView = Utils.findRequiredViewAsType(view, R.id.moneyTextView, "field 'moneyTextView'", TextView.class);
        detailsActivity.reasonTextView = Utils.findRequiredViewAsType(view, R.id.reasonTextView, "field 'reasonTextView'", TextView.class);
        detailsActivity.addTimeTextView = Utils.findRequiredViewAsType(view, R.id.addTimeTextView, "field 'addTimeTextView'", TextView.class);
        detailsActivity.typeTextView = Utils.findRequiredViewAsType(view, R.id.typeTextView, "field 'typeTextView'", TextView.class);
        // The lookup and the cast are split because the view is needed twice: once as the activity
        // field and once as the click target. The description string therefore names both the
        // field and the method.
        View findRequiredView = Utils.findRequiredView(view, R.id.image0, "field 'image0' and method 'onClick'");
        detailsActivity.image0 = Utils.castView(findRequiredView, R.id.image0, "field 'image0'", CustomRoundAngleImageView.class);
        this.viewImage0 = findRequiredView;
        // The debouncing listener drops rapid repeat taps. It passes the tapped view through, so
        // the single onClick shared by all four images can tell them apart by id.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                detailsActivity.onClick(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.image1, "field 'image1' and method 'onClick'");
        detailsActivity.image1 = Utils.castView(findRequiredView2, R.id.image1, "field 'image1'", CustomRoundAngleImageView.class);
        this.viewImage1 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                detailsActivity.onClick(view2);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.image2, "field 'image2' and method 'onClick'");
        detailsActivity.image2 = Utils.castView(findRequiredView3, R.id.image2, "field 'image2'", CustomRoundAngleImageView.class);
        this.viewImage2 = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                detailsActivity.onClick(view2);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.image3, "field 'image3' and method 'onClick'");
        detailsActivity.image3 = Utils.castView(findRequiredView4, R.id.image3, "field 'image3'", CustomRoundAngleImageView.class);
        this.viewImage3 = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                detailsActivity.onClick(view2);
            }
        });
        detailsActivity.logisticsNoTextView = Utils.findRequiredViewAsType(view, R.id.logisticsNoTextView, "field 'logisticsNoTextView'", TextView.class);
        detailsActivity.logisticsNoLayout = Utils.findRequiredViewAsType(view, R.id.logisticsNoLayout, "field 'logisticsNoLayout'", LinearLayout.class);
        detailsActivity.logisticsRemarksTextView = Utils.findRequiredViewAsType(view, R.id.logisticsRemarksTextView, "field 'logisticsRemarksTextView'", TextView.class);
        detailsActivity.logisticsRemarksLayout = Utils.findRequiredViewAsType(view, R.id.logisticsRemarksLayout, "field 'logisticsRemarksLayout'", LinearLayout.class);
        detailsActivity.moneyLayout = Utils.findRequiredViewAsType(view, R.id.moneyLayout, "field 'moneyLayout'", LinearLayout.class);
        detailsActivity.goodsImageView = Utils.findRequiredViewAsType(view, R.id.goodsImageView, "field 'goodsImageView'", CustomRoundAngleImageView.class);
        detailsActivity.goodsNameTextView = Utils.findRequiredViewAsType(view, R.id.goodsNameTextView, "field 'goodsNameTextView'", TextView.class);
        detailsActivity.formatNameTextView = Utils.findRequiredViewAsType(view, R.id.formatNameTextView, "field 'formatNameTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Kept in a local so the fields can still be nulled after target itself is cleared.
        DetailsActivity detailsActivity = this.target;
        if (detailsActivity != null) {
            // Cleared first, so any later unbind call on this binding reaches the throw below.
            this.target = null;
            detailsActivity.headRelativeLayout = null;
            detailsActivity.footRelativeLayout = null;
            detailsActivity.imageListLayout = null;
            detailsActivity.refreshLayout = null;
            detailsActivity.moneyTextView = null;
            detailsActivity.reasonTextView = null;
            detailsActivity.addTimeTextView = null;
            detailsActivity.typeTextView = null;
            detailsActivity.image0 = null;
            detailsActivity.image1 = null;
            detailsActivity.image2 = null;
            detailsActivity.image3 = null;
            detailsActivity.logisticsNoTextView = null;
            detailsActivity.logisticsNoLayout = null;
            detailsActivity.logisticsRemarksTextView = null;
            detailsActivity.logisticsRemarksLayout = null;
            detailsActivity.moneyLayout = null;
            detailsActivity.goodsImageView = null;
            detailsActivity.goodsNameTextView = null;
            detailsActivity.formatNameTextView = null;
            // Each anonymous listener holds the activity. Removing it stops the still-attached
            // image views from keeping the activity reachable after unbind.
            this.viewImage0.setOnClickListener(null);
            this.viewImage0 = null;
            this.viewImage1.setOnClickListener(null);
            this.viewImage1 = null;
            this.viewImage2.setOnClickListener(null);
            this.viewImage2 = null;
            this.viewImage3.setOnClickListener(null);
            this.viewImage3 = null;
            return;
        }
        // Reached only when unbind is called a second time; it fails loudly rather than being
        // ignored.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
