/*
 * Finds the header's three views in a source view and assigns them to a MyFragment.HeadViewObject,
 * then sets those fields back to null on unbind. Each lookup must find a view of the stated type
 * or it throws, and the description string names the field in that error.
 */
package com.brabezo.www.app.mall.my;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabezo.app.R;

import info.cc.view.CircularImageView;

public class MyFragment$HeadViewObject_ViewBinding implements Unbinder {
  public MyFragment.HeadViewObject target;

  @UiThread
  public MyFragment$HeadViewObject_ViewBinding(MyFragment.HeadViewObject target, View source) {
    this.target = target;

    target.headImageView = Utils.findRequiredViewAsType(source, R.id.headImageView, "field 'headImageView'", CircularImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.tabListView = Utils.findRequiredViewAsType(source, R.id.tabListView, "field 'tabListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment.HeadViewObject target = this.target;
    // unbind works once only: target is set to null below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImageView = null;
    target.nameTextView = null;
    target.tabListView = null;
  }
}
