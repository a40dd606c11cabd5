/*
 * Photo selector list for evaluations that plugs its own adapter and add button into
 * SelectorPhotoListView.
 */
package com.brabezo.www.app.mall.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import list.ListItem;

import com.cc.jzlibrary.view.selector.SelectorPhotoListView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;

public class EvaluateSelectorPhotoListView extends SelectorPhotoListView {
  public EvaluateSelectorPhotoListView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public BaseMultiItemQuickAdapter<ListItem, BaseViewHolder> getSelectorAdapter() {
    // The adapter is built over the list from getItemList, so those items are drawn with the
    // layouts registered in EvaluateSelectorPhotoListAdapter.
    return new EvaluateSelectorPhotoListAdapter(getItemList());
  }

  @Override
  public ListItem buildAddItem() {
    // Type 1 must match the add layout type registered in the adapter; the drawable id is stored
    // through setPosition.
    ListItem addButton = new ListItem();
    addButton.setItemType(1);
    addButton.setPosition(R.drawable.mall_evaluate_photo_add);
    return addButton;
  }
}
