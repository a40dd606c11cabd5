/*
 * Holds a partner's payout and earnings details parsed by Gson: Alipay and WeChat account data,
 * money figures as floats, and a *_url string beside each figure. Only the money figures and their
 * *_url strings have setters; the account fields change through parsing or the public fields.
 */
package com.cc.jzlibrary.login;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.IntegerTypeAdapter;

/**
 * 合作方信息
 */

public class Partner {

    @SerializedName("alipay_realName")
    public String aliPayRealName;    //支付宝用户名
    @SerializedName("alipay_account")
    public String aliPayAccount;     //支付宝账号
    /**
     * Read through IntegerTypeAdapter, so "25" and 25 both give 25, while an empty or non-numeric
     * string or a boolean gives 0 instead of failing the parse; a JSON number with a fraction such
     * as 2.5 still fails, since nextInt cannot hold it.
     */
    @JsonAdapter(IntegerTypeAdapter.class)
    @SerializedName("wallet_total")
    public int walletTotal;          //钱包总金额
    @SerializedName("weixin_realName")
    public String weiXinRealName;    //微信用户名
    @SerializedName("weixin_nickName")
    public String weiXinNickname;    //微信昵称
    /**
     * Same adapter: an openid sent as text that is not a whole decimal number reads as 0, so the
     * value is only kept when it parses as an int.
     */
    @JsonAdapter(IntegerTypeAdapter.class)
    @SerializedName("weixin_openid")
    public int weiXinOpenId;         //微信openid
    @SerializedName("weixin_headimgurl")
    public String weiXinHeadimgurl;  //微信头像

    /**
     * Float fields use Gson's default reading without IntegerTypeAdapter, so "3.5" and 3.5 both
     * give 3.5 but an empty or non-numeric string fails the whole parse; a missing key leaves 0.
     */
    @SerializedName("wallet_money")
    public float walletMoney;        //钱包余额
    @SerializedName("order_money")
    public float orderMoney;         //订单总金额
    @SerializedName("video_money")
    public float videoMoney;
    @SerializedName("all_profit_money")
    public float allProfitMoney;     //总收益

    /**
     * Each *_url string pairs with the money figure of the same prefix; the two are set
     * independently, so updating one leaves the other unchanged.
     */
    @SerializedName("wallet_money_url")
    public String walletMoneyUrl;
    @SerializedName("order_money_url")
    public String orderMoneyUrl;
    @SerializedName("video_money_url")
    public String videoMoneyUrl;
    @SerializedName("all_profit_money_url")
    public String allProfitMoneyUrl;

    @SerializedName("withdraw_money")
    public float withdrawMoney;      //提现金额
    @SerializedName("withdraw_money_url")
    public String withdrawMoneyUrl;

    public String getAliPayRealName() {
        return aliPayRealName;
    }

    public String getAliPayAccount() {
        return aliPayAccount;
    }

    public int getWalletTotal() {
        return walletTotal;
    }

    public String getWeiXinRealName() {
        return weiXinRealName;
    }

    public String getWeiXinNickname() {
        return weiXinNickname;
    }

    public int getWeiXinOpenId() {
        return weiXinOpenId;
    }

    public String getWeiXinHeadimgurl() {
        return weiXinHeadimgurl;
    }

    public float getWalletMoney() {
        return walletMoney;
    }

    public float getOrderMoney() {
        return orderMoney;
    }

    public float getVideoMoney() {
        return videoMoney;
    }

    public float getAllProfitMoney() {
        return allProfitMoney;
    }

    public String getWalletMoneyUrl() {
        return walletMoneyUrl;
    }

    public String getOrderMoneyUrl() {
        return orderMoneyUrl;
    }

    public String getVideoMoneyUrl() {
        return videoMoneyUrl;
    }

    public String getAllProfitMoneyUrl() {
        return allProfitMoneyUrl;
    }

    public float getWithdrawMoney() {
        return withdrawMoney;
    }

    public String getWithdrawMoneyUrl() {
        return withdrawMoneyUrl;
    }

    public void setWalletMoney(float walletMoney) {
        this.walletMoney = walletMoney;
    }

    public void setOrderMoney(float orderMoney) {
        this.orderMoney = orderMoney;
    }

    public void setVideoMoney(float videoMoney) {
        this.videoMoney = videoMoney;
    }

    public void setAllProfitMoney(float allProfitMoney) {
        this.allProfitMoney = allProfitMoney;
    }

    public void setWalletMoneyUrl(String walletMoneyUrl) {
        this.walletMoneyUrl = walletMoneyUrl;
    }

    public void setOrderMoneyUrl(String orderMoneyUrl) {
        this.orderMoneyUrl = orderMoneyUrl;
    }

    public void setVideoMoneyUrl(String videoMoneyUrl) {
        this.videoMoneyUrl = videoMoneyUrl;
    }

    public void setAllProfitMoneyUrl(String allProfitMoneyUrl) {
        this.allProfitMoneyUrl = allProfitMoneyUrl;
    }

    public void setWithdrawMoney(float withdrawMoney) {
        this.withdrawMoney = withdrawMoney;
    }

    public void setWithdrawMoneyUrl(String withdrawMoneyUrl) {
        this.withdrawMoneyUrl = withdrawMoneyUrl;
    }
}
