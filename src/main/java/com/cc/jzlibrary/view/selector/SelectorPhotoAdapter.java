/*
 * Binds two row kinds for the photo selector grid: type 1 is the add button and type 2 a picked
 * photo. For the add row, the item's position field carries a drawable resource, its width the
 * current count and its height the maximum, shown as "count" and "/max". Photo rows load their uri
 * and register the remove icon as a child click target, so the owning view's child-click listener
 * receives taps on it.
 */
package com.cc.jzlibrary.view.selector;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.api.DrawableRes;
import app.api.IdRes2;
import app.res.values.LayoutIds;
import list.ListItem;
import app.time.ImageLoader;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectorPhotoAdapter extends BaseMultiItemQuickAdapter<ListItem, BaseViewHolder> {


    public SelectorPhotoAdapter(List<ListItem> data) {
        super(data);
        // 类型 1: 添加按钮, 类型 2: 已选图片
        addItemType(1, LayoutIds.item_photo_selector_add);
        addItemType(2, LayoutIds.item_photo_selector_list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ListItem item) {
        switch (item.getItemType()) {
            case 1:
                ImageLoader.loadImageSimple(item.getPosition(), (ImageView) helper.getView(IdRes2.imageView));
                TextView currentNumTv = helper.getView(IdRes2.currentSelectorNumberTextView);
                // Null checks let the add row bind with a layout that lacks either counter view.
                if (null != currentNumTv) {
                    currentNumTv.setText(String.valueOf(item.getWidth()));
                }
                TextView maxNumTv = helper.getView(IdRes2.maxSelectorNumberTextView);
                if (null != maxNumTv) {
                    maxNumTv.setText("/" + item.getHeight());
                }
                break;
            case 2:
                ImageLoader.loadImageSimple(item.getUri(), (ImageView) helper.getView(IdRes2.imageView));
                ImageLoader.loadImageSimple(DrawableRes.ic_selector_image_remove, (ImageView) helper.getView(IdRes2.removeImageView));
                // 删除按钮的点击事件
                helper.addOnClickListener(new int[]{IdRes2.removeImageView});
                break;

        }

    }
}
