/*
 * Connects the withdrawal activity's layout: the mode TextView is looked up, type-checked and
 * stored, and the mode-selection row gets a debounced click that calls onViewClicked. That row is
 * kept only in modeLayoutView, so unbind can remove its listener. unbind clears everything and
 * throws if called twice.
 */
package com.brabezo.www.app.withdrawal;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.app.R;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  public WithdrawalActivity target;

  public View modeLayoutView;

  @UiThread
  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    target.withdrawalModeTextView = Utils.findRequiredViewAsType(source, R.id.withdrawalModeTextView, "field 'withdrawalModeTextView'", TextView.class);
    View view;
    // The row is required even though no activity field holds it; a missing id fails here, at bind
    // time.
    view = Utils.findRequiredView(source, R.id.selectWithdrawalModeLayout, "method 'onViewClicked'");
    modeLayoutView = view;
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
    WithdrawalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.withdrawalModeTextView = null;

    modeLayoutView.setOnClickListener(null);
    modeLayoutView = null;
  }
}
