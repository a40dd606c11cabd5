/*
 * Builds the mall profile screen. It is a vertical menu list whose header shows the account avatar
 * and nickname above a horizontal row of four order shortcuts, the first of which carries a badge
 * with the order count. Setup runs only when the cached holder is not in use, but EventBus
 * registration happens on every onViewCreated and is undone in onDestroyView. The order count is
 * fetched at setup and on each refresh. Refresh starts disabled and is turned on by the first
 * count result, which also decides whether the order events can trigger an automatic refresh.
 */
package com.brabezo.www.app.mall.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.account.AccountHolder;
import app.common.account.AccountManager;
import app.mall.ui.ImageLoadUtils;
import app.mall.ui.tab.ActionItem;
import app.mall.ui.tab.MenuItem;
import app.mall.order.cancel.CancelMarker;
import app.mall.order.receive.extra.ReceiveEmpty;
import app.navigation.AppRouter;

import app.time.ResultCallback;
import app.time.StatusBarUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cc.jzlibrary.login.Account;
import com.brabezo.app.R;
import com.brabezo.www.other.AppPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import info.cc.view.CircularImageView;
import info.cc.view.DefaultRecyclerViewDividerItemDecoration;
import info.cc.view.fragment.CacheViewFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends CacheViewFragment {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    public StatusBarUtils titleBarHelper = new StatusBarUtils();
    /**
     * Its fields are empty until onViewCreated binds the header, so onAccountEvent must not run
     * before that.
     */
    public HeadViewObject headView = new HeadViewObject();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return obtainHolder(R.layout.mall_my).getView();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        titleBarHelper.setStatusBarDarkText(getActivity(), true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If the cached holder is in use, everything in this branch is skipped and only the
        // EventBus registration below runs.
        if (getCacheHolder().isInUse()) {
        } else {
            titleBarHelper.applyStatusBarPadding(view, R.id.titleLayoutParent);
            ButterKnife.bind(this, view);
            // Refresh stays off until the first result of requestOrderCount turns it on, so
            // neither a pull nor the event handlers can start a refresh before then.
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // The result callback calls finishRefresh, which ends the refresh started
                    // here.
                    requestOrderCount();
                }
            });
            // 订单数量
            requestOrderCount();
            List<MenuItem> list = new ArrayList<>();
            list.add(new MenuItem("我的礼券", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppRouter.openCouponList(MyFragment.this, false, 0);
                }
            }));
            list.add(new MenuItem("我的评论", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppRouter.openMyComments(MyFragment.this);
                }
            }));
            list.add(new MenuItem("我的收货地址", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppRouter.openReceiveAddressList(MyFragment.this, false);
                }
            }));

            final MenuListAdapter listAdapter = new MenuListAdapter(list);

            View headLayoutView = getLayoutInflater().inflate(R.layout.mall_my_head, null);
            // As an adapter header the head layout scrolls with the menu and takes the first
            // adapter positions ahead of the menu rows.
            listAdapter.addHeaderView(headLayoutView);
            // 头部布局
            ButterKnife.bind(headView, headLayoutView);
            headView.tabListView = headLayoutView.findViewById(R.id.tabListView);
            headView.tabListView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));

            // Posted so the tab list has been laid out and getWidth returns its real width.
            // tabAdapter and payItem stay null until this runs, which requestOrderCount checks.
            headView.tabListView.post(new Runnable() {
                @Override
                public void run() {
                    final List<ActionItem> tabList = new ArrayList<>();
                    // Kept in a field so requestOrderCount can set its badge later.
                    payItem = new ActionItem("待付款", R.drawable.mall_my_pay, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppRouter.openShippedOrders(MyFragment.this);
                        }
                    });
                    tabList.add(payItem);
                    tabList.add(new ActionItem("待收货", R.drawable.mall_my_goods_to_be_received, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppRouter.openPendingOrders(MyFragment.this);
                        }
                    }));
                    tabList.add(new ActionItem("待评价", R.drawable.mall_my_to_be_evaluated, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppRouter.openCompletedOrders(MyFragment.this);
                        }
                    }));
                    tabList.add(new ActionItem("全部订单", R.drawable.mall_my_whole, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppRouter.openAllOrders(MyFragment.this);
                        }
                    }));
                    tabAdapter = new TabListAdapter(tabList);
                    // The width is split evenly: a 1080-pixel list gives four tabs of 270 pixels
                    // each.
                    tabAdapter.setItemWidth(headView.tabListView.getWidth() / tabList.size());
                    headView.tabListView.setAdapter(tabAdapter);
                }
            });
            //===========列表线========================
            DefaultRecyclerViewDividerItemDecoration itemDecoration = new DefaultRecyclerViewDividerItemDecoration();
            itemDecoration.setOrientation(LinearLayoutManager.VERTICAL);
            itemDecoration.setDividerResId(R.drawable.mall_my_list_line);
            itemDecoration.setLeftPaddingEnabled(true);
            // Also draws a divider under the last menu row.
            itemDecoration.setDrawLastDivider(true);
            itemDecoration.setDividerFilter(new DefaultRecyclerViewDividerItemDecoration.DividerFilter() {
                @Override
                public boolean shouldDrawDivider(int position) {
                    // no divider for the header rows
                    return position - listAdapter.getHeaderLayoutCount() >= 0;
                }
            });
            recyclerView.addItemDecoration(itemDecoration);
            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(listAdapter);

            // Fills the header from the current account by calling the event handler directly with
            // a wrapper, before registering for later account events.
            onAccountEvent(new AccountHolder(AccountManager.getInstance().getAccount()));
        }
        // Runs on both paths of the branch above and is balanced by the unregister in
        // onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both are null until the posted tab setup runs.
     */
    public TabListAdapter tabAdapter;
    public ActionItem payItem;

    /**
     * Ignored until refresh has been enabled. Otherwise autoRefresh triggers the refresh listener,
     * which fetches the order count again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPayEvent(CancelMarker item) {
        if (refreshLayout != null && refreshLayout.isEnableRefresh()) {
            refreshLayout.autoRefresh();
        }
    }
    /**
     * Same gating as onOrderPayEvent: it only refreshes once the first count has enabled refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListChangeEvent(ReceiveEmpty event) {
        if (refreshLayout != null && refreshLayout.isEnableRefresh()) {
            refreshLayout.autoRefresh();
        }
    }
    /**
     * With no account, null is passed for both the avatar address and the name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountEvent(AccountHolder item) {
        Account account = item.getAccount();
        // 头像
        ImageLoadUtils.loadImage(account != null ? account.getAvatar() : null, headView.headImageView, true);
        // 用户名
        headView.nameTextView.setText(account != null ? account.getNickname() : null);
    }

    public final void requestOrderCount() {
        // A null result shows as 0. The badge is updated only once the tab row exists, but every
        // result ends the refresh and enables it.
        AppPresenter.get().loadOrderCount(MyFragment.this, new ResultCallback<Integer>() {
            @Override
            public void get(Integer result) {
                if (tabAdapter != null && payItem != null) {
                    payItem.setBadge(result != null ? result : 0);
                    // payItem is the first entry of the tab data, so only that cell is bound
                    // again.
                    tabAdapter.notifyItemChanged(tabAdapter.getData().indexOf(payItem));
                }
                refreshLayout.finishRefresh();
                refreshLayout.setEnableRefresh(true);
            }
        });
    }

    /**
     * Filled by the generated header binding, and tabListView is assigned again in onViewCreated.
     */
    public class HeadViewObject {
        @BindView(R.id.headImageView)
        public CircularImageView headImageView;
        @BindView(R.id.nameTextView)
        public TextView nameTextView;
        @BindView(R.id.tabListView)
        public RecyclerView tabListView;
    }
}
