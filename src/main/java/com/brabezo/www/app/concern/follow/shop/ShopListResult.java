/*
 * Concrete BaseListResult type, so a page of Shop entries can be parsed.
 */
package com.brabezo.www.app.concern.follow.shop;

import com.cc.jzlibrary.BaseListResult;

public class ShopListResult extends BaseListResult<Shop> {
    public ShopListResult() {
    }
}
