/*
 * Loads the paged fans list with ten items per page and shows it with a FansAdapter in a vertical
 * divided list. Clicking a row's follow button flips its is_fans value, redraws that row and asks
 * the presenter to act on the user's id. After each page load, the total goes to the
 * ConcernFragment, found by tag, to update the fans tab title. The presenter is created in
 * onViewCreated and observes the fragment lifecycle, so it is destroyed with it.
 */
package com.brabezo.www.app.concern.fans;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.concern.fans.FansAdapter;
import app.concern.fans.FollowListener;
import app.navigation.ApiUrls;

import com.cc.jzlibrary.BaseListResult;
import com.cc.jzlibrary.BaseRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.app.concern.ConcernFragment;
import com.brabezo.www.other.fragment.load.BaseItemLoadListViewFragment;
import com.brabezo.www.other.request.PageRequest;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import info.cc.view.DefaultRecyclerViewDividerItemDecoration;

/**
 * 粉丝列表
 */

public class FansListFragment extends BaseItemLoadListViewFragment<Fans> implements FollowListener {

    @Override
    public Class<? extends BaseListResult<Fans>> getResultClass() {
        return FansListResult.class;
    }

    @Override
    public String getUrl() {
        return ApiUrls.userFansUrl;
    }


    @Override
    public BaseQuickAdapter<Fans, BaseViewHolder> createAdapter(SwipeRecyclerView recyclerView) {
        FansAdapter adapter = new FansAdapter(null);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // The position comes from the click and may point past the data, so a null item
                // ends the handler early.
                Fans fans = (Fans) adapter.getItem(position);
                if (fans == null) {
                    return;
                }
                if (view.getId() == R.id.followButton) {
                    // The toggle maps 1 to 2, and maps any other value (0 or 2) to 1. A fresh row
                    // with 0 therefore becomes 1 on its first click.
                    fans.setIsFans(fans.getIsFans()==1?2:1);
                    adapter.setData(position,fans);
                    // The row is updated locally before the request is sent. A user with no
                    // account info sends id 0, and presenter must already be set by onViewCreated
                    // by the time a click arrives.
                    presenter.followUser(fans.getUserArr() != null ? fans.getUserArr().getUserId() : 0);
                }
            }
        });

        // With no item animator, the setData refresh redraws the row without RecyclerView's change
        // animation.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        DefaultRecyclerViewDividerItemDecoration dividerItemDecoration = new DefaultRecyclerViewDividerItemDecoration();
        dividerItemDecoration.setOrientation(LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDividerResId(R.drawable.line_list);
        dividerItemDecoration.setLeftPaddingEnabled(true);
        // Insets dividers by 62dp converted to pixels, for example 124px at density 2.0.
        int px = (int) (62 * getResources().getDisplayMetrics().density);
        dividerItemDecoration.setLeftPadding(px);
        recyclerView.addItemDecoration(dividerItemDecoration);
        return adapter;
    }

    @Override
    public void onPageChanged(int total) {
        super.onPageChanged(total);
        if (getActivity() == null) {
            return;
        }
        // The activity registers ConcernFragment under this tag. The instanceof check skips the
        // update when the tag is missing or holds another type.
        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag("ConcernFragment");
        if (fragment instanceof ConcernFragment) {
            ConcernFragment taskListFragment = (ConcernFragment) fragment;
            taskListFragment.updateFansCount(total);
        }
    }

    @Override
    public void onFollow() {

    }

    @Override
    public void onUnfollow() {

    }

    /**
     * Assigned in onViewCreated and used by the follow-button handler.
     */
    public FansListPresenter presenter;

    @Override
    public BaseRequest createRequest(int page) {
        PageRequest pageRequest = new PageRequest();
        pageRequest.setPage(page);
        // Fans are always requested ten per page, and page comes from the base loader.
        pageRequest.setPageSize(10);
        return pageRequest;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created after super.onViewCreated, then added as a fragment lifecycle observer so that
        // the presenter's ON_DESTROY handling runs.
        presenter = new FansListPresenter(this);
        getLifecycle().addObserver(presenter);
    }
}
