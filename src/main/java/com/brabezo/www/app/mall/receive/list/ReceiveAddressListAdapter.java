/*
 * Renders each ReceiveAddress into a list row with name, phone, address text and a default tag.
 * The row also has an edit icon whose tap the fragment handles.
 */
package com.brabezo.www.app.mall.receive.list;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.mall.ui.ImageLoadUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;

import java.util.List;

/**
 * 收货地址列表
 */
public class ReceiveAddressListAdapter extends BaseQuickAdapter<ReceiveAddress, BaseViewHolder> {

    public ReceiveAddressListAdapter(@Nullable List<ReceiveAddress> data) {
        super(R.layout.mall_receive_address_list_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ReceiveAddress item) {

        helper.setText(R.id.receiveNameTextView, item.getName());
        // The tag uses GONE, not INVISIBLE, so non-default rows leave no blank space; only
        // isDefault == 1 shows it.
        helper.getView(R.id.defaultTextView).setVisibility(item.getIsDefault() == 1 ? View.VISIBLE : View.GONE);
        helper.setText(R.id.receivePhoneTextView, item.getPhone());
        helper.setText(R.id.receiveAddressTextView, item.getAddrStr());

        ImageLoadUtils.loadImage(Integer.valueOf(R.drawable.mall_receive_address_edit), (ImageView) helper.getView(R.id.editImageView));
        // Registering editLayout sends taps on it to the adapter's child-click listener rather
        // than the row click listener.
        helper.addOnClickListener(new int[]{R.id.editLayout});
    }

}
