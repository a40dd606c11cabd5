/*
 * Gson model for one video category, with each field read from the JSON key in its SerializedName
 * annotation. isSelector has no annotation, holds selection state for the Selectable interface,
 * and is read by the list adapter.
 */
package com.brabezo.www.app.video.vip.list2.category;

import app.selector.Selectable;

import com.google.gson.annotations.SerializedName;

public class Category implements Selectable {
    @SerializedName("pid")
    public int pid;

    @SerializedName("category_id")
    public int categoryId;

    /**
     * 类型名字
     */
    @SerializedName("name")
    public String name;

    /**
     * 排序
     */
    @SerializedName("sorting")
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
        // Every category returns item type 0, so any list of categories uses a single layout.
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
