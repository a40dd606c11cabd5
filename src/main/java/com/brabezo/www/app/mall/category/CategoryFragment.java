/*
 * Two-pane category browser: a vertical list of top-level categories and a three-column grid of
 * the selected category's children. onViewCreated wires the views once, skipping when the cached
 * view is already in use, then starts loadCategories. Its callback selects the first entry,
 * installs the row click handler and calls loadSubCategories. Each loadSubCategories call rebuilds
 * the grid's adapter, header and spacing, then fetches the children into that adapter. Tapping a
 * child or the header text opens the goods list for it.
 */
package com.brabezo.www.app.mall.category;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.navigation.AppRouter;
import app.selector.SelectorClickListener;
import app.time.ResultCallback;
import app.time.StatusBarUtils;

import ui.TitleBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brabezo.app.R;
import com.brabezo.www.other.AppPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import info.cc.view.fragment.CacheViewFragment;

import java.util.List;

public class CategoryFragment extends CacheViewFragment {
    @BindView(R.id.categoryRecyclerView)
    public RecyclerView categoryRecyclerView;

    @BindView(R.id.category1RecyclerView)
    public RecyclerView category1RecyclerView;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    public CategoryListAdapter categoryAdapter;

    /**
     * Shared helper: onViewCreated applies status bar padding once, and onVisible adjusts the
     * status bar color each time the fragment shows.
     */
    public StatusBarUtils titleBarHelper = new StatusBarUtils();

    @BindView(R.id.titleBack)
    public ImageView titleBack;

    /**
     * One holder is reused for every header, and each loadSubCategories call binds it to the newly
     * inflated header.
     */
    public Category1ViewObject category1ViewObject = new Category1ViewObject();

    public class Category1ViewObject{
        @BindView(R.id.inTextView)
        public TextView inTextView;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return obtainHolder(R.layout.mall_category).getView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 视图已从缓存恢复时无需重新初始化
        if (getCacheHolder().isInUse()) {
            return;
        }

        titleBarHelper.applyStatusBarPadding(view, R.id.titleLayoutParent);
        // 设置头部标题
        TitleBar titleBar = new TitleBar();
        titleBar.setTitle(view, "商品分类");

        // Fills the @BindView fields; titleBack, both recycler views and refreshLayout are null
        // before this line, so nothing above may touch them.
        ButterKnife.bind(this, view);


        titleBack.setVisibility(View.INVISIBLE);
        categoryAdapter = new CategoryListAdapter();
        categoryRecyclerView.setAdapter(categoryAdapter);
        // With no item animator, rows redrawn after a selection change update at once instead of
        // running the default change animation.
        categoryRecyclerView.setItemAnimator(null);

        categoryRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));


        // Pull-to-refresh stays off until the first response, whose callback turns it on.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        // 下拉刷新事件
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadCategories();
            }
        });

        loadCategories();
    }

    @Override
    public void onVisible() {
        super.onVisible();

        titleBarHelper.adjustStatusBarColor(getView(), R.id.titleLayoutParent);
    }

    public void loadCategories() {
        // Top-level request with parent argument 0 and flag true; the child request in
        // loadSubCategories passes the chosen category id and false.
        AppPresenter.get().loadGoodsCategories(this, 0, true, new ResultCallback<List<Category>>() {
            @Override
            public void get(List<Category> categories) {
                refreshLayout.finishRefresh();
                refreshLayout.setEnableRefresh(true);
                // 回到顶部
                categoryRecyclerView.scrollToPosition(0);
                category1RecyclerView.scrollToPosition(0);

                // On an empty or null result nothing is selected, the list is cleared, and
                // loadSubCategories gets null, which leaves the grid empty.
                if (categories != null && categories.size() > 0) {
                    // 默认选中第一个
                    categories.get(0).setSelector(true);
                }

                categoryAdapter.setNewData(categories);

                // The listener is installed again on every load. The inner handler loads children
                // only when the clicked row reports isSelector true, so it depends on the state
                // SelectorClickListener leaves on the item.
                getCategoryAdapter(CategoryFragment.this).setOnItemClickListener(new SelectorClickListener(getCategoryAdapter(CategoryFragment.this), new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                        Category category = getCategoryAdapter(CategoryFragment.this).getItem(position);
                        if (category != null && category.isSelector()) {
                            loadSubCategoriesOf(CategoryFragment.this, category);
                        }
                    }
                }));

                loadSubCategoriesOf(CategoryFragment.this, categories != null && categories.size() > 0 ? categories.get(0) : null);
            }
        });
    }

    /**
     * Rebuilds the whole grid for one category: a fresh adapter and layout manager replace the old
     * ones, and all decorations are removed before one is added.
     */
    public final void loadSubCategories(@Nullable Category category) {
        Category1ListAdapter category1Adapter = new Category1ListAdapter();

        GridLayoutManager layoutManager = new GridLayoutManager(category1RecyclerView.getContext(), 3);
        category1RecyclerView.setLayoutManager(layoutManager);
        category1RecyclerView.setAdapter(category1Adapter);

        while (category1RecyclerView.getItemDecorationCount() > 0) {
            // Offsets from all decorations add up, so without this loop a third selection would
            // stack three 26dp decorations, giving 78dp under each cell.
            category1RecyclerView.removeItemDecorationAt(0);
        }

        if (category == null) {
            return;
        }

        View headView = getLayoutInflater().inflate(R.layout.mall_category_1_list_item_head, null);

        // Must run before inTextView is used below; it replaces the reference held from any
        // earlier header.
        ButterKnife.bind(category1ViewObject, headView);
        category1Adapter.addHeaderView(headView);


        category1Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Category item = category1Adapter.getItem(i);
                if (item != null) {
                    AppRouter.openGoodsList(CategoryFragment.this, item);
                }
            }
        });


        // Header text is the format string filled with the category name, and tapping it opens the
        // goods list for that parent category itself.
        category1ViewObject.inTextView.setText(headView.getResources().getString(R.string.mall_category_in_channel_format, category.getName()));
        category1ViewObject.inTextView.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(android.view.View v) {
                AppRouter.openGoodsList(CategoryFragment.this, category);
            }
        });


        category1RecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // 26dp is converted to pixels once per decoration; at density 3.0 this is 78 px.
            public int bottomOffset = (int) (26 * category1RecyclerView.getResources().getDisplayMetrics().density);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull android.view.View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Applies to every child, the header included.
                outRect.bottom = bottomOffset;
            }
        });

        // The callback fills the adapter created in this call; if a later call has already
        // replaced it, the data goes to an adapter no longer attached.
        AppPresenter.get().loadGoodsCategories(CategoryFragment.this, category.getCategoryId(), false, new ResultCallback<List<Category>>() {
            @Override
            public void get(List<Category> categories) {
                category1Adapter.setNewData(categories);
            }
        });
    }

    /**
     * Static forwarders let the anonymous callbacks reach the fragment through an explicit
     * instance.
     */
    public static void loadSubCategoriesOf(CategoryFragment v, Category category) {
        v.loadSubCategories(category);
    }

    public static CategoryListAdapter getCategoryAdapter(CategoryFragment v) {
        return v.categoryAdapter;
    }
}
