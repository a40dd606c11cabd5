/*
 * One purchasable format of a goods item: its stock, picture URL, name, id and selling price. Gson
 * fills it from the JSON keys shown. It is read through getters and implements Serializable, so
 * Java serialization can write it.
 */
package com.brabezo.www.app.mall.goods.details;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FormatArr implements Serializable {
    @SerializedName(value = "stock")
    public int stock;//库存
    @SerializedName(value = "pic")
    public String pic;//属性图片地址
    @SerializedName(value = "name")
    public String name;//属性名称
    @SerializedName(value = "format_id")
    public int formatId;//属性id
    @SerializedName(value = "sell_price")
    public float sellPrice;//售价

    public int getFormatId() {
        return formatId;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public float getSellPrice() {
        return sellPrice;
    }

    public int getStock() {
        return stock;
    }
}
