/*
 * Response type whose items are the Category list the presenter reads.
 */
package com.brabezo.www.app.video.vip.list2.category;

import com.cc.jzlibrary.BaseListResult;

public class CategoryListResult extends BaseListResult<Category> {
}
