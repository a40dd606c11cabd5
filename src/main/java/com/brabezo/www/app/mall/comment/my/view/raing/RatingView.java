/*
 * RatingView variant used in the comment rows. Its only change is getRatingAdapter, which hands
 * the base a RatingListAdapter. Because the name is not qualified, it resolves to this package's
 * class, so the stars use the my-comment item layout; the adapter starts with no data.
 */
package com.brabezo.www.app.mall.comment.my.view.raing;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.mall.selector.SelectableItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RatingView extends com.brabezo.www.app.mall.view.raing.RatingView {
    public RatingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public BaseQuickAdapter<SelectableItem, BaseViewHolder> getRatingAdapter() {
        return new RatingListAdapter(null);
    }
}
