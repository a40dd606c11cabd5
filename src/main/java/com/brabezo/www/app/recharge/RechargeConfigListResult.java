/*
 * List-result type, so the wallet config response parses into RechargeConfig items.
 */
package com.brabezo.www.app.recharge;

import com.cc.jzlibrary.BaseListResult;

public class RechargeConfigListResult extends BaseListResult<RechargeConfig> {
}
