/*
 * Banner of Video items that, after the base banner handles a selection, passes the new index and
 * its adapter item to the view indicator.
 */
package com.brabezo.www.app.video.vip.list2.page;

import android.content.Context;
import android.util.AttributeSet;

import app.ui.banner.BannerView;

import com.brabezo.www.app.video.brief.Video;

public class VideoPageView extends BannerView<Video> {
    public VideoPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onIndexSelected(int index) {
        super.onIndexSelected(index);
        // Skipped when no indicator, adapter or items exist; the index must lie within the item
        // list, since it is read with get(index).
        if(this.getViewIndicator()!=null&&getAdapter()!=null&&getAdapter().getItems() != null
                && getAdapter().getItems().size() > 0){
            this.getViewIndicator().setItem(index,getAdapter().getItems().get(index));
        }
    }
}
