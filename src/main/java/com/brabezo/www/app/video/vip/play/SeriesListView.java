/*
 * Shows a horizontal strip of series episodes and keeps exactly one item marked as selected by its
 * index. Items get an outer margin at both ends and half that margin on the sides between
 * neighbours. Selection changes either through a user click (setOnItemClickListener) or in code
 * (setSelectIndex). Both clear the old item's selector flag and set the new one, then redraw only
 * those two rows.
 */
package com.brabezo.www.app.video.vip.play;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brabezo.app.R;
import com.brabezo.www.app.video.brief.Video;

public class SeriesListView extends RecyclerView {
    /**
     * Created in the constructor with no data; callers fill it through getSeriesListAdapter.
     */
    public SeriesListAdapter adapter;
    /**
     * Starts at 0 by Java's int default, so the first item counts as selected until setSelectIndex
     * or a click changes it.
     */
    public int selectedIndex;

    public SeriesListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // With no item animator, the notifyItemChanged calls below redraw the selection change
        // without the default change animation.
        setItemAnimator(null);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));

        adapter = new SeriesListAdapter(null);
        setAdapter(adapter);

        addItemDecoration(new ItemDecoration() {
            //两侧间距
            int margin = (int) getResources().getDimension(R.dimen.vip_video_margin_left_right);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // A view with no adapter position gives -1 here and falls through to the
                // middle-item branch.
                int position = parent.getChildAdapterPosition(view);
                // A list of one item takes this branch, so its right side gets only half the
                // margin.
                if (position == 0) {
                    outRect.left = margin;
                    outRect.right = margin / 2;
                } else {
                    if (position == adapter.getItemCount() - 1) {
                        outRect.left = margin / 2;
                        outRect.right = margin;
                    } else {
                        outRect.left = margin / 2;
                        outRect.right = margin / 2;
                    }
                }

            }
        });
    }

    public SeriesListAdapter getSeriesListAdapter() {
        return adapter;
    }

    /**
     * Wraps the caller's listener so the selection is updated before the caller is told. A click
     * on the already-selected row is swallowed and never reaches the caller.
     */
    public void setOnItemClickListener(final BaseQuickAdapter.OnItemClickListener listener) {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position == selectedIndex) {
                    return;
                }

                // The parameter named adapter shadows the field, so the outer instance's adapter
                // is named explicitly.
                Video video = SeriesListView.this.adapter.getItem(position);
                if (video == null) {
                    return;
                }

                // Reads the old item straight from the data list, so selectedIndex must point at
                // an existing item when a click arrives.
                Video oldSelected = SeriesListView.this.adapter.getData().get(selectedIndex);
                oldSelected.setSelector(false);
                SeriesListView.this.adapter.notifyItemChanged(selectedIndex);

                video.setSelector(true);
                SeriesListView.this.adapter.notifyItemChanged(position);
                selectedIndex = position;

                if (listener != null) {
                    listener.onItemClick(adapter, view, position);
                }
            }
        });
    }

    /**
     * Unlike a click, this moves the selection without calling any click listener. The null checks
     * let an index with no item skip its half of the update. selectedIndex is still set to the new
     * index in every case.
     */
    public void setSelectIndex(int index) {
        Video oldSelected = adapter.getItem(selectedIndex);
        if (oldSelected != null) {
            oldSelected.setSelector(false);
            adapter.notifyItemChanged(selectedIndex);
        }
        Video selected = adapter.getItem(index);
        if (selected != null) {
            selected.setSelector(true);
            adapter.notifyItemChanged(index);
        }
        selectedIndex = index;
    }
}
