/*
 * Result object for a scan response: Gson fills the single item string from the JSON key item,
 * alongside the inherited BaseResult fields.
 */
package com.brabezo.www.app.my;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseResult;

public class ScanQrResult extends BaseResult {
    @SerializedName ( "item" )
    public String item;

    public String getItem() { return item; }

    public void setItem(String item) { this.item = item; }
}
