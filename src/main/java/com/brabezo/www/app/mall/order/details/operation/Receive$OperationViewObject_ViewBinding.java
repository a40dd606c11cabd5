/*
 * Connects the next button in the receive operation layout to OperationViewObject.onViewClicked
 * through a debouncing click listener, and detaches it on unbind. The constructor's required-view
 * lookup throws if the button is missing.
 */
package com.brabezo.www.app.mall.order.details.operation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.app.R;

public class Receive$OperationViewObject_ViewBinding implements Unbinder {
  public Receive.OperationViewObject target;

  public View view;

  @UiThread
  public Receive$OperationViewObject_ViewBinding(final Receive.OperationViewObject target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.nextButton, "method 'onViewClicked'");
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
    // Because the first unbind nulls target, calling unbind a second time throws.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listener drops the anonymous listener that refers to target.
    this.view.setOnClickListener(null);
    this.view = null;
  }
}
