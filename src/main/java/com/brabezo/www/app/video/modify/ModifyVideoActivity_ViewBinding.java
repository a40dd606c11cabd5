/*
 * Connects ModifyVideoActivity to its layout for ButterKnife. The constructor fills titleEditText
 * and titleNumberTextView and routes clicks on releaseTextView to onViewClicked through a
 * debouncing listener. It keeps that view so unbind can detach the listener later. unbind nulls
 * the fields and the kept view and may run only once; a second call throws IllegalStateException.
 */
package com.brabezo.www.app.video.modify;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.app.R;

public class ModifyVideoActivity_ViewBinding implements Unbinder {
  public ModifyVideoActivity target;

  public View releaseView;

  @UiThread
  public ModifyVideoActivity_ViewBinding(final ModifyVideoActivity target, View source) {
    this.target = target;

    View view;
    target.titleEditText = Utils.findRequiredViewAsType(source, R.id.titleEditText, "field 'titleEditText'", EditText.class);
    target.titleNumberTextView = Utils.findRequiredViewAsType(source, R.id.titleNumberTextView, "field 'titleNumberTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.releaseTextView, "method 'onViewClicked'");
    releaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the cleanup makes a repeated unbind fail at the check above instead of
    // touching the cleared views.
    this.target = null;

    target.titleEditText = null;
    target.titleNumberTextView = null;

    releaseView.setOnClickListener(null);
    releaseView = null;
  }
}
