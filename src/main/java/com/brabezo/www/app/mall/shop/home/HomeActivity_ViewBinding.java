/*
 * Binds HomeActivity's appWebView field from the given root view and clears it again on unbind.
 */
package com.brabezo.www.app.mall.shop.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabezo.app.R;
import com.brabezo.www.app.mall.MallWebView;

public class HomeActivity_ViewBinding implements Unbinder {
  public HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // Fails when the view with this id is missing or is not a MallWebView.
    target.appWebView = Utils.findRequiredViewAsType(source, R.id.appWebView, "field 'appWebView'", MallWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws, because target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appWebView = null;
  }
}
