/*
 * Shows a form where the user enters a return shipment's tracking number and a remark, then
 * submits them for the order item whose id arrives in the intent extra "orderGoodsId". onCreate
 * inflates the layout, binds the two fields through ButterKnife, styles the title bar and creates
 * the wait dialog, which the click handler and onDestroy then use. Tapping post shows the dialog
 * and sends the request through AppPresenter. On a true result it returns RESULT_OK to the caller
 * and closes.
 */
package com.brabezo.www.app.mall.order.retreat;

import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ui.TitleBar;

import com.brabezo.app.R;
import com.brabezo.www.other.AppPresenter;
import com.brabezo.www.other.activity.BaseActivity;

import app.time.ResultCallback;
import app.time.StatusBarUtils;

import info.cc.view.PromptWaitDialog;

/**
 * 填写物流单号
 */
public class OutLogisticsNoActivity extends BaseActivity
{
    @BindView(R.id.noEditText)
    public EditText noEditText;
    @BindView(R.id.remarkEditText)
    public EditText remarkEditText;

    public PromptWaitDialog waitDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_order_retreat_out_logistics_no);
        // Must follow setContentView, since binding looks the fields up in the inflated layout;
        // the post button's click handler is wired here too.
        ButterKnife.bind(this);

        new StatusBarUtils().setStatusBarColor(this, R.id.titleLayoutParent);

        int iconResId = R.drawable.mall_back;
        String text = "填写物流单号";

        new TitleBar().setTitleWithIcon(this, text, iconResId);
        waitDialog = new PromptWaitDialog(this);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Dismissing here covers a submit still pending when the activity is destroyed.
        waitDialog.dismiss();
    }

    @OnClick(R.id.postTextView)
    public void onViewClicked()
    {
        waitDialog.show();
        // A missing "orderGoodsId" extra sends 0; both texts are sent as typed, empty strings
        // included.
        AppPresenter.get().refundLogistics(this, getIntent().getIntExtra("orderGoodsId", 0), noEditText.getText().toString(), remarkEditText.getText().toString(), new ResultCallback<Boolean>()
        {
            @Override
            public void get(@Nullable Boolean result)
            {
                waitDialog.dismiss();
                // Only Boolean.TRUE counts as success; null or false leaves the screen open with
                // its input kept, so the user can submit again.
                if (result != null && result)
                {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }
}
