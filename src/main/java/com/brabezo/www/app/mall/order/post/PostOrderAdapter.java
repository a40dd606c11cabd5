/*
 * Renders each GoodsBuyInfo of the order as one row of mall_post_order_list_item. The activity
 * adds the address header and the coupon footer around these rows.
 */
package com.brabezo.www.app.mall.order.post;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.mall.ui.ImageLoadUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.app.mall.cart.GoodsBuyInfo;

import java.util.List;

public class PostOrderAdapter extends BaseQuickAdapter<GoodsBuyInfo, BaseViewHolder> {

    public PostOrderAdapter(@Nullable List<GoodsBuyInfo> data) {
        super(R.layout.mall_post_order_list_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GoodsBuyInfo item) {

        // A missing format passes a null picture to ImageLoadUtils and shows a price of ¥0, and a
        // missing goods entry leaves the title blank.
        ImageLoadUtils.loadImage(item.getFormatArr() != null ? item.getFormatArr().getPic() : null, (ImageView) helper.getView(R.id.goodsImageView));
        helper.setText(R.id.formatNameTextView, item.getGoodsArr() != null ? item.getGoodsArr().getTitle() : null);
        helper.setText(R.id.formatNameTextView, item.getFormatArr() != null ? item.getFormatArr().getName() : null);
        helper.setText(R.id.goodsNameTextView, item.getGoodsArr() != null ? item.getGoodsArr().getTitle() : null);
        // Shows the unit price as the raw number next to the quantity, such as x2. The activity
        // computes and formats the overall total separately.
        helper.setText(R.id.priceTextView, "¥" + (item.getFormatArr() != null ? item.getFormatArr().getSellPrice() : 0));
        helper.setText(R.id.numberTextView, "x" + item.getNum());
    }
}
