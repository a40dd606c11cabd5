/*
 * Connects and releases MyArchivesActivity's infoRecyclerView. The constructor looks up
 * R.id.infoRecyclerView in the source view as a RecyclerView and stores it on the target, and
 * unbind sets it back to null.
 */
package com.brabezo.www.app.archives;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabezo.app.R;

public class MyArchivesActivity_ViewBinding implements Unbinder {
  public MyArchivesActivity target;

  @UiThread
  public MyArchivesActivity_ViewBinding(MyArchivesActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when the view is absent or has a different
    // type.
    target.infoRecyclerView = Utils.findRequiredViewAsType(source, R.id.infoRecyclerView, "field 'infoRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyArchivesActivity target = this.target;
    // A second unbind throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoRecyclerView = null;
  }
}
