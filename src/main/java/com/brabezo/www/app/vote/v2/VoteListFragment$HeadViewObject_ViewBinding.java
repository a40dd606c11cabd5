/*
 * Binds the header views of VoteListFragment.HeadViewObject to widgets found by ID under a given
 * root view, and clears them again on unbind. The constructor fills every field at once, and
 * unbind nulls them and drops the target, so unbind works only once per binding.
 */
package com.brabezo.www.app.vote.v2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabezo.app.R;

public class VoteListFragment$HeadViewObject_ViewBinding implements Unbinder {
  public VoteListFragment.HeadViewObject target;

  @UiThread
  public VoteListFragment$HeadViewObject_ViewBinding(VoteListFragment.HeadViewObject target,
      View source) {
    this.target = target;

    // Each lookup requires the view to exist under source with the stated type; a missing ID or a
    // wrong widget class fails here, before any later field is set.
    target.timeImageView = Utils.findRequiredViewAsType(source, R.id.timeImageView, "field 'timeImageView'", ImageView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.timeTextView, "field 'timeTextView'", TextView.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchEditText'", EditText.class);
    target.searchImageView = Utils.findRequiredViewAsType(source, R.id.searchImageView, "field 'searchImageView'", ImageView.class);
    target.rotationTextView = Utils.findRequiredViewAsType(source, R.id.rotationTextView, "field 'rotationTextView'", VerticalTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteListFragment.HeadViewObject target = this.target;
    // The target is cleared before the fields, so a second unbind call reaches this throw instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeImageView = null;
    target.timeTextView = null;
    target.searchEditText = null;
    target.searchImageView = null;
    target.rotationTextView = null;
  }
}
