/*
 * Two-column grid of recharge amounts that loads its own data. The constructor builds the adapter,
 * a title header and a footer holding the pay-method list. It then starts RechargeConfigPresenter,
 * whose onConfigs callback replaces the adapter's data. The footer's PayRecyclerView is handed to
 * the activity through getPaySelectorRecyclerView. The config request is cancelled when the view
 * leaves the window.
 */
package com.brabezo.www.app.recharge;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.vip.RechargeConfigCallback;

import com.brabezo.app.R;

import info.cc.view.selector.SelectorRecyclerView;

import java.util.List;

public class RechargeConfigRecyclerView extends SelectorRecyclerView<RechargeConfig> implements RechargeConfigCallback {

    public RechargeConfigPresenter presenter;
    public RechargeConfigAdapter adapter6;
    public PayRecyclerView paySelectorRecyclerView;

    public RechargeConfigRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // initViews must run before loadConfigs, because onConfigs writes into adapter6. Being
        // final, initViews cannot be overridden while it is called from the constructor.
        initViews();

        presenter = new RechargeConfigPresenter(this);
        presenter.loadConfigs();
    }

    @Override
    public void onConfigs(@NonNull List<RechargeConfig> configs) {
        // setNewData replaces the data rows; the header and footer stay in place.
        adapter6.setNewData(configs);
    }

    public final void initViews() {
        adapter6 = new RechargeConfigAdapter(null);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The header is inflated against the adapter's header layout to get layout params, but it
        // is not attached; addHeaderView attaches it.
        View header = inflater.inflate(R.layout.recharge_selector_config_title,adapter6.getHeaderLayout(),false);
        adapter6.addHeaderView(header);

        View footer = inflater.inflate(R.layout.recharge_selector_config_pay,adapter6.getHeaderLayout(),false);
        // The pay list is taken from the footer here, so the activity can reach it through the
        // getter.
        paySelectorRecyclerView = footer.findViewById(R.id.paySelectorRecyclerView);
        adapter6.addFooterView(footer);
        initialize(adapter6, new GridLayoutManager(getContext(), 2),
                new RecyclerView.ItemDecoration() {
                    // 4.5 dp in pixels, truncated: at density 2.0 the gap is 9 px.
                    public int paniel = (int) ((4.5)*getResources().getDisplayMetrics().density);

                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // Shifted by adapter6.getHeaderLayoutCount() so data items count from 0; views outside the
                        // data range get no offset.
                        int position = parent.getChildAdapterPosition(view) - adapter6.getHeaderLayoutCount();
                        if(position<0){
                            return;
                        }
                        // Null data counts as empty, so the footer, which sits after all data
                        // rows, never gets an offset.
                        int count = adapter6.getData() == null?0:adapter6.getData().size();
                        if(position >= count){
                            return;
                        }
                        final int spanCount = 2;
                        // Positions alternate between columns: 0 and 2 fall in column 0, while 1
                        // and 3 fall in column 1.
                        int col = position % spanCount;//获取该view的列
                        // Only rows after the first get a top gap, so the first row sits directly
                        // under the header.
                        if(position >= spanCount){
                            outRect.top = paniel;
                        }
                        // The left column gets the gap on its right and the right column on its
                        // left. That leaves two gaps between the columns and none at the outer
                        // edges. For example, position 3 gets top = gap and left = gap.
                        switch (col){
                            case 0:
                                outRect.right = paniel;
                                break;
                            case 1:
                                outRect.left = paniel;
                                break;
                        }
                    }
                });
    }

    public PayRecyclerView getPaySelectorRecyclerView(){
        return paySelectorRecyclerView;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // This cancels the config request the constructor started; reattaching does not start a
        // new one.
        presenter.cancelRequests();
    }
}
