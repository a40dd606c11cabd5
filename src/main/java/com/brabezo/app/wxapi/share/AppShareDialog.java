/*
 * Share dialog that stores a title, text, image and link, and on show installs click handlers that
 * create a share channel for each button and start sharing with those values. Each handler keeps
 * the channel's task in shareCallback. The share listener toasts the message on error and
 * dismisses the dialog on every result, and detaching the dialog finishes and drops the task.
 */
package com.brabezo.app.wxapi.share;

import android.app.Activity;

import androidx.annotation.NonNull;

import app.api.ToastUtil;
import app.time.Tracker;
import lib.social.share.core.api.ShareAction;
import lib.social.share.core.api.ShareChannel;
import lib.social.share.core.api.ShareListener;
import lib.social.share.core.api.ShareTask;

public class AppShareDialog extends BaseShareDialog {
    public String tagName = AppShareDialog.class.getSimpleName();
    /**
     * Task of the most recent share; replaced on every button click and set to null once finished.
     */
    public ShareTask shareCallback;
    //分享标题
    public String shareTitle;
    //分享内容
    public String shareContent;
    //分享的图片
    public String shareImageUrl;
    //分享的链接
    public String shareTargetUrl;
    public Activity ownerActivity;

    public AppShareDialog(@NonNull Activity context) {
        super(context);
        ownerActivity = context;
    }

    /**
     * 分享的url
     * @param shareTargetUrl
     */
    public void setShareTargetUrl(String shareTargetUrl) {
        this.shareTargetUrl = shareTargetUrl;
    }

    /**
     * Runs onFinish at most once per task, because the field is cleared right after; a call with
     * no task does nothing.
     */
    public final void finishCallback() {
        if (shareCallback != null) {
            shareCallback.onFinish();
            shareCallback = null;
        }
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }
 //分享的预览图
    public void setShareImageUrl(String shareImageUrl) {
        this.shareImageUrl = shareImageUrl;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Finishing here covers each way the dialog closes, since every listener result and the
        // cancel button end in dismiss.
        finishCallback();
    }

    @Override
    public void show() {
        // The listener is installed on every show, and the handlers read the fields at click time,
        // so setters called before a click take effect.
        setShareListener(new ShareAction() {
            public ShareListener listener = new ShareListener() {
                @Override
                public void onError(String st) {
                    ToastUtil.getInstance().show(st);
                    dismiss();
                }

                @Override
                public void onCancel() {
                    Tracker.log(tagName, "");
                    dismiss();
                }

                @Override
                public void onSuccess() {
                    Tracker.log(tagName, "");
                    dismiss();
                }
            };

            @Override
            public void onWxFriendClick() {
                //微信好友
                shareCallback = ShareChannel.create(2);
                shareCallback.share(getContext(), shareTitle, shareContent, shareTargetUrl,shareImageUrl, 2, listener);
            }

            @Override
            public void onWxMomentsClick() {
                //朋友圈
                shareCallback = ShareChannel.create(1);
                shareCallback.share(getContext(), shareTitle, shareContent, shareTargetUrl,shareImageUrl, 1, listener);
            }

            @Override
            public void onQqZoneClick() {
                shareCallback = ShareChannel.create(3);
                // Unlike the other two handlers, this one passes the owner Activity rather than
                // getContext() and null as the numeric argument.
                shareCallback.share(ownerActivity, shareTitle, shareContent, shareTargetUrl,shareImageUrl, null, listener);
            }
        });
        super.show();
    }
}
