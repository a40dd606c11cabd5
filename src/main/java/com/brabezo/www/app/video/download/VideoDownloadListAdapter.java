/*
 * Binds FileDownload records to list rows, with one layout per item type. Type 0 rows show the
 * cover, title, a progress bar and a prompt built from the status. A pause flag overrides that
 * prompt. Type 1 rows show only the cover and title.
 */
package com.brabezo.www.app.video.download;

import android.view.View;

import androidx.annotation.NonNull;

import app.time.ImageLoader;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.app.video.manager.DownLoadProgressView;

import java.util.List;

/**
 * 适配下载列表
 */
public class VideoDownloadListAdapter extends BaseMultiItemQuickAdapter<FileDownload, BaseViewHolder> {

    public VideoDownloadListAdapter(List<FileDownload> data) {
        super(data);
        // Types match FileDownload.itemType: 0 is an in-progress row and 1 is a finished row.
        addItemType(0, R.layout.video_download_list_item_downloading);
        addItemType(1, R.layout.video_download_list_item_success);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FileDownload item) {
        switch (item.getItemType()) {
            case 0: {
                ImageLoader.loadImageCached(item.getCover(), helper.getView(R.id.coverImageView), true);
                helper.setText(R.id.titleTextView, item.getTitle());
                DownLoadProgressView view = helper.getView(R.id.downLoadProgressView);
                String prompt = null;
                // Switching on a String needs a non-null status, and any status outside these
                // three cases leaves the prompt null.
                switch (item.getStatus()) {
                    case "SUCCESS": {
                        view.setVisibility(View.GONE);
                        prompt = mContext.getString(R.string.video_download_success);
                    }
                    break;
                    case "DOWNLOAD": {
                        view.setVisibility(View.VISIBLE);
                        // The float progress is cut to an int against a maximum of 100, so 42.7
                        // draws as 42 out of 100.
                        view.setProgress((int) item.getProgress(), 100);
                        // The same truncated value is formatted with a percent sign, so 42.7 gives
                        // "42%".
                        prompt = mContext.getString(R.string.video_download_progress_format, String.valueOf((int) item.getProgress()) + "%");
                    }
                    break;
                    case "FAIL": {
                        view.setVisibility(View.GONE);
                        prompt = mContext.getString(R.string.video_download_fail);
                    }
                    break;
                }
                // A paused item shows the fixed paused message, whatever its status.
                prompt = item.getIsPause() ? "已暂停\n非WIFI网络下不允许下载" : prompt;
                helper.setText(R.id.promptTextView, prompt);
            }
            break;
            case 1: {
                ImageLoader.loadImageCached(item.getCover(), helper.getView(R.id.coverImageView), true);
                helper.setText(R.id.titleTextView, item.getTitle());
            }
            break;
        }
    }

}
