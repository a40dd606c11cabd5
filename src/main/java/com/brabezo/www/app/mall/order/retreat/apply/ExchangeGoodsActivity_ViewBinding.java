/*
 * Wires ExchangeGoodsActivity to its layout. The constructor finds the image, the two texts, the
 * reason field and the photo list in source, assigns them to the activity and sends clicks on
 * postTextView to onViewClicked. unbind clears those references and the listener, and throws if
 * run a second time.
 */
package com.brabezo.www.app.mall.order.retreat.apply;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.app.R;

import info.cc.view.CustomRoundAngleImageView;

public class ExchangeGoodsActivity_ViewBinding implements Unbinder {
  public ExchangeGoodsActivity target;

  public View postView;

  @UiThread
  public ExchangeGoodsActivity_ViewBinding(final ExchangeGoodsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has another type, so a layout out of
    // step with the activity fails here.
    target.goodsImageView = Utils.findRequiredViewAsType(source, R.id.goodsImageView, "field 'goodsImageView'", CustomRoundAngleImageView.class);
    target.goodsNameTextView = Utils.findRequiredViewAsType(source, R.id.goodsNameTextView, "field 'goodsNameTextView'", TextView.class);
    target.formatNameTextView = Utils.findRequiredViewAsType(source, R.id.formatNameTextView, "field 'formatNameTextView'", TextView.class);
    target.reasonEditText = Utils.findRequiredViewAsType(source, R.id.reasonEditText, "field 'reasonEditText'", EditText.class);
    target.selectPhotoListView = Utils.findRequiredViewAsType(source, R.id.selectPhotoListView, "field 'selectPhotoListView'", SelectPhotoListView.class);
    view = Utils.findRequiredView(source, R.id.postTextView, "method 'onViewClicked'");
    // The button is kept only in postView, not on the activity, so unbind can detach its listener.
    postView = view;
    // The debouncing listener ignores extra taps until the main thread is done with the current
    // one, guarding against a double submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeat unbind hit the exception above.
    this.target = null;

    target.goodsImageView = null;
    target.goodsNameTextView = null;
    target.formatNameTextView = null;
    target.reasonEditText = null;
    target.selectPhotoListView = null;

    postView.setOnClickListener(null);
    postView = null;
  }
}
