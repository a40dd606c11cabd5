/*
 * Connects RuleFragment's title and web view fields to views found under the given root, and
 * clears them again on unbind. A required view that is missing or of the wrong type makes the
 * lookup throw.
 */
package com.brabezo.www.app.vote.v2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabezo.app.R;
import com.brabezo.www.other.view.AppWebView;

public class RuleFragment_ViewBinding implements Unbinder {
  public RuleFragment target;

  @UiThread
  public RuleFragment_ViewBinding(RuleFragment target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.appWebView = Utils.findRequiredViewAsType(source, R.id.appWebView, "field 'appWebView'", AppWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RuleFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.appWebView = null;
  }
}
