/*
 * Extends the base tab binding. The constructor lets super bind the base fields, then binds the
 * header layout. unbind clears the header field first and then lets the base class clear its own.
 */
package com.brabezo.www.app.vote.v2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.brabezo.app.R;

public class TabFragment_ViewBinding extends com.brabezo.www.other.fragment.tab.TabFragment_ViewBinding {
  public TabFragment target;

  @UiThread
  public TabFragment_ViewBinding(TabFragment target, View source) {
    super(target, source);

    this.target = target;

    target.totalBrowsingVolumeLayout = Utils.findRequiredViewAsType(source, R.id.totalBrowsingVolumeLayout, "field 'totalBrowsingVolumeLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TabFragment target = this.target;
    // A repeated unbind throws here, before reaching the superclass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalBrowsingVolumeLayout = null;

    super.unbind();
  }
}
