/*
 * Update check response parsed by Gson: item carries the new build's package url, release notes
 * and version name, read back unchanged through the getters.
 */
package com.cc.jzlibrary.update.app;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseResult;

/**
 * 应用升级检查结果, 有新版本时 item 不为null
 */
public class UpdateResult extends BaseResult {

    /**
     * Null when the response has no item key, so callers must check it before using the Item
     * getters.
     */
    @SerializedName("item")
    public Item item;

    public Item getItem() {
        return item;
    }

    /**
     * 新版本: 安装包地址, 升级说明, 版本名
     */
    public static class Item {

        @SerializedName("url")
        public String url;

        @SerializedName("content")
        public String content;

        @SerializedName("ver")
        public String ver;

        public String getUrl() {
            return url;
        }

        public String getContent() {
            return content;
        }

        public String getVer() {
            return ver;
        }
    }
}
