/*
 * Shows a two-column grid with two fixed payment options, built entirely in the constructor. It
 * creates the menu items from string and drawable resources, hands them to the adapter returned by
 * createAdapter, and sets spacing so the pair sit flush with the grid's outer edges.
 */
package com.brabezo.www.app.vip.update.view.pay;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.vip.update.item.VipMenuItem;

import com.brabezo.app.R;

import info.cc.view.selector.SelectorRecyclerView;

import java.util.ArrayList;
import java.util.List;

//支付项
public class PayRecyclerView extends SelectorRecyclerView<VipMenuItem> {

    public PayRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        //去除动画
        setItemAnimator(null);
        //项
        List<VipMenuItem> items = new ArrayList<>();
        {
            //微信
            VipMenuItem item = new VipMenuItem();
            item.setName(getResources().getString(R.string.wei_xin));
            // setPosition carries the icon's drawable resource id, which the adapter later loads
            // into the icon view.
            item.setPosition(R.drawable.ic_weixin_pay);
            item.setCount(1);
            items.add(item);
        }
        {
            //阿里支付
            VipMenuItem item = new VipMenuItem();
            item.setName(getResources().getString(R.string.ali_pay));
            item.setPosition(R.drawable.ic_alipay_pay);
            item.setCount(2);
            items.add(item);
        }
        initialize(createAdapter(items), new GridLayoutManager(getContext(), 2), new RecyclerView.ItemDecoration() {

            public int margin = (int) (4 * getResources().getDisplayMetrics().density);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int pos = parent.getChildAdapterPosition(view);
                outRect.right = outRect.left = margin;

                // Each cell first gets 4 dp on both sides, then its outer side is zeroed: position
                // 0 keeps only its right margin and position 1 only its left, leaving an 8 dp gap
                // between the columns and none at the edges.
                if (pos == 0) outRect.left = 0;
                else if (pos == 1) outRect.right = 0;
            }
        });
    }

    //创建适配器
    public PaySelectorAdapter createAdapter(List<VipMenuItem> items) {
        return new PaySelectorAdapter(items);
    }

}
