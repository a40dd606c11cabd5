/*
 * Quick adapter that binds each chat contact to a message centre row: avatar, nickname, content
 * text, a next arrow and a red point.
 */
package app.message.contacts;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.app.partner.message.ChatContacts;

import java.util.List;

import app.time.ImageLoader;

public class ChatContactsAdapter extends BaseQuickAdapter<ChatContacts, BaseViewHolder> {

    public ChatContactsAdapter(@Nullable List<ChatContacts> data) {
        super(R.layout.partner_message_center_list_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ChatContacts item) {
        // A missing user arr passes null for both the avatar and the nickname instead of throwing.
        ImageLoader.loadImageCached((item.getUserArr() != null ? item.getUserArr().getAvatar() : null), (ImageView) helper.getView(R.id.headIconImageView), true);
        helper.setText(R.id.titleTextView, (item.getUserArr() != null ? item.getUserArr().getNickname() : null));
        helper.setText(R.id.contentTextView, item.getContent());
        ImageLoader.loadImageSimple(R.drawable.ic_next, (ImageView) helper.getView(R.id.nextImageView));
        // The red point shows only when type and isRead both equal 1; type 1 with isRead 0, for
        // example, sets it to GONE and frees its space.
        helper.getView(R.id.redPointImageView).setVisibility(item.getType() == 1 && item.getIsRead() == 1 ? View.VISIBLE : View.GONE);
    }
}
