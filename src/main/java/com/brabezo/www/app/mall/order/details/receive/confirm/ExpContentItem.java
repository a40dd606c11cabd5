/*
 * Gson model for one entry of an ExpContent list, holding a status text and a time text.
 */
package com.brabezo.www.app.mall.order.details.receive.confirm;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

public class ExpContentItem implements MultiItemEntity {

    /**
     * Has no SerializedName key and is meant to be set through setItemType, so a multi-type
     * adapter can pick a layout per entry; it stays 0 until then.
     */
    public int itemType;


    @SerializedName("status")
    public String status;

    @SerializedName("time")
    public String time;


    @Override
    public int getItemType() {
        return itemType;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }



    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

}
