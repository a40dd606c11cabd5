/*
 * Binds a flattened order list. Each Order entry is one display row, and its item type picks one
 * of five layouts registered in the constructor: divider, shop header, goods line, totals or
 * action button. convert fills only the fields that row type needs and checks each nested object
 * for null before reading it. For the action row it also picks the button label from the order
 * status and registers the button as a click target.
 */
package com.brabezo.www.app.mall.order.list.fragment;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.app.mall.order.list.Order;
import com.brabezo.www.app.mall.order.list.OrderGoods;

import app.mall.ui.ImageLoadUtils;

import java.util.List;

public class OrderListAdapter extends BaseMultiItemQuickAdapter<Order, BaseViewHolder> {
    public OrderListAdapter(List<Order> data) {
        super(data);
        //item_type=0:分割线
        //item_type=1:商家头部信息：店铺名称，订单状态
        //item_type=2:商品信息：商品缩略图、名称、规格描述、单价、数量
        //item_type=3:商品合计信息：共几件商品，合计钱数
        //item_type=4:操作按钮
        addItemType(0, R.layout.mall_order_list_item_line);
        addItemType(1, R.layout.mall_order_list_item_shop);
        addItemType(2, R.layout.mall_order_list_item_goods);
        addItemType(3, R.layout.mall_order_list_item_price);
        addItemType(4, R.layout.mall_order_list_item_next);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Order item) {
        // The same Order class backs every row, so the type alone decides which getters are read.
        int itemType = item.getItemType();
        switch (itemType){
            case 1:{
                //商家头部信息：店铺名称，订单状态
                helper.setText(R.id.shopNameTextView,
                        item.getPartnerArr()!=null?item.getPartnerArr().getName():null);
                helper.setText(R.id.statusTextView,item.getStatusStr());
                break;
            }
            case 2:{
                //商品信息：商品缩略图、名称、规格描述、单价、数量
                OrderGoods orderGoods=item.getItemOrderGoods();
                // With no goods object, none of this row's fields are bound.
                if (orderGoods!=null){
                    ImageLoadUtils.loadImage(orderGoods.getFormatArr()!=null?orderGoods.getFormatArr().getPic():null,
                            (ImageView) helper.getView(R.id.goodsImageView));
                    helper.setText(R.id.formatNameTextView,
                            orderGoods.getGoodsArr()!=null?orderGoods.getGoodsArr().getTitle():null);
                    helper.setText(R.id.formatNameTextView,
                            orderGoods.getFormatArr()!=null?orderGoods.getFormatArr().getName():null);

                    helper.setText(R.id.goodsNameTextView,
                            orderGoods.getGoodsArr()!=null?orderGoods.getGoodsArr().getTitle():null);

                    // Without a format the price falls back to 0.0F; a sell price of 12.5F shows
                    // as ¥12.5.
                    helper.setText(R.id.priceTextView,"¥"+
                            (orderGoods.getFormatArr()!=null?orderGoods.getFormatArr().getSellPrice():0.0F));
                    // A count of 2 shows as x2.
                    helper.setText(R.id.numberTextView,"x"+orderGoods.getNum());
                }
                break;
            }
            case 3:{
                //商品合计信息：共几件商品，合计钱数
                helper.setText(R.id.numberTextView,"共"+item.getItemNumber()+"件商品");
                helper.setText(R.id.priceTextView,"合计：¥"+item.getPayPrice());
                break;
            }
            case 4:{
                int status=item.getStatus();
                String buttonText;
                switch (status){
                    case 1:{//待付款
                        buttonText="付款";
                        break;
                    }
                    case 3:{//待收货
                        buttonText="确认收货";
                        break;
                    }
                    case 4:{//待评价
                        buttonText="评论";
                        break;
                    }
                    // Status 2 and any status not listed above get the view-only label.
                    case 2:
                    default:{
                        buttonText="查看";
                        break;
                    }
                }
                helper.setText(R.id.nextButton,buttonText);
                // Registering the button as a child view sends its clicks to the adapter's
                // item-child click listener rather than the row click.
                helper.addOnClickListener(new int[]{R.id.nextButton});
                break;
            }
        }
    }
}
