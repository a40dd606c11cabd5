/*
 * Wraps an auto-playing looping ViewPager and an optional page indicator in one RelativeLayout.
 * The adapter supplies the pages. setDataList pushes new items into it, resizes the indicator,
 * rewinds to the first page and restores auto-play if it was running. Page selections from the
 * looping pager are folded back to a data index and handed to onIndexSelected, an empty hook for
 * subclasses.
 */
package app.ui.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import info.cc.view.pager.loop.AutoPlayerLoopViewPager;
import info.cc.view.pager.loop.RealLoopViewPager;

import java.util.List;

public class BannerView<T> extends RelativeLayout {

    private AutoPlayerLoopViewPager viewPager;
    private PageIndicator<T> indicator;

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new AutoPlayerLoopViewPager(context, null);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        viewPager.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        viewPager.addOnPageChangeListener(new RealLoopViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The loop pager reports unbounded positions, so they are folded: position 7 with
                // 3 items gives index 1. This requires an adapter with a nonzero count.
                position = Math.abs(position) % adapter._getCount();
                onIndexSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        addView(viewPager);
    }

    private app.pager.ListPagerAdapter<T> adapter;

    public void onIndexSelected(int position) {

    }

    public void removeIndicator() {
        if (indicator instanceof View) {
            removeView((View) indicator);
        }
    }

    /**
     * Replaces any earlier indicator view. Only indicators that are Views get laid out, centred at
     * the bottom with a 4dp margin (8px at density 2).
     */
    public void setIndicator(PageIndicator<T> indicator) {
        removeIndicator();

        this.indicator = indicator;

        if (indicator instanceof View) {
            View view = (View) indicator;

            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.bottomMargin = (int) (getResources().getDisplayMetrics().density * 4);
            view.setLayoutParams(layoutParams);

            addView(view);
        }
    }

    public void startAutoPlay() {
        viewPager.startAutoPlay();
    }

    public void stopAutoPlay() {
        viewPager.stopAutoPlay();
    }

    @Nullable
    public app.pager.ListPagerAdapter<T> getAdapter() {
        return adapter;
    }

    @Nullable
    public PageIndicator<T> getViewIndicator() {
        return indicator;
    }

    public void setAdapter(app.pager.ListPagerAdapter<T> adapter) {
        this.adapter = adapter;
        viewPager.setAdapter(adapter);
    }

    /**
     * Needs setAdapter first, since the adapter is used without a null check. A null list sets the
     * indicator count to 0.
     */
    public void setDataList(@Nullable List<T> dataList) {
        adapter.setItems(dataList);
        adapter._notifyDataSetChanged();

        if (indicator != null) {
            indicator.setCount(dataList != null ? dataList.size() : 0);
        }

        // Auto-play is paused around the jump to page 0 and resumed only if it was on before.
        boolean autoPlay = viewPager.isAutoPlaying();
        stopAutoPlay();
        viewPager.setCurrentItem(0);
        if (indicator != null) {
            onIndexSelected(0);
        }
        if (autoPlay) {
            startAutoPlay();
        }
    }

}
