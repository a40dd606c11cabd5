/*
 * Holds one wallet transaction parsed by Gson from snake_case JSON keys. Each field has a matching
 * getter, and the list adapter shows the remark, the display time and the point amount.
 */
package com.brabezo.www.app.money;

import com.google.gson.annotations.SerializedName;

public class MoneyDetailed {

    @SerializedName("add_time")
    public String addTime;

    /**
     * The adapter shows this preformatted string. The raw addTime is not displayed.
     */
    @SerializedName("add_time_str")
    public String addTimeStr;

    @SerializedName("info_id")
    public String infoId;

    @SerializedName("modules")
    public String modules;

    /**
     * The modules value comes with a display form. Neither is shown by the adapter.
     */
    @SerializedName("modules_str")
    public String modulesStr;

    /**
     * A positive value is shown with a leading plus. Zero or a negative value is shown as is, in
     * the selected style.
     */
    @SerializedName("point")
    public int point;

    @SerializedName("recharge_type")
    public String rechargeType;

    /**
     * Shown as the row's title text.
     */
    @SerializedName("remark")
    public String remark;

    @SerializedName("user_wallet_id")
    public String userWalletId;


    public String getAddTime() {
        return addTime;
    }

    public String getAddTimeStr() {
        return addTimeStr;
    }

    public String getInfoId() {
        return infoId;
    }

    public String getModules() {
        return modules;
    }

    public String getModulesStr() {
        return modulesStr;
    }

    public int getPoint() {
        return point;
    }

    public String getRechargeType() {
        return rechargeType;
    }

    public String getRemark() {
        return remark;
    }

    public String getUserWalletId() {
        return userWalletId;
    }
}
