/*
 * Binds each Fans entry to the fans_list_item layout in a BaseQuickAdapter list, showing the
 * nested account's avatar and nickname and a follow button driven by the entry's isFans flag.
 */
package app.concern.fans;

import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.time.ImageLoader;

import com.cc.jzlibrary.login.Account;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.app.concern.fans.Fans;

import java.util.List;

public class FansAdapter extends BaseQuickAdapter<Fans, BaseViewHolder> {

    public FansAdapter(@Nullable List<Fans> data) {
        super(R.layout.fans_list_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Fans item) {
        final Account user = item.getUserArr();
        // A missing account falls back to an empty avatar string and an empty nickname, so the row
        // still binds.
        ImageLoader.loadImageCached(user != null ? user.getAvatar() : "", (ImageView) helper.getView(R.id.headIconImageView), true);
        helper.setText(R.id.nameTextView, user != null ? user.getNickname() : "");

        final Button button = helper.getView(R.id.followButton);
        // Only the value 1 counts as followed; any other value gives an unselected button with the
        // not_follow text.
        button.setSelected(item.getIsFans() == 1);
        button.setText(item.getIsFans() == 1 ? R.string.already_follow : R.string.not_follow);

        helper.addOnClickListener(new int[]{R.id.followButton});
    }
}
