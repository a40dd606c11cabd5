/*
 * Hosts the withdrawal page: it loads the partner behind a cancelable wait dialog and then builds
 * two tabs, one WeChat and one Alipay, each with a fragment holding that partner. The first tab is
 * shown, and a wheel picker lets the user switch between them. Until the partner loads with data,
 * items, selectedItem and picker stay null. The mode row does nothing until then.
 */
package com.brabezo.www.app.withdrawal;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.time.ResultCallback;
import app.time.StatusBarUtils;
import app.picker.WheelView;
import app.picker.dialog.DialogCallback;
import app.wechat.login.TabEntry;
import ui.TitleBar;

import com.cc.jzlibrary.login.Partner;
import com.brabezo.app.R;
import com.brabezo.www.other.AppPresenter;
import com.brabezo.www.other.activity.BaseActivity;

import info.cc.view.PromptWaitDialog;
import info.cc.view.dialog.PickerDialog;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalActivity extends BaseActivity {
    @BindView(R.id.withdrawalModeTextView)
    public TextView withdrawalModeTextView;

    public PromptWaitDialog waitDialog;
    /**
     * Stays null when the partner load returns null, so onViewClicked's check also covers that
     * case.
     */
    public PickerDialog<TabEntry> picker;
    public List<TabEntry> items;
    public TabEntry selectedItem;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.withdrawal);
        ButterKnife.bind(this);
        new StatusBarUtils().setStatusBarColor(this,R.id.titleLayoutParent);
        new TitleBar().setTitle(this, "提现");
        waitDialog = new PromptWaitDialog(this);
        // Cancelling the loading dialog closes the page, since nothing can be shown without a
        // partner.
        waitDialog.setCancelListener(new DialogCallback() {
            @Override
            public void onAction() {
                finish();
            }
        });
        waitDialog.show();
        AppPresenter.get().loadPartner(this, new ResultCallback<Partner>() {
            @Override
            public void get(@Nullable Partner data) {
                waitDialog.dismiss();
                // A null partner leaves the page empty: no tabs, no fragment, no picker.
                if (data != null) {
                    items=new ArrayList<>();
                    // Each fragment is built once here and handed to replace on every switch, so
                    // switching back reuses the same instance and its partner.
                    WeiXinFragment weixin=new WeiXinFragment();
                    weixin.setPartner(data);
                    items.add(new TabEntry("微信",weixin));
                    AliFragment zhifubao=new AliFragment();
                    zhifubao.setPartner(data);
                    items.add(new TabEntry("支付宝",zhifubao));
                    selectedItem = items.get(0);
                    showSelectedMode();

                    WheelView<TabEntry> view = new WheelView<TabEntry>(WithdrawalActivity.this, null) {
                        @Override
                        public String formatItem(int index) {
                            // Wheel rows show the tab titles; an empty label is returned if no
                            // data list is set.
                            return getDataList() != null ? getDataList().get(index).getTitle() : "";
                        }
                    };
                    view.setIsLoop(false);
                    view.setData(items);
                    view.setSelected(0);
                    picker = new PickerDialog<>(WithdrawalActivity.this);
                    picker.setPicker(view);
                    picker.setListener(new ResultCallback<TabEntry>() {
                        @Override
                        public void get(@Nullable TabEntry o) {
                            // Dismissed for any result; a null pick keeps the current selection
                            // and fragment.
                            picker.dismiss();
                            if (o != null) {
                                selectedItem = o;
                                showSelectedMode();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Needs selectedItem to be set. The title and container fragment are swapped together, and
     * commitAllowingStateLoss lets the swap run even after state was saved, at the cost of it not
     * being restored.
     */
    public final void showSelectedMode() {
        withdrawalModeTextView.setText(selectedItem.getTitle());
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragmentLayout, selectedItem.getFragment())
                .commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed so the dialog's window is not left attached to a destroyed activity.
        waitDialog.dismiss();
    }

    @OnClick(R.id.selectWithdrawalModeLayout)
    public void onViewClicked() {
        if (picker != null) {
            // Preselects the current tab so the picker opens on it instead of on its last
            // position.
            picker.selectItem(selectedItem);
            picker.show();
        }
    }
}
