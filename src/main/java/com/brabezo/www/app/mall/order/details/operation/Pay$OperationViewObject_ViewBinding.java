/*
 * Connects both the cancel-order button and the next button of the pay operation layout to the
 * single OperationViewObject.onViewClicked handler. Each button gets its own debouncing listener,
 * and unbind removes both.
 */
package com.brabezo.www.app.mall.order.details.operation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.app.R;

public class Pay$OperationViewObject_ViewBinding implements Unbinder {
  public Pay.OperationViewObject target;

  public View view;

  /**
   * Holds the next button, while view holds the cancel button, so unbind can detach each listener.
   */
  public View view2;

  @UiThread
  public Pay$OperationViewObject_ViewBinding(final Pay.OperationViewObject target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cancelOrderButton, "method 'onViewClicked'");
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The local variable is reused for the second lookup; the cancel button stays reachable
    // through this.view.
    view = Utils.findRequiredView(source, R.id.nextButton, "method 'onViewClicked'");
    this.view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    this.view.setOnClickListener(null);
    this.view = null;
    this.view2.setOnClickListener(null);
    this.view2 = null;
  }
}
