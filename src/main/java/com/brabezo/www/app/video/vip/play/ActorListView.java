/*
 * Horizontal RecyclerView of actors that creates its own ActorListAdapter and delegates data, item
 * lookup and click wiring to it. An item decoration spaces the rows so the outer edges and every
 * gap between neighbours get the same width.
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

import java.util.List;

public class ActorListView extends RecyclerView {
    /**
     * Created in the constructor and also read by the decoration to find the last position.
     */
    public ActorListAdapter adapter;

    public ActorListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.adapter = new ActorListAdapter(null);
        setAdapter(adapter);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        // Full margin at the outer edges of the first and last item, half margin between items
        addItemDecoration(new ItemDecoration() {
            public int margin = (int) getResources().getDimension(R.dimen.vip_video_margin_left_right);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                // With margin 24 and three items, position 0 gets 24/12, position 1 gets 12/12 and
                // position 2 gets 12/24, so each gap is 12+12=24. A single item matches this first
                // branch and gets only a half margin on its right.
                if (childAdapterPosition == 0) {
                    outRect.left = margin;
                    outRect.right = margin / 2;
                } else if (childAdapterPosition == adapter.getItemCount() - 1) {
                    outRect.left = margin / 2;
                    outRect.right = margin;
                } else {
                    outRect.left = margin / 2;
                    outRect.right = margin / 2;
                }
            }
        });
    }

    public Actor getActor(int position) {
        return adapter.getItem(position);
    }

    public void setDataList(@Nullable List<Actor> data) {
        adapter.setNewData(data);
    }

    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }
}
