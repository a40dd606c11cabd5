/*
 * Butter Knife binding for the sub-category header: the constructor finds inTextView inside the
 * given view and stores it on the Category1ViewObject, and unbind releases it.
 */
package com.brabezo.www.app.mall.category;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabezo.app.R;

public class CategoryFragment$Category1ViewObject_ViewBinding implements Unbinder {
  public CategoryFragment.Category1ViewObject target;

  @UiThread
  public CategoryFragment$Category1ViewObject_ViewBinding(CategoryFragment.Category1ViewObject target,
      View source) {
    this.target = target;

    // A header layout without this id, or with a view of another type, makes the lookup throw
    // instead of leaving the field null.
    target.inTextView = Utils.findRequiredViewAsType(source, R.id.inTextView, "field 'inTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFragment.Category1ViewObject target = this.target;
    // Calling unbind twice fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inTextView = null;
  }
}
