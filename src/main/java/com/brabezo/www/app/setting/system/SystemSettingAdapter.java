/*
 * Renders SwitchItem rows with one of three layouts chosen by item type. Type 1 shows key, title
 * and a switch, type 2 the key only, and type 3 key and title. Rows of any other type are left as
 * inflated.
 */
package com.brabezo.www.app.setting.system;

import androidx.annotation.NonNull;

import app.result.item.SwitchItem;

import com.cc.jzlibrary.view.SwitchView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;

import java.util.List;

public class SystemSettingAdapter extends BaseMultiItemQuickAdapter<SwitchItem, BaseViewHolder> {

    public SystemSettingAdapter(List<SwitchItem> data) {
        super(data);
        addItemType(1, R.layout.system_setting_list_item_onoff);//开关
        addItemType(2, R.layout.system_setting_list_item_next);//下一页
        addItemType(3, R.layout.system_setting_list_item_next_describe);//提示，提示下一页
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SwitchItem item) {
        switch (item.getItemType()) {
            case 1:
                helper.setText(R.id.typeTextView, item.getKey());
                helper.setText(R.id.describe_textView, item.getTitle());
                SwitchView switchView = helper.getView(R.id.switchView);
                boolean check;
                // The value is untyped. A null value (unboxing fails) or a non-Boolean value (cast
                // fails) is caught and shows the switch as off.
                try {
                    check = (boolean) item.getValue();
                } catch (Throwable e) {
                    check = false;
                }
                switchView.setCheck(check);
                // Rebinding replaces the listener, so a recycled switch reports changes to the
                // item it now shows.
                switchView.setOnCheckedChangeListener(item.getSwitchListener());
                break;
            case 2:
                helper.setText(R.id.typeTextView, item.getKey());
                break;
            case 3:
                helper.setText(R.id.typeTextView, item.getKey());
                helper.setText(R.id.describe_textView,item.getTitle());
                break;
        }

    }

}
