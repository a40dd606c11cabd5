/*
 * Shows the newest videos as a horizontal list and opens playback for a tapped item. The item
 * decoration puts half of 8dp on each side of every item, so neighbouring items end up 8dp apart.
 * The first item instead gets the home side margin on its left, and the last item gets it on its
 * right. Data comes in through setDataList. A click opens playback once
 * setVideoListAdapterOnItemClickListener has supplied a fragment.
 */
package com.brabezo.www.app.home;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.video.VideoPlayNavigator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brabezo.app.R;
import com.brabezo.www.app.video.brief.BriefVideoListAdapter;
import com.brabezo.www.app.video.brief.Video;

import java.util.List;

public class NewestBriefVideoListView extends RecyclerView {

    private BriefVideoListAdapter adapter;

    public NewestBriefVideoListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        setItemAnimator(null);//禁止item刷新闪烁
        adapter = new BriefVideoListAdapter(R.layout.homt_newest_brief_video_list_item);
        setAdapter(adapter);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        addItemDecoration(new ItemDecoration() {
            // Density is multiplied before truncating to an int, so 3.0 gives 24 px and 2.75 gives
            // 22 px.
            int itemSpacing=(int) (8*getResources().getDisplayMetrics().density);//item间距，8dp
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position=parent.getChildAdapterPosition(view);//position是index
                // Example: at density 3.0 itemSpacing is 24, so each side gets 12 px and two
                // neighbours are 24 px apart.
                outRect.right=itemSpacing/2;
                outRect.left=itemSpacing/2;

                // With a single item only this branch matches, so its right offset stays at half
                // the spacing rather than the side margin.
                if (position==0){//首尾左右间距
                    outRect.left = (int) getResources().getDimension(R.dimen.home_margin_left_right);
                }else if(position==adapter.getItemCount()-1){
                    outRect.right = (int) getResources().getDimension(R.dimen.home_margin_left_right);
                }

            }
        });
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // Always reports that it can scroll horizontally, in either direction and whatever the
        // content.
        return true;
    }

    /**
     * Replaces the adapter's whole list; null is accepted.
     */
    public void setDataList(@Nullable List<Video> data) {
        adapter.setNewData(data);
    }


    //onclick
    public void setVideoListAdapterOnItemClickListener(final Fragment fragment) {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
                // Reads the item from the outer adapter field, and a tap on a position with no
                // item does nothing.
                Video video = NewestBriefVideoListView.this.adapter.getItem(position);
                if (video==null){
                    return;
                }

               // Passes the tapped item's cover image view and this class's qualified name along
               // with the video's type and id.
               new VideoPlayNavigator().startVideoPlayTransitionDefault(fragment, video.getType(), video.getVId(), view.findViewById(R.id.coverImageView),
                       "com.brabezo.www.app.home.NewestBriefVideoListView");
            }
        });
    }
}
