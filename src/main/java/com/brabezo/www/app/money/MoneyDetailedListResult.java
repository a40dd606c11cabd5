/*
 * Concrete result type the money list fragment returns for parsing lists of MoneyDetailed.
 */
package com.brabezo.www.app.money;

import com.cc.jzlibrary.BaseListResult;

public class MoneyDetailedListResult extends BaseListResult<MoneyDetailed> {
}
