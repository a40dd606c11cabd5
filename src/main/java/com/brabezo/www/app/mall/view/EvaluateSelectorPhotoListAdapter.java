/*
 * Maps item type 1 to the add-photo layout and type 2 to the photo layout, matching the type-1 add
 * item built by EvaluateSelectorPhotoListView.
 */
package com.brabezo.www.app.mall.view;

import list.ListItem;

import com.cc.jzlibrary.view.selector.SelectorPhotoAdapter;
import com.brabezo.app.R;

import java.util.List;

public class EvaluateSelectorPhotoListAdapter extends SelectorPhotoAdapter {
  public EvaluateSelectorPhotoListAdapter(List<ListItem> items) {
    super(items);
    addItemType(1, R.layout.mall_evaluate_select_photo_list_add);
    addItemType(2, R.layout.mall_evaluate_select_photo_list_item);
  }
}
