/*
 * Shows an existing delivery address for editing, fills the form from the ReceiveAddress passed as
 * the "receiveAddress" intent extra, and hands save and delete to ReceiveAddressEditPresenter.
 * Both actions show the wait dialog first. The presenter answers through the ExtendedStateListener
 * methods, which close the dialog and, on success, finish with RESULT_OK so the caller can reload
 * its list. Cancelling the wait dialog asks the presenter to cancel the pending request.
 */
package com.brabezo.www.app.mall.receive.edit;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.mall.common.state.ext.ExtendedStateListener;
import app.api.ToastUtil;
import ui.TitleBar;

import com.brabezo.app.R;
import com.brabezo.www.app.mall.receive.list.ReceiveAddress;
import com.brabezo.www.other.activity.BaseActivity;
import com.brabezo.www.other.dialog.selector.area.AreaSelectorDialog;

import app.time.ResultCallback;
import app.time.StatusBarUtils;
import app.picker.dialog.DialogCallback;

import info.cc.view.PromptWaitDialog;

/**
 * 收货地址编辑
 */
public class ReceiveAddressEditActivity extends BaseActivity implements ExtendedStateListener {
    @BindView(R.id.nameEditText)
        public EditText nameEditText;
    @BindView(R.id.phoneEditText)
        public EditText phoneEditText;
    @BindView(R.id.regionTextView)
        public TextView regionTextView;
    @BindView(R.id.addressEditText)
        public EditText addressEditText;
    @BindView(R.id.isDefaultCheckBox)
        public CheckBox isDefaultCheckBox;

    /**
     * Area id sent on save. It starts as the address's own area and is replaced only when the
     * region picker reports a new index, so saving without reopening the picker keeps the old
     * area.
     */
    public int areaId =0;
    public ReceiveAddress receiveAddress;

    public ReceiveAddressEditPresenter presenter;
    public PromptWaitDialog waitDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without an address there is nothing to edit, so the activity closes before inflating the
        // layout. In that case views, presenter and waitDialog stay null.
        receiveAddress = (ReceiveAddress) getIntent().getSerializableExtra("receiveAddress");
        if(receiveAddress == null){
            finish();
            return;
        }

        setContentView(R.layout.mall_receive_address_edit_layout);
        ButterKnife.bind(this);

        new StatusBarUtils().setStatusBarColor(this, R.id.titleLayoutParent);
        new TitleBar().setTitleWithIcon(this,"编辑地址", R.drawable.mall_back);

        nameEditText.setText(receiveAddress.getName());
        phoneEditText.setText(receiveAddress.getPhone());
        regionTextView.setText(receiveAddress.getAreaStr());
        addressEditText.setText(receiveAddress.getAddress());
        // A server value of 1 means default; any other value leaves the box unchecked.
        isDefaultCheckBox.setChecked(receiveAddress.getIsDefault() == 1);
        areaId = receiveAddress.getAreaId();

        presenter = new ReceiveAddressEditPresenter(this);
        // Registering the presenter as an observer lets it follow this activity's lifecycle
        // events.
        getLifecycle().addObserver(presenter);
        waitDialog = new PromptWaitDialog(this);
        waitDialog.setCancelListener(new DialogCallback() {
            @Override
            public void onAction() {
                presenter.cancel();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onCreate may have finished before the dialog was created
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }

    @OnClick({R.id.saveButton, R.id.regionTextView, R.id.delButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regionTextView:
                AreaSelectorDialog areaDialog = new AreaSelectorDialog(this);
                areaDialog.setTitle("选择所在地区");
                // The picker reports the chosen area twice: the id through this index callback,
                // and the display name through the name callback below, which also closes the
                // dialog.
                areaDialog.setIndexCallback(new ResultCallback<Integer>() {
                    @Override
                    public void get(Integer areaId) {
                        ReceiveAddressEditActivity.this.areaId = areaId;
                    }
                });
                areaDialog.setNameCallback(new ResultCallback<String>() {
                    @Override
                    public void get(String areaStr) {
                        regionTextView.setText(areaStr);
                        areaDialog.dismiss();
                    }
                });
                areaDialog.show();
                break;
            case R.id.saveButton:

                // Checks run in order and stop at the first failure with one toast. Lengths count
                // raw characters, so a 10-character phone such as 1380013800 is rejected, while 11
                // or more pass.
                if(nameEditText.getText().toString().length() <= 0){
                    ToastUtil.getInstance().show("请填写收货人姓名");
                    break;
                }
                if(phoneEditText.getText().toString().length() < 11){
                    ToastUtil.getInstance().show("请填写联系电话");
                    break;
                }
                if(areaId <= 0){
                    ToastUtil.getInstance().show("请选择所在地区");
                    break;
                }
                if(addressEditText.getText().toString().length() <= 0){
                    ToastUtil.getInstance().show("请填写详细地址");
                    break;
                }

                waitDialog.show();
                // The default flag is sent as 1 when checked and 2 when not, and the address id
                // identifies the record being updated.
                presenter.saveAddress(receiveAddress.getAddrId(),nameEditText.getText().toString(),phoneEditText.getText().toString(),areaId,addressEditText.getText().toString(),isDefaultCheckBox.isChecked() ? 1 : 2);
                break;

            case R.id.delButton:

                waitDialog.show();
                // editAddress posts the address id to the delete endpoint, and its outcome comes
                // back through onVisibilityChanged.
                presenter.editAddress(receiveAddress.getAddrId());
                break;
        }
    }

    @Override
    public void onVisibilityChanged(boolean state) {
        waitDialog.dismiss();

        if(state){
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onStateChanged(boolean state) {
        waitDialog.dismiss();

        if(state){
            setResult(RESULT_OK);
            finish();
        }
    }
}
