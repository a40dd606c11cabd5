/*
 * Shows video frame images side by side in a RecyclerView: one ImageView per TrackItem, each
 * itemWidth pixels wide and loaded from the item's file path. Items are appended with addItem,
 * which notifies only the inserted position, so the strip can grow while items are still being
 * added.
 */
package com.brabezo.www.app.video.release.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import core.common.base.app.video.upload.clip.TrackItem;

import app.time.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The trim strip: one frame per item, each itemWidth pixels wide and as tall as the strip.
 */
public class TrimVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final int itemWidth;
    /**
     * List order is strip order. getItems returns this same list, so changes made through it
     * bypass the adapter notifications.
     */
    public final List<TrackItem> items = new ArrayList<>();

    public TrimVideoAdapter(Context context, int itemWidth) {
        this.context = context;
        this.itemWidth = itemWidth;
    }

    public int getItemWidth() {
        return itemWidth;
    }

    public List<TrackItem> getItems() {
        return items;
    }

    public void addItem(TrackItem item) {
        items.add(item);
        // Only the new last position is notified, so views already bound are not redrawn.
        notifyItemInserted(items.size() - 1);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The MATCH_PARENT height makes each frame as tall as the strip.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        // An empty anonymous subclass is used because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(imageView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The item's path must be non-null, since new File(null) throws a NullPointerException.
        ImageLoader.loadImageSimple(new File(items.get(position).getPath()), (ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
