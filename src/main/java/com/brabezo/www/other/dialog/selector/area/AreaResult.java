/*
 * List-shaped reply type; the presenter hands its items to the dialog as Area lists.
 */
package com.brabezo.www.other.dialog.selector.area;

import app.area.model.Area;

import com.cc.jzlibrary.BaseListResult;

public class AreaResult extends BaseListResult<Area> {
}
