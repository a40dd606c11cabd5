/*
 * Gson model holding a name and a list of ExpContentItem entries, read from the JSON keys expName
 * and list; Gson leaves either null when the key is absent.
 */
package com.brabezo.www.app.mall.order.details.receive.confirm;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExpContent {

    @SerializedName("expName")
    public String expName;

    @SerializedName("list")
    public List<ExpContentItem> list;


    public String getExpName() {
        return expName;
    }

    public List<ExpContentItem> getList() {
        return list;
    }

}
