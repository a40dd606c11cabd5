/*
 * List result whose items are Keyword entries, with nothing added to BaseListResult.
 */
package com.brabezo.www.app.video.search.input;

import com.cc.jzlibrary.BaseListResult;

public class KeywordListResult extends BaseListResult<Keyword> {
}
