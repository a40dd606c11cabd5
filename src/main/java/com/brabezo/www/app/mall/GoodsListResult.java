/*
 * Gives the Goods list result a concrete non-generic class, which MallListFragment.getResultClass
 * returns as the type to parse responses into.
 */
package com.brabezo.www.app.mall;

import com.cc.jzlibrary.BaseListResult;

public class GoodsListResult extends BaseListResult<Goods> {
}
