/*
 * Binds each Goods item to a vip_video_play_goods_list_item row with its cached picture, title and
 * sell price.
 */
package com.brabezo.www.app.video.vip.play;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.time.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.app.mall.Goods;

import java.util.List;

public class GoodsListAdapter extends BaseQuickAdapter<Goods,BaseViewHolder> {
    public GoodsListAdapter(@Nullable List<Goods> data) {
        super(R.layout.vip_video_play_goods_list_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Goods goods) {
        ImageView goodsImageView = helper.getView(R.id.goodsImageView);
        ImageLoader.loadImageCached(goods.getPic(), goodsImageView, true);
        helper.setText(R.id.goodsTitleTextView, goods.getTitle());
        // The price is prefixed with ¥ by string concatenation, so a sell price of 12.5 shows as
        // ¥12.5 with no decimal formatting.
        helper.setText(R.id.priceTextView, "¥" + goods.getSellPrice());
    }
}
