/*
 * Shows the shopping cart on top of MallBaseItemLoadListViewFragment. getUrl, getResultClass and
 * createRequest describe one request with no paging. onGroupsLoaded flattens the shop groups into
 * typed rows before the base class gets them. A quantity tap changes the GoodsBuyInfo in place,
 * sends editCartItem to CartPresenter and redraws the row and total; removing the last piece calls
 * deleteCartItem instead and waits for onResult to reload. CartListAdapter reports the selected
 * total through onTotalChanged, and onViewClicked turns the selection into a PostOrder. A
 * Placeholder event reloads the list while the view exists.
 */
package com.brabezo.www.app.mall.cart;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import app.api.ToastUtil;
import app.mall.ui.callback.BooleanCallback;
import app.mall.ui.callback.Placeholder;
import app.mall.ui.callback.ScrollCallback;
import app.navigation.ApiUrls;
import app.navigation.AppRouter;
import app.time.StatusBarUtils;

import com.cc.jzlibrary.BaseListResult;
import com.cc.jzlibrary.BaseRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.app.mall.MallBaseItemLoadListViewFragment;
import com.brabezo.www.app.mall.order.post.PostOrder;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import ui.TitleBar;

/**
 * 购物车列表: the server sends the cart grouped by shop; each group becomes a shop header (2), its
 * goods (3, last one 4) and a divider (1), as CartListAdapter expects.
 */
public class CartListFragment extends MallBaseItemLoadListViewFragment<ShopCart> implements BooleanCallback, ScrollCallback {
    @BindView(R.id.priceTextView)
    public TextView priceTextView;
    @BindView(R.id.postButton)
    public Button postButton;

    /**
     * Whether this list shows its own title bar; false when the host already draws one.
     */
    public boolean showTitle = true;
    /**
     * Whether this list pads its title for the status bar; false when the host already does.
     */
    public boolean initStatusBar = true;

    /**
     * Created in onCreate, before any view exists, so the click handlers set up in createAdapter
     * always find it.
     */
    public CartPresenter cartPresenter;
    public CartListAdapter cartListAdapter;

    /**
     * Read only in the first onViewCreated, so it must be set before the fragment's view is
     * created.
     */
    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    /**
     * Same timing rule as setShowTitle.
     */
    public void setInitStatusBar(boolean initStatusBar) {
        this.initStatusBar = initStatusBar;
    }

    @Override
    public String getUrl() {
        return ApiUrls.cartListsUrl;
    }

    @Override
    public Class<? extends BaseListResult<ShopCart>> getResultClass() {
        return CartListResult.class;
    }

    /**
     * The page number is ignored; with load-more off, only the first request is made.
     */
    @Override
    public BaseRequest createRequest(int page) {
        // The cart comes whole, in one page.
        return new BaseRequest();
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.mall_cart_list_layout;
    }

    @Override
    public BaseQuickAdapter<ShopCart, BaseViewHolder> createAdapter(SwipeRecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        // Starts empty; rows arrive through onGroupsLoaded.
        cartListAdapter = new CartListAdapter(null);
        cartListAdapter.setTotalListener(this);
        cartListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position counts data rows only, so getHeaderLayoutCount is added before
                // notifying. Example: with one header, data row 3 is adapter row 4.
                ShopCart shopCart = cartListAdapter.getItem(position);
                GoodsBuyInfo goodsBuyInfo = shopCart != null ? shopCart.getGoodsBuyInfo() : null;
                if (goodsBuyInfo == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.addLayout:
                        // The count changes locally before the server answers; nothing here waits
                        // for or rolls back a failed edit.
                        goodsBuyInfo.setNum(goodsBuyInfo.getNum() + 1);
                        cartPresenter.editCartItem(goodsBuyInfo.getFormatId(), goodsBuyInfo.getNum());
                        cartListAdapter.notifyItemChanged(position + cartListAdapter.getHeaderLayoutCount());
                        cartListAdapter.notifyTotalChanged();
                        break;
                    case R.id.removeLayout:
                        // The last piece removes the row from the cart; the list reloads when
                        // the server confirms it.
                        if (goodsBuyInfo.getNum() > 1) {
                            goodsBuyInfo.setNum(goodsBuyInfo.getNum() - 1);
                            cartPresenter.editCartItem(goodsBuyInfo.getFormatId(), goodsBuyInfo.getNum());
                            cartListAdapter.notifyItemChanged(position + cartListAdapter.getHeaderLayoutCount());
                            cartListAdapter.notifyTotalChanged();
                        } else {
                            // The row stays on screen until onResult receives a true result and
                            // reloads.
                            cartPresenter.deleteCartItem(goodsBuyInfo.getFormatId());
                        }
                        break;
                }
            }
        });
        recyclerView.setAdapter(cartListAdapter);
        return cartListAdapter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cartPresenter = new CartPresenter(this);
        getLifecycle().addObserver(cartPresenter);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // One-time setup; a reused cached view keeps its title and padding.
        if (!getCacheHolder().isInUse()) {
            View titleLayoutParent = view.findViewById(R.id.titleLayoutParent);
            titleLayoutParent.setVisibility(showTitle ? View.VISIBLE : View.GONE);
            if (showTitle) {
                TitleBar titleBar = new TitleBar();
                titleBar.backIcon = R.drawable.mall_back;
                titleBar.setTitle(view, R.string.mall_cart);
            }
            if (initStatusBar) {
                new StatusBarUtils().applyStatusBarPadding(view, R.id.titleLayoutParent);
            }
            // Shows ¥0.00 and a count of 0 until the adapter reports a real selection.
            onTotalChanged(0f, 0);
        }
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Goods were added to the cart elsewhere (GoodsDetailsActivity), so the list is loaded again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCartChanged(Placeholder placeholder) {
        // Reloading needs the view; with no view the event does nothing.
        if (getView() != null) {
            reload();
        }
    }

    @Override
    public void onGroupsLoaded(@Nullable List<ShopCart> groups) {
        // Stays null when the server sends no groups, so the base class gets null rather than an
        // empty list.
        List<ShopCart> rows = null;
        int count = 0;
        if (groups != null) {
            rows = new ArrayList<>();
            for (ShopCart group : groups) {
                List<GoodsBuyInfo> goodsList = group.getItem();
                // A shop with no goods produces no rows at all, not even a header or divider.
                if (goodsList == null || goodsList.isEmpty()) {
                    continue;
                }
                // 店铺头部, carrying the shop's first goods for its partner id and check state
                ShopCart shopRow = new ShopCart();
                shopRow.setItemType(2);
                shopRow.setGoodsBuyInfo(goodsList.get(0));
                rows.add(shopRow);
                // Example: shops A with two goods and B with one give rows 2, 3, 4, 1, 2, 4, 1,
                // and count becomes 3.
                for (int i = 0; i < goodsList.size(); i++) {
                    ShopCart goodsRow = new ShopCart();
                    // A shop with one item gets only a type 4 row.
                    goodsRow.setItemType(i == goodsList.size() - 1 ? 4 : 3);
                    goodsRow.setGoodsBuyInfo(goodsList.get(i));
                    rows.add(goodsRow);
                    count++;
                }
                // 分隔带
                ShopCart dividerRow = new ShopCart();
                dividerRow.setItemType(1);
                rows.add(dividerRow);
            }
        }
        super.onGroupsLoaded(rows);
        // Counts goods rows, not pieces, so one row holding 5 pieces adds 1.
        updateRedPoint(count);
    }

    /**
     * The number of goods rows in the cart; subclasses show it as a badge.
     */
    public void updateRedPoint(int count) {
    }

    /**
     * Total price and count of the selected goods, from CartListAdapter.
     */
    @Override
    public void onTotalChanged(float total, int count) {
        // Example: a total of 12.5 is shown as ¥12.50.
        priceTextView.setText(String.format("¥%.2f", total));
        postButton.setText(getString(R.string.mall_cart_post_format, count));
    }

    /**
     * Result of deleting a cart row.
     */
    @Override
    public void onResult(boolean result) {
        if (result && getView() != null) {
            reload();
        }
    }

    /**
     * 结算: the selected goods (all of one shop) become an order to post.
     */
    public void onViewClicked() {
        // Null until createAdapter has run.
        if (cartListAdapter == null) {
            return;
        }
        List<GoodsBuyInfo> selectedGoods;
        // Copied under the adapter's own lock, so later changes to the selection leave this order
        // unchanged.
        synchronized (cartListAdapter.getSelectedGoods()) {
            selectedGoods = new ArrayList<>(cartListAdapter.getSelectedGoods());
        }
        if (selectedGoods.isEmpty()) {
            ToastUtil.getInstance().show(R.string.mall_cart_select_prompt);
            return;
        }
        PostOrder postOrder = new PostOrder();
        // The partner list is taken from the first selected item only.
        postOrder.setPartnerArr(selectedGoods.get(0).getPartnerArr());
        postOrder.setGoodsBuyInfoList(selectedGoods);
        AppRouter.openPostOrder(this, postOrder);
    }
}
