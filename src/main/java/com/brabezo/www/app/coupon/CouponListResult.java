/*
 * List response typed through BaseListResult so its entries are Coupon objects.
 */
package com.brabezo.www.app.coupon;

import com.cc.jzlibrary.BaseListResult;

public class CouponListResult extends BaseListResult<Coupon> {
}
