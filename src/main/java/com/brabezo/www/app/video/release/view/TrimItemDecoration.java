/*
 * Adds the edit view's margin before the first thumbnail and after the last one, so the thumbnail
 * strip is inset at both ends.
 */
package com.brabezo.www.app.video.release.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

// 滑动区间
public class TrimItemDecoration extends RecyclerView.ItemDecoration {

    public final TrimSetupTask setupTask;

    public TrimItemDecoration(TrimSetupTask setupTask) {
        this.setupTask = setupTask;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int itemPosition = parent.getChildAdapterPosition(view);
        if (itemPosition == 0) {// 第一个元素
            outRect.left = setupTask.videoEditView.getLeftRightItemDecorationWidth();
        }
        else if (itemPosition == setupTask.itemCount - 1) { // 最后一个元素
            outRect.right = setupTask.videoEditView.getLeftRightItemDecorationWidth();
        }
    }
}
