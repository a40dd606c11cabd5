/*
 * Binds the activity's recycler view, operation bar and refresh layout to its fields, and nulls
 * them again in unbind, which may run only once.
 */
package com.brabezo.www.app.mall.order.details;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabezo.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseOrderDetailsActivity_ViewBinding implements Unbinder {
  public BaseOrderDetailsActivity target;

  /**
   * Each lookup fails with an exception naming the field when an id is absent from source or its
   * view has another type, so the activity's layout must provide all three.
   */
  @UiThread
  public BaseOrderDetailsActivity_ViewBinding(BaseOrderDetailsActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.operationLayout = Utils.findRequiredViewAsType(source, R.id.operationLayout, "field 'operationLayout'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseOrderDetailsActivity target = this.target;
    // Nulling this.target before clearing the fields makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.operationLayout = null;
    target.refreshLayout = null;
  }
}
