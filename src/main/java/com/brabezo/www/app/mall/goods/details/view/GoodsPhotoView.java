/*
 * Shows photos in a looping, auto-playing pager with a "current/total" counter, and falls back to
 * the view's starting background when there are no photos. The constructor inflates the layout,
 * attaches a new adapter and adds a page listener that redraws the counter on each page selection.
 * setDataList replaces the items, goes back to the first page and redraws the counter directly.
 */
package com.brabezo.www.app.mall.goods.details.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.mall.ui.goods.photo.PhotoPagerAdapter;

import com.brabezo.app.R;

import info.cc.view.pager.loop.AutoPlayerLoopViewPager;
import info.cc.view.pager.loop.RealLoopViewPager;

import java.util.List;

public class GoodsPhotoView extends RelativeLayout {
    public AutoPlayerLoopViewPager viewPager;
    public PhotoPagerAdapter adapter;
    public TextView indexTextView;

    public Drawable defaultBackground;

    public GoodsPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.goods_photo_layout, this);
        viewPager = findViewById(R.id.viewPager);
        indexTextView = findViewById(R.id.indexTextView);

        adapter = new PhotoPagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new RealLoopViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            @SuppressLint("SetTextI18n")
            public void onPageSelected(int position) {
                updateIndexText(position);
            }
        });

        // Read after inflation, so it holds the background from the XML attributes and can be put
        // back when a later list is empty.
        defaultBackground = getBackground();
    }

    public AutoPlayerLoopViewPager getViewPager() {
        return viewPager;
    }

    public final void updateIndexText(int position) {
        int realIndex = 0;
        if (adapter._getCount() >0) {
            // The loop pager can report positions beyond the item count, so the position is folded
            // into range and made 1-based: position 7 with 5 items gives 7 % 5 + 1 = 3, shown as
            // "3/5". With no items the text reads "0/0".
            realIndex = Math.abs(position) % adapter._getCount() + 1;
        }
        indexTextView.setText(realIndex + "/" + adapter._getCount());
    }

    /**
     * A null or empty list restores defaultBackground, and a list with any photos clears the
     * background.
     */
    public void setDataList(@Nullable List<String> dataList) {
        adapter.setItems(dataList);
        adapter._notifyDataSetChanged();
        viewPager.setCurrentItem(0);
        updateIndexText(0);
        // 无图场景
        setBackground(dataList!=null&&dataList.size()>0?null:defaultBackground);
    }
}
