/*
 * Draws each SelectableItem as one rating icon, selected or default, in the
 * mall_evaluate_rating_item layout.
 */
package com.brabezo.www.app.mall.view.raing;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.mall.ui.ImageLoadUtils;
import app.mall.selector.SelectableItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;

import java.util.List;

public class RatingListAdapter extends BaseQuickAdapter<SelectableItem, BaseViewHolder> {

  public RatingListAdapter(List<SelectableItem> data) {
    this(R.layout.mall_evaluate_rating_item, data);
  }

  /**
   * RatingView passes null data here through the other constructor and fills the list later with
   * setNewData.
   */
  public RatingListAdapter(int layoutResId, @Nullable List<SelectableItem> data) {
    super(layoutResId, data);
  }

  @Override
  public void convert(@NonNull BaseViewHolder baseViewHolder, SelectableItem item) {
    ImageView imageView = baseViewHolder.getView(R.id.imageView);
    int iconId = R.drawable.mall_evaluate_rating_default;
    // Only the selection flag picks the icon, because the item has no other visible state here.
    if(item.isSelector()) {
      iconId = R.drawable.mall_evaluate_rating_select;
    }
    ImageLoadUtils.loadImage(iconId, imageView);
  }
}
