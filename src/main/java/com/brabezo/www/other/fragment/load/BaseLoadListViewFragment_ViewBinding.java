/*
 * Sets the three view fields of BaseLoadListViewFragment from the inflated layout when created,
 * and clears them again in unbind; ButterKnife.bind in onViewCreated creates it.
 */
package com.brabezo.www.other.fragment.load;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabezo.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class BaseLoadListViewFragment_ViewBinding implements Unbinder {
  public BaseLoadListViewFragment target;

  @UiThread
  public BaseLoadListViewFragment_ViewBinding(BaseLoadListViewFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has another type, so the
    // layout must contain all three ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyRelativeLayout = Utils.findRequiredViewAsType(source, R.id.emptyRelativeLayout, "field 'emptyRelativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseLoadListViewFragment target = this.target;
    // A second unbind throws, because target is cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyRelativeLayout = null;
  }
}
