/*
 * Connects each @BindView field of CouponDetailsDialog to its view in an inflated layout, and
 * later clears those fields. The constructor looks up eighteen views by id, checking that each is
 * present and of the declared type. unbind nulls every field and may run only once per binding.
 */
package com.brabezo.www.app.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabezo.app.R;

public class CouponDetailsDialog_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; a null value marks the bindings as cleared and makes a second unbind throw.
   */
  private CouponDetailsDialog target;

  /**
   * Must run on the UI thread with a source view that contains every id below; it is reached
   * through ButterKnife.bind in the dialog's constructor.
   */
  @UiThread
  public CouponDetailsDialog_ViewBinding(CouponDetailsDialog target, View source) {
    this.target = target;

    // The description string names the field in the exception thrown when the id is missing or the
    // view has another type.
    target.moneySymbolTextView = Utils.findRequiredViewAsType(source, R.id.moneySymbolTextView, "field 'moneySymbolTextView'", TextView.class);
    target.moneyTextView = Utils.findRequiredViewAsType(source, R.id.moneyTextView, "field 'moneyTextView'", TextView.class);
    target.typeTextView = Utils.findRequiredViewAsType(source, R.id.typeTextView, "field 'typeTextView'", TextView.class);
    target.lineImageView = Utils.findRequiredViewAsType(source, R.id.lineImageView, "field 'lineImageView'", ImageView.class);
    target.addTimeTypeTextView = Utils.findRequiredViewAsType(source, R.id.addTimeTypeTextView, "field 'addTimeTypeTextView'", TextView.class);
    target.addTimeTextView = Utils.findRequiredViewAsType(source, R.id.addTimeTextView, "field 'addTimeTextView'", TextView.class);
    target.expiresTimeTypeTextView = Utils.findRequiredViewAsType(source, R.id.expiresTimeTypeTextView, "field 'expiresTimeTypeTextView'", TextView.class);
    target.expiresTimeTextView = Utils.findRequiredViewAsType(source, R.id.expiresTimeTextView, "field 'expiresTimeTextView'", TextView.class);
    target.useTimeTypeTextView = Utils.findRequiredViewAsType(source, R.id.useTimeTypeTextView, "field 'useTimeTypeTextView'", TextView.class);
    target.useTimeTextView = Utils.findRequiredViewAsType(source, R.id.useTimeTextView, "field 'useTimeTextView'", TextView.class);
    // The two row layouts and the status layout are bound as LinearLayout, so the ids in the XML
    // must point at that type.
    target.useTimeLayout = Utils.findRequiredViewAsType(source, R.id.useTimeLayout, "field 'useTimeLayout'", LinearLayout.class);
    target.orderCodeTypeTextView = Utils.findRequiredViewAsType(source, R.id.orderCodeTypeTextView, "field 'orderCodeTypeTextView'", TextView.class);
    target.orderCodeTextView = Utils.findRequiredViewAsType(source, R.id.orderCodeTextView, "field 'orderCodeTextView'", TextView.class);
    target.orderCodeLayout = Utils.findRequiredViewAsType(source, R.id.orderCodeLayout, "field 'orderCodeLayout'", LinearLayout.class);
    target.statusTypeTextView = Utils.findRequiredViewAsType(source, R.id.statusTypeTextView, "field 'statusTypeTextView'", TextView.class);
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.statusTextView, "field 'statusTextView'", TextView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.statusLayout, "field 'statusLayout'", LinearLayout.class);
    target.closeImageView = Utils.findRequiredViewAsType(source, R.id.closeImageView, "field 'closeImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The member is copied and nulled before the fields are cleared, so a repeated call fails at
    // the check instead of clearing twice.
    CouponDetailsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any later showCoupon on the target would dereference these nulls.
    target.moneySymbolTextView = null;
    target.moneyTextView = null;
    target.typeTextView = null;
    target.lineImageView = null;
    target.addTimeTypeTextView = null;
    target.addTimeTextView = null;
    target.expiresTimeTypeTextView = null;
    target.expiresTimeTextView = null;
    target.useTimeTypeTextView = null;
    target.useTimeTextView = null;
    target.useTimeLayout = null;
    target.orderCodeTypeTextView = null;
    target.orderCodeTextView = null;
    target.orderCodeLayout = null;
    target.statusTypeTextView = null;
    target.statusTextView = null;
    target.statusLayout = null;
    target.closeImageView = null;
  }
}
