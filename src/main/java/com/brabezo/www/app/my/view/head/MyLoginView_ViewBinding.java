/*
 * Binding for MyLoginView. The constructor looks up each annotated child in source by id, casts it
 * and assigns it to the target's fields, and routes clicks on six views to target.onViewClicked.
 * ButterKnife.bind in MyLoginView creates this object. The six clickable views are also kept here
 * so unbind can detach their listeners. unbind then clears the target reference and every bound
 * field, and may run only once.
 */
package com.brabezo.www.app.my.view.head;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.app.R;

import info.cc.view.CircularImageView;

public class MyLoginView_ViewBinding implements Unbinder {
    /**
     * Bound view. It is null after unbind, which is how a second unbind is detected.
     */
    public MyLoginView target;

    /**
     * This and the next five fields hold clickable views only so that unbind can remove their
     * listeners.
     */
    public View partnerLayoutView;

    public View openArchivesView;

    public View videoRevenueView;

    public View commodityIncomeView;

    public View withdrawalsView;

    public View withdrawableView;

    /**
     * Runs on the UI thread. Each findRequired call throws if the id is missing from source, and
     * findRequiredViewAsType also fails if the view is not of the given class. The description
     * string names the field or method in that error.
     */
    @UiThread
    public MyLoginView_ViewBinding(final MyLoginView target, View source) {
        this.target = target;

        View view;
        target.headImageView = Utils.findRequiredViewAsType(source, R.id.headImageView, "field 'headImageView'", CircularImageView.class);
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
        target.vipFlagImageView = Utils.findRequiredViewAsType(source, R.id.vipFlagImageView, "field 'vipFlagImageView'", ImageView.class);
        target.moneyFlagImageView = Utils.findRequiredViewAsType(source, R.id.moneyFlagImageView, "field 'moneyFlagImageView'", ImageView.class);
        target.vipTitleTextView = Utils.findRequiredViewAsType(source, R.id.vipTitleTextView, "field 'vipTitleTextView'", TextView.class);
        target.vipDescribeTextView = Utils.findRequiredViewAsType(source, R.id.vipDescribeTextView, "field 'vipDescribeTextView'", TextView.class);
        target.moneyNumberTextView = Utils.findRequiredViewAsType(source, R.id.moneyNumberTextView, "field 'moneyNumberTextView'", TextView.class);
        target.vipUserFlagImageView = Utils.findRequiredViewAsType(source, R.id.vipUserFlagImageView, "field 'vipUserFlagImageView'", ImageView.class);
        target.partnerImageView = Utils.findRequiredViewAsType(source, R.id.partnerImageView, "field 'partnerImageView'", ImageView.class);
        target.totalRevenueTextView = Utils.findRequiredViewAsType(source, R.id.totalRevenueTextView, "field 'totalRevenueTextView'", TextView.class);
        target.videoRevenueTextView = Utils.findRequiredViewAsType(source, R.id.videoRevenueTextView, "field 'videoRevenueTextView'", TextView.class);
        target.commodityIncomeTextView = Utils.findRequiredViewAsType(source, R.id.commodityIncomeTextView, "field 'commodityIncomeTextView'", TextView.class);
        target.withdrawalsTextView = Utils.findRequiredViewAsType(source, R.id.withdrawalsTextView, "field 'withdrawalsTextView'", TextView.class);
        target.withdrawableTextView = Utils.findRequiredViewAsType(source, R.id.withdrawableTextView, "field 'withdrawableTextView'", TextView.class);
        // partnerLayout is both a bound field and a click source. It is found once as a plain
        // view, cast for the field and kept for unbind.
        view = Utils.findRequiredView(source, R.id.partnerLayout, "field 'partnerLayout' and method 'onViewClicked'");
        target.partnerLayout = Utils.castView(view, R.id.partnerLayout, "field 'partnerLayout'", LinearLayout.class);
        partnerLayoutView = view;
        // DebouncingOnClickListener drops further clicks until it re-enables itself on a later
        // main-thread post, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The wallet image is a plain field with no click handling.
        target.walletImageView = Utils.findRequiredViewAsType(source, R.id.walletImageView, "field 'walletImageView'", ImageView.class);
        // The remaining five ids only carry clicks and have no field in the target. Each is found,
        // kept and given the same forwarding listener.
        view = Utils.findRequiredView(source, R.id.openArchivesLinearLayout, "method 'onViewClicked'");
        openArchivesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.videoRevenueLayout, "method 'onViewClicked'");
        videoRevenueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.commodityIncomeLayout, "method 'onViewClicked'");
        commodityIncomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.withdrawalsLayout, "method 'onViewClicked'");
        withdrawalsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.withdrawableLayout, "method 'onViewClicked'");
        withdrawableView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * An override must call super so the bindings are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        MyLoginView target = this.target;
        // A second call throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the target's references to its child views.
        target.headImageView = null;
        target.nameTextView = null;
        target.vipFlagImageView = null;
        target.moneyFlagImageView = null;
        target.vipTitleTextView = null;
        target.vipDescribeTextView = null;
        target.moneyNumberTextView = null;
        target.vipUserFlagImageView = null;
        target.partnerImageView = null;
        target.totalRevenueTextView = null;
        target.videoRevenueTextView = null;
        target.commodityIncomeTextView = null;
        target.withdrawalsTextView = null;
        target.withdrawableTextView = null;
        target.partnerLayout = null;
        target.walletImageView = null;

        // Removing the listeners stops these views from forwarding clicks to target after unbind,
        // and the stored views are released after that.
        partnerLayoutView.setOnClickListener(null);
        partnerLayoutView = null;
        openArchivesView.setOnClickListener(null);
        openArchivesView = null;
        videoRevenueView.setOnClickListener(null);
        videoRevenueView = null;
        commodityIncomeView.setOnClickListener(null);
        commodityIncomeView = null;
        withdrawalsView.setOnClickListener(null);
        withdrawalsView = null;
        withdrawableView.setOnClickListener(null);
        withdrawableView = null;
    }
}
