/*
 * Typed list result whose items are parsed as ReceiveAddress.
 */
package com.brabezo.www.app.mall.receive.list;

import com.cc.jzlibrary.BaseListResult;

public class ReceiveAddressListResult extends BaseListResult<ReceiveAddress> {
}
