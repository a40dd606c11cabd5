/*
 * Result type that lets the list base parse each response page into GoodsComment items.
 */
package com.brabezo.www.app.mall.comment.my;

import com.cc.jzlibrary.BaseListResult;
import com.brabezo.www.app.mall.comment.goods.GoodsComment;

public class MyCommentListResult extends BaseListResult<GoodsComment> {
}
