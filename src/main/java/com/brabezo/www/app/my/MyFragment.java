/*
 * Builds the "my" page as one four-column grid RecyclerView whose single header holds the scan,
 * message and settings icons, the account card, number counts, a hot carousel and a video strip,
 * with the function menu as grid items below it. On the first view creation it creates
 * MyPresenter, wires the listeners and starts presenter.loadAll(). The presenter reports back
 * through onHomeLoaded and onScanResult. EventBus account events rebind the header and rebuild the
 * menu, and video events start a new load. Pull-to-refresh stays off until the first load has
 * finished.
 */
package com.brabezo.www.app.my;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.navigation.AppRouter;
import app.push.VideoNotifyEvent;
import app.home2.HomeDataCallback;
import app.home.hot.HotClickHandler;
import app.home.hot.HotListAdapter;
import app.home.menu.MenuItem;
import app.video.manager.MenuStub;
import app.common.account.AccountHolder;
import app.common.account.AccountManager;
import app.scan.ScanLauncher;
import app.time.ImageLoader;
import app.time.StatusBarUtils;
import app.picker.dialog.DialogHelper;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.cc.jzlibrary.login.Account;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brabezo.app.R;
import com.brabezo.www.app.about.AboutActivity;
import com.brabezo.www.app.archives.MyArchivesActivity;
import com.brabezo.www.app.contracts.ContractsActivity;
import com.brabezo.www.app.feedback.add.FeedbackAddActivity;
import com.brabezo.www.app.feedback.list.FeedbackListActivity;
import com.brabezo.www.app.help.HelpActivity;
import com.brabezo.www.app.info.UrlActivity;
import com.brabezo.www.app.login.LoginDialog;
import com.brabezo.www.app.money.MoneyActivity;
import com.brabezo.www.app.my.view.head.MyInfoView;
import com.brabezo.www.app.my.view.hot.Hot;
import com.brabezo.www.app.my.view.hot.HotView;
import com.brabezo.www.app.my.view.hot.MyHotViewIndicator;
import com.brabezo.www.app.my.view.menu.MyMenuAdapter;
import com.brabezo.www.app.my.view.number.NumberInfoRecyclerView;
import com.brabezo.www.app.my.view.video.MyVideoRecyclerView;
import com.brabezo.www.app.privacy.PrivacyActivity;
import com.brabezo.www.app.setting.system.SystemSettingActivity;
import com.brabezo.www.app.video.brief.Video;
import com.brabezo.www.app.video.manager.VideoManagerActivity;
import com.brabezo.www.app.vip.update.UpdateVipActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import info.cc.view.PromptWaitDialog;
import info.cc.view.fragment.CacheViewFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的－fragment
 */
public class MyFragment extends CacheViewFragment implements HomeDataCallback {
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;//刷新视图
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public List<MenuItem> menuItems = new ArrayList<>(); //功能菜单数据
    public MyPresenter presenter;
    public PromptWaitDialog waitDialog;
    public MyInfoView infoView;//用户头像/余额/vip等

    public NumberInfoRecyclerView numberInfoRecyclerView;//数字信息
    public HotView hotView;//热推
    public MyVideoRecyclerView videoRecyclerView;//我的视频

    public StatusBarUtils titleHelper = new StatusBarUtils();
    public MyMenuAdapter menuAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup inContainer, @Nullable Bundle savedInstanceState) {
        // The view comes from the base class's cache holder, and onViewCreated checks that holder
        // to skip setup when the view is already in use.
        return obtainHolder(R.layout.my_layout).getView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before anything else touches refreshLayout or recyclerView, because
        // MyFragment_ViewBinding assigns both fields here.
        ButterKnife.bind(this, view);

        // 视图已缓存时不再初始化
        if (!getCacheHolder().isInUse()) {
            titleHelper.applyStatusBarPadding(view, R.id.titleLayoutParent);
            presenter = new MyPresenter(this);
            // The presenter is added as an observer of this fragment's lifecycle so it receives
            // the fragment's lifecycle events.
            getLifecycle().addObserver(presenter);
            waitDialog = new PromptWaitDialog(getActivity());

            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            GridLayoutManager layoutManager = new GridLayoutManager(view.getContext(), 4);
            recyclerView.setLayoutManager(layoutManager);
            menuAdapter = new MyMenuAdapter();
            // Must follow creation of menuAdapter, because the header is added to that adapter. It
            // also assigns infoView, numberInfoRecyclerView, hotView and videoRecyclerView, which
            // later methods dereference.
            setupMenuHead();

            // 点击处理
            menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    // position indexes menuItems directly. That is the same list object handed to
                    // setNewData, so item i of the grid is menuItems.get(i).
                    MenuItem menuItem = menuItems.get(position);
                    View.OnClickListener clickListener = menuItem.getClickListener();
                    if (null != clickListener) {
                        clickListener.onClick(view);
                    }
                }
            });

            recyclerView.setAdapter(menuAdapter);

            // 设置间距
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                // 13 dp converted to pixels, e.g. 39 px at density 3.
                public int offset = (int) (13 * getResources().getDisplayMetrics().density);

                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);

                    int headerCount = menuAdapter.getHeaderLayoutCount();
                    // Subtracts the header count so the header, at adapter position 0 with one
                    // header, gives -1 and gets no offset. The first menu item gives 0.
                    int realPosition = parent.getChildAdapterPosition(view) - headerCount;
                    if (realPosition < 0) {
                        return;
                    }

                    outRect.top = outRect.bottom = offset;
                    // With a span count of 4, items 0 to 3 form the first row, which keeps only
                    // the bottom offset. Item 5, for example, gets 39 px above and below at
                    // density 3.
                    if (realPosition < layoutManager.getSpanCount()) {
                        outRect.top = 0;
                    }
                }
            });

            // 下拉刷新
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    presenter.loadAll();
                }
            });
            // Stays off until onHomeLoaded turns it on, so the user cannot pull before the first
            // load completes.
            refreshLayout.setEnableRefresh(false);

            presenter.loadAll();
        }
        // Runs on every view creation, cached or not, so the header and menu match the current
        // account. The holder may carry a null account when nobody is logged in.
        onAccountEvent(new AccountHolder(AccountManager.getInstance().getAccount()));

        // Registration happens after the direct call above and is undone in onDestroyView, so each
        // view creation pairs with one unregister.
        EventBus.getDefault().register(this);
    }

    // 设置头部
    public final void setupMenuHead() {
        // Inflated without a parent and added as the adapter's only header. This runs only inside
        // the first-setup branch, so the header is never added twice.
        View headView = getLayoutInflater().inflate(R.layout.my_menu_head, null);
        menuAdapter.addHeaderView(headView);
        //扫一扫
        ImageView scanQrImageView = headView.findViewById(R.id.scanQrImageView);
        ImageLoader.loadImageSimple(R.drawable.ic_scan_qr, scanQrImageView);
        scanQrImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ScanLauncher().launch(getActivity(), new ScanLauncher.ScanCallback() {
                    @Override
                    public void onResult(String s) {
                        // The wait dialog is closed in onScanResult, which the presenter calls on
                        // both success and failure.
                        waitDialog.show();
                        presenter.scanQr(s);
                    }
                });
            }
        });

        //消息
        ImageView messageImageView = headView.findViewById(R.id.messageImageView);
        ImageLoader.loadImageSimple(R.drawable.ic_message, messageImageView);
        messageImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppRouter.openMessages(MyFragment.this);
            }
        });

        //系统设置
        ImageView settingImageView = headView.findViewById(R.id.settingImageView);
        ImageLoader.loadImageSimple(R.drawable.ic_setting, settingImageView);
        settingImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening settings is passed as the callback to AccountManager.login instead of
                // being started directly. The video title area below and the help menu item use
                // the same pattern.
                AccountManager.getInstance().login(getActivity(), new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(getContext(), SystemSettingActivity.class));
                    }
                });
            }
        });

        infoView = headView.findViewById(R.id.myInfoView);
        //登录
        infoView.setLoginOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new LoginDialog(infoView.getContext()).show();
            }
        });
        //头像
        infoView.setHeadImageViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                infoView.getContext().startActivity(new Intent(infoView.getContext(), MyArchivesActivity.class));
            }
        });
        //VIP
        infoView.setVipOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                infoView.getContext().startActivity(new Intent(infoView.getContext(), UpdateVipActivity.class));
            }
        });

        //账户余额
        infoView.setMoneyOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                infoView.getContext().startActivity(new Intent(infoView.getContext(), MoneyActivity.class));
            }
        });

        //数字信息
        numberInfoRecyclerView = headView.findViewById(R.id.numberInfoRecyclerView);

        // 热推
        hotView = headView.findViewById(R.id.hot);
        HotListAdapter adapter = new HotListAdapter();
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the hot item at the clicked position, the row's image view and null to
                // the click handler.
                new HotClickHandler().handleHotClick(MyFragment.this, adapter.getItems().get(position), view.findViewById(R.id.imageView), null);
            }
        });

        hotView.setAdapter(adapter);
        hotView.setIndicator(new MyHotViewIndicator(getContext(), null));

        //我的视频
        headView.findViewById(R.id.myVideoTitleLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AccountManager.getInstance().login(getActivity(), new Runnable() {
                    @Override
                    public void run() {
                        view.getContext().startActivity(new Intent(view.getContext(), VideoManagerActivity.class));
                    }
                });
            }
        });
        videoRecyclerView = headView.findViewById(R.id.myVideoRecyclerView);
        videoRecyclerView.setFragment(this);
    }

    // 账户事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountEvent(AccountHolder holder) {
        // account is null when nobody is logged in, and each receiver below gets that null as is.
        Account account = holder.getAccount();
        // infoView is null until setupMenuHead has run. The number and video views are assigned in
        // that same method, so this one check covers all three.
        if (infoView != null) {
            infoView.bindAccount(account);
            // 更新统计数字
            numberInfoRecyclerView.updateAccount(account);

            // 我的视频
            videoRecyclerView.onAccountChanged(account);

            // Triggers the refresh layout so the refresh listener's loadAll runs for the new
            // account.
            refreshLayout.autoRefresh();
        }

        // 更新功能菜单
        if (menuAdapter != null && getContext() != null) {
            // The list is rebuilt from scratch on every event, so repeated account events do not
            // duplicate entries.
            menuItems.clear();
            MenuItem shopMenuItem = new MenuItem();
            shopMenuItem.setTitle(getContext().getString(R.string.my_menu_mall));
            shopMenuItem.setSubtitle(getContext().getString(R.string.my_menu_mall_label));
            // setType receives a drawable resource id, which serves as the item's icon.
            shopMenuItem.setType(R.drawable.ic_shopping_mall);
            shopMenuItem.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppRouter.openMall(MyFragment.this);
                }
            });
            menuItems.add(shopMenuItem);

            MenuItem couponMenuItem = new MenuItem();
            couponMenuItem.setTitle(getContext().getString(R.string.my_menu_ritualCoupon));
            couponMenuItem.setType(R.drawable.ic_courtesy_coupon);
            couponMenuItem.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppRouter.openCouponList(MyFragment.this, false, 0);
                }
            });
            menuItems.add(couponMenuItem);

            //档案资料
            MenuItem archivesItem = new MenuItem();
            archivesItem.setTitle(getContext().getString(R.string.my_menu_archives));
            archivesItem.setType(R.drawable.ic_archives);
            archivesItem.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppRouter.openArchives(MyFragment.this);
                }
            });
            menuItems.add(archivesItem);


            // Only an account whose getVideoVerify() returns 1 gets this entry. The menu therefore
            // has 9 items for such an account and 8 otherwise.
            if (account != null && account.getVideoVerify() == 1) {
                MenuItem verifyItem = new MenuItem();
                verifyItem.setTitle(getContext().getString(R.string.my_menu_video_verify));
                verifyItem.setType(R.drawable.video_verify);
                verifyItem.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppRouter.openVerify(MyFragment.this);
                    }
                });
                menuItems.add(verifyItem);
            }

            MenuItem helpMenuItem = new MenuItem();
            helpMenuItem.setTitle(getContext().getString(R.string.my_menu_helpCenter));
            helpMenuItem.setType(R.drawable.ic_help);
            helpMenuItem.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AccountManager.getInstance().login(MyFragment.this.getActivity(), new Runnable() {
                        @Override
                        public void run() {
                            getContext().startActivity(new Intent(getContext(), HelpActivity.class));
                        }
                    });
                }
            });
            menuItems.add(helpMenuItem);

            MenuItem protocolMenuItem = new MenuItem();
            protocolMenuItem.setTitle(getContext().getString(R.string.my_menu_useProtocol));
            protocolMenuItem.setType(R.drawable.ic_use_protocol);
            protocolMenuItem.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ContractsActivity().showUseProtocol(getContext());
                }
            });
            menuItems.add(protocolMenuItem);

            MenuItem privacyMenuItem = new MenuItem();
            privacyMenuItem.setTitle(getContext().getString(R.string.my_menu_privacyPolicy));
            privacyMenuItem.setType(R.drawable.ic_privacy_policy);
            privacyMenuItem.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new PrivacyActivity().showPolicy(getContext());
                }
            });
            menuItems.add(privacyMenuItem);

            MenuItem feedBackMenuItem = new MenuItem();
            feedBackMenuItem.setTitle(getContext().getString(R.string.my_menu_feedBack));
            feedBackMenuItem.setType(R.drawable.ic_feed_back);
            feedBackMenuItem.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A logged-in user sees the feedback list, while a logged-out user goes
                    // straight to the add-feedback form.
                    Intent intent = null;
                    if (AccountManager.getInstance().getAccount() != null) {
                        intent = new Intent(getContext(), FeedbackListActivity.class);
                    } else {
                        intent = new Intent(getContext(), FeedbackAddActivity.class);
                    }
                    getContext().startActivity(intent);
                }
            });
            menuItems.add(feedBackMenuItem);

            MenuItem aboutUsMenuItem = new MenuItem();
            aboutUsMenuItem.setTitle(getContext().getString(R.string.my_menu_aboutUs));
            aboutUsMenuItem.setType(R.drawable.ic_about_us);
            aboutUsMenuItem.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getContext().startActivity(new Intent(getContext(), AboutActivity.class));
                }
            });
            menuItems.add(aboutUsMenuItem);
            // Passes the same list the click listener reads, so positions and items stay in step.
            menuAdapter.setNewData(menuItems);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        EventBus.getDefault().unregister(this);

        // Closes a dialog that may still be showing from a pending scan request, so it does not
        // outlive the view.
        if (null != waitDialog) {
            waitDialog.dismiss();
        }
    }

    // 扫码结果
    @Override
    public void onScanResult(@Nullable ScanQrResult result) {
        // Dismissed before anything else because a null result, meaning the request failed, still
        // has to close the dialog.
        waitDialog.dismiss();

        if (null != result) {
            String action = result.getAction();
            // Switching on a null String throws NullPointerException, so a missing action is
            // mapped to "" and falls to the default branch.
            if (null == action) {
                action = "";
            }

            switch (action) {
                case "web":
                    FragmentActivity activity = getActivity();
                    // A "web" action opens the result item in UrlActivity with an empty string as
                    // the second argument.
                    UrlActivity.start(activity, "", result.getItem());
                    break;

                default:
                    // Any other action, including an empty one, just shows the server message.
                    DialogHelper.showMessage(getActivity(), result.getMsg());
                    break;
            }
        }
    }

    // 热推/我的视频回调
    @Override
    public void onHomeLoaded(@Nullable List<Hot> hots, @Nullable List<Video> videos) {
        // Ends the pull animation and enables pulling from now on, which also covers the first
        // load after setup.
        refreshLayout.finishRefresh();
        refreshLayout.setEnableRefresh(true);
        //热推
        if (null != hots) {
            // Only a null list hides the carousel. An empty non-null list still leaves it visible.
            hotView.setDataList(hots);
            hotView.setVisibility(View.VISIBLE);
        } else {
            hotView.setDataList(null);
            hotView.setVisibility(View.GONE);
        }
        //我的视频
        videoRecyclerView.setVideoList(videos);
    }

    // 本地视频变化事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocalVideoListChangeEvent(MenuStub stub) {
        // Any change to local videos reloads everything, since loadAll always runs the full chain
        // of requests.
        presenter.loadAll();
    }

    // 视频变化事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoChangeEvent(VideoNotifyEvent event) {
        presenter.loadAll();
    }


    @Override
    public void onInvisible() {
        super.onInvisible();
        // Auto-play is stopped while the page is hidden and restarted in onVisible.
        hotView.stopAutoPlay();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Status bar color is reapplied each time the page becomes visible.
        titleHelper.adjustStatusBarColor(getView(), R.id.titleLayoutParent);
        hotView.startAutoPlay();
        //刷新数字信息
        numberInfoRecyclerView.refreshCounts();
    }
}
