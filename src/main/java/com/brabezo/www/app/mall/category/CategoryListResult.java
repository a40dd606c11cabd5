/*
 * Binds BaseListResult to Category, giving a category list response a concrete class.
 */
package com.brabezo.www.app.mall.category;

import com.cc.jzlibrary.BaseListResult;

public class CategoryListResult extends BaseListResult<Category> {
}
