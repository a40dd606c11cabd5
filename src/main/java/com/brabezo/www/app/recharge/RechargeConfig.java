/*
 * Gson-mapped recharge option that also carries its selection state for the selector list. Its
 * sorting, money, point and wallet config id are all strings. RechargeConfigAdapter shows money
 * and point and styles rows by isSelector; RechargeActivity sends the wallet config id with a
 * recharge request.
 */
package com.brabezo.www.app.recharge;

import com.google.gson.annotations.SerializedName;

import app.selector.Selectable;

/**
 * 充值配置
 */
public class RechargeConfig implements Selectable {

    @SerializedName(value = "sorting")
    public String sorting;
    @SerializedName(value = "money")
    public String money;
    @SerializedName(value = "point")
    public String point;
    @SerializedName(value = "wallet_config_id")
    public String walletConfigId;

    @Override
    public int getItemType() {
        // Every option uses view type 0, the only type RechargeConfigAdapter registers a layout
        // for.
        return 0;
    }

    public String getSorting() {
        return sorting;
    }

    public String getMoney() {
        return money;
    }

    public String getPoint() {
        return point;
    }

    public String getWalletConfigId() {
        return walletConfigId;
    }

    // 是否被选中
    public boolean isSelector;

    @Override
    public boolean isSelector() {
        return isSelector;
    }

    @Override
    public void setSelector(boolean selector) {
        isSelector = selector;
    }
}
