/*
 * Paged list result whose items are collected goods entries.
 */
package com.brabezo.www.app.collection.goods;

import com.cc.jzlibrary.BaseListResult;

public class GoodsListResult extends BaseListResult<Goods> {
}
