/*
 * Binds the six views of the order-details footer into a FootViewObject and clears them again. The
 * constructor looks each view up by id in the given source view, and unbind may then be called
 * only once.
 */
package com.brabezo.www.app.mall.order.details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabezo.app.R;

public class BaseOrderDetailsActivity$FootViewObject_ViewBinding implements Unbinder {
  public BaseOrderDetailsActivity.FootViewObject target;

  /**
   * Each lookup fails with an exception naming the field if source has no view with that id, or if
   * the view has another type, so the footer layout must contain all six ids.
   */
  @UiThread
  public BaseOrderDetailsActivity$FootViewObject_ViewBinding(
      BaseOrderDetailsActivity.FootViewObject target, View source) {
    this.target = target;

    target.couponLayout = Utils.findRequiredViewAsType(source, R.id.couponLayout, "field 'couponLayout'", LinearLayout.class);
    target.couponTextView = Utils.findRequiredViewAsType(source, R.id.couponTextView, "field 'couponTextView'", TextView.class);
    target.remarksLayout = Utils.findRequiredViewAsType(source, R.id.remarksLayout, "field 'remarksLayout'", LinearLayout.class);
    target.remarksTextView = Utils.findRequiredViewAsType(source, R.id.remarksTextView, "field 'remarksTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
    target.infoTextView = Utils.findRequiredViewAsType(source, R.id.infoTextView, "field 'infoTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling the field first makes a second unbind throw instead
    // of clearing a holder that was already released.
    BaseOrderDetailsActivity.FootViewObject target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponLayout = null;
    target.couponTextView = null;
    target.remarksLayout = null;
    target.remarksTextView = null;
    target.priceTextView = null;
    target.infoTextView = null;
  }
}
