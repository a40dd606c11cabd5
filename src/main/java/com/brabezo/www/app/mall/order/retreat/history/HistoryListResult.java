/*
 * A typed list response whose entries are parsed as History records.
 */
package com.brabezo.www.app.mall.order.retreat.history;

import com.cc.jzlibrary.BaseListResult;

public class HistoryListResult extends BaseListResult<History> {
}
