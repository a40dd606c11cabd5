/*
 * Connects the add button in FeedbackListActivity's layout to its onViewClicked handler. It holds
 * the target and the view only until unbind releases them.
 */
package com.brabezo.www.app.feedback.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.app.R;

public class FeedbackListActivity_ViewBinding implements Unbinder {
  private FeedbackListActivity target;

  private View addImageView;

  @UiThread
  public FeedbackListActivity_ViewBinding(final FeedbackListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks addImageView; the message names the method that needed it.
    view = Utils.findRequiredView(source, R.id.addImageView, "method 'onViewClicked'");
    addImageView = view;
    // Debouncing drops taps that arrive before the previous tap has been handled.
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
    // A second unbind fails, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    addImageView.setOnClickListener(null);
    addImageView = null;
  }
}
