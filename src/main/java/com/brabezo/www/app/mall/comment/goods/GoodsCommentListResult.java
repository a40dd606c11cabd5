/*
 * List result type that the fragment's getResultClass returns, binding the generic base to
 * GoodsComment items.
 */
package com.brabezo.www.app.mall.comment.goods;

import com.cc.jzlibrary.BaseListResult;

public class GoodsCommentListResult extends BaseListResult<GoodsComment> {
}
