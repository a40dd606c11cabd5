/*
 * Recharge-screen variant of the VIP pay-method list. It uses a PaySelectorAdapter with the
 * recharge item layout and lays the items out in two columns. The gaps between items are 4.5 dp,
 * and the first and last items sit flush at their outer edge.
 */
package com.brabezo.www.app.recharge;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.vip.update.item.VipMenuItem;

import java.util.List;

public class PayRecyclerView extends com.brabezo.www.app.vip.update.view.pay.PayRecyclerView {
    // 由父类构造时通过createAdapter赋值
    public PaySelectorAdapter adapter5;

    public PayRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // adapter5 has no field initializer, so the value createAdapter stored during the
        // superclass constructor survives. Adding an initializer, even = null, would reset it
        // after super() and silently skip this setup.
        if(adapter5 != null) {
            initialize(adapter5, new GridLayoutManager(getContext(), 2),
                    new RecyclerView.ItemDecoration() {
                        // 4.5 dp in pixels, truncated: at density 3.0 the result is 13.5, which
                        // becomes 13 px.
                        public int paniel = (int) ((4.5)*getResources().getDisplayMetrics().density);
                        @Override
                        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                            super.getItemOffsets(outRect, view, parent, state);
                            int position = parent.getChildAdapterPosition(view);
                            // Each item gets the gap on both sides; then the first item's left and
                            // the last item's right are zeroed. With two items this leaves two
                            // gaps between them. A single item is both first and last, but the
                            // else-if zeroes only its left side.
                            outRect.right = outRect.left= paniel;
                            if(position == 0){
                                outRect.left= 0;
                            }else if(position == adapter5.getItemCount() - 1){
                                outRect.right = 0;
                            }
                        }
                    });
        }
    }

    @Override
    public PaySelectorAdapter createAdapter(List<VipMenuItem> recyclerData) {
        // The adapter is stored before it is returned, so the constructor can see it once super()
        // finishes.
        return adapter5 = new PaySelectorAdapter(recyclerData);
    }
}
