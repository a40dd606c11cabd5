/*
 * Describes one shop item as read from JSON, with each field filled by Gson from the key in its
 * SerializedName. When a key is absent, numeric fields stay 0 and strings and lists stay null. The
 * class implements Serializable, so Java serialization of a Goods also needs Partner and FormatArr
 * to be serializable, or it fails at runtime. The getters only return the fields.
 */
package com.brabezo.www.app.mall;

import com.google.gson.annotations.SerializedName;

import com.brabezo.www.app.mall.goods.details.FormatArr;

import java.io.Serializable;
import java.util.List;

public class Goods implements Serializable {
    /**
     * This id is what MallListFragment passes to openGoodsDetails when an item is tapped.
     */
    @SerializedName("goods_id")
    public int goodsId;
    @SerializedName("title")
    public String title;
    @SerializedName("pic")
    public String pic;
    @SerializedName("pics")
    public List<String> pics;
    @SerializedName("content")
    public String content;
    /**
     * Stored as a float, so the list shows it with Java float formatting. For example, 12 becomes
     * "12.0" and 12.5 becomes "12.5".
     */
    @SerializedName("sell_price")
    public float sellPrice;
    @SerializedName("market_price")
    public float marketPrice;
    @SerializedName("partner_id")
    public int partnerId;
    @SerializedName("partner_arr")
    public Partner partnerArr;
    /**
     * Kept as a string, not a number, so any arithmetic on stock needs parsing first.
     */
    @SerializedName("stock")
    public String stock;
    @SerializedName("share_url")
    public String shareUrl;
    @SerializedName("format_id")
    public int formatId;
    @SerializedName("meta_arr_2")
    public int metaArr2;
    @SerializedName("meta_arr_4")
    public int metaArr4;
    @SerializedName("buy_total")
    public int buyTotal;
    /**
     * A string that GoodsListAdapter passes unchanged into the goods_praise_format string.
     */
    @SerializedName("rate")
    public String rate;
    @SerializedName("comment_total")
    public int commentTotal;
    @SerializedName("comment_mark")
    public float commentMark;
    /**
     * Nested objects parsed through FormatArr's own SerializedName mappings. It is null when the
     * key is missing.
     */
    @SerializedName("format_arr")
    public List<FormatArr> formatArr;

    public int getBuyTotal() {
        return buyTotal;
    }

    public float getCommentMark() {
        return commentMark;
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    public String getContent() {
        return content;
    }

    public List<FormatArr> getFormatArr() {
        return formatArr;
    }

    public int getFormatId() {
        return formatId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public float getMarketPrice() {
        return marketPrice;
    }

    public int getMetaArr2() {
        return metaArr2;
    }

    public int getMetaArr4() {
        return metaArr4;
    }

    public Partner getPartnerArr() {
        return partnerArr;
    }

    public int getPartnerId() {
        return partnerId;
    }

    public String getPic() {
        return pic;
    }

    public List<String> getPics() {
        return pics;
    }

    public String getRate() {
        return rate;
    }

    public float getSellPrice() {
        return sellPrice;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getStock() {
        return stock;
    }

    public String getTitle() {
        return title;
    }
}
