/*
 * Binds each Comment to a comment-list row, showing the author's nickname and avatar, the time
 * text and the content.
 */
package com.brabezo.www.app.video.brief;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.time.ImageLoader;

import com.cc.jzlibrary.login.Account;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;

import java.util.List;

/**
 * 评论列表
 */
public class BriefCommentListAdapter extends BaseQuickAdapter<Comment, BaseViewHolder> {

    public BriefCommentListAdapter(@Nullable List<Comment> data) {
        super(R.layout.brief_video_comment_list_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Comment item) {
        // When a comment has no user, both the nickname text and the avatar source fall back to
        // empty strings instead of dereferencing null.
        final Account userArr = item.getUserArr();
        //昵称
        helper.setText(R.id.userNameTextView, userArr != null ? userArr.getNickname() : "");
        //评论时间
        helper.setText(R.id.addTimeTextView, item.getAddTimeStr());
        //评论内容
        helper.setText(R.id.contentTextView, item.getContent());

        //图标：
        ImageLoader.loadImageSimple(userArr != null ? userArr.getAvatar() : "", (ImageView) helper.getView(R.id.headIconImageView));
    }
}
