/*
 * Lets the user ask to exchange one purchased item: it shows the item's picture, title and format
 * name, takes a reason and up to four photos, and submits them as a refund request with the fixed
 * type 3. onCreate reads the OrderGoods from the "orderGoods" extra and closes at once when it is
 * absent, so later methods that touch goods only run once it is set. The post click gathers the
 * selected photos into SharedFile objects and calls AppPresenter.addRefund. On a true result it
 * shows a toast and finishes, and the wait dialog stays up for the whole call.
 */
package com.brabezo.www.app.mall.order.retreat.apply;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.api.SharedFile;
import app.api.ToastUtil;
import ui.TitleBar;
import list.ListItem;
import app.mall.ui.ImageLoadUtils;

import com.brabezo.app.R;
import com.brabezo.www.app.mall.order.list.OrderGoods;
import com.brabezo.www.other.AppPresenter;
import com.brabezo.www.other.activity.BaseActivity;

import app.time.ResultCallback;
import app.time.StatusBarUtils;

import info.cc.view.CustomRoundAngleImageView;
import info.cc.view.PromptWaitDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请换货
 */
public class ExchangeGoodsActivity extends BaseActivity
{
    @NonNull
    public OrderGoods goods;

    @BindView(R.id.goodsImageView)
    public CustomRoundAngleImageView goodsImageView;
    @BindView(R.id.goodsNameTextView)
    public TextView goodsNameTextView;
    @BindView(R.id.formatNameTextView)
    public TextView formatNameTextView;
    @BindView(R.id.reasonEditText)
    public EditText reasonEditText;
    @BindView(R.id.selectPhotoListView)
    public SelectPhotoListView selectPhotoListView;

    public PromptWaitDialog waitDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // getSerializableExtra returns null when the extra is missing, which ends the screen
        // before any view is built.
        OrderGoods goods = (OrderGoods) getIntent().getSerializableExtra("orderGoods");
        if (goods == null)
        {
            finish();
            // Returning here skips layout, binding and dialog creation; finish only takes effect
            // after onCreate returns.
            return;
        }
        this.goods = goods;
        setContentView(R.layout.mall_order_retreat_refund_exchange_goods);
        ButterKnife.bind(this);

        int iconResId = R.drawable.mall_back;
        String text = "申请换货";

        new TitleBar().setTitleWithIcon(this, text, iconResId);
        new StatusBarUtils().setStatusBarColor(this, R.id.titleLayoutParent);

        // Either nested array may be null, giving a null source or text instead of an exception.
        ImageLoadUtils.loadImage(
                goods.getFormatArr() != null ? goods.getFormatArr().getPic() : null,
                goodsImageView,
                true);
        goodsNameTextView.setText(goods.getGoodsArr() != null ? goods.getGoodsArr().getTitle() : null);
        formatNameTextView.setText(goods.getFormatArr() != null ? goods.getFormatArr().getName() : null);

        // Caps the photo picker at four images through both of SelectPhotoListView's limits.
        selectPhotoListView.setMax(4);
        selectPhotoListView.setSelectLimit(4);
        waitDialog = new PromptWaitDialog(this);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // not created when the activity finished early for a missing extra
        if (waitDialog != null)
        {
            waitDialog.dismiss();
        }
    }

    @OnClick(R.id.postTextView)
    public void onViewClicked()
    {
        waitDialog.show();
        // Each selected ListItem becomes a SharedFile carrying only its uri and name; an empty
        // selection sends an empty list, not null.
        List<ListItem> selectorList = selectPhotoListView.getSelectorList();
        List<SharedFile> files = new ArrayList<>();

        for (ListItem item : selectorList)
        {
            SharedFile file = new SharedFile();
            file.setUri(item.getUri());
            file.setName(item.getName());
            files.add(file);
        }

        // The type 3 is fixed here, unlike RefundActivity, which reads the type from its intent.
        AppPresenter.get().addRefund(this, goods.getOrderGoodsId(), 3, reasonEditText.getText().toString(), files, new ResultCallback<Boolean>()
        {
            @Override
            public void get(@Nullable Boolean result)
            {
                waitDialog.dismiss();
                // On null or false the dialog closes and the form stays filled for another try.
                if (result != null && result)
                {
                    ToastUtil.getInstance().show("提交成功");
                    finish();
                }
            }
        });
    }
}
