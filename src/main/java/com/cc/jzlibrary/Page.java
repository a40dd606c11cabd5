/*
 * Paging block of list replies, holding the int read from "toall", 0 when absent.
 */
package com.cc.jzlibrary;

import com.google.gson.annotations.SerializedName;

/**
 * Description:分页参数
 */

public class Page {

    @SerializedName("toall")
    public int toall;

    public int getToall() {
        return toall;
    }
}
