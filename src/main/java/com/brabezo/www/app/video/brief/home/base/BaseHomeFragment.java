/*
 * Builds a list whose first row is a header and whose rows are videos, leaving the page request,
 * result type, adapter and header presenter to subclasses. initPresenter must run before refresh
 * or loadMore, since both use the presenters it creates; refresh resets page to 1 and asks for the
 * header again, while loadMore moves page forward. The follow state lives in metaValue and is
 * drawn by refreshMetaViews, which, like showInfo, does nothing until setupRecyclerView has
 * inflated the header.
 */
package com.brabezo.www.app.video.brief.home.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bridge.listener.model.SelectedItem;
import app.bridge.listener.model.SelectionListener;
import app.common.account.AccountManager;
import app.data.callback.ListRequest;
import app.navigation.ApiUrls;
import app.time.ImageLoader;
import app.video.VideoPlayNavigator;

import com.cc.jzlibrary.BaseListResult;
import com.cc.jzlibrary.BaseRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.app.video.brief.Video;
import com.brabezo.www.other.fragment.load.BaseLoadListViewFragment;
import com.brabezo.www.other.fragment.load.LoadListViewPresenter;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A home page: a header with the owner's avatar, counters (fans, videos, likes, views) and a
 * follow button, over a paged list of the owner's videos. The owner is a user (brief) or a partner
 * (VIP), named by one id; the subclass's presenter loads the header (refreshPage) and sends the
 * follow toggle (loadPage), and the header arrives through onSelected.
 */
public abstract class BaseHomeFragment extends BaseLoadListViewFragment<Video> implements SelectionListener {

    /**
     * Owner id passed to the header presenter on refresh and with each follow toggle.
     */
    public int userId;
    /**
     * 1 while the owner is followed.
     */
    public int metaValue;
    /**
     * Last page asked for: 1 after refresh, raised before each loadMore request, so the first
     * loadMore asks for page 2.
     */
    public int page = 1;
    public BaseHomePresenter presenter;
    public LoadListViewPresenter<Video> listPresenter;
    public View headerView;
    public InfoAdapter infoAdapter;

    public abstract Class<? extends BaseListResult<Video>> getResultClass();

    public abstract BaseHomePresenter createPresenter();

    public abstract BaseQuickAdapter<Video, BaseViewHolder> createAdapter();

    /**
     * Body for one page; createPageParams pairs it with getResultClass so the list presenter can
     * parse the reply.
     */
    public abstract BaseRequest buildRequest(int page);

    /**
     * Read once in initPresenter, so an override must not depend on state set later.
     */
    public String getListKey() {
        return ApiUrls.videoListsUrl;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getMetaValue() {
        return metaValue;
    }

    public void setMetaValue(int metaValue) {
        this.metaValue = metaValue;
    }

    @Override
    public BaseQuickAdapter<Video, BaseViewHolder> createAdapter(SwipeRecyclerView recyclerView) {
        return setupRecyclerView(recyclerView);
    }

    /**
     * Puts the header over the subclass's adapter; subclasses set the layout manager first.
     */
    public BaseQuickAdapter<Video, BaseViewHolder> setupRecyclerView(SwipeRecyclerView recyclerView) {
        // The subclass adapter is made first so the header can be added to it further down.
        final BaseQuickAdapter<Video, BaseViewHolder> adapter = createAdapter();
        headerView = getLayoutInflater().inflate(R.layout.brief_video_personal_home_header, recyclerView, false);
        RecyclerView infoRecyclerView = headerView.findViewById(R.id.infoRecyclerView);
        // Four columns, one for each counter that showInfo adds.
        infoRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        infoAdapter = new InfoAdapter(null);
        infoRecyclerView.setAdapter(infoAdapter);
        headerView.findViewById(R.id.followTextView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle is handed to AccountManager.login as a Runnable rather than run here
                // directly.
                AccountManager.getInstance().login(getContext(), new Runnable() {
                    @Override
                    public void run() {
                        // Flipped at once; the toggle request follows.
                        metaValue = metaValue == 1 ? 0 : 1;
                        refreshMetaViews();
                        presenter.loadPage(userId);
                    }
                });
            }
        });
        // Zero counters and no avatar until onSelected brings the real figures, so the header
        // shows its four cells at once.
        showInfo(null, 0, 0, 0, 0);
        refreshMetaViews();
        adapter.addHeaderView(headerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                Video item = adapter.getItem(position);
                // getItem gives null for a position outside the data, so such clicks are ignored.
                if (item == null) {
                    return;
                }
                // A video without an author account passes 0 as the user id; this fragment's class
                // name goes along as the source.
                new VideoPlayNavigator().startVideoPlayTransition(BaseHomeFragment.this, item.getType(), item.getVId(),
                        item.getUserArr() != null ? item.getUserArr().getUserId() : 0,
                        view.findViewById(R.id.coverImageView), BaseHomeFragment.this.getClass().getName());
            }
        });
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    public void refreshMetaViews() {
        if (headerView == null) {
            return;
        }
        TextView followTextView = headerView.findViewById(R.id.followTextView);
        followTextView.setText(metaValue == 1 ? "已关注" : "+ 关注");
        followTextView.setSelected(metaValue == 1);
    }

    /**
     * Header figures: avatar, fans, videos, likes, views.
     */
    @Override
    public void onSelected(String avatar, int fans, int videos, int likes, int pv) {
        showInfo(avatar, fans, videos, likes, pv);
    }

    public final void showInfo(@Nullable String avatar, int fans, int videos, int likes, int pv) {
        if (headerView == null) {
            return;
        }
        ImageLoader.loadImageSimple(avatar, (ImageView) headerView.findViewById(R.id.headImageView));
        List<SelectedItem> items = new ArrayList<>();
        // Fixed order fans, videos, likes, views, filling the four columns left to right.
        items.add(infoItem("粉丝", fans));
        items.add(infoItem("作品", videos));
        items.add(infoItem("获赞", likes));
        items.add(infoItem("播放", pv));
        infoAdapter.setNewData(items);
    }

    public final SelectedItem infoItem(String name, int count) {
        SelectedItem item = new SelectedItem();
        item.setName(name);
        // The count is carried in the item's index field.
        item.setIndex(count);
        return item;
    }

    @Override
    public void initPresenter() {
        presenter = createPresenter();
        getLifecycle().addObserver(presenter);
        // The list presenter is built around this fragment, and its url is fixed here from
        // getListKey.
        listPresenter = new LoadListViewPresenter<>(this);
        listPresenter.setUrl(getListKey());
        getLifecycle().addObserver(listPresenter);
    }

    public final ListRequest createPageParams(int page) {
        ListRequest request = new ListRequest();
        request.setRequest(buildRequest(page));
        request.setResultType(getResultClass());
        return request;
    }

    @Override
    public void refresh() {
        super.refresh();
        page = 1;
        // Page 1's request goes through onItemRemoved, and the header is asked for again with the
        // owner id.
        listPresenter.onItemRemoved(createPageParams(1));
        presenter.refreshPage(userId);
    }

    @Override
    public void loadMore() {
        super.loadMore();
        page++;
        listPresenter.onItemAdded(createPageParams(page));
    }

    @Override
    public boolean hasMore() {
        // Reads the base class flag, which onListUpdated clears when a page comes back empty.
        return isHasMore();
    }

    @Override
    public void onListUpdated(@Nullable List<Video> list) {
        // A null list leaves the has-more flag as it was; only an empty one ends paging.
        super.onListUpdated(list);
        // An empty page ends the list.
        if (list != null && list.isEmpty()) {
            setHasMore(false);
        }
    }
}
