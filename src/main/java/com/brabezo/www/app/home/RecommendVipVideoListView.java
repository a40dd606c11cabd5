/*
 * Shows the recommended VIP videos in a BaseListView and opens playback for a tapped item.
 * createAdapter builds the adapter and also keeps it in a field. The click method relies on that
 * field, so createAdapter must have run before setVideoListAdapterOnItemClickListener is called.
 * Otherwise the field is null.
 */
package com.brabezo.www.app.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.video.VideoPlayNavigator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.app.video.brief.Video;

public class RecommendVipVideoListView extends BaseListView<Video> {

    private RecommendVipVideoListAdapter adapter3;

    public RecommendVipVideoListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public BaseQuickAdapter<Video, BaseViewHolder> createAdapter() {
        // Starts with no data, and the same instance is both kept here and returned.
        adapter3 =  new RecommendVipVideoListAdapter(null);
        return adapter3;
    }


    //onclick
    public void setVideoListAdapterOnItemClickListener(final Fragment fragment) {
        adapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
                // Reads the item by the tapped position from the kept adapter, so a position with
                // no item is skipped.
                Video video = adapter3.getItem(position);
                if (video==null){
                    return;
                }

                // Passes this class's qualified name with the cover view and the video's type and
                // id.
                new VideoPlayNavigator().startVideoPlayTransitionDefault(fragment, video.getType(), video.getVId(), view.findViewById(R.id.coverImageView),
                        "com.brabezo.www.app.home.RecommendVipVideoListView");
            }
        });
    }

}
