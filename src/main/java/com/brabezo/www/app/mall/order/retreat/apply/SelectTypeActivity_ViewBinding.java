/*
 * Connects SelectTypeActivity to its layout. It looks up each view by id and stores it in the
 * activity's fields. It also gives the three option layouts click listeners that forward to
 * onViewClicked. unbind reverses both steps, and it may run only once.
 */
package com.brabezo.www.app.mall.order.retreat.apply;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.app.R;

import info.cc.view.CustomRoundAngleImageView;

public class SelectTypeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null is how a second unbind call is detected.
   */
  public SelectTypeActivity target;

  /**
   * The three layout views are kept here so unbind can clear their click listeners after the
   * activity's fields have been nulled.
   */
  public View onlyRefundLayoutView;

  public View allLayoutView;

  public View exchangeGoodsLayoutView;

  @UiThread
  public SelectTypeActivity_ViewBinding(final SelectTypeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup names the field in its description, so a failed lookup reports which field had
    // no matching view in the layout.
    target.goodsImageView = Utils.findRequiredViewAsType(source, R.id.goodsImageView, "field 'goodsImageView'", CustomRoundAngleImageView.class);
    target.goodsNameTextView = Utils.findRequiredViewAsType(source, R.id.goodsNameTextView, "field 'goodsNameTextView'", TextView.class);
    target.formatNameTextView = Utils.findRequiredViewAsType(source, R.id.formatNameTextView, "field 'formatNameTextView'", TextView.class);
    // The view is first found as a plain View, then cast to LinearLayout for the field. The plain
    // reference is kept to clear its listener later.
    view = Utils.findRequiredView(source, R.id.onlyRefundLayout, "field 'onlyRefundLayout' and method 'onViewClicked'");
    target.onlyRefundLayout = Utils.castView(view, R.id.onlyRefundLayout, "field 'onlyRefundLayout'", LinearLayout.class);
    onlyRefundLayoutView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.allLayout, "field 'allLayout' and method 'onViewClicked'");
    target.allLayout = Utils.castView(view, R.id.allLayout, "field 'allLayout'", LinearLayout.class);
    allLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exchangeGoodsLayout, "field 'exchangeGoodsLayout' and method 'onViewClicked'");
    target.exchangeGoodsLayout = Utils.castView(view, R.id.exchangeGoodsLayout, "field 'exchangeGoodsLayout'", LinearLayout.class);
    exchangeGoodsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTypeActivity target = this.target;
    // A second call throws, because the target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsImageView = null;
    target.goodsNameTextView = null;
    target.formatNameTextView = null;
    target.onlyRefundLayout = null;
    target.allLayout = null;
    target.exchangeGoodsLayout = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so they no
    // longer hold a reference to it.
    onlyRefundLayoutView.setOnClickListener(null);
    onlyRefundLayoutView = null;
    allLayoutView.setOnClickListener(null);
    allLayoutView = null;
    exchangeGoodsLayoutView.setOnClickListener(null);
    exchangeGoodsLayoutView = null;
  }
}
