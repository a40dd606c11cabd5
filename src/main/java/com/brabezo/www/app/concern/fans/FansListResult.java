package com.brabezo.www.app.concern.fans;

import com.cc.jzlibrary.BaseListResult;

/**
 * 粉丝
 */

public class FansListResult extends BaseListResult<Fans> {
}
