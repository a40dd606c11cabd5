/*
 * Binds coupons to one of three row layouts chosen by the coupon's item type: 1 for unused, 2 for
 * already used, 3 for invalid. Each case fills the amount, the type label and a validity line
 * built from a status-specific format string, then loads a prompt icon and a background drawable.
 * After the switch, rows that have a select icon view show a check mark when the coupon's ticket
 * id equals selectedTicketId. The selection fragment sets that id through setSelectedTicketId.
 */
package com.brabezo.www.app.coupon.fragment;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.time.ImageLoader;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.app.coupon.Coupon;

//每种状态对应一个布局
public class CouponListAdapter extends BaseMultiItemQuickAdapter<Coupon, BaseViewHolder> {

    /**
     * Compared against each coupon's ticket id during binding; it defaults to 0, so until it is
     * set only a coupon whose ticket id is 0 gets the mark.
     */
    public int selectedTicketId;

    //会根据返回的状态字段展示不同的布局
    public CouponListAdapter() {
        // Passing null starts the adapter with no data; rows arrive later as pages are loaded.
        super(null);
        // The integer keys must match what Coupon.getItemType returns, or a row cannot be mapped
        // to a layout.
        addItemType(1, R.layout.coupon_list_item_unused);
        addItemType(2, R.layout.coupon_list_item_already_used);
        addItemType(3, R.layout.coupon_list_item_invalid);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, Coupon coupon) {
        String termOfValidity;
        // Item types other than 1, 2 and 3 match no case, so nothing in the row is filled before
        // the select-icon step.
        switch (coupon.getItemType()) {
            case 1: {
                baseViewHolder.setText(R.id.moneyTextView, String.valueOf(coupon.getPrice()));
                baseViewHolder.setText(R.id.typeTextView, coupon.getTypeStr());
                termOfValidity = mContext.getString(R.string.coupon_list_term_of_validity_format, coupon.getEndTimeStr());
                baseViewHolder.setText(R.id.termOfValidityTextView, termOfValidity);
                Integer promptResId = R.drawable.coupon_prompt;
                ImageLoader.loadImageSimple(promptResId, baseViewHolder.getView(R.id.promptImageView));
                //资源id
                Integer backgroundImageViewResId = R.drawable.coupon_list_item_unused_background;
                ImageLoader.loadImageCached(backgroundImageViewResId, baseViewHolder.getView(R.id.backgroundImageView), false);
                break;
            }
            case 2: {
                baseViewHolder.setText(R.id.moneyTextView, String.valueOf(coupon.getPrice()));
                baseViewHolder.setText(R.id.typeTextView, coupon.getTypeStr());
                // Already-used rows differ from invalid ones only by this format string; both use
                // the invalid prompt icon and the invalid background.
                termOfValidity = mContext.getString(R.string.coupon_list_term_of_validity_format_already_used, coupon.getEndTimeStr());
                baseViewHolder.setText(R.id.termOfValidityTextView, termOfValidity);
                Integer promptResId = R.drawable.coupon_prompt_invalid;
                ImageLoader.loadImageSimple(promptResId, baseViewHolder.getView(R.id.promptImageView));
                Integer backgroundImageViewResId = R.drawable.coupon_list_item_invalid_background;
                ImageLoader.loadImageCached(backgroundImageViewResId, baseViewHolder.getView(R.id.backgroundImageView), false);
                break;
            }
            case 3: {
                baseViewHolder.setText(R.id.moneyTextView, String.valueOf(coupon.getPrice()));
                baseViewHolder.setText(R.id.typeTextView, coupon.getTypeStr());
                termOfValidity = mContext.getString(R.string.coupon_list_term_of_validity_format_invalid, coupon.getEndTimeStr());
                baseViewHolder.setText(R.id.termOfValidityTextView, termOfValidity);
                Integer promptResId = R.drawable.coupon_prompt_invalid;
                ImageLoader.loadImageSimple(promptResId, baseViewHolder.getView(R.id.promptImageView));
                Integer backgroundImageViewResId = R.drawable.coupon_list_item_invalid_background;
                ImageLoader.loadImageCached(backgroundImageViewResId, baseViewHolder.getView(R.id.backgroundImageView), false);
                break;
            }
        }
        // Not every row layout needs this view, so getView can return null here and the null check
        // skips the selection step.
        ImageView selectImageView = baseViewHolder.getView(R.id.selectImageView);
        if (selectImageView != null) {
            // When ids differ, null is passed in place of a drawable id instead of skipping the
            // call.
            ImageLoader.loadImageSimple(coupon.getTicketId() == selectedTicketId ? R.drawable.coupon_select : null, selectImageView);
        }
    }

    /**
     * No notify call is made, so rows already on screen keep their old mark until they are bound
     * again; the selection fragment sets it in onViewCreated, before rows are bound.
     */
    public void setSelectedTicketId(int selectedTicketId) {
        this.selectedTicketId = selectedTicketId;
    }
}
