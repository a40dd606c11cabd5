/*
 * Pager adapter over a list of image URL strings. For each position it inflates the goods photo
 * item layout, adds the inflated view to the container, and loads the string at that position into
 * the view's image view.
 */
package app.mall.ui.goods.photo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brabezo.app.R;

import app.mall.ui.ImageLoadUtils;
import app.pager.ListPagerAdapter;

/**
 * 商品图片页面适配器
 */
public class PhotoPagerAdapter extends ListPagerAdapter<String> {

    @Override
    public Object _instantiateItem(ViewGroup container, int position) {
        String w = getItems().get(position);

        // 商品图片
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.goods_photo_item, null);
        // The view was inflated with a null root, so the layout attributes on its root element are
        // ignored, and addView gives it the container's default layout params.
        container.addView(view);

        ImageView imageView = view.findViewById(R.id.imageView);
        // The two-argument overload passes dynamic as true.
        ImageLoadUtils.loadImage(w, imageView);
        return view;
    }
}
