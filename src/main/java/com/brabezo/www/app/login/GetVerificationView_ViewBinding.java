/*
 * Wires GetVerificationView to its layout. Three required views are looked up and cast into its
 * fields, and the privacy-policy and usage-protocol text views get click listeners that forward to
 * onViewClicked. The two clickable views are kept so that unbind can detach their listeners as it
 * clears the fields.
 */
package com.brabezo.www.app.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.app.R;

import info.cc.view.CheckImageView;

public class GetVerificationView_ViewBinding implements Unbinder {
  public GetVerificationView target;

  public View useProtocolView;

  public View privacyPolicyView;

  @UiThread
  public GetVerificationView_ViewBinding(final GetVerificationView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or the view has a different type.
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.phoneEditText, "field 'phoneEditText'", EditText.class);
    target.postButton = Utils.findRequiredViewAsType(source, R.id.postButton, "field 'postButton'", Button.class);
    target.confirmCheckImageView = Utils.findRequiredViewAsType(source, R.id.confirmCheckImageView, "field 'confirmCheckImageView'", CheckImageView.class);
    view = Utils.findRequiredView(source, R.id.useProtocolTextView, "method 'onViewClicked'");
    useProtocolView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before its posted re-enable runs,
    // so a quick double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacyPolicyTextView, "method 'onViewClicked'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GetVerificationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw above instead of touching views that were
    // already cleared.
    this.target = null;

    target.phoneEditText = null;
    target.postButton = null;
    target.confirmCheckImageView = null;

    useProtocolView.setOnClickListener(null);
    useProtocolView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
  }
}
