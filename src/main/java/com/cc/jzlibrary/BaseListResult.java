/*
 * Extends the shared reply fields with a Gson-filled typed list under "item" and paging data under
 * "page"; both stay null when absent.
 */
package com.cc.jzlibrary;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Description:泛型列表数据
 */
public class BaseListResult<T> extends BaseResult {

    @SerializedName("item")
    public List<T> item;
    @SerializedName("page")
    public Page page;

    public List<T> getItem() {
        return item;
    }

    public Page getPage() {
        return page;
    }
}
