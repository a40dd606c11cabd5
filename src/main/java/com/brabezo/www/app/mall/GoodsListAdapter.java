/*
 * Binds Goods objects to rows of the goods_list_item layout. BaseQuickAdapter calls convert for
 * each bound position, and the header view added by MallListFragment is handled by the base
 * adapter, not here.
 */
package com.brabezo.www.app.mall;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.mall.ui.ImageLoadUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;

import java.util.List;

public class GoodsListAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {
    public GoodsListAdapter(@Nullable List<Goods> data) {
        super(R.layout.goods_list_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Goods item) {
        ImageLoadUtils.loadImage(item.getPic(), (ImageView) helper.getView(R.id.coverImageView), true);
        helper.setText(R.id.titleTextView, item.getTitle());
        // Concatenating a float gives Java's default float text, so 9.9f shows "¥ 9.9" and 10f
        // shows "¥ 10.0".
        helper.setText(R.id.priceTextView, "¥ " + item.getSellPrice());
        // A null rate is formatted by String.format as the text "null".
        helper.setText(R.id.praiseTextView, mContext.getString(R.string.goods_praise_format, item.getRate()));
    }
}
