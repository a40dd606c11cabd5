/*
 * Binds the order-details header views into a HeadViewObject and routes clicks on the logistics
 * row and the service button to its onClick. The constructor finds every view by id in the source
 * view and keeps the two clickable views in fields, so that unbind can detach their listeners.
 * Unbind then nulls the holder's fields and may run only once.
 */
package com.brabezo.www.app.mall.order.details;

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

public class BaseOrderDetailsActivity$HeadViewObject_ViewBinding implements Unbinder {
  public BaseOrderDetailsActivity.HeadViewObject target;

  /**
   * Kept only so that unbind can remove the click listener set on the logistics row.
   */
  public View logLayoutView;

  /**
   * The service button has no field in the holder, so this reference is the only way unbind
   * reaches it.
   */
  public View toServiceButtonView;

  @UiThread
  public BaseOrderDetailsActivity$HeadViewObject_ViewBinding(
      final BaseOrderDetailsActivity.HeadViewObject target, View source) {
    this.target = target;

    View view;
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.statusTextView, "field 'statusTextView'", TextView.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.infoLayout, "field 'infoLayout'", LinearLayout.class);
    target.receiveNameTextView = Utils.findRequiredViewAsType(source, R.id.receiveNameTextView, "field 'receiveNameTextView'", TextView.class);
    target.receivePhoneTextView = Utils.findRequiredViewAsType(source, R.id.receivePhoneTextView, "field 'receivePhoneTextView'", TextView.class);
    target.receiveAddressTextView = Utils.findRequiredViewAsType(source, R.id.receiveAddressTextView, "field 'receiveAddressTextView'", TextView.class);
    target.defaultTextView = Utils.findRequiredViewAsType(source, R.id.defaultTextView, "field 'defaultTextView'", TextView.class);
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.editLayout, "field 'editLayout'", LinearLayout.class);
    // One lookup serves both the field and the click listener; castView then checks that the found
    // view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.logLayout, "field 'logLayout' and method 'onClick'");
    target.logLayout = Utils.castView(view, R.id.logLayout, "field 'logLayout'", LinearLayout.class);
    logLayoutView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself on the
    // main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.logTextView = Utils.findRequiredViewAsType(source, R.id.logTextView, "field 'logTextView'", TextView.class);
    target.logTimeTextView = Utils.findRequiredViewAsType(source, R.id.logTimeTextView, "field 'logTimeTextView'", TextView.class);
    target.shopNameTextView = Utils.findRequiredViewAsType(source, R.id.shopNameTextView, "field 'shopNameTextView'", TextView.class);
    target.nextImageView = Utils.findRequiredViewAsType(source, R.id.nextImageView, "field 'nextImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.toServiceButton, "method 'onClick'");
    toServiceButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseOrderDetailsActivity.HeadViewObject target = this.target;
    // A second unbind throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusTextView = null;
    target.infoLayout = null;
    target.receiveNameTextView = null;
    target.receivePhoneTextView = null;
    target.receiveAddressTextView = null;
    target.defaultTextView = null;
    target.editLayout = null;
    target.logLayout = null;
    target.logTextView = null;
    target.logTimeTextView = null;
    target.shopNameTextView = null;
    target.nextImageView = null;

    // Removing the listeners drops their reference to the holder, and nulling the fields lets the
    // views be released.
    logLayoutView.setOnClickListener(null);
    logLayoutView = null;
    toServiceButtonView.setOnClickListener(null);
    toServiceButtonView = null;
  }
}
