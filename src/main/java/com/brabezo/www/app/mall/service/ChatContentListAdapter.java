/*
 * Renders chat rows in one of two layouts chosen by itemType. Type 1 shows the user's avatar; type
 * 2 shows the partner's logo and name. Both then get the message text. A missing account or
 * partner yields a null image URL or name, not an error.
 */
package com.brabezo.www.app.mall.service;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.mall.ui.ImageLoadUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;

import java.util.List;

public class ChatContentListAdapter extends BaseMultiItemQuickAdapter<ChatContent, BaseViewHolder> {

    public ChatContentListAdapter(List<ChatContent> contentList) {
        super(contentList);
        // These keys must match the values set by ChatPresenter.assignItemType.
        addItemType(1, R.layout.mall_service_list_item_my);
        addItemType(2, R.layout.mall_service_list_item_other);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ChatContent item) {
        switch (item.getItemType()) {
            case 1:
                ImageLoadUtils.loadImage(item.getUserArr() != null ? item.getUserArr().getAvatar() : null,
                        (ImageView) helper.getView(R.id.myHeadIconImageView), true);
                break;

            case 2:
                ImageLoadUtils.loadImage(item.getPartnerArr() != null ? item.getPartnerArr().getLogo() : null,
                        (ImageView) helper.getView(R.id.otherHeadIconImageView), true);

                helper.setText(R.id.otherNameTextView,
                        item.getPartnerArr() != null ? item.getPartnerArr().getName() : null);
                break;

            default:
                // Returns before the text is set, so an unknown type gets no content filled in.
                return;
        }

        // Both layouts use the same contentTextView id, so one line fills either row.
        helper.setText(R.id.contentTextView, item.getContent());
    }
}
