/*
 * Binds VoteListFragment's recyclerView field to the widget with that ID under the source view,
 * and clears it on unbind. A second unbind throws because the target reference is dropped first.
 */
package com.brabezo.www.app.vote.v2;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabezo.app.R;

public class VoteListFragment_ViewBinding implements Unbinder {
  public VoteListFragment target;

  @UiThread
  public VoteListFragment_ViewBinding(VoteListFragment target, View source) {
    this.target = target;

    // Fails if no view with this ID exists or if it is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
