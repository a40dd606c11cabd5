/*
 * Binds vote entries into a list where each entry's item type picks the row layout: 1 for video, 2
 * for image with text, 4 for goods. Each handled type fills the shared id, votes, ranking and
 * content fields, then its own cover, author and name. It also registers the child views whose
 * clicks go to the adapter's item-child click listener, and finally sets the vote button's state.
 * Any other type returns early, leaving the row unbound and its vote button untouched.
 */
package com.brabezo.www.app.vote.v2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.app.mall.Goods;
import com.brabezo.www.app.video.brief.Video;
import com.brabezo.www.app.vote.ConfigArr;

import app.time.ImageLoader;

import java.util.List;

public class VoteListAdapter extends BaseMultiItemQuickAdapter<ConfigArr, BaseViewHolder> {
    public VoteListAdapter(@Nullable List<ConfigArr> data) {
        super(data);
        // Each item type that ConfigArr.getItemType returns is mapped to a row layout here;
        // convert handles the same three values.
        addItemType(1, R.layout.vote_list_item_video);
        addItemType(2, R.layout.vote_list_item_image_text);
        addItemType(4, R.layout.vote_list_item_goods);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ConfigArr item) {
        switch (item.getItemType()) {
            case 2: {
                bindCommonFields(holder, item);
                // Image-text rows take the cover straight from the entry and hide the author
                // block; only the vote button is registered for clicks, not the cover.
                ImageLoader.loadImageCached(item.getPic(), holder.getView(R.id.coverImageView), true);
                holder.getView(R.id.userInfoLayout).setVisibility(View.GONE);
                holder.addOnClickListener(R.id.voteButton);
                break;
            }
            case 1: {
                String headUrl = null;
                String name = null;
                bindCommonFields(holder, item);
                Video videoArr = item.getVideoArr();
                // Video fields may be null at each level; a missing video gives a null cover URL,
                // and author and name stay null.
                String coverUrl = videoArr == null ? null : videoArr.getPic();
                ImageLoader.loadImageCached(coverUrl, holder.getView(R.id.coverImageView), true);
                // Unlike image-text rows, the cover is clickable here.
                holder.addOnClickListener(R.id.coverImageView);
                ImageLoader.loadImageSimple(R.drawable.ic_play_vip_video, holder.getView(R.id.playImageView));
                if (videoArr != null) {
                    // Video type 1 takes avatar and nickname from the user, and type 2 takes logo
                    // and name from the partner; any other type, or a missing owner, leaves both
                    // null.
                    switch (videoArr.getType()) {
                        case 1: {
                            headUrl = videoArr.getUserArr() == null ? null : videoArr.getUserArr().getAvatar();
                            name = videoArr.getUserArr() == null ? null : videoArr.getUserArr().getNickname();
                            break;
                        }
                        case 2: {
                            headUrl = videoArr.getPartnerArr() == null ? null : videoArr.getPartnerArr().getLogo();
                            name = videoArr.getPartnerArr() == null ? null : videoArr.getPartnerArr().getName();
                            break;
                        }
                    }
                }
                ImageLoader.loadImageCached(headUrl, holder.getView(R.id.headImageView), true);
                holder.setText(R.id.nameTextView, name);
                holder.addOnClickListener(R.id.voteButton);
                break;
            }
            case 4: {
                bindCommonFields(holder, item);
                Goods goods = item.getGoodsArr();
                // Goods rows follow video rows, with the goods' partner as the author; a null
                // goods or partner gives a null URL and name.
                ImageLoader.loadImageCached(goods == null ? null : goods.getPic(), holder.getView(R.id.coverImageView), true);
                holder.addOnClickListener(R.id.coverImageView);
                ImageLoader.loadImageCached(goods == null || goods.getPartnerArr() == null ? null : goods.getPartnerArr().getLogo(), holder.getView(R.id.headImageView), true);
                holder.setText(R.id.nameTextView, goods == null || goods.getPartnerArr() == null ? null : goods.getPartnerArr().getName());
                holder.addOnClickListener(R.id.voteButton);
                break;
            }
            default: {
                // Unknown types return before bindVoteButton, so no button state is set.
                return;
            }

        }
        bindVoteButton(holder, item);
    }

    /**
     * Id and vote total are shown as plain decimal strings; ranking is zero-based and shown plus
     * one, so ranking 4 shows 5.
     */
    public final void bindCommonFields(BaseViewHolder holder, ConfigArr item) {
        holder.setText(R.id.idTextView, String.valueOf(item.getVoteConfigId()));
        holder.setText(R.id.votesTextView, String.valueOf(item.getVoteTotal()));
        holder.setText(R.id.rankingTextView, String.valueOf(item.getRanking() + 1));
        holder.setText(R.id.contentTextView, item.getName());
    }

    public final void bindVoteButton(BaseViewHolder holder, ConfigArr item) {
        Button voteButton = holder.getView(R.id.voteButton);
        // Visibility is set on both paths because rows are recycled, and a button hidden in an
        // earlier row must show again. A voted entry stays visible in the selected state whatever
        // isCanVoted says; otherwise the button is unselected and shown only when voting is
        // allowed.
        if (item.isAlreadyVoted()) {
            voteButton.setSelected(true);
            voteButton.setText(R.string.vote_have_voted);
            voteButton.setVisibility(View.VISIBLE);
        } else {
            voteButton.setSelected(false);
            voteButton.setText(R.string.vote_vote_for_him);
            voteButton.setVisibility(item.isCanVoted() ? View.VISIBLE : View.GONE);
        }
    }
}
