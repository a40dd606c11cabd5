/*
 * System settings screen. It builds a list of SwitchItem rows: a link to the security screen, four
 * toggles backed by LocalSetting, and a cache row. It shows them through SystemSettingAdapter in a
 * vertical RecyclerView with a logout footer. Each toggle saves its setting the moment it changes.
 * The presenter computes the cache size and reports it through onProgress, which rewrites the
 * cache row's subtitle.
 */
package com.brabezo.www.app.setting.system;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.common.account.AccountManager;
import ui.TitleBar;
import app.navigation.LocalSettingManager;
import app.result.item.LoadingListener;
import app.result.item.SwitchItem;
import app.time.SizeConverter;
import app.time.StatusBarUtils;

import com.cc.jzlibrary.view.SwitchView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brabezo.app.R;
import com.brabezo.www.app.setting.security.SecuritySettingActivity;
import com.brabezo.www.other.LocalSetting;
import com.brabezo.www.other.activity.BaseActivity;

import info.cc.view.DefaultRecyclerViewDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SystemSettingActivity extends BaseActivity implements LoadingListener {
    @BindView(R.id.settingRecyclerView)
    public RecyclerView settingRecyclerView;
    /**
     * Kept so onProgress can find the cache row's position and update its text.
     */
    public SwitchItem cacheItem;
    /**
     * Adapter positions from item clicks are used as indexes into this list, so its order must
     * match the rows shown.
     */
    public List<SwitchItem> items;
    public SystemSettingAdapter adapter;
    public SystemSettingPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils statusBarUtils = new StatusBarUtils();
        statusBarUtils.makeStatusBarTransparent(this);
        setContentView(R.layout.system_setting_layout);
        statusBarUtils.setPaddingForStatus(this,R.id.titleLayoutParent);
        ButterKnife.bind(this);
        new TitleBar().setTitle(this, getString(R.string.system_setting_title));
        // Items must exist before initAdapter, because the adapter is constructed from the list.
        initItems();
        initAdapter();
        // Footer with the logout button. The activity finishes only when logout runs the runnable
        // it was given.
        View inflate = getLayoutInflater().inflate(R.layout.exit_login_item, null);
        inflate.findViewById(R.id.exitButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountManager.getInstance().logout(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
            }
        });
        adapter.addFooterView(inflate);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only rows with a click listener react here: the security link and the cache
                    // row. Toggle rows act through their switch listener instead.
                    SwitchItem switchItem = items.get(position);
                    if (switchItem.getClickListener() != null) {
                        switchItem.getClickListener().onClick(view);
                }
            }
        });
        settingRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        settingRecyclerView.setAdapter(adapter);
        DefaultRecyclerViewDividerItemDecoration decoration = new DefaultRecyclerViewDividerItemDecoration();
        decoration.setOrientation(LinearLayoutManager.VERTICAL);
        decoration.setDividerResId(R.drawable.line_list);
        decoration.setLeftPaddingEnabled(true);
        // 13 dp converted to pixels and truncated. For example, density 2.75 gives 35.75, which
        // becomes 35 px.
        decoration.setLeftPadding((int) (getResources().getDisplayMetrics().density*13));
        decoration.setDrawLastDivider(false);
        settingRecyclerView.addItemDecoration(decoration);
        // Created after the adapter exists, because its results arrive in onProgress, which
        // notifies the adapter. calculateCacheSize is started once it is registered.
        presenter = new SystemSettingPresenter(this);
        getLifecycle().addObserver(presenter);
        presenter.calculateCacheSize();
    }

    public final void initItems() {
        // This snapshot only seeds the initial switch states. Each listener re-reads the stored
        // setting, so a save starts from the latest stored values.
        LocalSetting setting = LocalSettingManager.getInstance().getSetting();
        items = new ArrayList<>();

        SwitchItem accountItem = new SwitchItem();
        // Item types select the row layout in SystemSettingAdapter: 1 is a switch, 2 a link and 3
        // a link with a subtitle.
        accountItem.setItemType(2);
        accountItem.setKey(getString(R.string.security_setting_title));
        accountItem.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SystemSettingActivity.this,SecuritySettingActivity.class));
            }
        });

        items.add(accountItem);


        final SwitchItem showVideoItem = new SwitchItem();
        showVideoItem.setItemType(1);
        showVideoItem.setKey(getString(R.string.play_video));
        showVideoItem.setTitle(getString(R.string.play_video_describe));
        // The value is stored as a Boolean, which the adapter casts back when binding the switch.
        showVideoItem.setValue(setting.isNonWiFiNetworkCanPlayerVideo());
        showVideoItem.setSwitchListener(new SwitchView.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchView v, boolean isChecked) {
                LocalSetting setting = LocalSettingManager.getInstance().getSetting();
                setting.setNonWiFiNetworkCanPlayerVideo(isChecked);
                LocalSettingManager.getInstance().saveSetting(setting,null);
                // The item's value is kept in step with the switch, so a later rebind of this row
                // shows the new state.
                showVideoItem.setValue(isChecked);
            }
        });

        items.add(showVideoItem);

        final SwitchItem downloadItem = new SwitchItem();
        downloadItem.setItemType(1);
        downloadItem.setKey(getString(R.string.download_video));
        downloadItem.setTitle(getString(R.string.download_video_describe));
        downloadItem.setValue(setting.isNonWiFiNetworkCanDownLoadVideo());
        downloadItem.setSwitchListener(new SwitchView.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchView v, boolean isChecked) {
                LocalSetting setting = LocalSettingManager.getInstance().getSetting();
                setting.setNonWiFiNetworkCanDownLoadVideo(isChecked);
                LocalSettingManager.getInstance().saveSetting(setting,null);
                downloadItem.setValue(isChecked);
            }
        });

        items.add(downloadItem);
        
        //消息提醒
        final SwitchItem messageRemindItem = new SwitchItem();
        messageRemindItem.setItemType(1);
        messageRemindItem.setKey(getString(R.string.remind));
        messageRemindItem.setTitle(getString(R.string.remind_describe));
        // The switch shows isMessageFree exactly as stored, and the change is written back
        // unchanged.
        messageRemindItem.setValue(setting.isMessageFree());
        messageRemindItem.setSwitchListener(new SwitchView.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchView v, boolean isChecked) {
                LocalSetting setting = LocalSettingManager.getInstance().getSetting();
                setting.setMessageFree(isChecked);
                LocalSettingManager.getInstance().saveSetting(setting,null);
                messageRemindItem.setValue(isChecked);
            }
        });

        items.add(messageRemindItem);
        //通知栏通知
        final SwitchItem messageNotifyItem = new SwitchItem();
        messageNotifyItem.setItemType(1);
        messageNotifyItem.setKey(getString(R.string.notify));
        messageNotifyItem.setTitle(getString(R.string.notify_describe));
        messageNotifyItem.setValue(setting.isShowNotifyMessage());
        messageNotifyItem.setSwitchListener(new SwitchView.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchView v, boolean isChecked) {
                LocalSetting setting = LocalSettingManager.getInstance().getSetting();
                setting.setShowNotifyMessage(isChecked);
                LocalSettingManager.getInstance().saveSetting(setting,null);
                messageNotifyItem.setValue(isChecked);
            }
        });

        items.add(messageNotifyItem);

        //清理缓存
        cacheItem = new SwitchItem();
        cacheItem.setItemType(3);
        cacheItem.setKey(getString(R.string.clear_cache));
        // This placeholder stays until the presenter's first onProgress replaces it.
        cacheItem.setTitle(getString(R.string.compute_ing));
        cacheItem.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.clearCache();
            }
        });

        items.add(cacheItem);
    }
    public final void initAdapter() {
        adapter = new SystemSettingAdapter(items);
    }
    @Override
    public void onProgress(long totalSize) {
        // indexOf returns -1 if the cache row is not in the list, and then nothing is updated.
        int i = items.indexOf(cacheItem);
        if (i<0){
            return;
        }
        SizeConverter sizeConverter = new SizeConverter();
        float v = sizeConverter.bytesToMb(totalSize);
        // Two decimals plus "M", so 1.5 becomes "1.50M". String.format uses the default locale, so
        // the decimal separator may be a comma.
        String size = String.format("%.2f", v)+"M";
        String prompt = getString(R.string.cache_prompt, size);
        cacheItem.setTitle(prompt);
        // Rebinds just the cache row instead of the whole list.
        adapter.notifyItemChanged(i);

    }

    @Override
    public void onDismiss() {

    }

}
