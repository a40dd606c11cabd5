/*
 * Binds one row per OrderEditForm, showing the goods picture, title and format name plus an
 * editable comment, a rating and a photo picker. Every edit is written straight back into the
 * form, so the adapter's data list holds the current input. EvaluatePresenter reads that input
 * when it submits. Because rows are recycled, each bind first detaches listeners left by the form
 * the row showed before, then restores this form's values, and only then attaches listeners bound
 * to this form.
 */
package com.brabezo.www.app.mall.order.evaluate;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import list.ListCallback;
import list.ListItem;
import app.mall.ui.ImageLoadUtils;
import app.mall.order.edit.OrderEditForm;
import app.mall.selector.SelectionListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.app.mall.order.list.OrderGoods;
import com.brabezo.www.app.mall.view.EvaluateSelectorPhotoListView;
import com.brabezo.www.app.mall.view.TextWatcherListEditText;
import com.brabezo.www.app.mall.view.raing.RatingView;

import java.util.ArrayList;
import java.util.List;

public class EvaluateListAdapter extends BaseQuickAdapter<OrderEditForm, BaseViewHolder> {

    public EvaluateListAdapter(@Nullable List<OrderEditForm> data) {
        super(R.layout.mall_evaluate_list_item, data);
    }

    /**
     * Every lookup on orderGoods falls back when a nested part is missing: a null picture, a null
     * title, or an empty format name after the fixed label.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, OrderEditForm item) {

        OrderGoods orderGoods = item.getGoods();

        ImageLoadUtils.loadImage(orderGoods.getFormatArr() != null ? orderGoods.getFormatArr().getPic() : null,
                (ImageView) helper.getView(R.id.goodsImageView));

        helper.setText(R.id.goodsNameTextView, orderGoods.getGoodsArr() != null ? orderGoods.getGoodsArr().getTitle() : null);

        helper.setText(R.id.formatNameTextView, "产品规格：" + (orderGoods.getFormatArr() != null ? orderGoods.getFormatArr().getName() : ""));



        // The watcher is created once per form and stored on it, so later binds of the same form
        // reuse the same instance.
        TextWatcher watcher = item.getWatcher();
        if (watcher == null) {
            item.setWatcher(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence sequence, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    item.setContent(editable.toString());
                }
            });
            watcher = item.getWatcher();
        }

        TextWatcherListEditText editText = helper.getView(R.id.contentEditText);

        // Removes the watcher of whichever form last used this recycled row. Otherwise typing here
        // would also overwrite that other form's content.
        editText.clearWatchers();
        editText.setText(item.getContent());
        // Added after setText, so putting the saved text into the field does not fire the watcher.
        editText.addTextChangedListener(watcher);


        RatingView ratingView = helper.getView(R.id.ratingView);
        // Draws 5 positions with the form's grade selected; the listener below turns the
        // zero-based position back into a grade, so position 2 stores grade 3.
        ratingView.setRating(5, item.getGrade());
        ratingView.setOnRatingChangeListener(new SelectionListener() {
            @Override
            public void onSelectionChanged(int position) {
                item.setGrade(position + 1);
            }
        });


        EvaluateSelectorPhotoListView photoListView = helper.getView(R.id.selectorPhotoListView);
        // Caps the picker at 4 photos, both for selection and for display.
        photoListView.setSelectLimit(4);
        photoListView.setMax(4);

        List<ListItem> items = item.getSelectedItems();
        // Creates the selection list on first bind, so the view always receives a non-null list.
        // Forms that were never bound keep a null selection.
        if (items == null) {
            item.setSelectedItems(new ArrayList<ListItem>());
            items = item.getSelectedItems();
        }
        // Clearing the listener first means filling the view cannot report into the listener set
        // by the row's earlier form.
        photoListView.setOnSelectChangeListener(null);
        photoListView.setSelectList(items);
        photoListView.setOnSelectChangeListener(new ListCallback<ListItem>() {
            @Override
            public void onLoaded(@NonNull List<ListItem> list) {
                // Stores a copy of the reported list rather than the list object the view passed
                // in.
                item.setSelectedItems(new ArrayList<ListItem>(list));
            }
        });
    }

}
