/*
 * Binds each History record to one of three row layouts chosen by its itemType. It fills in the
 * refund time, amount, reason, type, up to four pictures, and the review time, status and note,
 * and hides the rows whose data is empty.
 */
package com.brabezo.www.app.mall.order.retreat.history;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.mall.ui.ImageLoadUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;

public class HistoryListAdapter extends BaseMultiItemQuickAdapter<History, BaseViewHolder> {

    public HistoryListAdapter() {
        // Starts with no items; the records are supplied later.
        super(null);
        // The keys 0, 1 and 2 must match the values ItemTypeAssignTask writes into
        // History.itemType.
        addItemType(0, R.layout.mall_order_retreat_history_list_item_head);
        addItemType(1, R.layout.mall_order_retreat_history_list_item_center);
        addItemType(2, R.layout.mall_order_retreat_history_list_item_foot);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, History item) {
        TextView textView;

        textView = holder.getView(R.id.addTimeTextView);
        textView.setText(item.getRefundTimeStr());

        textView = holder.getView(R.id.moneyTextView);
        // The float is concatenated in its Java form. For example, 12.5f shows as "¥12.5" and 10f
        // shows as "¥10.0".
        textView.setText("¥" + item.getRefundPrice());

        View moneyLayout = holder.getView(R.id.moneyLayout);
        // A price of 0 or less hides the whole amount row rather than showing "¥0.0".
        moneyLayout.setVisibility((item.getRefundPrice() > 0f) ? View.VISIBLE : View.GONE);

        textView = holder.getView(R.id.reasonTextView);
        textView.setText(item.getRefundReason());

        textView = holder.getView(R.id.typeTextView);
        textView.setText(item.getRefundTypeStr());

        // There are four fixed picture slots, and pictures beyond the fourth are not shown. With
        // two pictures, image0 and image1 load and image2 and image3 are hidden.
        int[] images = {R.id.image0, R.id.image1, R.id.image2, R.id.image3};
        ImageView imageView;
        for (int index = 0; index < images.length; index++) {
            imageView = holder.getView(images[index]);
            if (item.getRefundPics() != null && index < item.getRefundPics().size()) {
                imageView.setVisibility(View.VISIBLE);
                ImageLoadUtils.loadImage(item.getRefundPics().get(index), imageView, true);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }

        LinearLayout linearLayout = holder.getView(R.id.imageListLinearLayout);
        // The picture row is hidden when the list is null or empty, so no empty gap is left.
        linearLayout.setVisibility((item.getRefundPics() != null && item.getRefundPics().size() > 0) ? View.VISIBLE : View.GONE);

        textView = holder.getView(R.id.auditTimeTextView);
        textView.setText(item.getRefundReviewTimeStr());
        View view = holder.getView(R.id.auditTimeLayout);
        // TextUtils.isEmpty treats both null and "" as empty and hides the review-time row in
        // either case.
        view.setVisibility(TextUtils.isEmpty(item.getRefundReviewTimeStr()) ? View.GONE : View.VISIBLE);

        textView = holder.getView(R.id.auditStatusTextView);
        textView.setText(item.getRefundStatusStr());

        textView = holder.getView(R.id.auditOpinionTextView);
        textView.setText(item.getRefundReviewNote());
        view = holder.getView(R.id.auditOpinionLayout);
        // The review note row appears only when there is note text.
        view.setVisibility(!TextUtils.isEmpty(item.getRefundReviewNote()) ? View.VISIBLE : View.GONE);

    }
}
