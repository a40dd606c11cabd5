/*
 * Shows a share dialog for one Video and sends each channel click to a ShareTask built by
 * ShareChannel.create. show installs a fresh ShareAction whose title, link and cover are read from
 * video at that moment, with empty strings when video is null. The description comes from a string
 * resource. The most recently created task is kept in shareHandler and finished when the dialog is
 * detached from its window. Because values are captured in show, a later setVideo only takes
 * effect on the next show.
 */
package com.brabezo.www.app.video;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import app.api.ToastUtil;
import lib.social.share.core.api.ShareAction;
import lib.social.share.core.api.ShareChannel;
import lib.social.share.core.api.ShareListener;
import lib.social.share.core.api.ShareTask;
import app.time.Tracker;

import com.brabezo.app.R;
import com.brabezo.app.wxapi.share.BaseShareDialog;
import com.brabezo.www.app.video.brief.Video;

/**
 * 视频分享Dialog
 */
public class VideoShareDialog extends BaseShareDialog {

    //活动
    public Activity activity;
    //视频内容
    public Video video;
    //分享
    public ShareTask shareHandler;

    public String logTag = "VideoShareDialog";

    public VideoShareDialog(@NonNull Context context) {
        super(context);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    public Video getVideo() {
        return video;
    }

    public Activity getActivity() {
        return activity;
    }

    @Override
    public void show() {
        //设置分享监听
        this.setShareListener(new ShareAction() {

            //标题
            public String title = video != null ? video.getTitle() : "";
            //描述
            public String description = getContext().getString(R.string.video_share_description);
            //分享地址
            public String shareUrl = video != null ? video.getShareUrl() : "";
            //封面
            public String pic = video != null ? video.getPic() : "";
            //分享监听
            public ShareListener listener = new ShareListener() {
                // Success and cancel both log under logTag and close the dialog; an error shows
                // its message as a toast instead of logging, then closes the dialog too.
                @Override
                public void onSuccess() {
                    Tracker.log(logTag, "");
                    dismiss();
                }

                @Override
                public void onCancel() {
                    Tracker.log(logTag, "");
                    dismiss();
                }

                @Override
                public void onError(String error) {
                    ToastUtil.getInstance().show(error);
                    dismiss();
                }
            };

            @Override
            public void onWxFriendClick() {
                // Each click assigns a newly created task to shareHandler, which
                // releaseShareHandler later finishes; the same number is passed to create and to
                // share.
                shareHandler = ShareChannel.create(2);
                shareHandler.share(getContext(), title, description, shareUrl, pic, 2, listener);
            }

            @Override
            public void onWxMomentsClick() {
                shareHandler = ShareChannel.create(1);
                shareHandler.share(getContext(), title, description, shareUrl, pic, 1, listener);
            }

            @Override
            public void onQqZoneClick() {
                // This channel shares through the stored activity rather than the dialog context,
                // and passes null where the other two pass their channel number; activity stays
                // null unless setActivity was called.
                shareHandler = ShareChannel.create(3);
                shareHandler.share(activity, title, description, shareUrl, pic, null, listener);
            }
        });

        // The ShareAction is set before super.show, so the listener is in place before the dialog
        // appears.
        super.show();
    }


    /**
     * 释放分享处理
     */
    public final void releaseShareHandler() {
        // onFinish runs once and the reference is cleared, so repeated calls do nothing.
        if (shareHandler != null) {
            shareHandler.onFinish();
            shareHandler = null;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseShareHandler();
    }
}
