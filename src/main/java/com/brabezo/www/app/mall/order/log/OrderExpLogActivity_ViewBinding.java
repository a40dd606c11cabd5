/*
 * Connects OrderExpLogActivity's annotated fields to views found in source and routes clicks on
 * the copy view to onViewClicked. unbind reverses this by nulling the fields and detaching the
 * click listener. It may run only once.
 */
package com.brabezo.www.app.mall.order.log;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.app.R;

public class OrderExpLogActivity_ViewBinding implements Unbinder {
  public OrderExpLogActivity target;

  public View copyView;

  @UiThread
  public OrderExpLogActivity_ViewBinding(final OrderExpLogActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so layout changes must
    // keep these ids and classes.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.logCodeTextView = Utils.findRequiredViewAsType(source, R.id.logCodeTextView, "field 'logCodeTextView'", TextView.class);
    target.logTypeTextView = Utils.findRequiredViewAsType(source, R.id.logTypeTextView, "field 'logTypeTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copyTextView, "method 'onViewClicked'");
    // Kept so that unbind can remove the listener later.
    copyView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap triggers a
    // single copy.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderExpLogActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.logCodeTextView = null;
    target.logTypeTextView = null;

    copyView.setOnClickListener(null);
    copyView = null;
  }
}
