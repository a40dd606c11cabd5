/*
 * Binds each GoodsComment to a row: avatar and nickname, a disabled star rating, the time, the
 * text, up to four photos and the spec name.
 */
package com.brabezo.www.app.mall.comment.goods;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.mall.ui.ImageLoadUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.app.mall.comment.my.view.raing.RatingView;

import java.util.List;

public class GoodsCommentListAdapter extends BaseQuickAdapter<GoodsComment, BaseViewHolder> {
    public GoodsCommentListAdapter(@Nullable List<GoodsComment> data) {
        super(R.layout.mall_goods_comment_list_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GoodsComment item) {
        // A null user passes null both to the image loader here and to the nickname text below.
        ImageLoadUtils.loadImage(item.getUserArr() != null ? item.getUserArr().getAvatar() : null, (ImageView) helper.getView(R.id.userHeadIconImageView), true);
        helper.setText(R.id.userNameTextView, item.getUserArr() != null ? item.getUserArr().getNickname() : null);

        {
            RatingView ratingView= helper.getView(R.id.ratingView);
            ratingView.setEnabled(false);
            ratingView.setRating(5,item.getGrade());
        }

        helper.setText(R.id.addTimeTextView, item.getAddTimeStr());

        helper.setText(R.id.contentTextView, item.getContent());

        // Four fixed photo slots: slot i shows pics[i] when that entry exists and is non-null, and
        // is hidden otherwise. For example, three URLs show slots 0 to 2 and hide slot 3, and a
        // fifth URL or later is never shown.
        ImageView[] imageViews = new ImageView[4];
        imageViews[0] = helper.getView(R.id.imageView0);
        imageViews[1] = helper.getView(R.id.imageView1);
        imageViews[2] = helper.getView(R.id.imageView2);
        imageViews[3] = helper.getView(R.id.imageView3);
        for (int i = 0; i < imageViews.length; i++) {
            String imageUrl;
            if (item.getPics() != null && i < item.getPics().size()) {
                imageUrl = item.getPics().get(i);
            } else {
                imageUrl = null;
            }
            if (imageUrl != null) {
                imageViews[i].setVisibility(View.VISIBLE);
                ImageLoadUtils.loadImage(imageUrl, imageViews[i], true);
            } else {
                // GONE rather than INVISIBLE, so hidden slots take no space; visibility is set on
                // every bind because a recycled row keeps the previous item's visibility.
                imageViews[i].setVisibility(View.GONE);
            }
        }

        helper.setText(R.id.formatNameTextView, "产品规格：" + (item.getFormatArr() != null ? item.getFormatArr().getName() : null));
    }
}
