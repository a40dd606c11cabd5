/*
 * Renders the cart as a flat list in which each shop is a header row followed by its goods rows
 * and closed by a divider row, and tracks which goods are checked for checkout. Checking a shop
 * header checks or unchecks every goods row up to the next divider; checking a goods row changes
 * only that row and clears the shop flag on its header. All checked goods must share one partner
 * id, held in partnerIdFilter until the selection empties. Changes to selectedGoods run on a
 * worker thread under a lock on the list, and notifyTotalChanged recomputes the total there and
 * reports it on the main thread.
 */
package com.brabezo.www.app.mall.cart;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.ToastUtil;
import app.mall.ui.ImageLoadUtils;
import app.mall.ui.callback.ScrollCallback;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;

import app.time.TaskManager;

import java.util.ArrayList;
import java.util.List;

public class CartListAdapter extends BaseMultiItemQuickAdapter<ShopCart, BaseViewHolder> {
    /*已选中的商品*/
    public final List<GoodsBuyInfo> selectedGoods = new ArrayList<>();
    //当前确定的店铺偏好
    public volatile int partnerIdFilter = 0;

    public void setTotalListener(ScrollCallback totalListener) {
        this.totalListener = totalListener;
    }

    /**
     * Receives the total price and the selected count on the main thread; while it is null, no
     * total is computed.
     */
    public ScrollCallback totalListener;

    /**
     * Row types: 1 is the divider closing a shop group, 2 the shop header, 3 a goods row inside a
     * group and 4 the last goods row of a group; types 3 and 4 bind the same way with different
     * layouts.
     */
    public CartListAdapter(List<ShopCart> data) {
        super(data);
        addItemType(1, R.layout.mall_cart_list_item_divider);
        addItemType(2, R.layout.mall_cart_list_item_shop);
        addItemType(3, R.layout.mall_cart_list_item_center);
        addItemType(4, R.layout.mall_cart_list_item_end);
    }

    @Override
    public void convert(@NonNull final BaseViewHolder holder, ShopCart item) {
        final GoodsBuyInfo goodsBuyInfo = item.getGoodsBuyInfo();
        int itemType = item.getItemType();
        switch (itemType) {
            case 1:
                //底部的分隔带区域
                break;
            case 2:
                final CheckBox shopCheckBox = holder.getView(R.id.shopCheckBox);
                // The listener is removed before the state is set from the model, so that binding
                // a recycled view does not fire the previous row's listener.
                shopCheckBox.setOnCheckedChangeListener(null);
                shopCheckBox.setChecked(goodsBuyInfo.isShopSelector());
                shopCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Example: with partnerIdFilter 5 and this shop's partner 7, the box is
                        // forced off and no goods row changes.
                        if (!isSamePartner(goodsBuyInfo)) {
                            buttonView.setChecked(false);
                            showSingleShopWarning();
                            return;
                        }
                        goodsBuyInfo.setShopSelector(isChecked);
                        //遍历该店铺下的商品项，直到下一个分隔带
                        for (int i = holder.getAdapterPosition() + 1; i < getData().size(); i++) {
                            ShopCart shopCart = getData().get(i);
                            if (shopCart.getItemType() == 1) {
                                break;
                            }
                            GoodsBuyInfo goodsBuyInfo1 = shopCart.getGoodsBuyInfo();
                            if (goodsBuyInfo1 != null) {
                                GoodsBuyInfo goodsBuyInfo = shopCart.getGoodsBuyInfo();
                                boolean selector = goodsBuyInfo.isSelector();
                                //根据店铺checkBox的状态修改其下属商品的选中状态
                                if (isChecked) {
                                    // An item is added or removed only when its state actually
                                    // flips, so an already checked item is not added to the
                                    // selected list a second time.
                                    if (!selector) {
                                        addGoods(goodsBuyInfo);
                                    }
                                } else {
                                    if (selector) {
                                        removeGoods(goodsBuyInfo);
                                    }
                                }
                                goodsBuyInfo.setSelector(isChecked);
                                notifyItemChanged(i);
                            }
                        }
                        notifyTotalChanged();
                    }
                });
                break;
            case 3:
                bindGoodsItem(holder, item);
                break;
            case 4:
                //最后一个Item
                bindGoodsItem(holder, item);
                break;

        }
    }

    /**
     * 确保点击操作的是同一家店铺下的商品
     */
    public final boolean isSamePartner(GoodsBuyInfo goodsBuyInfo) {
        // Example: filter 0 accepts any partner; filter 5 accepts partner 5 and rejects partner 7.
        if (partnerIdFilter <= 0 || goodsBuyInfo.getPartnerId() == partnerIdFilter) {
            return true;
        }
        return false;
    }

    @Override
    public void setNewData(@Nullable List<ShopCart> data) {
        // The rows are replaced first; the old selection is then emptied on the worker and the
        // total is recalculated, and with the list empty this also resets partnerIdFilter to 0.
        // Flags on the new row objects are left as they arrive.
        super.setNewData(data);
        //将集合数据的清空操作，安排在子线程当中进行操作
        TaskManager.getInstance().runOnWorker(new Runnable() {
            @Override
            public void run() {
                synchronized (selectedGoods) {
                    selectedGoods.clear();
                }
                TaskManager.getInstance().runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        notifyTotalChanged();
                    }
                });
            }
        });

    }

    public final void bindGoodsItem(final BaseViewHolder holder, ShopCart item) {
        final GoodsBuyInfo goodsBuyInfo = item.getGoodsBuyInfo();
        //选择框状态监听
        final CheckBox goodsCheckBox = holder.getView(R.id.goodsCheckBox);
        goodsCheckBox.setOnCheckedChangeListener(null);
        goodsCheckBox.setChecked(goodsBuyInfo.isSelector());
        goodsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isSamePartner(goodsBuyInfo)) {
                    buttonView.setChecked(false);
                    showSingleShopWarning();
                    return;
                }
                goodsBuyInfo.setSelector(isChecked);
                if (goodsBuyInfo.isSelector()) {
                    addGoods(goodsBuyInfo);
                } else {
                    removeGoods(goodsBuyInfo);
                }
                //当商品的选中状态发生改变，店铺状态也同步更新
                notifyTotalChanged();
                // Walks backwards to the header of the same shop, stopping at the divider of the
                // previous group, then clears the header's shop flag and redraws that row.
                for (int i = holder.getAdapterPosition() - 1; i >= 0; i--) {
                    ShopCart shopCart = getData().get(i);
                    if (shopCart.getItemType() == 1) {
                        break;
                    } else if (shopCart.getItemType() == 2) {
                        //如果有就取消选中
                        if (shopCart.getGoodsBuyInfo() != null) {
                            shopCart.getGoodsBuyInfo().setShopSelector(false);
                            notifyItemChanged(i);
                        }
                    }
                }

            }
        });
        //商品图片
        ImageView imageView = holder.getView(R.id.goodsImageView);
        // When format data is missing, the image, spec name and price are left null; otherwise the
        // price shows as the sell price prefixed with ¥.
        ImageLoadUtils.loadImage(goodsBuyInfo.getFormatArr() != null ? goodsBuyInfo.getFormatArr().getPic() : null, imageView, true);
        //商品名称
        holder.setText(R.id.goodsTitleTextView, goodsBuyInfo.getGoodsArr() != null ? goodsBuyInfo.getGoodsArr().getTitle() : null);
        //商品规格
        holder.setText(R.id.formatNameTextView, goodsBuyInfo.getFormatArr() != null ? goodsBuyInfo.getFormatArr().getName() : null);
        //更多跳转规格
        ImageView moreImageView = holder.getView(R.id.formatMoreImageView);
        ImageLoadUtils.loadImage(R.drawable.mall_cart_more, moreImageView);
        //商品价格
        holder.setText(R.id.priceTextView, goodsBuyInfo.getFormatArr() != null ? "¥" + goodsBuyInfo.getFormatArr().getSellPrice() : null);
        //移除购物车商品
        ImageView removeImageView = holder.getView(R.id.removeImageView);
        ImageLoadUtils.loadImage(R.drawable.mall_cart_remove, removeImageView);
        //添加购物车数量
        ImageView addImageView = holder.getView(R.id.addImageView);
        ImageLoadUtils.loadImage(R.drawable.mall_cart_add, addImageView);
        // 设置按钮监听
        holder.addOnClickListener(new int[]{R.id.removeLayout, R.id.addLayout});
        //设置数量
        holder.setText(R.id.numberTextView, String.valueOf(goodsBuyInfo.getNum()));
    }

    public final void addGoods(final GoodsBuyInfo goodsBuyInfo) {
        // Set at once on the calling thread, so clicks handled before the worker task runs are
        // already checked against this shop.
        partnerIdFilter = goodsBuyInfo.getPartnerId();
        //子线程中同步添加操作
        TaskManager.getInstance().runOnWorker(new Runnable() {
            @Override
            public void run() {
                synchronized (selectedGoods) {
                    // Set again after any pending total check that cleared it.
                    partnerIdFilter = goodsBuyInfo.getPartnerId();
                    selectedGoods.add(goodsBuyInfo);
                }
            }
        });

    }

    /**
     * Removal leaves partnerIdFilter alone; the shop is released only when notifyTotalChanged
     * later finds the list empty.
     */
    public final void removeGoods(final GoodsBuyInfo goodsBuyInfo) {
        //子线程中同步删除操作
        TaskManager.getInstance().runOnWorker(new Runnable() {
            @Override
            public void run() {
                synchronized (selectedGoods) {
                    selectedGoods.remove(goodsBuyInfo);
                }
            }
        });

    }

    /**
     * 返回选中商品的集合
     */
    public List<GoodsBuyInfo> getSelectedGoods() {
        return selectedGoods;
    }

    public void notifyTotalChanged() {
        TaskManager.getInstance().runOnWorker(new Runnable() {
            @Override
            public void run() {
                synchronized (selectedGoods) {
                    if (selectedGoods.size() <= 0) {
                        //说明所有商品都被取消选中
                        partnerIdFilter = 0;
                    }

                    if (totalListener != null) {
                        // Example: two checked items at 12.5 × 2 and 3.0 × 1 give a total of 28.0
                        // and a count of 2; an item without format data adds 0 to the price but
                        // still counts.
                        float totalPrice = 0.0f;
                        //计算总价
                        for (GoodsBuyInfo goods : selectedGoods) {
                            totalPrice += (goods.getFormatArr() != null ? goods.getFormatArr().getSellPrice() : 0f) * goods.getNum();
                        }
                        final float finalTotal = totalPrice;
                        final int finalCount = selectedGoods.size();
                        // The values are copied into finals, so the main-thread callback sees the
                        // numbers computed under the lock.
                        TaskManager.getInstance().runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                totalListener.onTotalChanged(finalTotal, finalCount);
                            }
                        });
                    }
                }
            }
        });
    }

    public final void showSingleShopWarning() {
        ToastUtil.getInstance().show("同一结算只能结算单个店铺下的商品！");
    }
}
