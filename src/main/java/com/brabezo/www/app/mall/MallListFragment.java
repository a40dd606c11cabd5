/*
 * Shows the mall's goods as a two-column grid, loaded page by page from ApiUrls.goodsListsUrl and
 * parsed as GoodsListResult. createAdapter builds the grid, spacing and a header with search box,
 * sort selector and close button. Pressing Enter in the search box or changing the sort calls
 * reload, which requests pages through createRequest with the current keyword, sort and order.
 * Tapping an item opens its details by goods id. The header's close button finishes the host
 * activity.
 */
package com.brabezo.www.app.mall;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import app.mall.ui.ImageLoadUtils;
import app.mall.ui.MallListView;
import app.navigation.ApiUrls;
import app.navigation.AppRouter;
import app.picker.ViewActionListener;
import app.time.StatusBarUtils;

import com.cc.jzlibrary.BaseListResult;
import com.cc.jzlibrary.BaseRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.app.mall.view.SortView;
import com.brabezo.www.other.request.PageRequest;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import info.cc.view.GridSpacingItemDecoration;

public class MallListFragment extends MallBaseItemLoadListViewFragment<Goods> implements View.OnClickListener,
        MallListView {
    /**
     * Created in the constructor, so it is ready before onViewCreated and onShow use it.
     */
    public StatusBarUtils titleLayoutHelper;

    /**
     * Null until createAdapter runs, which is why createRequest checks it before reading sort and
     * order.
     */
    public SortView sortView;
    /**
     * Null until the first Enter in the search box. After that it is whatever text was typed,
     * possibly empty.
     */
    public String keyword;

    public MallListFragment() {
        titleLayoutHelper = new StatusBarUtils();
    }

    @Override
    public Class<? extends BaseListResult<Goods>> getResultClass() {
        return GoodsListResult.class;
    }

    @Override
    public String getUrl() {
        return ApiUrls.goodsListsUrl;
    }

    @Override
    public BaseQuickAdapter<Goods, BaseViewHolder> createAdapter(SwipeRecyclerView loadListView) {
        GridLayoutManager layoutManager = new GridLayoutManager(loadListView.getContext(), 2);
        loadListView.setLayoutManager(layoutManager);

        // Converts 8dp to pixels, truncating. For example, a density of 2.0 gives 16 and 2.75
        // gives 22.
        int spacing = (int) (getResources().getDisplayMetrics().density * 8);
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(layoutManager.getSpanCount(), spacing, true);
        loadListView.addItemDecoration(itemDecoration);

        final GoodsListAdapter adapter = new GoodsListAdapter(null);
        // The throwaway LinearLayout parent, with attach set to false, gives the header the layout
        // params of a LinearLayout without attaching it anywhere.
        View headView = getLayoutInflater().inflate(R.layout.mall_head_layout, new LinearLayout(loadListView.getContext()), false);
        ImageLoadUtils.loadImage(R.drawable.mall, (ImageView) headView.findViewById(R.id.mallImageView));
        ImageLoadUtils.loadImage(R.drawable.mall_search, (ImageView) headView.findViewById(R.id.searchImageView));
        ImageView closeImageView = headView.findViewById(R.id.closeImageView);
        closeImageView.setOnClickListener(this);
        ImageLoadUtils.loadImage(R.drawable.mall_close, closeImageView);


        final EditText searchEditText = headView.findViewById(R.id.searchEditText);
        searchEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_ENTER:
                        // Enter's ACTION_DOWN is consumed without acting, so each key press
                        // triggers a single reload on ACTION_UP. Other keys return false and reach
                        // the EditText normally.
                        if (event.getAction() != KeyEvent.ACTION_UP)
                            return true;
                        keyword = searchEditText.getText().toString();
                        reload();
                        return true;
                }
                return false;
            }
        });

        sortView = headView.findViewById(R.id.sortView);
        // A selection and a long click both reload with the new sort, which createRequest reads
        // from sortView. A plain click does nothing here.
        sortView.setOnSelectorChangeListener(new ViewActionListener() {
            @Override
            public void onSelected(View view) {
                MallListFragment.this.reload();
            }

            @Override
            public void onClicked(View view) {

            }

            @Override
            public void onLongClicked(View view) {
                MallListFragment.this.reload();
            }
        });
        adapter.addHeaderView(headView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                Goods item = adapter.getItem(position);
                // A position without an item gets null from getItem, so the tap is ignored instead
                // of opening details.
                if (item == null)
                    return;

                AppRouter.openGoodsDetails(MallListFragment.this, item.getGoodsId());
            }
        });
        // Header views are not counted when spacing the grid items.
        itemDecoration.setPositionMapper(new GridSpacingItemDecoration.PositionMapper() {
            @Override
            public int mapPosition(int topPosition) {
                // With one header, adapter position 1 maps to 0, so the first goods item is spaced
                // as column 0 of the grid.
                return topPosition - adapter.getHeaderLayoutCount();
            }
        });
        loadListView.setAdapter(adapter);
        return adapter;
    }

    @Nullable
    @Override
    public View createEmptyView() {
        // Replaces the base mall empty view with the home variant, using the same mall_not_content
        // image.
        View emptyView = getLayoutInflater().inflate(R.layout.mall_home_load_list_empty_layout, null);
        ImageLoadUtils.loadImage(R.drawable.mall_not_content,
                (ImageView) emptyView.findViewById(R.id.emptyImageView));
        return emptyView;
    }

    @Override
    public BaseRequest createRequest(int page) {
        // Every page asks for 10 items. Sort is null and order is "ASC" until sortView exists, and
        // order becomes "DESC" only when sortView.isDesc() is true. categoryId and partnerId are
        // never set, so they stay 0.
        PageRequest pageRequest = new GoodsListRequest();
        pageRequest.setPage(page);
        pageRequest.setPageSize(10);
        pageRequest.setSort(sortView != null ? sortView.getSort() : null);
        pageRequest.setKeyword(keyword);
        pageRequest.setOrder(sortView != null && sortView.isDesc() ? "DESC" : "ASC");
        return pageRequest;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.mall_list_load_list;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.closeImageView:
                // Closes the whole host activity, not just this fragment.
                if (getActivity() != null)
                    getActivity().finish();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MallListPresenter constructor only calls init(); the created instance is not stored
        // by this fragment.
        new MallListPresenter(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Adds status-bar padding to the title layout only when the root view does not already fit
        // system windows, so the inset is not applied twice.
        if (!view.getFitsSystemWindows()) {
            titleLayoutHelper.applyStatusBarPadding(view, R.id.titleLayoutParent);
        }
        View contentView = getView();
        if (contentView != null) {
            // Applied after super.onViewCreated, so it sets the root's background to a fixed
            // color.
            contentView.setBackgroundColor(Color.parseColor("#F7F5F6"));
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        // Runs each time the page is shown, so the status bar color is set again whenever the user
        // returns to this tab.
        titleLayoutHelper.adjustStatusBarColor(getView(), R.id.titleLayoutParent);
    }
}
