/*
 * Holds the state of one review form for an ordered goods item. Gson annotations map the text,
 * grade and picture files to the JSON names content, grade and pics, and plain getters and setters
 * expose every field.
 */
package app.mall.order.edit;

import android.text.TextWatcher;

import com.google.gson.annotations.SerializedName;

import com.brabezo.www.app.mall.order.list.OrderGoods;

import java.io.File;
import java.util.List;

import list.ListItem;

/**
 * 订单评价
 */
public class OrderEditForm {

    /**
     * Review text; getContent returns null until setContent is called.
     */
    @SerializedName("content")
    public String content;

    /**
     * 评价等级
     */
    @SerializedName("grade")
    public int grade;

    /**
     * 评图
     */
    @SerializedName("pics")
    public List<File> pics;

    /**
     * Gson skips transient fields such as this list and the watcher below, so they never appear in
     * the serialized form.
     */
    public transient List<ListItem> selectedItems;

    /**
     * 文本监听
     */
    public transient TextWatcher watcher;

    /**
     * This field is neither transient nor annotated, so Gson writes the whole OrderGoods under the
     * key goods.
     */
    public OrderGoods goods;

    public String getContent() {
        return this.content;
    }

    public void setGrade(final int value) {
        this.grade = value;
    }

    public void setWatcher(final TextWatcher watcher) {
        this.watcher = watcher;
    }

    public void setGoods(OrderGoods orderGoods) {
        this.goods = orderGoods;
    }

    public void setContent(final String value) {
        this.content = value;
    }

    public void setSelectedItems(final List<ListItem> selectedItems) {
        this.selectedItems = selectedItems;
    }

    public int getGrade() {
        return this.grade;
    }

    public OrderGoods getGoods() {
        return this.goods;
    }

    public List<ListItem> getSelectedItems() {
        return this.selectedItems;
    }

    public TextWatcher getWatcher() {
        return this.watcher;
    }
}
