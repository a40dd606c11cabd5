/*
 * Fills one list row per GoodsComment: reviewer avatar and nickname, a star rating, the date, the
 * text, up to four photos, and the goods that was reviewed together with its format. The nested
 * user, format and goods objects may be absent, so each is null-checked and null is passed to the
 * loader or TextView in its place. Taps on the goods area are reported as child clicks, which the
 * owning fragment handles.
 */
package com.brabezo.www.app.mall.comment.my;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.mall.ui.ImageLoadUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.app.mall.comment.goods.GoodsComment;
import com.brabezo.www.app.mall.comment.my.view.raing.RatingView;

import java.util.List;

public class MyCommentListAdapter extends BaseQuickAdapter<GoodsComment, BaseViewHolder> {
    public MyCommentListAdapter(@Nullable List<GoodsComment> data) {
        super(R.layout.mall_my_comment_list_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GoodsComment item) {
        // With no user object, null is passed as the avatar URL and as the nickname instead of
        // dereferencing a missing user.
        ImageLoadUtils.loadImage(item.getUserArr() != null ? item.getUserArr().getAvatar() : null, (ImageView) helper.getView(R.id.userHeadIconImageView), true);
        helper.setText(R.id.userNameTextView, item.getUserArr() != null ? item.getUserArr().getNickname() : null);

        RatingView ratingView = helper.getView(R.id.ratingView);
        // The view is disabled before the grade is set, so in the list it only displays the grade.
        ratingView.setEnabled(false);
        ratingView.setRating(5, item.getGrade());

        helper.setText(R.id.addTimeTextView, item.getAddTimeStr());
        helper.setText(R.id.contentTextView, item.getContent());

        ImageView[] imageViews = new ImageView[]{
                (ImageView) helper.getView(R.id.imageView0),
                (ImageView) helper.getView(R.id.imageView1),
                (ImageView) helper.getView(R.id.imageView2),
                (ImageView) helper.getView(R.id.imageView3)
        };
        // Every slot is set on each bind because recycled rows keep their old visibility. With 2
        // pics, imageView0 and imageView1 become visible and load, while imageView2 and imageView3
        // become GONE. A null list hides all four slots, and photos after the fourth are not
        // shown.
        for (int i = 0; i < imageViews.length; i++) {
            String url = null;
            if (item.getPics() != null && i < item.getPics().size()) {
                url = item.getPics().get(i);
            }

            if (url != null) {
                imageViews[i].setVisibility(View.VISIBLE);
                ImageLoadUtils.loadImage(url, imageViews[i], true);
            } else {
                imageViews[i].setVisibility(View.GONE);
            }
        }

        ImageLoadUtils.loadImage(item.getFormatArr() != null ? item.getFormatArr().getPic() : null, (ImageView) helper.getView(R.id.goodsImageView), true);
        helper.setText(R.id.goodsTitleTextView, item.getGoodsArr() != null ? item.getGoodsArr().getTitle() : null);
        // With no format object, string concatenation turns the null into the text "null", giving
        // "产品规格：null".
        helper.setText(R.id.formatNameTextView, "产品规格：" + ((item.getFormatArr() != null) ? item.getFormatArr().getName() : null));
        // The goods area is registered for child clicks, so the fragment's listener gets taps on
        // it along with the row position.
        helper.addOnClickListener(R.id.openGoodsLayout);
    }
}
