/*
 * Binds each comment to a row of the comment-item layout: the author's nickname and avatar, the
 * time text and the body. When a comment has no account, an empty nickname and an empty avatar
 * path are used instead of failing.
 */
package com.brabezo.www.app.video.vip.play;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.time.ImageLoader;

import com.cc.jzlibrary.login.Account;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.app.video.brief.Comment;

import java.util.List;

public class VipVideoCommentListAdapter extends BaseQuickAdapter<Comment, BaseViewHolder> {
    public VipVideoCommentListAdapter(@Nullable List<Comment> data) {
        super(R.layout.vip_video_comment_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Comment item) {
        Account userArr = item.getUserArr();
        // The account is read once and null-checked for both the name and the avatar below.
        helper.setText(R.id.userNameTextView, userArr != null ? userArr.getNickname() : "");

        helper.setText(R.id.addTimeTextView, item.getAddTimeStr());
        helper.setText(R.id.contentTextView, item.getContent());
        ImageLoader.loadImageSimple(userArr != null ? userArr.getAvatar() : "", (ImageView) helper.getView(R.id.headIconImageView));
    }
}
