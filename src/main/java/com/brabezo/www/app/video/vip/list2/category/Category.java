package com.brabezo.www.app.video.vip.list2.category;

import app.selector.Selectable;

import c.k.a.v.c_2;

/**
 * Video category. isSelector is local state and, unlike the other fields, has no annotation.
 */
public class Category implements Selectable {
    @c_2("pid")
    public int pid;

    @c_2("category_id")
    public int categoryId;

    /**
     * 类型名字
     */
    @c_2("name")
    public String name;

    /**
     * 排序
     */
    @c_2("sorting")
    public int sorting;

    /**
     * 判断是选中
     */
    public boolean isSelector;

    public int getCategoryId() {
        return categoryId;
    }

    @Override
    public int getItemType() {
        // Every category returns item type 0, so all categories share one item type.
        return 0;
    }

    public String getName() {
        return name;
    }

    public int getPid() {
        return pid;
    }

    public int getSorting() {
        return sorting;
    }

    @Override
    public boolean isSelector() {
        // Read by CategoryListAdapter for both the title and the bottom line.
        return isSelector;
    }

    public void setCategoryId(int categoryIdParam) {
        categoryId = categoryIdParam;
    }

    public void setName(String nameParam) {
        name = nameParam;
    }

    public void setPid(int pidParam) {
        pid = pidParam;
    }

    @Override
    public void setSelector(boolean selector) {
        isSelector = selector;
    }

    public void setSorting(int sortingParam) {
        sorting = sortingParam;
    }
}
