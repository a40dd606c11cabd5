/*
 * Connects the next button in the evaluate operation layout to OperationViewObject.onViewClicked
 * through a debouncing click listener, and removes that connection on unbind. The constructor's
 * required-view lookup throws if the button is missing from the source view.
 */
package com.brabezo.www.app.mall.order.details.operation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.app.R;

public class Evaluate$OperationViewObject_ViewBinding implements Unbinder {
  public Evaluate.OperationViewObject target;

  public View view;

  @UiThread
  public Evaluate$OperationViewObject_ViewBinding(final Evaluate.OperationViewObject target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.nextButton, "method 'onViewClicked'");
    // The button is kept in a field so unbind can detach its listener later.
    this.view = view;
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
    // Because the first unbind nulls target, a second unbind throws.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener drops the anonymous listener, which holds a reference to target.
    this.view.setOnClickListener(null);
    this.view = null;
  }
}
