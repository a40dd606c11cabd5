/*
 * Binds Video items into a list with two row types: type 0 uses the uploaded-row layout and type 1
 * the uploading-row layout, both registered in the constructor. convert fills the row for the
 * item's type. Uploaded rows show the cover, title, play count and a status badge, while uploading
 * rows show a percentage text and a DownLoadProgressView. In both, clicks on menuImageView are
 * registered as child clicks for whoever listens on the adapter.
 */
package com.brabezo.www.app.video.manager;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import app.video.CountFormatter;
import app.time.ImageLoader;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.app.video.brief.Video;

import java.util.List;

public class VideoManagerListAdapter extends BaseMultiItemQuickAdapter<Video, BaseViewHolder> {

    public VideoManagerListAdapter(List<Video> data) {
        super(data);

        // 已上传
        addItemType(0, R.layout.video_manager_list_item_uploaded);
        // 上传中
        addItemType(1, R.layout.video_manager_list_item_uploading);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Video item) {
        // Only types 0 and 1 are handled; any other type matches no case and its row is left as
        // inflated.
        switch (item.getItemType()) {
            case 0: {
                ImageView coverImageView = helper.getView(R.id.coverImageView);
                // 视频封面
                ImageLoader.loadImageCached(item.getPic(), coverImageView, true);
                // Uses the video id as the transition name, so a shared-element transition can
                // pair this cover with a view carrying the same id on another screen.
                ViewCompat.setTransitionName(coverImageView, String.valueOf(item.getVId()));

                // 视频标题
                helper.setText(R.id.titleTextView, item.getTitle());
                // 播放量图标
                ImageLoader.loadImageSimple(R.drawable.brief_video_playback_volume, (ImageView) helper.getView(R.id.playbackVolumeImageView));
                TextView textView = helper.getView(R.id.playback_volume_textView);
                // The null check lets a layout without this text view still bind; the status views
                // below are used without such a check.
                if (!(textView == null)) {
                    textView.setText(CountFormatter.formatIntCount(item.getPvTotal()));
                }
                // 菜单按钮
                ImageLoader.loadImageSimple(R.drawable.video_manager_list_item_more, (ImageView) helper.getView(R.id.menuImageView));
                // Registers menuImageView for the adapter's child-click callback, so the listener
                // learns which row's menu was tapped.
                helper.addOnClickListener(R.id.menuImageView);

                int status = item.getStatus();
                // These are the defaults when no case matches: the disabled icon and color 0. Only
                // status 1 swaps the icon; 3, 4 and 5 keep the disabled icon and differ only in
                // text and color.
                int res = R.drawable.video_manager_disabled, color = 0;
                String statusText = null;
                /* 视频状态 status
                    1 审核中
                    3 下架
                    4 回收站
                    5 审核不通过 */
                switch (status) {
                    case 1: // 审核中
                        // 颜色
                        color = Color.parseColor("#FFCE15");
                        // 文字
                        statusText = mContext.getString(R.string.video_manager_status_pending_approval);
                        // 图标
                        res = R.drawable.video_manager_to_be_audited;
                        break;
                    case 3: // 下架
                        // 颜色
                        color = Color.parseColor("#FF0C4D");
                        // 文字
                        statusText = mContext.getString(R.string.video_manager_status_lower_shelf);
                        break;
                    case 4: // 回收站
                        // 颜色
                        color = Color.parseColor("#FF0C4D");
                        // 文字
                        statusText = mContext.getString(R.string.video_manager_status_recycle);
                        break;
                    case 5: // 审核不通过
                        // 颜色
                        color = Color.parseColor("#FF0C4D");
                        // 文字
                        statusText = mContext.getString(R.string.video_manager_status_approval_fail);
                        break;
                }
                ViewGroup statusLayout = helper.getView(R.id.statusLayout);
                ImageView statusImageView = helper.getView(R.id.statusImageView);
                TextView statusTextView = helper.getView(R.id.statusTextView);
                // Any status outside 1, 3, 4 and 5, for example 0 or 2, leaves statusText null and
                // lands here.
                if (statusText == null) { // 正常视频
                    statusLayout.setVisibility(View.GONE);
                    // 恢复默认图标
                    statusImageView.setImageDrawable(null);
                } else {
                    // Both branches set visibility explicitly because a recycled row may arrive
                    // with the badge in either state.
                    statusLayout.setVisibility(View.VISIBLE);
                    statusTextView.setText(statusText);
                    statusTextView.setTextColor(color);
                    ImageLoader.loadImageSimple(res, statusImageView);
                }
            }
            break;
            // getUploadProgress is treated as a fraction and truncated by the int cast, so 0.425
            // shows as "42%" in the prompt and is passed to the bar as 42 of 100.
            case 1: // 上传中
                // 上传进度
                helper.setText(R.id.promptTextView, helper.itemView.getResources().getString(R.string.video_manager_upload_progress_format, (int) (item.getUploadProgress() * 100) + "%"));
                // 视频标题
                helper.setText(R.id.titleTextView, item.getTitle());
                // 上传进度
                DownLoadProgressView downLoadProgressView = helper.getView(R.id.downLoadProgressView);
                // Fixing max at 100 matches the whole-percent value, so the bar and the text show
                // the same figure.
                downLoadProgressView.setProgress((int) (item.getUploadProgress() * 100), 100);
                // 菜单按钮
                ImageLoader.loadImageSimple(R.drawable.video_manager_list_item_more, (ImageView) helper.getView(R.id.menuImageView));
                helper.addOnClickListener(R.id.menuImageView);
                break;
        }
    }
}
