/*
 * Callback that receives a ScrollView when one is attached.
 */
package app.mall.ui.goods.photo;

import android.widget.ScrollView;

public interface ScrollViewListener {

    void onScrollViewAttached(ScrollView view);
}
