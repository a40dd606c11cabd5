/*
 * Shows a two-column grid of one shop's goods under a header with the shop logo, name, follow
 * button, search box and sort control. Paging comes from the base list fragment, which calls
 * createRequest, getUrl and getResultClass. onLazyLoad asks the presenter for the shop details,
 * which return through onPartnerSelected to fill the header and store partner for the click
 * handlers. Search and sort only store their criteria and call reload; createRequest reads keyword
 * and sortView afresh for every page. setPartnerId must be called before loading starts.
 */
package com.brabezo.www.app.mall.shop;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import app.common.account.AccountManager;
import app.navigation.ApiUrls;

import com.cc.jzlibrary.BaseListResult;
import com.cc.jzlibrary.BaseRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.app.mall.Goods;
import com.brabezo.www.app.mall.GoodsListAdapter;
import com.brabezo.www.app.mall.GoodsListRequest;
import com.brabezo.www.app.mall.GoodsListResult;
import com.brabezo.www.app.mall.MallBaseItemLoadListViewFragment;
import com.brabezo.www.app.mall.Partner;
import com.brabezo.www.app.mall.goods.details.GoodsDetailsActivity;
import com.brabezo.www.app.mall.view.SortView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import app.mall.partner.list.PartnerSelectListener;
import app.mall.ui.ImageLoadUtils;
import app.navigation.AppRouter;
import app.time.ActivityStack;
import app.picker.ViewActionListener;

import info.cc.view.GridSpacingItemDecoration;

public class ShopGoodsListFragment extends MallBaseItemLoadListViewFragment<Goods> implements View.OnClickListener, PartnerSelectListener {
    public int partnerId;
    public ImageView shopImageView;
    public TextView shopNameTextView;
    public Button followButton;
    public ShopGoodsListPresenter presenter;
    public ImageView closeImageView;
    public String keyword;
    public EditText searchEditText;
    public Partner partner;
    public SortView sortView;

    @Override
    public BaseQuickAdapter<Goods, BaseViewHolder> createAdapter(SwipeRecyclerView recyclerView) {
        GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        // Spacing is 8 dp in pixels, e.g. 24 px at density 3; the true flag also pads the outer
        // edges.
        final int space = (int) (getResources().getDisplayMetrics().density*8);
        final GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(layoutManager.getSpanCount(), space, true);
        recyclerView.addItemDecoration(decoration);

        final GoodsListAdapter adapter = new GoodsListAdapter(null);
        // Inflating against the header container without attaching resolves the layout params; the
        // view is attached later by addHeaderView.
        View headerView = getLayoutInflater().inflate(R.layout.mall_shop_head_layout, adapter.getHeaderLayout(), false);

        shopImageView = headerView.findViewById(R.id.shopImageView);
        shopNameTextView = headerView.findViewById(R.id.shopNameTextView);
        ImageView customerServiceView = headerView.findViewById(R.id.customerServiceImageView);
        ImageLoadUtils.loadImage(R.drawable.mall_service, customerServiceView);
        customerServiceView.setOnClickListener(this);
        followButton = headerView.findViewById(R.id.followButton);
        followButton.setOnClickListener(this);
        closeImageView = headerView.findViewById(R.id.closeImageView);
        ImageLoadUtils.loadImage(R.drawable.mall_shop_close, closeImageView);
        closeImageView.setOnClickListener(this);

        ImageLoadUtils.loadImage(R.drawable.mall_search, (ImageView)headerView.findViewById(R.id.searchImageView));
        searchEditText = headerView.findViewById(R.id.searchEditText);
        searchEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Keys other than Enter return false so the EditText handles them normally. Enter
                // key-down is consumed without searching, so the search runs once, on release, and
                // Enter never reaches the text box.
                if (keyCode != KeyEvent.KEYCODE_ENTER) {
                    return false;
                } else if (event.getAction() != KeyEvent.ACTION_UP) {
                    return true;
                } else {
                    // The keyword is stored before reload so that createRequest for the first page
                    // includes it.
                    keyword = searchEditText.getText().toString();
                    reload();
                    return true;
                }
            }
        });

        sortView = headerView.findViewById(R.id.sortView);
        // A plain click does nothing; a long click or a selection reloads, and the new request
        // takes its sort and order from sortView.
        sortView.setOnSelectorChangeListener(new ViewActionListener() {
            @Override
            public void onClicked(View v) {

            }

            @Override
            public void onLongClicked(View v) {
                reload();
            }

            @Override
            public void onSelected(View v) {
                reload();
            }
        });

        headerView.findViewById(R.id.openShopHomeLayout).setOnClickListener(this);
        adapter.addHeaderView(headerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Goods item = adapter.getItem(position);
                // A position with no goods behind it is ignored.
                if (item == null) {
                    return;
                }
                // Any GoodsDetailsActivity found on ActivityStack is finished before a new one
                // opens, so the earlier details screen is not left underneath.
                Activity activity = ActivityStack.getInstance().findActivity(GoodsDetailsActivity.class);
                if (null != activity) {
                    activity.finish();
                }

                AppRouter.openGoodsDetails(ShopGoodsListFragment.this, item.getGoodsId());
            }
        });
        recyclerView.setAdapter(adapter);
        // Subtracting the header count makes spacing follow the goods index. With one header,
        // adapter position 1 maps to 0, the first grid cell, and the header itself maps to -1.
        decoration.setPositionMapper(new GridSpacingItemDecoration.PositionMapper() {
            @Override
            public int mapPosition(int position) {
                return position - adapter.getHeaderLayoutCount();
            }
        });
        return adapter;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // presenter is null when onViewCreated reused the cached view, so no details request is
        // sent then.
        if (getActivity()!=null) {
            if (presenter != null) {
                presenter.loadPartnerView(partnerId);
            }
        }
    }

    @Override
    public BaseRequest createRequest(int page) {
        GoodsListRequest request = new GoodsListRequest();
        request.setPartnerId(partnerId);
        request.setPage(page);
        request.setPageSize(10);
        // Sort is null until sortView exists, and order is "DESC" only for a descending sort,
        // otherwise an empty string.
        request.setSort(sortView==null?null:sortView.getSort());
        request.setKeyword(keyword);
        request.setOrder((sortView!=null&&sortView.isDesc())?"DESC":"");

        return request;
    }

    @Override
    public void onPartnerSelected(@Nullable Partner partner) {
        // Stored so that chat, shop home and follow act on this shop; a null partner turns those
        // actions off.
        this.partner = partner;
        ImageLoadUtils.loadImage(partner!=null?partner.getLogo():null, shopImageView);
        shopNameTextView.setText(partner!=null?partner.getName():null);
        // The button shows as followed only when getMetaArr2() returns 1; a null partner leaves it
        // unfollowed.
        followButton.setSelected(partner!=null&&partner.getMetaArr2() ==1);
        updateFollowButtonText();
    }

    public final void updateFollowButtonText() {
        followButton.setText(followButton.isSelected()?"":"");
    }

    @Override
    public String getUrl() {
        return ApiUrls.goodsListsUrl;
    }

    @Override
    public Class<? extends BaseListResult<Goods>> getResultClass() {
        return GoodsListResult.class;
    }

    public void setPartnerId(int partnerId) {
        this.partnerId = partnerId;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The presenter is created and attached before super.onViewCreated runs, and only when the
        // cached view is not being reused.
        if (!getCacheHolder().isInUse()) {
            presenter = new ShopGoodsListPresenter(this);
            getLifecycle().addObserver(presenter);
        }

        super.onViewCreated(view, savedInstanceState);

        if (!getCacheHolder().isInUse()) {
            // A fresh view starts with an empty header until the details request returns.
            onPartnerSelected(null);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.customerServiceImageView:
                // Chat and shop home need loaded shop details; before they arrive, taps on them do
                // nothing.
                if (partner != null) {
                    AppRouter.openPartnerChat(this, partner.getPartnerId());
                }
                break;
            case R.id.closeImageView:
                if (getActivity()!=null) {
                    getActivity().finish();
                }
                break;
            case R.id.openShopHomeLayout:
                if (partner != null) {
                    AppRouter.openShopHome(this, partner.getPartnerId());
                }
                break;
            case R.id.followButton:
                // The toggle lives in the runnable handed to the login call. It flips the button
                // and its text before the follow request is sent, and the request's result never
                // changes the button back.
                AccountManager.getInstance().login(getActivity(), new Runnable() {
                    @Override
                    public void run() {
                        if (partner == null) {
                            return;
                        }
                        followButton.setSelected(!followButton.isSelected());
                        updateFollowButtonText();
                        presenter.sendUserMeta(partner.getPartnerId());
                    }
                });
                break;
        }
    }

    @Nullable
    @Override
    public View createEmptyView() {
        // Inflated without a parent; the base fragment decides where the empty view is placed.
        View emptyView = getLayoutInflater().inflate(R.layout.mall_shop_load_list_empty_layout, null);
        ImageLoadUtils.loadImage(R.drawable.mall_not_content, (ImageView)emptyView.findViewById(R.id.emptyImageView));
        return emptyView;
    }
}
