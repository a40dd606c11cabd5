/*
 * Holds a shop's details as parsed by Gson from the JSON keys named in each SerializedName
 * annotation, and is carried as the partnerArr of a cart entry. Each getter returns its field
 * unchanged. Besides direct field access, name is the only field with a setter, so the other
 * values come from deserialization. The class is Serializable so it can travel inside a serialized
 * GoodsBuyInfo.
 */
package com.brabezo.www.app.mall;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

//网店信息
public class Partner implements Serializable {
    /**
     * Fixed version number for Java serialization; changing it makes previously serialized
     * instances fail to deserialize.
     */
    public static final long serialVersionUID = 2L;
    @SerializedName("partner_id")
    public int partnerId;
    @SerializedName("business_name")
    public String businessName; //企业名称
    @SerializedName("addr")
    public String addr; //地址
    @SerializedName("tel")
    public String tel; //电话
    @SerializedName("sales_policy")
    public String salesPolicy; //销售政策
    @SerializedName("fans_total")
    public int fansTotal; //粉丝数量
    @SerializedName("partner_count_num")
    public int partnerCountNum; //顾客数量
    @SerializedName("partner_give_num")
    public int partnerGiveNum; //网店派送数量
    @SerializedName("partner_pv_num")
    public int partnerPvNum;

    @SerializedName("name")
    public String name;
    @SerializedName("content")
    public String content;
    @SerializedName("logo")
    public String logo;
    @SerializedName("meta_arr_2")
    public int metaArr2;

    public String getAddr() {
        return addr;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getContent() {
        return content;
    }

    public int getFansTotal() {
        return fansTotal;
    }

    public String getLogo() {
        return logo;
    }

    public int getMetaArr2() {
        return metaArr2;
    }

    public String getName() {
        return name;
    }

    public int getPartnerCountNum() {
        return partnerCountNum;
    }

    public int getPartnerGiveNum() {
        return partnerGiveNum;
    }

    public int getPartnerId() {
        return partnerId;
    }

    public int getPartnerPvNum() {
        return partnerPvNum;
    }

    public String getSalesPolicy() {
        return salesPolicy;
    }

    public String getTel() {
        return tel;
    }

    public void setName(String name) {
        this.name = name;
    }
}
