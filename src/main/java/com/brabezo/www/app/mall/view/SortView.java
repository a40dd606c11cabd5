/*
 * A three-column sort bar over a SelectorViewGroup: comprehensive, price and sales volume. The
 * constructor labels the children, marks the first column descending and selects it, then listens
 * for changes. Selecting a column sets the sort key and redraws its arrow, and a long click flips
 * the one shared direction flag. Callers read getSort and isDesc after each forwarded callback.
 */
package com.brabezo.www.app.mall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brabezo.app.R;

import app.mall.ui.ImageLoadUtils;
import app.picker.ViewActionListener;

import info.cc.view.SelectorViewGroup;

import java.util.ArrayList;
import java.util.List;

public class SortView extends LinearLayout {


  /**
   * Receives each click, long click and selection after this view has updated its own state.
   */
  public ViewActionListener listener;
  public String sort;
  /**
   * One direction flag for all columns, so a newly selected column shows and uses whatever
   * direction was last chosen.
   */
  public boolean desc = true;

  public SortView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);

    inflate(context, R.layout.mall_sort, this);

    List<String> labels = new ArrayList<>();
    labels.add(getResources().getString(R.string.mall_sort_comprehensive));
    labels.add(getResources().getString(R.string.mall_sort_price));
    labels.add(getResources().getString(R.string.mall_sort_sales_volume));

    SelectorViewGroup selectorViewGroup = findViewById(R.id.sortSelectorViewGroup);
    // Stops at the shorter of children and labels, so extra children stay unlabeled and extra
    // labels are ignored.
    for(int index = 0; index < selectorViewGroup.getChildCount() && index <  labels.size(); index++) {
      View view = selectorViewGroup.getChildAt(index);
      TextView textView = view.findViewById(R.id.textView);
      textView.setText(labels.get(index));
      ImageView orderImageView = view.findViewById(R.id.orderImageView);
      int orderIcon = (index == 0) ?  R.drawable.mall_order_desc : R.drawable.mall_order_default;
      ImageLoadUtils.loadImage(orderIcon, orderImageView);
    }

    // Runs before the change listener is attached, so this first selection leaves sort null and
    // desc true and calls no listener.
    selectorViewGroup.clickChild(0);
    selectorViewGroup.setOnSelectorChangeListener(new ViewActionListener() {
      @Override
      public void onClicked(View target) {
        ImageView orderImageView = target.findViewById(R.id.orderImageView);
        ImageLoadUtils.loadImage(R.drawable.mall_order_default, orderImageView);
        if(listener != null) {
          listener.onClicked(target);
        }
      }

      @Override
      public void onLongClicked(View target) {
        // Toggle the sort direction of the current column
        desc = !desc;
        setIsDesc(target);
        if(listener != null) {
          listener.onLongClicked(target);
        }
      }

      @Override
      public void onSelected(View target) {
        switch (target.getId()) {
          case R.id.sortComprehensiveLayout:
            // A null sort means the comprehensive order; an id not listed here keeps the previous
            // sort.
            sort = null;
            break;
          case R.id.sortPriceLayout:
            sort = "sell_price";
            break;
          case R.id.sortSalesVolumeLayout:
            sort = "buy_total";
            break;
        }
        setIsDesc(target);
        if(listener != null) {
          listener.onSelected(target);
        }
      }
    });

  }

  private void setIsDesc(View view) {
    ImageView orderImageView = view.findViewById(R.id.orderImageView);
    int orderIcon = desc ?  R.drawable.mall_order_desc : R.drawable.mall_order_asc;
    ImageLoadUtils.loadImage(orderIcon, orderImageView);
  }

  public boolean isDesc() {
    return desc;
  }

  public String getSort() {
    return sort;
  }

  public void setOnSelectorChangeListener(ViewActionListener listener) {
    this.listener = listener;
  }
}
