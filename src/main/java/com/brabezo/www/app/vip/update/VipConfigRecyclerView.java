/*
 * Shows a horizontal, selectable list of VIP configurations that fetches its own data. Attaching
 * to a window asks the presenter to load configs, and the presenter reports back through
 * onVipConfigsLoaded, which installs the adapter, the layout manager and the spacing. Detaching
 * tells the presenter to release its resources. The presenter is built in the constructor with
 * this view as its listener.
 */
package com.brabezo.www.app.vip.update;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.vip.update.VipConfigListener;

import info.cc.view.selector.SelectorRecyclerView;

import java.util.List;

public class VipConfigRecyclerView extends SelectorRecyclerView<VipConfig> implements VipConfigListener {

    /**
     * Created once in the constructor; the same instance receives loadConfigs and destroy on every
     * attach and detach.
     */
    public VipConfigPresenter presenter;

    public VipConfigRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        presenter = new VipConfigPresenter(this);
    }

    //当配置加载
    @Override
    public void onVipConfigsLoaded(@NonNull List<VipConfig> vipConfigs) {
        //初始化
        initialize(new VipConfigAdapter(vipConfigs), new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false), new RecyclerView.ItemDecoration() {
            // Margins are converted from dp to pixels by display density and truncated; at density
            // 2.0 this gives 8 px for the small gap and 34 px for the outer ends.
            public int smallMargin = (int) (4 * getResources().getDisplayMetrics().density);
            public int largeMargin = (int) (17 * getResources().getDisplayMetrics().density);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
                super.getItemOffsets(outRect, view, parent, state);
                //计算索引
                int index = parent.getChildAdapterPosition(view);
                // Every item starts with the small gap on both sides; the first item then gets the
                // large left margin and the last item the large right one. With a single item only
                // the left side is widened, because index 0 is matched first.
                outRect.right = outRect.left = smallMargin;
                //第一条项
                if (index == 0)
                    outRect.left = largeMargin;
                else if (parent.getAdapter() != null && parent.getAdapter().getItemCount() - 1 == index)
                    outRect.right = largeMargin;
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        //加载配置
        presenter.loadConfigs();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        //释放资源
        presenter.destroy();
    }

}
