/*
 * Gson model of one video attribute, carrying its id, display name and numeric type. It also holds
 * a local selection flag that the Selectable interface exposes to the filter adapters.
 */
package com.brabezo.www.app.video.vip.filter;

import com.google.gson.annotations.SerializedName;

import app.selector.Selectable;

public class VideoAttr implements Selectable {

    @SerializedName("attr_id")
    public int attrId;

    @SerializedName("name")
    public String name;

    @SerializedName("type")
    public int type;

    /**
     * This field has no SerializedName. The adapters read it to set each row's selected state.
     */
    public boolean isSelector;

    public int getAttrId() {
        return attrId;
    }

    public void setAttrId(int attrId) {
        this.attrId = attrId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Every attribute reports item type 0, so a multi-type list would show it with its type-0
     * layout.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public boolean isSelector() {
        return isSelector;
    }

    @Override
    public void setSelector(boolean selector) {
        isSelector = selector;
    }
}
