/*
 * Assigns the pay info layout's time text view to InfoViewObject.timeTextView, and nulls that
 * field again on unbind, throwing if unbind is called twice.
 */
package com.brabezo.www.app.mall.order.details.operation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabezo.app.R;

public class Pay$InfoViewObject_ViewBinding implements Unbinder {
  public Pay.InfoViewObject target;

  @UiThread
  public Pay$InfoViewObject_ViewBinding(Pay.InfoViewObject target, View source) {
    this.target = target;

    // This lookup throws if the ID is missing from the source view or the view found is not a
    // TextView.
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.timeTextView, "field 'timeTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Pay.InfoViewObject target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTextView = null;
  }
}
