/*
 * Binds each collected goods entry to a follow_goods_list_item row, filling in its image, title,
 * price and rating from the wrapped mall goods.
 */
package com.brabezo.www.app.collection.goods;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.time.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;

import java.util.List;

public class GoodsListAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {
    public GoodsListAdapter(@Nullable List<Goods> data) {
        super(R.layout.follow_goods_list_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Goods item) {
        // Each field checks infoArr on its own, so an entry with no details shows no image, a null
        // title, the price "0.0" and the bare "好评率" label.
        ImageLoader.loadImageCached(item.getInfoArr() != null ? item.getInfoArr().getPic() : null, (ImageView) helper.getView(R.id.goodsImageView), true);
        helper.setText(R.id.goodsTitleTextView, item.getInfoArr() != null ? item.getInfoArr().getTitle() : null);
        helper.setText(R.id.priceTextView, String.valueOf(item.getInfoArr() != null ? item.getInfoArr().getSellPrice() : 0f));
        helper.setText(R.id.rateTextView, "好评率" + (item.getInfoArr() != null ? item.getInfoArr().getRate() : ""));
    }
}
