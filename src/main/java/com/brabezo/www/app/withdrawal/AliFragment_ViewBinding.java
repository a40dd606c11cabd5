/*
 * Butter Knife binding that finds each required view by id, assigns it to the matching AliFragment
 * field, and routes clicks on the post button to onViewClicked. unbind sets every field to null,
 * removes the click listener, and throws IllegalStateException on a second call.
 */
package com.brabezo.www.app.withdrawal;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.app.R;
import com.brabezo.www.other.view.AppWebView;

public class AliFragment_ViewBinding implements Unbinder {
  public AliFragment target;

  /**
   * Kept here so that unbind can still remove the listener after the fragment's postTextView field
   * has been cleared.
   */
  public View postView;

  @UiThread
  public AliFragment_ViewBinding(final AliFragment target, View source) {
    this.target = target;

    View view;
    target.aliAccountEditText = Utils.findRequiredViewAsType(source, R.id.aliAccountEditText, "field 'aliAccountEditText'", EditText.class);
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.nameEditText, "field 'nameEditText'", EditText.class);
    target.withdrawalMoneyEditText = Utils.findRequiredViewAsType(source, R.id.withdrawalMoneyEditText, "field 'withdrawalMoneyEditText'", EditText.class);
    target.withdrawableTextView = Utils.findRequiredViewAsType(source, R.id.withdrawableTextView, "field 'withdrawableTextView'", TextView.class);
    // The view is looked up once and used for both the field cast and the click listener. The
    // description names both bindings so that the error message for a missing view mentions each.
    view = Utils.findRequiredView(source, R.id.postTextView, "field 'postTextView' and method 'onViewClicked'");
    target.postTextView = Utils.castView(view, R.id.postTextView, "field 'postTextView'", TextView.class);
    postView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, before
    // onViewClicked's own pending-request check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", AppWebView.class);
    target.explainLayout = Utils.findRequiredViewAsType(source, R.id.explainLayout, "field 'explainLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AliFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeat call fails the null check above instead of clearing the
    // fields again.
    this.target = null;

    target.aliAccountEditText = null;
    target.nameEditText = null;
    target.withdrawalMoneyEditText = null;
    target.withdrawableTextView = null;
    target.postTextView = null;
    target.webView = null;
    target.explainLayout = null;

    postView.setOnClickListener(null);
    postView = null;
  }
}
