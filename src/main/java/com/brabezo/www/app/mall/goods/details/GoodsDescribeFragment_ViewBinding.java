/*
 * Connects a GoodsDescribeFragment to its layout: the constructor finds the required MallWebView
 * in the root view and stores it on the fragment, and unbind clears that field and the fragment
 * link.
 */
package com.brabezo.www.app.mall.goods.details;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabezo.app.R;
import com.brabezo.www.app.mall.MallWebView;

public class GoodsDescribeFragment_ViewBinding implements Unbinder {
  public GoodsDescribeFragment fragment;

  @UiThread
  public GoodsDescribeFragment_ViewBinding(GoodsDescribeFragment fragment, View source) {
    this.fragment = fragment;

    fragment.mallWebView = Utils.findRequiredViewAsType(source, R.id.mallWebView, "field 'mallWebView'", MallWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDescribeFragment fragment = this.fragment;
    // A second unbind finds the fragment already cleared and throws rather than doing nothing.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.mallWebView = null;
  }
}
