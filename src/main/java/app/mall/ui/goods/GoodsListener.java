/*
 * Callbacks for the enabled flag, for a selected goods item with an optional SKU id, for a
 * position and for a quantity.
 */
package app.mall.ui.goods;

import androidx.annotation.Nullable;

import com.brabezo.www.app.mall.Goods;

public interface GoodsListener {

    void onEnabledChanged(boolean enabled);

    void onGoodsSelected(@Nullable Goods goods, @Nullable String skuId);

    void onPositionChanged(int position);

    void onQuantityChanged(int quantity);
}
