/*
 * Shows tracking entries as a timeline, with separate layouts for the first, middle and last
 * entry. These use item types 0, 1 and 2, which OrderExpLogActivity assigns by position before the
 * list reaches the adapter. Only the first entry gets a fixed text color and a point image set in
 * code. Middle and last entries bind status and time text only.
 */
package com.brabezo.www.app.mall.order.log;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.app.mall.order.details.receive.confirm.ExpContentItem;

import java.util.List;

public class ExpLogListAdapter extends BaseMultiItemQuickAdapter<ExpContentItem, BaseViewHolder> {
    public ExpLogListAdapter(List<ExpContentItem> data) {
        super(data);
        addItemType(0, R.layout.mall_exp_log_list_item_start);
        addItemType(1, R.layout.mall_exp_log_list_item_center);
        addItemType(2, R.layout.mall_exp_log_list_item_end);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ExpContentItem item) {
        // The type must already be set on each item, because this adapter never derives it.
        switch (item.getItemType()){
            case 0:{
                TextView logTv=helper.getView(R.id.logTextView);
                logTv.setText(item.getStatus());
                // The status and the time lines both take the same fixed color, so the first entry
                // stands out from the rest.
                logTv.setTextColor(Color.parseColor("#FFCE15"));

                TextView logTimeTv=helper.getView(R.id.logTimeTextView);
                logTimeTv.setText(item.getTime());
                logTimeTv.setTextColor(Color.parseColor("#FFCE15"));

                ImageView pointImageView=helper.getView(R.id.pointImageView);
                pointImageView.setImageResource(R.drawable.mall_log_point);
                break;
            }
            // Middle and end rows share this binding and differ only in their layout.
            case 1:
            case 2:{
                helper.setText(R.id.logTextView,item.getStatus());
                helper.setText(R.id.logTimeTextView,item.getTime());
                break;
            }
        }
    }
}
