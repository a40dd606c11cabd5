/*
 * Paged list result whose items Gson parses as Order objects.
 */
package com.brabezo.www.app.mall.order.list;

import com.cc.jzlibrary.BaseListResult;

public class OrderListResult extends BaseListResult<Order> {

}
