/*
 * Screen that shows video categories as tabs over a pager, with a search entry and
 * pull-to-refresh. onCreate creates the presenter and registers it to observe this fragment's
 * lifecycle. onViewCreated binds the views and asks for the categories. The presenter's answer
 * arrives in onCategoriesLoaded, goes to CategoryTabBuilder on a worker, and then goes to
 * TabUpdater on the main thread, which sets the adapter field and ends the refresh. When a cached
 * view is reused, setup is skipped, so the binding and the first load happen only once for each
 * cached view.
 */
package com.brabezo.www.app.video.vip.list2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.navigation.AppRouter;
import app.vip.list.CategoryListListener;

import app.time.ImageLoader;
import app.time.StatusBarUtils;
import app.time.TaskManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.brabezo.app.R;
import com.brabezo.www.app.video.vip.list2.category.Category;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import info.cc.view.fragment.CacheViewFragment;

import java.util.List;

public class VipVideoFragment extends CacheViewFragment implements CategoryListListener {

    @BindView(R.id.tabTabLayout)
    public TabLayout tabTabLayout;
    @BindView(R.id.contentViewPager)
    public ViewPager contentViewPager;
    @BindView(R.id.searchTextView)
    public TextView searchTextView;
    @BindView(R.id.searchImageView)
    public ImageView searchImageView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    public StatusBarUtils titleBar = new StatusBarUtils();

    public FragmentListAdapter adapter;

    public VipVideoPresenter presenter;

    @Override
    public void onCategoriesLoaded(@Nullable List<Category> items) {
        // The list is null when loading failed. The builder still runs with it, so the refresh
        // state is reset either way.
        TaskManager.getInstance().runOnWorker(new CategoryTabBuilder(this, items));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request code 2 that carries data is handled. An empty or missing
        // keyword ends the handling with no navigation.
        if (requestCode == 2 && data != null) {
            String keyword = data.getStringExtra("Keyword");
            if (TextUtils.isEmpty(keyword)) {
                return;
            }
            AppRouter.openSearchResult(this, keyword, 1);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new VipVideoPresenter(this);
        getLifecycle().addObserver(presenter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view comes from the cache holder, so the same view can be returned again later, and
        // onViewCreated checks for that.
        return obtainHolder(R.layout.vip_video_list3).getView();
    }

    @OnClick(R.id.searchTextView)
    public void onViewClicked() {
        AppRouter.openSearch(this, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A view restored from the cache is already set up
        if (getCacheHolder().isInUse()) {
            return;
        }
        ButterKnife.bind(this, view);
        titleBar.applyStatusBarPadding(view, R.id.titleLayoutParent);
        ImageLoader.loadImageSimple(R.drawable.ic_search, searchImageView);
        // Refresh is turned off until TabUpdater finishes, so a pull cannot start a second load
        // before the first tabs exist.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        // A pull-to-refresh repeats the same category load. The spinner is stopped by
        // TabUpdater.finishRefresh, which runs after a success and after a failure.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadCategories();
            }
        });
        presenter.loadCategories();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // The status bar colour is set again each time the fragment becomes visible, not only when
        // the view is created.
        titleBar.adjustStatusBarColor(getView(), R.id.titleLayoutParent);
    }
}
