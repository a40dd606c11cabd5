package com.brabezo.www.app.video.brief;

import com.cc.jzlibrary.BaseListResult;

/**
 * 评论列表数据
 */
public class CommentListResult extends BaseListResult<Comment> {
}
