package com.brabezo.www.app.my.view.video;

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

import com.cc.jzlibrary.login.Account;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brabezo.app.R;
import com.brabezo.www.app.video.brief.BriefVideoListAdapter;
import com.brabezo.www.app.video.brief.Video;

import java.util.List;

/**
 * Horizontal strip of the user's videos that hides itself whenever its list is empty.
 */
public class MyVideoRecyclerView extends RecyclerView {

    public BriefVideoListAdapter adapter;

    public MyVideoRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // 设置RecyclerView 布局方式为横向滚动
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL,false);
        setLayoutManager(linearLayoutManager);
        adapter = new BriefVideoListAdapter(R.layout.my_video_list_item);
        setAdapter(adapter);
        addItemDecoration(new ItemDecoration(){
            // 4 dp between neighbours, truncated to whole pixels; at density 2.75 that gives 11
            // px.
            public int spacing = (int) (getResources().getDisplayMetrics().density * 4);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int pos = parent.getChildAdapterPosition(view);
                outRect.left = outRect.right = spacing;

                // The first item's left and the last item's right use the page margin instead; a
                // lone item gets only the left margin.
                if (pos == 0) {
                    outRect.left = (int) getResources().getDimension(R.dimen.my_margin_left_right);

                } else if (pos == adapter.getItemCount() - 1) {
                    outRect.right = (int) getResources().getDimension(R.dimen.my_margin_left_right);
                }
            }
        });
    }

    /**
     * Shown only when the adapter holds at least one video; null or empty data hides it as GONE.
     */
    public final void refreshVisibility() {
        List<Video> videos = this.adapter.getData();
        this.setVisibility(videos != null && videos.size() > 0 ? View.VISIBLE : View.GONE);
    }

    public void onAccountChanged(@Nullable Account account) {
        // A null account empties the current list in place and redraws; any other account keeps
        // the list and only rechecks visibility.
        if (account == null) {
            List<Video> videos = this.adapter.getData();
            if (videos != null) {
                videos.clear();
                this.adapter.notifyDataSetChanged();
            }
        }
        refreshVisibility();
    }


    public void setVideoList(List<Video> list) {
        this.adapter.setNewData(list);
        refreshVisibility();
    }



    /**
     * Item clicks do nothing until this is called, because the click listener is only installed
     * here.
     */
    public void setFragment(Fragment fragment) {
        this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Video info = MyVideoRecyclerView.this.adapter.getItem(position);
                // A position with no item is ignored.
                if (info == null) {
                    return;
                }
                // Without a user entry the user id passed is 0; the item's cover image view is
                // handed to the transition.
                new VideoPlayNavigator().startVideoPlayTransition(fragment, info.getType(), info.getVId(), info.getUserArr() != null ? info.getUserArr().getUserId() : 0, view.findViewById(R.id.coverImageView), "com.brabezo.www.app.my.view.video.MyVideoRecyclerView");
            }
        });
    }
}
