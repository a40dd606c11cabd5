/*
 * Connects the WeChat withdrawal layout to the fragment: each required view is looked up by id,
 * type-checked and stored in the fragment's public fields. The submit text and the bind row get
 * debounced click listeners that forward to onViewClicked. unbind reverses this by clearing every
 * field and listener, and a second unbind throws.
 */
package com.brabezo.www.app.withdrawal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.app.R;
import com.brabezo.www.other.view.AppWebView;

public class WeiXinFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind sets it to null and uses that to detect a repeated call.
   */
  public WeiXinFragment target;

  /**
   * Kept only so unbind can remove the click listeners set here.
   */
  public View postView;
  public View bindView;

  @UiThread
  public WeiXinFragment_ViewBinding(final WeiXinFragment target, View source) {
    this.target = target;

    // The required-view lookups throw if the id is absent from the inflated tree or the view has
    // another type, so layout and fields must stay in step.
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.nameEditText, "field 'nameEditText'", EditText.class);
    target.withdrawalMoneyEditText = Utils.findRequiredViewAsType(source, R.id.withdrawalMoneyEditText, "field 'withdrawalMoneyEditText'", EditText.class);
    target.withdrawableTextView = Utils.findRequiredViewAsType(source, R.id.withdrawableTextView, "field 'withdrawableTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.postTextView, "field 'postTextView' and method 'onViewClicked'");
    target.postTextView = Utils.castView(view, R.id.postTextView, "field 'postTextView'", TextView.class);
    postView = view;
    // The debouncing listener drops rapid repeat clicks, limiting duplicate submits or login
    // starts from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bindImageView = Utils.findRequiredViewAsType(source, R.id.bindImageView, "field 'bindImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bindLayout, "field 'bindLayout' and method 'onViewClicked'");
    target.bindLayout = Utils.castView(view, R.id.bindLayout, "field 'bindLayout'", LinearLayout.class);
    bindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.headImageView = Utils.findRequiredViewAsType(source, R.id.headImageView, "field 'headImageView'", ImageView.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.headLayout, "field 'headLayout'", LinearLayout.class);
    target.bingWxTextView = Utils.findRequiredViewAsType(source, R.id.bingWxTextView, "field 'bingWxTextView'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", AppWebView.class);
    target.explainLayout = Utils.findRequiredViewAsType(source, R.id.explainLayout, "field 'explainLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeiXinFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEditText = null;
    target.withdrawalMoneyEditText = null;
    target.withdrawableTextView = null;
    target.postTextView = null;
    target.bindImageView = null;
    target.bindLayout = null;
    target.headImageView = null;
    target.headLayout = null;
    target.bingWxTextView = null;
    target.webView = null;
    target.explainLayout = null;

    // Removing the listeners drops the views' references to the target along with the anonymous
    // listeners that captured it.
    postView.setOnClickListener(null);
    postView = null;
    bindView.setOnClickListener(null);
    bindView = null;
  }
}
