/*
 * Binds each payment menu item to the pay_list_item layout, showing its name as the title and
 * loading the drawable id stored in its position field as the icon.
 */
package com.brabezo.www.app.vip.update.view.pay;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.vip.update.item.VipMenuItem;
import app.time.ImageLoader;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;

import info.cc.view.selector.SelectorAdapter;

import java.util.List;

//支付信息项
public class PaySelectorAdapter extends SelectorAdapter<VipMenuItem> {

    public PaySelectorAdapter(@Nullable List<VipMenuItem> vipMenuItems) {
        super(vipMenuItems);
        // Registers pay_list_item as the layout for item type 0.
        addItemType(0, R.layout.pay_list_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, VipMenuItem item1) {
        //获取布局
        helper.getView(R.id.frameLinearLayout);
        //标题
        ((TextView) helper.getView(R.id.titleTextView)).setText(item1.getName());
        //显示
        ImageView iconImageView = helper.getView(R.id.iconImageView);
        // getPosition returns the drawable resource id set in PayRecyclerView, not a list index.
        ImageLoader.loadImageSimple(item1.getPosition(), iconImageView);

    }

}
