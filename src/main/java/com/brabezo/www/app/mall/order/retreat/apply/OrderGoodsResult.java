/*
 * Response wrapper holding one OrderGoods in item, which getItem returns as is, possibly null.
 */
package com.brabezo.www.app.mall.order.retreat.apply;

import com.cc.jzlibrary.BaseResult;
import com.brabezo.www.app.mall.order.list.OrderGoods;

public class OrderGoodsResult extends BaseResult
{
    public OrderGoods item;

    public OrderGoods getItem()
    {
        return item;
    }
}
