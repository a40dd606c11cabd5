package com.brabezo.www.app.money;

import c.k.a.v.c_2;

public class MoneyDetailed {

    @c_2("add_time")
    public String addTime;

    /**
     * The list adapter shows addTimeStr. addTime is not read there.
     */
    @c_2("add_time_str")
    public String addTimeStr;

    @c_2("info_id")
    public String infoId;

    @c_2("modules")
    public String modules;

    @c_2("modules_str")
    public String modulesStr;

    /**
     * A signed amount: the adapter shows positive values with a leading "+" and marks zero or
     * negative values as selected.
     */
    @c_2("point")
    public int point;

    @c_2("recharge_type")
    public String rechargeType;

    @c_2("remark")
    public String remark;

    @c_2("user_wallet_id")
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
