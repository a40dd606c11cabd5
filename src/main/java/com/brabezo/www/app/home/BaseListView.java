/*
 * Base for the home screen's horizontal strips, as a RecyclerView that builds its own adapter and
 * spacing. The constructor turns off item animation, installs the adapter from createAdapter and a
 * horizontal LinearLayoutManager, then adds a decoration that puts half the gap on each side of
 * every item and the page margin on the outer edges. Callers only push data through setDataList,
 * which replaces the adapter's whole list.
 */
package com.brabezo.www.app.home;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;

import java.util.List;

/**
 * Horizontal strip of one home section. The adapter comes from createAdapter, which runs once,
 * in this constructor, so subclasses may keep it in a field set there.
 */
public abstract class BaseListView<T> extends RecyclerView {

    private BaseQuickAdapter<T, BaseViewHolder> adapter;

    public BaseListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // With no item animator, replacing the list through setNewData redraws the rows without
        // change animations.
        setItemAnimator(null);
        adapter = createAdapter();
        setAdapter(adapter);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        addItemDecoration(new ItemDecoration() {
            // 8dp between items; the first and last item keep the page margin instead.
            int itemSpacing = (int) (8 * getResources().getDisplayMetrics().density);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Can return RecyclerView.NO_POSITION (-1) for a view being removed; it then
                // matches neither edge and keeps the half gaps.
                int position = parent.getChildAdapterPosition(view);
                outRect.left = itemSpacing / 2;
                outRect.right = itemSpacing / 2;
                if (position == 0) {
                    outRect.left = (int) getResources().getDimension(R.dimen.home_margin_left_right);
                }
                // Checked separately from the first-item case, so a one-item strip gets the page
                // margin on both sides.
                if (position == adapter.getItemCount() - 1) {
                    outRect.right = (int) getResources().getDimension(R.dimen.home_margin_left_right);
                }
            }
        });
    }

    public abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter();

    /**
     * BaseQuickAdapter.setNewData treats null as an empty list, so null clears the strip.
     */
    public void setDataList(@Nullable List<T> data) {
        adapter.setNewData(data);
    }
}
