/*
 * Shows the signed-in user's profile as a list: an avatar header followed by six rows for
 * nickname, sex, phone, birth, area and address. Tapping an editable row opens a dialog through
 * that row's listener, and the chosen value is sent by MyArchivesPresenter while a wait dialog
 * shows. Each edit first parks a follow-up Runnable in pendingAction. When the presenter reports
 * the refreshed account through onLogin, the activity stores it, hides the wait dialog and runs
 * that action once, which updates the row or avatar. Static accessors let the separate listener
 * classes reach this activity's fields.
 */
package com.brabezo.www.app.archives;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.common.account.AccountManager;
import ui.TitleBar;
import image.picker.PickerLauncher;
import com.lzy.imagepicker.bean.ImageItem;
import image.picker.listener.ResultListener;
import app.account.AccountHolder;
import app.account.AccountListener;

import app.picker.dialog.DialogCallback;
import app.picker.dialog.GenderFormatter;
import app.time.ImageLoader;
import app.time.StatusBarUtils;

import com.cc.jzlibrary.login.Account;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brabezo.app.R;
import com.brabezo.www.app.setting.security.SecuritySettingActivity;
import com.brabezo.www.other.activity.BaseActivity;

import info.cc.view.DefaultRecyclerViewDividerItemDecoration;
import info.cc.view.PromptWaitDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的资料
 */
public class MyArchivesActivity extends BaseActivity implements AccountListener {
    @BindView(R.id.infoRecyclerView)
    public RecyclerView infoRecyclerView;

    /**
     * onLogin replaces this with the server's refreshed copy, and the saved runnables read their
     * new values from it.
     */
    public Account account;//用户信息，登陆后一定有值
    public PromptWaitDialog waitDialog;
    public MyArchivesPresenter presenter;
    public InfoAdapter infoAdapter;
    public List<AccountHolder> items;//数据
    /**
     * This is set just before an edit request is sent, and onLogin runs it once and then clears
     * it. Because a newer edit overwrites it, only the latest edit's follow-up is kept.
     */
    public Runnable pendingAction;
    public ImageView headIconImageView;//头像

    //供同包内的监听器访问
    public static Account getAccount(MyArchivesActivity activity) {
        return activity.account;
    }

    /**
     * Returns the same action it stored, for callers that want to chain.
     */
    public static Runnable setPendingAction(MyArchivesActivity activity, Runnable action) {
        activity.pendingAction = action;
        return action;
    }

    public static PromptWaitDialog getWaitDialog(MyArchivesActivity activity) {
        return activity.waitDialog;
    }

    public static MyArchivesPresenter getPresenter(MyArchivesActivity activity) {
        return activity.presenter;
    }

    public static InfoAdapter getInfoAdapter(MyArchivesActivity activity) {
        return activity.infoAdapter;
    }

    @Override
    public void onLogin(@NonNull Account account) {
        this.account = account;

        waitDialog.dismiss();

        //修改成功后待执行的操作
        if (pendingAction != null) {
            pendingAction.run();
            // Clearing it stops a later refresh from repeating this edit's row update.
            pendingAction = null;
        }
    }

    @Override
    public void onLogout() {
        waitDialog.dismiss();
    }

    /**
     * This must run after buildItems, because both the adapter and its click handler read items.
     */
    public final void initInfoAdapter() {
        infoAdapter = new InfoAdapter(items);

        infoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position is used directly as an index into items, and a holder with no
                // click listener is ignored.
                AccountHolder item = items.get(position);
                View.OnClickListener clickListener = item.getClickListener();
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
            }
        });
    }

    //创建item
    public final void buildItems() {
        items = new ArrayList<>();

        //昵称
        AccountHolder nickNameHolder = new AccountHolder();
        nickNameHolder.setText(getString(R.string.nick_name));
        nickNameHolder.setActionText(account.getNickname());
        nickNameHolder.setClickListener(new NickNameClickListener(this, nickNameHolder));
        items.add(nickNameHolder);

        //性别
        AccountHolder sexHolder = new AccountHolder();
        sexHolder.setText(getString(R.string.sex));
        GenderFormatter genderFormatter = new GenderFormatter();
        sexHolder.setActionText(genderFormatter.toGenderLabel(account.getSex()));
        // The same formatter instance goes to SexClickListener, so the label after an edit is made
        // the same way as this initial one.
        sexHolder.setClickListener(new SexClickListener(this, sexHolder, genderFormatter));
        items.add(sexHolder);

        //手机,点击查看安全设置页面
        AccountHolder phoneHolder = new AccountHolder();
        phoneHolder.setText(getString(R.string.phone));
        phoneHolder.setActionText(account.getPhone());
        phoneHolder.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The security page opens from the runnable handed to AccountManager.login, not
                // directly.
                AccountManager.getInstance().login(MyArchivesActivity.this, new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(MyArchivesActivity.this, SecuritySettingActivity.class));
                    }
                });
            }
        });
        items.add(phoneHolder);

        //出生
        AccountHolder birthHolder = new AccountHolder();
        birthHolder.setText(getString(R.string.birth));
        birthHolder.setActionText(account.getBirth());
        birthHolder.setClickListener(new BirthClickListener(this, birthHolder));
        items.add(birthHolder);

        //地区
        AccountHolder areaHolder = new AccountHolder();
        areaHolder.setText(getString(R.string.area));
        areaHolder.setActionText(account.getAreaStr());
        areaHolder.setClickListener(new AreaClickListener(this, areaHolder));
        items.add(areaHolder);

        //地址
        AccountHolder addressHolder = new AccountHolder();
        addressHolder.setText(getString(R.string.address));
        addressHolder.setActionText(account.getAddr());
        addressHolder.setClickListener(new AddressClickListener(this, addressHolder));
        items.add(addressHolder);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //用户信息
        account = AccountManager.getInstance().getAccount();
        // With no account the screen closes at once and every later field stays null, which is why
        // onDestroy checks waitDialog.
        if (account == null) {
            finish();
            return;
        }

        StatusBarUtils statusBarUtils = new StatusBarUtils();
        // The status bar is made transparent before the layout is set.
        statusBarUtils.makeStatusBarTransparent(this);
        setContentView(R.layout.my_archives_layout);
        // Padding is applied after setContentView because it looks up R.id.titleLayoutParent
        // inside that layout.
        statusBarUtils.setPaddingForStatus(this, R.id.titleLayoutParent);
        // Binding needs the content view in place so it can find infoRecyclerView.
        ButterKnife.bind(this);

        //设置标题
        TitleBar titleBar = new TitleBar();
        titleBar.setTitle(this, R.string.my_archives_title);

        presenter = new MyArchivesPresenter(this);
        // Registering the presenter as a lifecycle observer lets it follow this activity's
        // lifecycle events.
        getLifecycle().addObserver(presenter);

        //创建数据
        buildItems();

        //初始化适配器
        initInfoAdapter();

        //头像
        View headViewItem = getLayoutInflater().inflate(R.layout.my_archives_list_item_head_icon, new LinearLayout(this), false);
        headIconImageView = headViewItem.findViewById(R.id.headIconImageView);
        //加载头像
        ImageLoader.loadImageSimple(account.getAvatar(), headIconImageView);
        headViewItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerLauncher.getInstance().startWithOptions(MyArchivesActivity.this, 1, false, 1, true, new ResultListener() {
                    @Override
                    public void onResult(List<ImageItem> lists) {
                        // Only the first picked image is used.
                        ImageItem imageInfo = lists.get(0);
                        //组装信息 请求服务器
                        UserEditRequest request = new UserEditRequest();
                        request.setAvatar(new File(imageInfo.getPath()));

                        //修改后待会刷新
                        pendingAction = new Runnable() {
                            @Override
                            public void run() {
                                AccountManager.getInstance().refreshAccount(account, null);

                                //重新加载
                                ImageLoader.loadImageSimple(account.getAvatar(), headIconImageView);
                            }
                        };

                        waitDialog.show();
                        presenter.updateUserInfo(request);
                    }
                });
            }
        });
        // The header sits above the rows but is not part of items.
        infoAdapter.addHeaderView(headViewItem);

        infoRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        infoRecyclerView.setAdapter(infoAdapter);

        //分界线
        DefaultRecyclerViewDividerItemDecoration itemDecoration = new DefaultRecyclerViewDividerItemDecoration();
        itemDecoration.setOrientation(RecyclerView.VERTICAL);
        itemDecoration.setDividerResId(R.drawable.line_list);
        itemDecoration.setLeftPaddingEnabled(true);
        // Converts 13 dp to pixels, so a display density of 3.0 gives 39 px.
        itemDecoration.setLeftPadding((int) (13f * getResources().getDisplayMetrics().density));
        infoRecyclerView.addItemDecoration(itemDecoration);

        //加载窗口
        waitDialog = new PromptWaitDialog(this);
        waitDialog.setCancelListener(new DialogCallback() {
            @Override
            public void onAction() {
                // Cancelling the wait dialog cancels the presenter's in-flight requests.
                presenter.cancelRequests();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This is null when onCreate finished early for lack of an account.
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }
}
