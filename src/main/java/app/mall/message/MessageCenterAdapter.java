package app.mall.message;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.app.message.ChatContacts;

import java.util.List;

import app.time.ImageLoader;

/**
 * 消息中心列表适配器
 */
public class MessageCenterAdapter extends BaseQuickAdapter<ChatContacts, BaseViewHolder> {

    public MessageCenterAdapter(@Nullable List<ChatContacts> data) {
        super(R.layout.message_center_list_item, data);
    }

    /**
     * Rows are recycled, so every view is set on each bind, including hiding the dot.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, ChatContacts item) {
        ImageView headIconImageView = helper.getView(R.id.headIconImageView);
        // With no partner info, a null logo is passed to the loader.
        ImageLoader.loadImageCached(item.getPartnerArr() != null ? item.getPartnerArr().getLogo() : null, headIconImageView, true);

        // Shows no title text when partner info is missing.
        helper.setText(R.id.titleTextView, item.getPartnerArr() != null ? item.getPartnerArr().getName() : null);
        helper.setText(R.id.contentTextView, item.getContent());

        ImageView nextImageView = helper.getView(R.id.nextImageView);
        ImageLoader.loadImageSimple(R.drawable.ic_next, nextImageView);

        View redPointImageView = helper.getView(R.id.redPointImageView);
        // Shown only when type is 2 and isRead is 1; any other pair hides it with GONE, which
        // frees its space.
        redPointImageView.setVisibility(item.getType() == 2 && item.getIsRead() == 1 ? View.VISIBLE : View.GONE);
    }
}
