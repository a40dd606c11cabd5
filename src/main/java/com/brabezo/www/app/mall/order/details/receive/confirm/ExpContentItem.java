package com.brabezo.www.app.mall.order.details.receive.confirm;

import c.g.a.c.a.b.b_2;
import c.k.a.v.c_2;

/**
 * One tracking entry, with status and time kept as the strings received.
 */
public class ExpContentItem implements b_2 {

    /**
     * This has no annotation and is only changed through setItemType, so it stays 0 until a caller
     * sets it.
     */
    public int itemType;


    @c_2("status")
    public String status;

    @c_2("time")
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
