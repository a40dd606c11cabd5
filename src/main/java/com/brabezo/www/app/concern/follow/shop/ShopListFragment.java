/*
 * Shows the paged list of followed shops and lets the user unfollow one by swiping its row.
 * getUrl, createRequest and getResultClass give the base list fragment the list URL, each page's
 * request and the class a page is parsed into. createAdapter wires the divider, row taps and the
 * swipe menu. The presenter made in onCreate sends the unfollow after the row is already removed,
 * and page changes go to the ConcernFragment found by tag.
 */
package com.brabezo.www.app.concern.follow.shop;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.concern.follow.marker.FollowMarker;
import app.navigation.ApiUrls;
import app.navigation.AppRouter;

import com.cc.jzlibrary.BaseListResult;
import com.cc.jzlibrary.BaseRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.app.concern.ConcernFragment;
import com.brabezo.www.app.concern.MetaListsRequest;
import com.brabezo.www.other.fragment.load.BaseItemLoadListViewFragment;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import info.cc.view.DefaultRecyclerViewDividerItemDecoration;

public class ShopListFragment extends BaseItemLoadListViewFragment<Shop> implements FollowMarker {

    public ShopListPresenter shopPresenter;

    @Override
    public Class<? extends BaseListResult<Shop>> getResultClass() {
        return ShopListResult.class;
    }

    @Override
    public String getUrl() {
        return ApiUrls.userMetaListsUrl;
    }

    @Override
    public BaseQuickAdapter<Shop, BaseViewHolder> createAdapter(SwipeRecyclerView recyclerView) {
        //设置分割线
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        DefaultRecyclerViewDividerItemDecoration dividerItemDecoration = new DefaultRecyclerViewDividerItemDecoration();
        dividerItemDecoration.setOrientation(LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDividerResId(R.drawable.line_list);
        dividerItemDecoration.setLeftPaddingEnabled(true);
        // 62 dp in pixels, cut to an int: 124 px at density 2.0, 93 px at density 1.5.
        dividerItemDecoration.setLeftPadding((int) (getResources().getDisplayMetrics().density * 62.0F));
        recyclerView.addItemDecoration(dividerItemDecoration);

        //初始化adapter，设置监听器
        final ShopListAdapter shopAdapter = new ShopListAdapter(null);
        shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem yields null for a position outside the list, and such taps are ignored;
                // a shop with no info_arr is opened with partner id 0.
                Shop shop = shopAdapter.getItem(position);
                if (shop == null) {
                    return;
                }
                AppRouter.openShop(ShopListFragment.this, shop.getInfoArr() != null ? shop.getInfoArr().getPartnerId() : 0);
            }
        });

        //设置滑动删除事件
        {
            SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
                @Override
                public void onCreateMenu(SwipeMenu leftSwipeMenu, SwipeMenu rightSwipeMenu, int viewType) {
                    SwipeMenuItem iguardDeleteItem = new SwipeMenuItem(ShopListFragment.this.getContext());
                    // 71 dp in pixels, cut to an int: 142 px at density 2.0, 106 px at density
                    // 1.5.
                    iguardDeleteItem.setWidth((int) (71 * getResources().getDisplayMetrics().density));
                    iguardDeleteItem.setTextColor(Color.WHITE);
                    iguardDeleteItem.setText(getString(R.string.cancel_collection));
                    iguardDeleteItem.setHeight(Color.WHITE);
                    iguardDeleteItem.setBackgroundColor(Color.parseColor("#FF0C4D"));
                    iguardDeleteItem.setTextSize(11);

                    // This is the only item, and only the right menu gets one, so menu position 0
                    // in the click listener below is always this item.
                    rightSwipeMenu.addMenuItem(iguardDeleteItem);
                }
            };
            recyclerView.setSwipeMenuCreator(swipeMenuCreator);

            OnItemMenuClickListener itemMenuClickListener = new OnItemMenuClickListener() {
                @Override
                public void onItemClick(SwipeMenuBridge bridge, int adapterPosition) {
                    // Closed before the lookup, so the menu also closes when the item is gone.
                    bridge.closeMenu();

                    Shop shop = shopAdapter.getItem(adapterPosition);
                    if (shop == null) {
                        return;
                    }

                    if (bridge.getPosition() == 0) {
                        // The row is removed locally before the request; shop was read first, so
                        // the id sent still belongs to the removed row.
                        removeItem(adapterPosition);
                        // shopPresenter is assigned in onCreate, which runs before any view exists,
                        // so it is set by the time a menu click arrives.
                        shopPresenter.requestFollow(shop.getInfoArr() != null ? shop.getInfoArr().getPartnerId() : 0);
                    }
                }
            };
            recyclerView.setOnItemMenuClickListener(itemMenuClickListener);
        }
        recyclerView.setAdapter(shopAdapter);
        return shopAdapter;
    }

    @Override
    public void onPageChanged(int pagePosition) {
        super.onPageChanged(pagePosition);

        // A detached fragment has no activity and so no fragment manager to search, so the count
        // update is skipped.
        if (getActivity() == null) {
            return;
        }
        // If no fragment has this tag, or a different type holds it, nothing is updated.
        Fragment f = getActivity().getSupportFragmentManager().findFragmentByTag(ConcernFragment.class.getSimpleName());
        if (f instanceof ConcernFragment) {
            ((ConcernFragment) f).updateShopCount(pagePosition);
        }
    }

    @Override
    public BaseRequest createRequest(int page) {
        MetaListsRequest req = new MetaListsRequest();
        req.setPage(page);
        req.setPageSize(10);
        // Ten shops per page with type 2; the user list uses the same URL with type 1, and type is
        // the field that differs.
        req.setType(2);
        return req;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        shopPresenter = new ShopListPresenter(this);
        // Registered with this fragment's Lifecycle so the presenter receives its lifecycle
        // events.
        this.getLifecycle().addObserver(shopPresenter);
    }
}
