/*
 * Horizontal row of selectable rating stars. setRating builds a fresh adapter with count items,
 * the first rating of them selected, and installs it with a horizontal layout manager. A click
 * selects every item up to the clicked one, redraws each item, and reports the zero-based position
 * to the listener.
 */
package com.brabezo.www.app.mall.view.raing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.mall.selector.SelectableItem;
import app.mall.selector.SelectionListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RatingView extends RecyclerView {

  public SelectionListener listener;

  public RatingView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);

    SimpleItemAnimator animator = new DefaultItemAnimator();
    // Without this, the notifyItemChanged calls made for every star on each click would run the
    // default change crossfade on each one.
    animator.setSupportsChangeAnimations(false);
    setItemAnimator(animator);
  }

  public void setRating(int count, int rating) {
    BaseQuickAdapter<SelectableItem, BaseViewHolder> adapter = getRatingAdapter();

    List<SelectableItem> items = new ArrayList<>(count);
    for(int index = 0; index < count; index++) {
      SelectableItem item = new SelectableItem();
      items.add(item);
      // Example: count 5 and rating 3 select indices 0 to 2. A rating of count or more selects all
      // items, and a rating of 0 or less selects none.
      if(rating > index) {
        item.setSelector(true);
      }
    }
    adapter.setNewData(items);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){
      @Override
      public void onItemClick(BaseQuickAdapter clickedAdapter, View view, int position) {
        SelectableItem item = adapter.getItem(position);
        if(item != null) {
          // Select every star up to the clicked one
          for(int index = 0; index < items.size(); index++) {
            item = (SelectableItem) adapter.getItem(index);
            if(item != null) {
              if(index <= position) {
                item.setSelector(true);
              } else {
                item.setSelector(false);
              }
              adapter.notifyItemChanged(index);
            }
          }
          if(listener != null) {
            // Position is zero-based, so clicking the third star reports 2, not 3.
            listener.onSelectionChanged(position);
          }
        }
      }
    });

    setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    setAdapter(adapter);

  }

  /**
   * Called once per setRating, so overriding it swaps in another adapter.
   */
  public BaseQuickAdapter<SelectableItem, BaseViewHolder> getRatingAdapter() {
    return new RatingListAdapter(null);
  }

  public void setOnRatingChangeListener(SelectionListener listener) {
    this.listener = listener;
  }
}
