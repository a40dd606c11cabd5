/*
 * Binds each Shop to a follow_shop_list_item row by loading the partner logo into
 * headIconImageView through ImageLoader's cached load and putting the partner name into
 * nameTextView. A Shop without info_arr gets null for both instead of throwing, and the adapter
 * starts from whatever list it is given, null included.
 */
package com.brabezo.www.app.concern.follow.shop;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.time.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;

import java.util.List;

public class ShopListAdapter extends BaseQuickAdapter<Shop, BaseViewHolder> {

    public ShopListAdapter(@Nullable List<Shop> data) {
        super(R.layout.follow_shop_list_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder viewHolder, Shop shop) {
        ImageView headIconImageView = viewHolder.getView(R.id.headIconImageView);
        ImageLoader.loadImageCached(shop.getInfoArr() != null ? shop.getInfoArr().getLogo() : null, headIconImageView, true);
        viewHolder.setText(R.id.nameTextView, shop.getInfoArr() != null ? shop.getInfoArr().getName() : null);
    }
}
