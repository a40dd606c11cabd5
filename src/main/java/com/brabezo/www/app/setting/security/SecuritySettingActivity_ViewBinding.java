/*
 * Binds SecuritySettingActivity's fields to views in its layout and routes clicks on the post and
 * get-code buttons to onViewClicked. That one method then switches on the view id. unbind undoes
 * all of this and may be called only once.
 */
package com.brabezo.www.app.setting.security;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.app.R;

public class SecuritySettingActivity_ViewBinding implements Unbinder {
  public SecuritySettingActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners after the target's
   * fields have been nulled.
   */
  public View postButtonView;

  public View verificationCodeButtonView;

  @UiThread
  public SecuritySettingActivity_ViewBinding(final SecuritySettingActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups fail with a message naming the field if the layout lacks the id or
    // the view has another type.
    target.newPhoneEditText = Utils.findRequiredViewAsType(source, R.id.newPhoneEditText, "field 'newPhoneEditText'", EditText.class);
    target.verificationCodeEditText = Utils.findRequiredViewAsType(source, R.id.verificationCodeEditText, "field 'verificationCodeEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.postButton, "field 'postButton' and method 'onViewClicked'");
    target.postButton = Utils.castView(view, R.id.postButton, "field 'postButton'", Button.class);
    postButtonView = view;
    // The debouncing listener suppresses rapid repeat clicks before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.getVerificationCodeButton, "field 'getVerificationCodeButton' and method 'onViewClicked'");
    target.getVerificationCodeButton = Utils.castView(view, R.id.getVerificationCodeButton, "field 'getVerificationCodeButton'", Button.class);
    verificationCodeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.currentPhoneTextView = Utils.findRequiredViewAsType(source, R.id.currentPhoneTextView, "field 'currentPhoneTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecuritySettingActivity target = this.target;
    // target is cleared first, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newPhoneEditText = null;
    target.verificationCodeEditText = null;
    target.postButton = null;
    target.getVerificationCodeButton = null;
    target.currentPhoneTextView = null;

    // Detaching the listeners drops the views' references to the activity through the anonymous
    // click handlers.
    postButtonView.setOnClickListener(null);
    postButtonView = null;
    verificationCodeButtonView.setOnClickListener(null);
    verificationCodeButtonView = null;
  }
}
