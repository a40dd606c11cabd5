/*
 * Binds each FollowUser to the follow_user_list_item layout, showing the account's avatar,
 * nickname and formatted fan count, plus a follow button reflecting isFollow. While an update is
 * in progress the button is hidden, and taps on it go through the adapter's child-click listener.
 */
package app.concern.follow.user;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.time.ImageLoader;
import app.video.CountFormatter;

import com.cc.jzlibrary.login.Account;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.app.concern.follow.user.FollowUser;

import java.util.List;

/**
 * 关注适配器
 */
public class FollowUserAdapter extends BaseQuickAdapter<FollowUser, BaseViewHolder> {

    public FollowUserAdapter(@Nullable List<FollowUser> data) {
        super(R.layout.follow_user_list_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FollowUser item) {
        // Resources come from the row view so the fan-count format string resolves in the row's
        // context.
        final Resources resources = helper.itemView.getResources();

        final Account user = item.getInfoArr();
        ImageLoader.loadImageCached(user != null ? user.getAvatar() : "", (ImageView) helper.getView(R.id.headIconImageView), true);
        helper.setText(R.id.nameTextView, user != null ? user.getNickname() : "");

        final Button button = helper.getView(R.id.followButton);
        button.setSelected(item.isFollow());
        button.setText(item.isFollow() ? R.string.already_follow : R.string.not_follow);
        // GONE rather than INVISIBLE, so the button takes no space while isUpdateIng is true.
        button.setVisibility(item.isUpdateIng() ? View.GONE : View.VISIBLE);

        helper.addOnClickListener(new int[]{R.id.followButton});
        // A null account shows a fan count of 0, still passed through CountFormatter.
        helper.setText(R.id.fansNumberTextView, resources.getString(R.string.concern_fans_number, CountFormatter.formatIntCount(user != null ? user.getFansTotal() : 0)));
    }
}
