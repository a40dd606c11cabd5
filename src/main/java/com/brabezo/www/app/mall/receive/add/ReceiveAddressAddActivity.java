/*
 * A form for adding a receiving address. It collects the name, phone, a region chosen in
 * AreaSelectorDialog, the detailed address and a default flag. It checks these in order and then
 * sends them through ReceiveAddressAddPresenter while a wait dialog shows. The presenter answers
 * through onStateChanged, which closes the screen with RESULT_OK on success. Cancelling the wait
 * dialog cancels the pending request.
 */
package com.brabezo.www.app.mall.receive.add;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.api.ToastUtil;
import app.mall.common.state.StateListener;
import app.picker.dialog.DialogCallback;
import app.time.ResultCallback;
import app.time.StatusBarUtils;
import ui.TitleBar;

import com.brabezo.app.R;
import com.brabezo.www.other.activity.BaseActivity;
import com.brabezo.www.other.dialog.selector.area.AreaSelectorDialog;

import info.cc.view.PromptWaitDialog;

/**
 * 添加收货地址
 */
public class ReceiveAddressAddActivity extends BaseActivity implements StateListener {

    /**
     * These fields are filled by ButterKnife.bind in onCreate. They are null before that and again
     * after the binding's unbind.
     */
    @BindView(R.id.nameEditText)
    EditText nameEditText;
    @BindView(R.id.phoneEditText)
    EditText phoneEditText;
    @BindView(R.id.regionTextView)
    TextView regionTextView;
    @BindView(R.id.addressEditText)
    EditText addressEditText;
    @BindView(R.id.delButton)
    Button delButton;
    @BindView(R.id.isDefaultCheckBox)
    CheckBox isDefaultCheckBox;

    private ReceiveAddressAddPresenter presenter;
    private PromptWaitDialog waitDialog;
    /**
     * A value of 0 means no region has been chosen yet, and saving is refused while this is 0 or
     * less.
     */
    private int regionId = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_receive_address_edit_layout);
        ButterKnife.bind(this);

        // 设置状态栏颜色和标题栏图标
        new StatusBarUtils().setStatusBarColor(this, R.id.titleLayoutParent);
        new TitleBar().setTitleWithIcon(this, "添加地址", R.drawable.mall_back);

        // Hidden on this screen, since there is no stored address to delete.
        delButton.setVisibility(View.GONE);

        presenter = new ReceiveAddressAddPresenter(this);
        // Registers the presenter as a lifecycle observer so it receives this activity's lifecycle
        // events.
        getLifecycle().addObserver(presenter);

        waitDialog = new PromptWaitDialog(this);
        // Closing the wait dialog by cancelling stops the pending save through the presenter.
        waitDialog.setCancelListener(new DialogCallback() {
            @Override
            public void onAction() {
                presenter.cancelRequest();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the activity's window.
        waitDialog.dismiss();
    }

    @OnClick({R.id.regionTextView, R.id.saveButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regionTextView:
                // A new dialog is built on each tap. The index callback stores the region id and
                // the name callback shows the region name and then closes the dialog.
                AreaSelectorDialog areaDialog = new AreaSelectorDialog(this);
                areaDialog.setTitle("选择所在地区");
                areaDialog.setIndexCallback(new ResultCallback<Integer>() {
                    @Override
                    public void get(Integer result) {
                        regionId = result;
                    }
                });
                areaDialog.setNameCallback(new ResultCallback<String>() {
                    @Override
                    public void get(String result) {
                        regionTextView.setText(result);
                        areaDialog.dismiss();
                    }
                });
                areaDialog.show();
                break;
            case R.id.saveButton:
                // The checks run in order, and the first failure shows its toast and stops.
                if (nameEditText.getText().toString().length() <= 0) {
                    ToastUtil.getInstance().show("请填写收货人姓名");
                } else if (phoneEditText.getText().toString().length() < 11) {
                    ToastUtil.getInstance().show("请填写联系电话");
                } else if (regionId <= 0) {
                    ToastUtil.getInstance().show("请选择所在地区");
                } else if (addressEditText.getText().toString().length() <= 0) {
                    ToastUtil.getInstance().show("请填写详细地址");
                } else {
                    waitDialog.show();
                    // addrId 0 marks a new address. isDefault is sent as 1 when checked and 2
                    // otherwise.
                    presenter.saveAddress(
                            0,
                            nameEditText.getText().toString(),
                            phoneEditText.getText().toString(),
                            regionId,
                            addressEditText.getText().toString(),
                            isDefaultCheckBox.isChecked() ? 1 : 2
                    );
                }
                break;
        }
    }

    @Override
    public void onStateChanged(boolean newState) {
        waitDialog.dismiss();
        if (newState) {
            setResult(RESULT_OK);
            finish();
        }
    }

}
