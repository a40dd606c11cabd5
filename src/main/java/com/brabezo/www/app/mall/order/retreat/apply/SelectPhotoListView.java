/*
 * Shows a four-column grid of chosen photos that ends with an "add" tile, and lets the user pick
 * more images or remove ones already chosen. The superclass owns the item list, the maximum and
 * the selected entries, and it calls createAdapter and createAddItem to get the adapter and the
 * add tile. When the count changes, onCountChanged drops or restores the add tile. Tapping the add
 * tile opens a picker, and the picked images are inserted just before that tile. Only the add tile
 * uses item type 1, and each picked photo uses type 2.
 */
package com.brabezo.www.app.mall.order.retreat.apply;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import list.ListItem;
import image.picker.PickerLauncher;
import com.lzy.imagepicker.bean.ImageItem;
import image.picker.listener.ResultListener;

import com.cc.jzlibrary.view.selector.SelectorListView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Select a list of pictures
 */
public class SelectPhotoListView extends SelectorListView<ListItem> {

    /**
     * Pictures Adapter
     */
    public BaseMultiItemQuickAdapter<ListItem, BaseViewHolder> photoAdapter;

    /**
     * add item
     */
    public ListItem addItem;

    /**
     * Total number of photos the picker may bring in across all picks, set through setSelectLimit;
     * it is separate from the superclass maximum that onCountChanged uses.
     */
    public int selectLimit;

    public SelectPhotoListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);


        // Four columns, so the add tile sits in the next free cell after the photos.
        setLayoutManager(new GridLayoutManager(context, 4));
    }

    @NonNull
    @Override
    public BaseQuickAdapter<ListItem, BaseViewHolder> createAdapter() {
        photoAdapter = new SelectPhotoAdapter(getItemList());

        photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                ListItem item = photoAdapter.getData().get(position);
                // Compared by reference, so only the one add tile instance opens the picker; taps
                // on photo cells do nothing here.
                if (addItem == item) {
                    // Add a click event
                    openPhotoPicker();
                }
            }
        });

        photoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ListItem item = photoAdapter.getData().get(position);
                // Child clicks on the add tile are ignored, so a remove control there can never
                // remove the add tile.
                if (addItem == item) {
                    return;
                }

                if (view.getId() == R.id.removeImageView) {
                    removeItem(position);
                }
            }
        });
        return photoAdapter;
    }

    @Override
    public ListItem createAddItem() {
        // The instance is kept so later code can find it by identity in the item list and refresh
        // its row.
        addItem = createAddItem2();
        return addItem;
    }

    /**
     * the changing number of pictures
     */
    @Override
    public void onCountChanged(int count) {
        super.onCountChanged(count);

        // With a maximum of 4, reaching 4 photos removes the add tile so no more can be picked;
        // removing one photo brings the count to 3, and the else branch appends the tile again.
        if (count >= getMax()) {
            // Exceeding the upper limit you need to remove the last item where you add a view
            int indexOf = getItemList().indexOf(addItem);
            if (indexOf >= 0) {
                photoAdapter.remove(indexOf);
            }
        } else {
            // Add the add item back only if it is missing
            if (getItemList().indexOf(addItem) < 0) {
                // The indexOf check stops a second add tile from being appended when the count
                // changes while it is still present.
                photoAdapter.addData(addItem);
            }
            // The current count is stored on the add tile, and the notify below re-renders the
            // last row, which is the add tile, so it can show the new value.
            addItem.setWidth(count);
            // Update Add icon
            photoAdapter.notifyItemChanged(photoAdapter.getItemCount() - 1);
        }
    }

    /**
     * Create the add photo item
     * @return add icon
     */
    public ListItem createAddItem2() {
        ListItem item = new ListItem();
        item.setPosition(R.drawable.mall_order_retreat_refund_select_photo_add);
        item.setItemType(1);
        item.setHeight(4);
        return item;
    }

    /**
     * open the album
     */
    public void openPhotoPicker() {

        // Remaining quota: with selectLimit 4 and one photo already selected, the picker allows at
        // most 3 more.
        int limit  = selectLimit - getSelectorList().size();
        // The context is cast to Activity, so this view must be inflated with an Activity context
        // or the cast throws.
        PickerLauncher.getInstance().start((Activity) getContext(), 1, false, limit, new ResultListener() {
            @Override
            public void onResult(List<ImageItem> resultList) {
                List<ListItem> result = new ArrayList<>();
                for (ImageItem pickedImage : resultList) {
                    ListItem item = new ListItem();
                    item.setName(pickedImage.getName());
                    item.setUri(pickedImage.getUri());
                    item.setItemType(2);

                    result.add(item);
                }
                
                // Inserting at size minus one puts the new photos just before the add tile, which
                // stays last while it is present.
                addItems(result, getItemList().size() - 1);
            }
        });
    }

    /**
     * Set the maximum number of items selected
     */
    public void setMaxSelectorNumber(int max) {
        setMax(max);
        // Dereferences addItem and photoAdapter, so the add tile and the adapter must already
        // exist. The maximum is stored on the add tile and its row is redrawn.
        addItem.setHeight(max);

        photoAdapter.notifyItemChanged(photoAdapter.getItemCount() - 1);
    }

    public void setSelectLimit(int limit) {
        this.selectLimit = limit;
    }
}
