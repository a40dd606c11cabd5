/*
 * A centered row of indicator views for Hot banner pages. setCount rebuilds one inflated view per
 * page, then setItem marks the view at index as selected and clears every other one. setItem does
 * nothing until setCount has run, and it ignores the Hot item it is passed.
 */
package com.brabezo.www.app.my.view.hot;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.ui.banner.PageIndicator;

import com.brabezo.app.R;

/**
 * 热门指示器
 */

public class MyHotViewIndicator extends LinearLayout implements PageIndicator<Hot> {

    public View[] indicatorViews;

    public MyHotViewIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void setCount(int count) {
        // Removing the old children first keeps exactly count views in the row when the page count
        // changes. A count of 0 leaves an empty array, and then setItem does nothing.
        removeAllViews();
        indicatorViews = new View[count];
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < count; i++) {
            // attachToRoot is false so that the addView below adds each view exactly once.
            View view = inflater.inflate(R.layout.my_hot_indicator, this, false);
            addView(view);
            indicatorViews[i] = view;
        }
    }

    @Override
    public void setItem(int index, @Nullable Hot item) {
        if (indicatorViews == null) {
            return;
        }
        for (int i = 0; i < indicatorViews.length; i++) {
            View view = indicatorViews[i];
            // An index outside 0..length-1 leaves every view unselected.
            if (index == i) {
                view.setSelected(true);
            } else {
                view.setSelected(false);
            }
        }
    }
}
