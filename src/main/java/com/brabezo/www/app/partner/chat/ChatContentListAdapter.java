package com.brabezo.www.app.partner.chat;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.mall.ui.ImageLoadUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.app.mall.service.ChatContent;

import java.util.List;

/**
 * Item type 1 uses the "my" bubble layout with the partner logo; type 2 uses the "other" layout
 * with the user's avatar and nickname.
 */
public class ChatContentListAdapter extends BaseMultiItemQuickAdapter<ChatContent,BaseViewHolder> {

    public ChatContentListAdapter(List<ChatContent> data) {
        super(data);
        addItemType(1, R.layout.mall_service_list_item_my);
        addItemType(2, R.layout.mall_service_list_item_other);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ChatContent item) {
        switch (item.getItemType()) {
            case 1:
                ImageLoadUtils.loadImage(item.getPartnerArr() != null ? item.getPartnerArr().getLogo() : null, (ImageView) helper.getView(R.id.myHeadIconImageView), true);
                break;
            case 2:
                ImageLoadUtils.loadImage(item.getUserArr() != null ? item.getUserArr().getAvatar() : null, (ImageView) helper.getView(R.id.otherHeadIconImageView), true);
                helper.setText(R.id.otherNameTextView, item.getUserArr() != null ? item.getUserArr().getNickname() : null);
                break;

            default:
                // Any other type returns early, leaving the content text unset for that row.
                return;
        }

        helper.setText(R.id.contentTextView, item.getContent());
    }

}
