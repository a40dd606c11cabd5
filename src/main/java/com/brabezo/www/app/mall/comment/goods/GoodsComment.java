/*
 * Gson model of one product review: each annotated JSON key fills a public field, and the getters
 * return those fields unchanged to the list adapter. The reviewer, the reviewed goods and the
 * chosen spec arrive as nested objects, and pics holds image URLs.
 */
package com.brabezo.www.app.mall.comment.goods;

import com.cc.jzlibrary.login.Account;
import com.brabezo.www.app.mall.Goods;
import com.brabezo.www.app.mall.goods.details.FormatArr;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoodsComment {

    @SerializedName("add_time_str")
    public String addTimeStr;
    @SerializedName("content")
    public String content;
    @SerializedName("user_arr")
    public Account userArr;
    @SerializedName("pics")
    public List<String> pics;
    /**
     * Star score, which the adapter passes to the rating view alongside a fixed 5.
     */
    @SerializedName("grade")
    public int grade;
    @SerializedName("goods_arr")
    public Goods goodsArr;
    @SerializedName("format_arr")
    public FormatArr formatArr;

    public String getAddTimeStr() {
        return addTimeStr;
    }

    public String getContent() {
        return content;
    }

    public Account getUserArr() {
        return userArr;
    }

    public int getGrade() {
        return grade;
    }

    public List<String> getPics() {
        return pics;
    }

    public FormatArr getFormatArr() {
        return formatArr;
    }

    public Goods getGoodsArr() {
        return goodsArr;
    }
}
