/*
 * Renders each ChatContent as one mall_system_msg_list_item row, filling contentTextView with the
 * message text and addTimeTextView with its time string. It starts with no data; rows appear only
 * after the activity passes a list to setNewData.
 */
package com.brabezo.www.app.mall.service.system;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.app.mall.service.ChatContent;

public class SystemMsgListAdapter extends BaseQuickAdapter<ChatContent, BaseViewHolder> {
    public SystemMsgListAdapter() {
        super(R.layout.mall_system_msg_list_item, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, ChatContent content) {
        baseViewHolder.setText(R.id.contentTextView, content.getContent());
        baseViewHolder.setText(R.id.addTimeTextView, content.getAddTimeStr());
    }
}
