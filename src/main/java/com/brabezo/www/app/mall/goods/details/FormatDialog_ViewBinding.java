/*
 * Connects FormatDialog's view fields to their views by id and routes clicks on the close, minus,
 * plus, add-to-cart and buy views to onViewClicked. Each listener is a debouncing listener, which
 * ignores repeated clicks that arrive in quick succession. References to the clickable views are
 * kept so unbind can remove their listeners. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.brabezo.www.app.mall.goods.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.app.R;

import org.apmem.tools.layouts.FlowLayout;

public class FormatDialog_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which is how a second unbind call is detected.
     */
    public FormatDialog target;

    public View closeView;
    public View buyNumberRemoveView;
    public View buyNumberAddView;

    public View addCartView;
    public View buyView;

    @UiThread
    public FormatDialog_ViewBinding(FormatDialog target, View source) {
        this.target = target;

        target.goodsImageView = Utils.findRequiredViewAsType(source, R.id.goodsImageView, "field 'goodsImageView'", ImageView.class);
        target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
        target.stockTextView = Utils.findRequiredViewAsType(source, R.id.stockTextView, "field 'stockTextView'", TextView.class);
        target.selectorTextView = Utils.findRequiredViewAsType(source, R.id.selectorTextView, "field 'selectorTextView'", TextView.class);
        target.buyNumberTextView = Utils.findRequiredViewAsType(source, R.id.buyNumberTextView, "field 'buyNumberTextView'", TextView.class);
        // The close image is both a field and a click source, so it is looked up once, cast for
        // the field and given a listener.
        View closeImageView = Utils.findRequiredView(source, R.id.closeImageView, "field 'closeImageView' and method 'onViewClicked'");
        target.closeImageView = Utils.castView(closeImageView, R.id.closeImageView, "field 'closeImageView'", ImageView.class);
        closeView = closeImageView;
        closeImageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.formatLayout = Utils.findRequiredViewAsType(source, R.id.formatLayout, "field 'formatLayout'", FlowLayout.class);

        // The minus and plus views, like the two buttons below, have no field in the dialog. They
        // are looked up only to attach click forwarding.
        View buyNumberRemove = Utils.findRequiredView(source, R.id.buyNumberRemoveTextView, "method 'onViewClicked'");
        buyNumberRemoveView = buyNumberRemove;
        buyNumberRemove.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View buyNumberAdd = Utils.findRequiredView(source, R.id.buyNumberAddTextView, "method 'onViewClicked'");
        buyNumberAddView = buyNumberAdd;
        buyNumberAdd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View addCart = Utils.findRequiredView(source, R.id.addCartButton, "method 'onViewClicked'");
        addCartView = addCart;
        addCart.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View buy = Utils.findRequiredView(source, R.id.buyButton, "method 'onViewClicked'");
        buyView = buy;
        buy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FormatDialog target = this.target;
        // Fails on a repeat call instead of clearing the bindings a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goodsImageView = null;
        target.priceTextView = null;
        target.stockTextView = null;
        target.selectorTextView = null;
        target.buyNumberTextView = null;
        target.closeImageView = null;
        target.formatLayout = null;

        // Listeners are removed as well as the references, so the views no longer forward clicks
        // to the dialog.
        closeView.setOnClickListener(null);
        closeView = null;
        buyNumberRemoveView.setOnClickListener(null);
        buyNumberRemoveView = null;
        buyNumberAddView.setOnClickListener(null);
        buyNumberAddView = null;
        addCartView.setOnClickListener(null);
        addCartView = null;
        buyView.setOnClickListener(null);
        buyView = null;
    }
}
