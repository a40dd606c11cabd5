package com.brabezo.www.app.mall.goods.details;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.brabezo.app.R;
import com.brabezo.app.wxapi.share.AppShareDialog;
import com.brabezo.www.app.mall.Goods;

/**
 * 商品分享Dialog: shares the goods page with its title and main picture.
 */
public class GoodsShareDialog extends AppShareDialog {

    /**
     * @param activity the activity that receives the QQ share answer
     */
    public GoodsShareDialog(@NonNull Activity context, Activity activity, Goods goods) {
        super(context);
        setShareTitle(goods.getTitle());
        setShareContent(context.getString(R.string.goods_share_description));
        setShareImageUrl(goods.getPic());
        setShareTargetUrl(goods.getShareUrl());
    }
}
