/*
 * Row model for a multi-type quick adapter: getItemType tells the adapter which layout to use, and
 * each row carries a key, a title, an untyped value, a click listener and a switch change
 * listener.
 */
package app.result.item;

import android.view.View;

import com.cc.jzlibrary.view.SwitchView;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SwitchItem implements MultiItemEntity {

    public String key;
    public String title;
    /**
     * Typed as Object, so each reader must cast it to the type that was stored with setValue.
     */
    public Object value;
    /**
     * Stays 0 until setItemType is called; multi-type adapters read it through getItemType.
     */
    public int itemType;
    public View.OnClickListener clickListener;
    public SwitchView.OnCheckedChangeListener switchListener;

    public String getTitle() {
        return title;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setSwitchListener(SwitchView.OnCheckedChangeListener switchListener) {
        this.switchListener = switchListener;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Object getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public SwitchView.OnCheckedChangeListener getSwitchListener() {
        return switchListener;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public String getKey() {
        return key;
    }
}
