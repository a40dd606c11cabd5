/*
 * Adapter for the photo picker grid, built on BaseMultiItemQuickAdapter: each ListItem's item type
 * picks one of two row layouts, and convert fills the row. Type 2 rows show the chosen image plus
 * a remove icon, and taps on that icon are reported through the adapter's child click listener.
 */
package com.brabezo.www.app.mall.order.retreat.apply;

import androidx.annotation.NonNull;

import list.ListItem;
import app.time.ImageLoader;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;

import java.util.List;

public class SelectPhotoAdapter extends BaseMultiItemQuickAdapter<ListItem, BaseViewHolder>
{
    public SelectPhotoAdapter(List<ListItem> listItemList)
    {
        super(listItemList);
        // 1: add button, 2: selected photo
        addItemType(1, R.layout.mall_order_retreat_refund_select_photo_add_item);
        addItemType(2, R.layout.mall_order_retreat_refund_select_photo_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ListItem item)
    {
        // Items of any other type get their layout from the base adapter, but convert loads
        // nothing into them.
        switch (item.getItemType()) {
            case 1:
                // For the add cell, the value from getPosition is what the image loader receives.
                ImageLoader.loadImageSimple(item.getPosition(), helper.getView(R.id.imageView));
                break;
            case 2:
                ImageLoader.loadImageSimple(item.getUri(), helper.getView(R.id.imageView));
                ImageLoader.loadImageSimple(R.drawable.ic_selector_image_remove, helper.getView(R.id.removeImageView));
                // Registers the remove icon so the adapter's item child click listener hears taps
                // on it; the row itself is not registered here.
                helper.addOnClickListener(new int[]{R.id.removeImageView});
                break;
        }
    }
}
