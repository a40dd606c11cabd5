package com.brabezo.www.app.partner;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.app.R;
import com.brabezo.www.other.view.AppWebView;

/**
 * Binds the annotated views of PartnerUrlActivity and routes messageLayout clicks to
 * onViewClicked.
 */
public class PartnerUrlActivity_ViewBinding implements Unbinder {
  public PartnerUrlActivity target;

  public View messageLayoutView;

  @UiThread
  public PartnerUrlActivity_ViewBinding(final PartnerUrlActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has the wrong type.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", AppWebView.class);
    target.messageImageView = Utils.findRequiredViewAsType(source, R.id.messageImageView, "field 'messageImageView'", ImageView.class);
    target.messageRedPointImageView = Utils.findRequiredViewAsType(source, R.id.messageRedPointImageView, "field 'messageRedPointImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.messageLayout, "method 'onViewClicked'");
    messageLayoutView = view;
    // Debounced, so repeated taps arriving before the main thread catches up are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerUrlActivity target = this.target;
    // A second unbind throws; the target reference is cleared before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.messageImageView = null;
    target.messageRedPointImageView = null;

    messageLayoutView.setOnClickListener(null);
    messageLayoutView = null;
  }
}
