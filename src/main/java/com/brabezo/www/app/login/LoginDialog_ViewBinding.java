/*
 * Wires LoginDialog to its layout. rootLayout is looked up into its field, and the close image is
 * both stored in closeImageView and given a click listener that calls onViewClicked. unbind clears
 * both fields and detaches that listener, and it throws if called a second time.
 */
package com.brabezo.www.app.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.app.R;

public class LoginDialog_ViewBinding implements Unbinder {
  public LoginDialog target;

  public View closeView;

  @UiThread
  public LoginDialog_ViewBinding(final LoginDialog target, View source) {
    this.target = target;

    View view;
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
    // The view is first looked up as a plain view because it serves both a field and a click
    // method; castView then checks its type for the field.
    view = Utils.findRequiredView(source, R.id.closeImageView, "field 'closeImageView' and method 'onViewClicked'");
    target.closeImageView = Utils.castView(view, R.id.closeImageView, "field 'closeImageView'", ImageView.class);
    closeView = view;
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
    LoginDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.rootLayout = null;
    target.closeImageView = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
