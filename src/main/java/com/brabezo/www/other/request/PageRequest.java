/*
 * Paged list request: Gson writes each field under the key in its annotation (page, page_size,
 * keyword, sort, order), and each setter only assigns its field.
 */
package com.brabezo.www.other.request;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseRequest;

/**
 * 分页请求: 页码从1开始, 每页条数; 列表可按关键字搜索, 按字段排序 (order: "ASC"/"DESC")
 */
public class PageRequest extends BaseRequest {

    @SerializedName("page")
    public int page;

    /**
     * The Java name differs from the key sent, so renaming the field changes nothing on the wire,
     * but editing the annotation does.
     */
    @SerializedName("page_size")
    public int pageSize;

    @SerializedName("keyword")
    public String keyword;

    @SerializedName("sort")
    public String sort;

    @SerializedName("order")
    public String order;

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setOrder(String order) {
        this.order = order;
    }
}
