/*
 * Connects OutLogisticsNoActivity to its inflated layout. The constructor looks up the two
 * EditTexts and the post button in source, stores them on the activity and routes post clicks to
 * onViewClicked. unbind reverses this and may run only once.
 */
package com.brabezo.www.app.mall.order.retreat;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.app.R;

public class OutLogisticsNoActivity_ViewBinding implements Unbinder {
  public OutLogisticsNoActivity target;

  public View postView;

  @UiThread
  public OutLogisticsNoActivity_ViewBinding(final OutLogisticsNoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view is not an
    // EditText, so a layout change fails at bind time rather than later.
    target.noEditText = Utils.findRequiredViewAsType(source, R.id.noEditText, "field 'noEditText'", EditText.class);
    target.remarkEditText = Utils.findRequiredViewAsType(source, R.id.remarkEditText, "field 'remarkEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.postTextView, "method 'onViewClicked'");
    postView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OutLogisticsNoActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noEditText = null;
    target.remarkEditText = null;

    // Removing the listener lets the view drop its reference to this binding and, through it, the
    // activity.
    postView.setOnClickListener(null);
    postView = null;
  }
}
