/*
 * Bottom dialog that inflates the share layout, binds its icons and click targets into the inner
 * ViewObject, and loads the three icon drawables. Clicks on the three share rows are forwarded to
 * the ShareAction set by setShareListener, and the cancel row only dismisses.
 */
package com.brabezo.app.wxapi.share;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lib.social.share.core.api.ShareAction;

import com.brabezo.app.R;

import app.time.ImageLoader;

import info.cc.view.dialog.BottomInDialog;

public class BaseShareDialog extends BottomInDialog {
    public ShareAction shareListener;

    public BaseShareDialog(@NonNull Context context) {
        super(context);
        setContentView(getLayoutId());
        // viewObject is a field initializer, which Java runs before this constructor body, so it
        // is already non-null when bound; the content view must be set first so the ids can be
        // found.
        ButterKnife.bind(viewObject, this);
        ImageLoader.loadImageCached(R.drawable.ic_share_wx_wechat_moments, viewObject.wxWeChatMomentsImageView,false);
        ImageLoader.loadImageCached(R.drawable.ic_share_wx_friend, viewObject.wxFriendImageView,false);
        ImageLoader.loadImageCached(R.drawable.ic_share_qq_zone, viewObject.qqZoneImageView,false);
    }

    /**
     * A subclass may return another layout here, but that layout must still contain every id the
     * binding requires.
     */
    public int getLayoutId() {
        return R.layout.share_dialog_layout;
    }

    public void setShareListener(ShareAction shareListener) {
        this.shareListener = shareListener;
    }

    //---------------------布局----------------------
    public ViewObject viewObject = new ViewObject();
    //-----------------布局-------------------------


    public class ViewObject {

        @BindView(R.id.wxFriendImageView)
        public ImageView wxFriendImageView;
        @BindView(R.id.wxWeChatMomentsImageView)
        public ImageView wxWeChatMomentsImageView;
        @BindView(R.id.qqZoneImageView)
        public ImageView qqZoneImageView;

        @OnClick({R.id.wxFriendLayout, R.id.wxWeChatMomentsLayout, R.id.qqZoneLayout, R.id.cancelTextView})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.wxFriendLayout://微信好友
                    if (shareListener != null) {
                        shareListener.onWxFriendClick();
                    }
                    break;
                case R.id.wxWeChatMomentsLayout: //朋友圈
                    if (shareListener != null) {
                        shareListener.onWxMomentsClick();
                    }

                    break;
                case R.id.qqZoneLayout://QQ空间
                    if (shareListener != null) {
                        shareListener.onQqZoneClick();
                    }

                    break;
                case R.id.cancelTextView://取消
                    dismiss();
                    break;
            }
        }
    }
}
