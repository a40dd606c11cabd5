package com.brabezo.www.other.request;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseRequest;

/**
 * 分页请求: 页码从1开始, 每页条数
 */
public class PageRequest extends BaseRequest {

    @SerializedName("page")
    public int page;

    @SerializedName("page_size")
    public int pageSize;

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
