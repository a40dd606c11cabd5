/*
 * Same rating adapter as the mall one, except that each rating item uses the my-comment star
 * layout.
 */
package com.brabezo.www.app.mall.comment.my.view.raing;

import app.mall.selector.SelectableItem;

import com.brabezo.app.R;

import java.util.List;

public class RatingListAdapter extends com.brabezo.www.app.mall.view.raing.RatingListAdapter {
    public RatingListAdapter(List<SelectableItem> data) {
        super(R.layout.mall_my_comment_rating_item, data);
    }
}
