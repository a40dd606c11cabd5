/*
 * A typed list result whose items Gson parses as Hot entries.
 */
package com.brabezo.www.app.my.view.hot;

import com.cc.jzlibrary.BaseListResult;

public class HotListResult extends BaseListResult<Hot> {
}
