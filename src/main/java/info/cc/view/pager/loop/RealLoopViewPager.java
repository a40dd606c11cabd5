package info.cc.view.pager.loop;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.pager.PagerAdapterBase;

import java.lang.reflect.Field;

/**
 * ViewPager that pages through a PagerAdapterBase without end: page n shows item n modulo the item
 * count, so moving forward (by swipe or setCurrentItem) wraps round to the first item.
 */
public class RealLoopViewPager extends ViewPager {

    /**
     * Scroller for page animations. Subclasses may replace it (AutoPlayerLoopViewPager sets it by
     * reflection in its constructor); it is handed to the pager when an adapter is set.
     */
    private Scroller j;

    public PagerAdapterBase adapter;

    public RealLoopViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapterBase adapter) {
        applyScroller();
        this.adapter = adapter;
        setAdapter(adapter != null ? new LoopAdapter(adapter) : null);
    }

    public final void applyScroller() {
        if (j == null) {
            return;
        }
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, j);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the items of a PagerAdapterBase on an unbounded run of pages.
     */
    public static class LoopAdapter extends PagerAdapter {

        public final PagerAdapterBase base;

        public LoopAdapter(PagerAdapterBase base) {
            this.base = base;
            base._setObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        public final int toItemIndex(int position) {
            int count = base._getCount();
            return count > 0 ? position % count : 0;
        }

        @Override
        public int getCount() {
            return base._getCount() > 0 ? Integer.MAX_VALUE : 0;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            return base._instantiateItem(container, toItemIndex(position));
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            base._destroyItem(container, toItemIndex(position), object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return base._isViewFromObject(view, object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return base._getItemPosition(object);
        }
    }
}
