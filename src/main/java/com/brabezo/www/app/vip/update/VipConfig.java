/*
 * Gson model of one VIP plan as listed by the config endpoint. Prices and gift amounts arrive as
 * strings, and VipConfigAdapter parses and formats them. It also holds a selection flag and a
 * fixed item type so that the plan can appear in the selectable list.
 */
package com.brabezo.www.app.vip.update;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import app.selector.Selectable;

public class VipConfig implements MultiItemEntity, Selectable {

    @SerializedName("sorting")
    public String sorting;
    @SerializedName("vip_config_id")
    public String vipConfigId;
    @SerializedName("period_type")
    public int periodType;
    @SerializedName("original_price")
    public String originalPrice;
    /**
     * Compared with originalPrice in VipConfigAdapter. The sale price is shown first only when it
     * parses to a lower number.
     */
    @SerializedName("sale_price")
    public String salePrice;
    @SerializedName("give_points")
    public String givePoints;
    @SerializedName("give_sale_day")
    public String giveSaleDay;
    @SerializedName("give_ticket_day")
    public String giveTicketDay;
    @SerializedName("give_ticket_price")
    public String giveTicketPrice;
    /**
     * Chooses the gift label in VipConfigAdapter: 1, 2 and 3 each have a format, and any other
     * value shows no ticket gift.
     */
    @SerializedName("give_ticket_type")
    public int giveTicketType;
    @SerializedName("give_ticket_type_str")
    public String giveTicketTypeStr;
    /**
     * Holds a single Period object. Its title becomes the term text.
     */
    @SerializedName("period_type_arr")
    public Period periodTypeArr;

    /**
     * Not part of the JSON mapping. It tracks whether this row is the chosen plan, and the adapter
     * reads it to style the row.
     */
    public boolean isSelector;

    public String getSorting() {
        return sorting;
    }

    public String getVipConfigId() {
        return vipConfigId;
    }

    public int getPeriodType() {
        return periodType;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getGivePoints() {
        return givePoints;
    }

    public String getGiveSaleDay() {
        return giveSaleDay;
    }

    public String getGiveTicketDay() {
        return giveTicketDay;
    }

    public String getGiveTicketPrice() {
        return giveTicketPrice;
    }

    public int getGiveTicketType() {
        return giveTicketType;
    }

    public String getGiveTicketTypeStr() {
        return giveTicketTypeStr;
    }

    public Period getPeriodTypeArr() {
        return periodTypeArr;
    }

    @Override
    public int getItemType() {
        // Always 0, which matches the single layout registered in VipConfigAdapter.
        return 0;
    }

    @Override
    public boolean isSelector() {
        return isSelector;
    }

    @Override
    public void setSelector(boolean value) {
        isSelector = value;
    }
}
