/*
 * Binds one image address to each page of the preview gallery and shows a progress view until that
 * image has loaded into a PhotoView.
 */
package com.brabezo.www.app.image;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bm.library.PhotoView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;

import app.time.ImageLoader;

import java.util.List;

public class ListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ListAdapter(@Nullable List<String> data) {
        super(R.layout.image_preview_list_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder viewHolder, String item) {
        View progressView = viewHolder.getView(R.id.progress);
        // Holders are reused, so every bind shows the progress view again instead of keeping
        // whatever state the last item left.
        progressView.setVisibility(View.VISIBLE);
        PhotoView photoView = viewHolder.getView(R.id.image);
        ImageLoader.loadImageWithListener(photoView, item, new ImageLoader.LoadListener(){
            @Override
            public void onLoadComplete() {
                // The PhotoView is enabled and the progress view hidden only after the loader
                // reports completion.
                photoView.enable();
                progressView.setVisibility(View.GONE);
            }
        });

    }
}
