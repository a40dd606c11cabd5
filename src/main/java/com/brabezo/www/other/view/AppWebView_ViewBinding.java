/*
 * ButterKnife binding that assigns AppWebView's webView and loadingImageView from the inflated
 * source by id and type, and nulls both on unbind.
 */
package com.brabezo.www.other.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabezo.app.R;

import info.cc.view.dp320.DpWebView;

public class AppWebView_ViewBinding implements Unbinder {
  public AppWebView target;

  @UiThread
  public AppWebView_ViewBinding(AppWebView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or of another type; the quoted string
    // names the field in that error.
    target.webView = Utils.findRequiredViewAsType(source, R.id.dpWebView, "field 'webView'", DpWebView.class);
    target.loadingImageView = Utils.findRequiredViewAsType(source, R.id.loadingImageView, "field 'loadingImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppWebView target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.loadingImageView = null;
  }
}
