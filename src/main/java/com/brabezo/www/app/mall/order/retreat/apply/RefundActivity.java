/*
 * Lets the user request a refund for one purchased item, showing its picture, title, format name
 * and refundable price, and taking a reason plus up to four photos. onCreate pulls the OrderGoods
 * from the "orderGoods" extra and closes immediately when it is missing, so goods is set before
 * any view code runs. The post button turns the selected photos into SharedFile objects and calls
 * AppPresenter.addRefund with the refund type from the "refundType" extra. A true result shows a
 * toast and closes; anything else just hides the wait dialog.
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
 * 申请退款
 */
public class RefundActivity extends BaseActivity
{
    @NonNull
    public OrderGoods goods;

    @BindView(R.id.goodsImageView)
    public CustomRoundAngleImageView goodsImageView;
    @BindView(R.id.goodsNameTextView)
    public TextView goodsNameTextView;
    @BindView(R.id.formatNameTextView)
    public TextView formatNameTextView;
    @BindView(R.id.priceTextView)
    public TextView priceTextView;
    @BindView(R.id.reasonEditText)
    public EditText reasonEditText;
    @BindView(R.id.selectPhotoListView)
    public SelectPhotoListView selectPhotoListView;
    @BindView(R.id.postTextView)
    public TextView postTextView;

    public PromptWaitDialog waitDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        OrderGoods goods = (OrderGoods) getIntent().getSerializableExtra("orderGoods");
        if (goods == null)
        {
            finish();
            // A finished activity still runs through its lifecycle, so onDestroy will later run
            // with these fields unset.
            return;
        }
        this.goods = goods;

        setContentView(R.layout.mall_order_retreat_refund);

        int iconResId = R.drawable.mall_back;
        String text = "申请退款";

        new TitleBar().setTitleWithIcon(this, text, iconResId);
        new StatusBarUtils().setStatusBarColor(this, R.id.titleLayoutParent);

        // Binding comes after the title bar setup here, but it still follows setContentView, which
        // is all it needs.
        ButterKnife.bind(this);

        ImageLoadUtils.loadImage(
                goods.getFormatArr() != null ? goods.getFormatArr().getPic() : null,
                goodsImageView,
                true);
        goodsNameTextView.setText(goods.getGoodsArr() != null ? goods.getGoodsArr().getTitle() : null);
        formatNameTextView.setText(goods.getFormatArr() != null ? goods.getFormatArr().getName() : null);
        // Prefixes the currency sign to whatever getRefundPriceShow returns, so a value of "12.50"
        // shows as "¥12.50".
        priceTextView.setText("¥" + goods.getRefundPriceShow());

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
        List<ListItem> selectorList = selectPhotoListView.getSelectorList();
        // Photo order follows getSelectorList; each SharedFile copies just the uri and name, and
        // no selection gives an empty list.
        List<SharedFile> files = new ArrayList<>();

        for (ListItem item : selectorList)
        {
            SharedFile file = new SharedFile();
            file.setUri(item.getUri());
            file.setName(item.getName());
            files.add(file);
        }

        // A missing "refundType" extra sends 0, so callers choose the type by setting that extra.
        AppPresenter.get().addRefund(this, goods.getOrderGoodsId(), getIntent().getIntExtra("refundType", 0), reasonEditText.getText().toString(), files, new ResultCallback<Boolean>()
        {
            @Override
            public void get(@Nullable Boolean result)
            {
                waitDialog.dismiss();
                // Only Boolean.TRUE counts as success; null and false keep the form open for a
                // retry.
                if (result != null && result)
                {
                    ToastUtil.getInstance().show("提交成功");
                    finish();
                }
            }
        });
    }
}
