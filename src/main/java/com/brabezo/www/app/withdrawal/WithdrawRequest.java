/*
 * Holds a withdrawal request's amount, type, account and name; Gson writes the last three under
 * snake_case keys, while money keeps its field name.
 */
package com.brabezo.www.app.withdrawal;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseRequest;

public class WithdrawRequest extends BaseRequest {
    public float money;
    @SerializedName("withdraw_type")
    public int withdrawType;
    @SerializedName("withdraw_account")
    public String withdrawAccount;
    @SerializedName("withdraw_name")
    public String withdrawName;

    public void setMoney(float money) {
        this.money = money;
    }

    public void setWithdrawAccount(String withdrawAccount) {
        this.withdrawAccount = withdrawAccount;
    }

    public void setWithdrawName(String withdrawName) {
        this.withdrawName = withdrawName;
    }

    public void setWithdrawType(int withdrawType) {
        this.withdrawType = withdrawType;
    }

}
