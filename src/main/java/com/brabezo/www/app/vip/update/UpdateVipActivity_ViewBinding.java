/*
 * ButterKnife binding for UpdateVipActivity. The constructor looks up the four views by id and
 * assigns them to the activity's fields, and unbind clears them again.
 */
package com.brabezo.www.app.vip.update;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabezo.app.R;
import com.brabezo.www.app.vip.update.view.pay.PayRecyclerView;
import com.brabezo.www.other.view.AppWebView;

public class UpdateVipActivity_ViewBinding implements Unbinder {
  public UpdateVipActivity target;

  @UiThread
  public UpdateVipActivity_ViewBinding(UpdateVipActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view has a
    // different type.
    target.instructionsWebView = Utils.findRequiredViewAsType(source, R.id.instructionsWebView, "field 'instructionsWebView'", AppWebView.class);
    target.backgroundImageView = Utils.findRequiredViewAsType(source, R.id.backgroundImageView, "field 'backgroundImageView'", ImageView.class);
    target.vipConfigRecyclerView = Utils.findRequiredViewAsType(source, R.id.vipConfigRecyclerView, "field 'vipConfigRecyclerView'", VipConfigRecyclerView.class);
    target.paySelectorRecyclerView = Utils.findRequiredViewAsType(source, R.id.paySelectorRecyclerView, "field 'paySelectorRecyclerView'", PayRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateVipActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's fields so that it no longer holds the views after unbinding.
    target.instructionsWebView = null;
    target.backgroundImageView = null;
    target.vipConfigRecyclerView = null;
    target.paySelectorRecyclerView = null;
  }
}
