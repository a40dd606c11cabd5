/*
 * Base for mall list screens that keeps the loading, paging and list behaviour of
 * BaseItemLoadListViewFragment. Its only change is the view shown when a list has no items: the
 * mall empty layout with the mall_not_content image.
 */
package com.brabezo.www.app.mall;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.mall.ui.ImageLoadUtils;

import com.brabezo.app.R;
import com.brabezo.www.other.fragment.load.BaseItemLoadListViewFragment;

public abstract class MallBaseItemLoadListViewFragment<T> extends BaseItemLoadListViewFragment<T> {
    @Nullable
    @Override
    public View createEmptyView() {
        // Inflated without a parent, so its layout params come from the list container that later
        // adds it.
        View emptyView = getLayoutInflater().inflate(R.layout.mall_load_list_empty_layout, null);
        ImageLoadUtils.loadImage(R.drawable.mall_not_content,
                (ImageView) emptyView.findViewById(R.id.emptyImageView));
        return emptyView;
    }
}
