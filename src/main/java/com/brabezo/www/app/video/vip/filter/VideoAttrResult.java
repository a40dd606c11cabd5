/*
 * List response whose items, read through getItem, are VideoAttr entries.
 */
package com.brabezo.www.app.video.vip.filter;

import com.cc.jzlibrary.BaseListResult;

public class VideoAttrResult extends BaseListResult<VideoAttr> {
}
