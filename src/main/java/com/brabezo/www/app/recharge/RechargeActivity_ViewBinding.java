/*
 * Binds RechargeActivity's four view fields from a source view and routes clicks on the back image
 * to onViewClicked; unbind clears those fields and the listener. Every lookup requires the id to
 * exist with the expected type, so a layout missing one of these views fails at bind time.
 */
package com.brabezo.www.app.recharge;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.app.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View backView;

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.backgroundImageView = Utils.findRequiredViewAsType(source, R.id.backgroundImageView, "field 'backgroundImageView'", ImageView.class);
    target.rechargeRecyclerView = Utils.findRequiredViewAsType(source, R.id.rechargeRecyclerView, "field 'rechargeRecyclerView'", RechargeConfigRecyclerView.class);
    // The back image is looked up once and serves both as the field and as the click target.
    // backView keeps it so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the previous click's
    // reset, so a fast double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.listBackgroundImageView = Utils.findRequiredViewAsType(source, R.id.listBackgroundImageView, "field 'listBackgroundImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundImageView = null;
    target.rechargeRecyclerView = null;
    target.backImageView = null;
    target.listBackgroundImageView = null;

    // Removing the listener drops its reference to the activity held through target.
    backView.setOnClickListener(null);
    backView = null;
  }
}
