/*
 * Goods tab of the collection screen. It pages through the type-4 user-meta list ten items at a
 * time into a vertical list with dividers. Tapping a row opens the goods details page. Swiping a
 * row shows a single cancel-collection button, which removes the row at once and asks the
 * presenter to send the uncollect request. After each page load, the total is passed up to the
 * parent CollectionFragment so the goods tab label shows the count.
 */
package com.brabezo.www.app.collection.goods;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.marker.Marker;
import app.navigation.ApiUrls;
import app.navigation.AppRouter;

import com.cc.jzlibrary.BaseListResult;
import com.cc.jzlibrary.BaseRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.app.collection.CollectionFragment;
import com.brabezo.www.app.concern.MetaListsRequest;
import com.brabezo.www.other.fragment.load.BaseItemLoadListViewFragment;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import info.cc.view.DefaultRecyclerViewDividerItemDecoration;

public class GoodsListFragment extends BaseItemLoadListViewFragment<Goods> implements Marker {
    /**
     * Created in onCreate and fetched through getPresenter when the cancel button is tapped.
     */
    public GoodsListPresenter presenter;

    @Override
    public Class<? extends BaseListResult<Goods>> getResultClass() {
        return GoodsListResult.class;
    }

    @Override
    public String getUrl() {
        return ApiUrls.userMetaListsUrl;
    }

    @Override
    public BaseQuickAdapter<Goods, BaseViewHolder> createAdapter(SwipeRecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        DefaultRecyclerViewDividerItemDecoration dividerItemDecoration = new DefaultRecyclerViewDividerItemDecoration();
        dividerItemDecoration.setOrientation(1);
        dividerItemDecoration.setDividerResId(R.drawable.line_list);
        dividerItemDecoration.setLeftPaddingEnabled(true);
        // The 62 dp indent is converted to pixels, so at a density of 3.0 the divider starts 186
        // px from the left.
        dividerItemDecoration.setLeftPadding((int) (62 * getResources().getDisplayMetrics().density));
        recyclerView.addItemDecoration(dividerItemDecoration);
        GoodsListAdapter listAdapter = new GoodsListAdapter(null);
        // Item click
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Goods data = listAdapter.getItem(position);
                if (data == null) return;
                // An entry with no details opens the details page with goods id 0.
                AppRouter.openGoodsDetails(GoodsListFragment.this, data.getInfoArr() != null ? data.getInfoArr().getGoodsId() : 0);
            }
        });
        recyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                // 71 dp wide, for example 213 px at a density of 3.0. A text colour of -1 is
                // opaque white as an ARGB int.
                deleteItem.setWidth((int) (71 * getResources().getDisplayMetrics().density));
                deleteItem.setTextColor(-1);
                deleteItem.setText(getString(R.string.cancel_collection));
                deleteItem.setHeight(-1);
                deleteItem.setBackgroundColor(Color.parseColor("#FF0C4D"));
                deleteItem.setTextSize(11);
                rightMenu.addMenuItem(deleteItem);
            }
        });
        recyclerView.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int menuPosition) {
                menuBridge.closeMenu();
                Goods data = listAdapter.getItem(menuPosition);
                if (data == null) return;
                // The right menu holds just the one button added above, so menu position 0 is the
                // cancel-collection button.
                if (menuBridge.getPosition() == 0) {
                    // The row is removed before the request is sent, and the presenter passes no
                    // result back, so the row stays removed whatever the server replies.
                    removeItem(menuPosition);
                    getPresenter(GoodsListFragment.this).collectGoods(data.getInfoArr() != null ? data.getInfoArr().getGoodsId() : 0);
                }
            }
        });
        recyclerView.setAdapter(listAdapter);
        return listAdapter;
    }

    public static GoodsListPresenter getPresenter(GoodsListFragment o) {
        return o.presenter;
    }

    /**
     * The parent is found by the "CollectionFragment" tag under which CollectionActivity adds it,
     * and a total of 5 relabels the goods tab "商品(5)". When there is no activity or no matching
     * fragment, the count is not shown.
     */
    @Override
    public void onPageChanged(int total) {
        super.onPageChanged(total);
        if (getActivity() == null) return;
        Fragment parentFragment = getActivity().getSupportFragmentManager().findFragmentByTag("CollectionFragment");
        if (parentFragment instanceof CollectionFragment) {
            ((CollectionFragment) parentFragment).updateGoodsCount(total);
        }
    }

    @Override
    public BaseRequest createRequest(int pageNo) {
        MetaListsRequest request = new MetaListsRequest();
        request.setPage(pageNo);
        request.setPageSize(10);
        // Type 4 picks the goods list and matches the type that GoodsListPresenter sends when
        // uncollecting.
        request.setType(4);
        return request;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new GoodsListPresenter(this);
        // Registering the presenter ties it to this fragment's lifecycle, through the lifecycle
        // observer hooks of BasePresenter.
        getLifecycle().addObserver(presenter);
    }
}
