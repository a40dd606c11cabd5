/*
 * Connects RefundActivity to its inflated layout. The constructor locates the seven bound views in
 * source, stores them on the activity and makes taps on the post button call onViewClicked. unbind
 * undoes all of it once and throws on a repeated call.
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

public class RefundActivity_ViewBinding implements Unbinder {
  public RefundActivity target;

  public View postView;

  @UiThread
  public RefundActivity_ViewBinding(final RefundActivity target, View source) {
    this.target = target;

    View view;
    // Lookups throw when an id is missing or the view type differs, surfacing a mismatched layout
    // during bind.
    target.goodsImageView = Utils.findRequiredViewAsType(source, R.id.goodsImageView, "field 'goodsImageView'", CustomRoundAngleImageView.class);
    target.goodsNameTextView = Utils.findRequiredViewAsType(source, R.id.goodsNameTextView, "field 'goodsNameTextView'", TextView.class);
    target.formatNameTextView = Utils.findRequiredViewAsType(source, R.id.formatNameTextView, "field 'formatNameTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
    target.selectPhotoListView = Utils.findRequiredViewAsType(source, R.id.selectPhotoListView, "field 'selectPhotoListView'", SelectPhotoListView.class);
    target.reasonEditText = Utils.findRequiredViewAsType(source, R.id.reasonEditText, "field 'reasonEditText'", EditText.class);
    // postTextView is both a field and the click source, so it is found once, with a message
    // naming both uses, and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.postTextView, "field 'postTextView' and method 'onViewClicked'");
    target.postTextView = Utils.castView(view, R.id.postTextView, "field 'postTextView'", TextView.class);
    postView = view;
    // DebouncingOnClickListener skips further taps until the main thread has processed the current
    // one, so a quick double tap submits once.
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
    RefundActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsImageView = null;
    target.goodsNameTextView = null;
    target.formatNameTextView = null;
    target.priceTextView = null;
    target.selectPhotoListView = null;
    target.reasonEditText = null;
    target.postTextView = null;

    // postView holds the same view as the cleared postTextView field; removing its listener stops
    // the view from pointing at the activity.
    postView.setOnClickListener(null);
    postView = null;
  }
}
