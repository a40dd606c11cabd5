/*
 * Binds each VipConfig to a list row. It shows the term title, then the price, choosing the sale
 * price over the original when the sale price parses lower and striking through the original.
 * Gifts are joined with "+" under a "give" prefix, and a discount label is shown only when the
 * sale price is in front. The row's selected state mirrors the config's selection flag.
 */
package com.brabezo.www.app.vip.update;

import android.content.res.Resources;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;

import info.cc.view.selector.SelectorAdapter;

import java.util.List;

public class VipConfigAdapter extends SelectorAdapter<VipConfig> {

    public VipConfigAdapter( @Nullable List<VipConfig> data) {
        super(data);

        // Type 0 is the only type, matching VipConfig.getItemType.
        addItemType(0, R.layout.vip_config_list_item);
    }

    @Override
    public void convert( @NonNull BaseViewHolder helper, VipConfig item) {
        Resources resources = helper.itemView.getResources();

        View frameLayout = helper.getView(R.id.frameLinearLayout);
        frameLayout.setSelected(item.isSelector());

        // Stays empty when the plan has no period, so the term format still gets an argument.
        String title = "";
        if(item.getPeriodTypeArr() != null) {
            title = item.getPeriodTypeArr().getTitle();
        }

        TextView vipTermTextView = helper.getView(R.id.vipTermTextView);
        vipTermTextView.setSelected(item.isSelector());
        vipTermTextView.setText(resources.getString(R.string.vip_term_format, title));


        // Parsing stops at the first null or non-numeric price. Values parsed before that are
        // kept; an unparsed original stays 0 and an unparsed sale price stays NaN, so it never
        // counts as lower.
        float original = 0;
        float salePrice = Float.NaN;
        try
        {
            original = Float.parseFloat(item.getOriginalPrice());
            salePrice = Float.parseFloat(item.getSalePrice());
        }catch (Throwable error){
        }

        // Example: original "30" and sale "25" give 25 < 30, so "25" is shown and "¥30" appears
        // struck through. A missing sale price stays NaN, and NaN < 30 is false.
        boolean saleFirst = salePrice < original;

        String price = saleFirst ? item.getSalePrice() : item.getOriginalPrice();
        helper.setText(R.id.priceTextView, resources.getString(R.string.price_format, price));

        TextView originalPriceTextView = helper.getView(R.id.originalPriceTextView);
        // The original price stays invisible rather than gone when there is no sale, so the row
        // keeps its layout.
        if(item.getOriginalPrice() == null || !saleFirst) {
            originalPriceTextView.setVisibility(View.INVISIBLE);
        }else {
            originalPriceTextView.setText("¥" + item.getOriginalPrice());
            originalPriceTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            originalPriceTextView.setVisibility(View.VISIBLE);
        }

        int giveTicketType;
        TextView discountTextView = helper.getView(R.id.discountTextView);
        discountTextView.setSelected(item.isSelector());
        String discount = "";
        // Gift days count only when present and not "0". For example, "7" adds days_format with 7.
        if(!TextUtils.isEmpty(item.getGiveSaleDay()) && !"0".equals(item.getGiveSaleDay())){
            discount += resources.getString(R.string.days_format, item.getGiveSaleDay());
        }

        giveTicketType = 0;
        // Maps the ticket type to a format resource, or 0 for none. Only a non-zero id is used
        // below.
        switch (item.getGiveTicketType()){
            case 1:{
                giveTicketType = R.string.coupon_format;
            }break;
            case 2:{
                giveTicketType = R.string.shopping_voucher_format;
            }break;
            case 3:{
                giveTicketType = R.string.cash_coupon_format;
            }break;
        }

        // Gift parts are joined with "+". Days "7", type 2 at price "10" and points "0" give the
        // days text, "+", then the voucher text, and the points are skipped.
        if(giveTicketType > 0) {
            if(!TextUtils.isEmpty(discount)){
                discount += "+";
            }

            discount += resources.getString(giveTicketType, item.getGiveTicketPrice());
        }

        if(!TextUtils.isEmpty(item.getGivePoints()) && !"0".equals(item.getGivePoints())){
            if(!TextUtils.isEmpty(discount)){
                discount += "+";
            }

            discount += resources.getString(R.string.money_format, item.getGivePoints());
        }

        // With no gifts, the text is hidden but keeps its space; otherwise the give prefix is
        // added in front.
        if(TextUtils.isEmpty(discount)){
            discountTextView.setVisibility(View.INVISIBLE);
        }else {
            discountTextView.setText(resources.getString(R.string.give) + discount);
            discountTextView.setVisibility(View.VISIBLE);
        }

        TextView discountLabelTextView = helper.getView(R.id.discountLabelTextView);
        // The label is removed entirely when there is no lower sale price, unlike the invisible
        // views above.
        discountLabelTextView.setVisibility(saleFirst ? View.VISIBLE : View.GONE);
    }
}
