/*
 * Shows the paged list of followed users, where each row's follow button toggles follow state in
 * place. A tap stores a pair of Runnables for the two outcomes, marks the row as updating and
 * sends the request through the presenter. The reply's onFollow or onUnfollow then runs the
 * matching Runnable and clears it. Both outcomes reset the updating flag. Paging works like the
 * shop list but with type 1, and page changes go to the ConcernFragment found by tag.
 */
package com.brabezo.www.app.concern.follow.user;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.concern.follow.user.FollowUserAdapter;
import app.concern.follow.user.UserFollowListener;
import app.navigation.ApiUrls;

import com.cc.jzlibrary.BaseListResult;
import com.cc.jzlibrary.BaseRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.app.concern.ConcernFragment;
import com.brabezo.www.app.concern.MetaListsRequest;
import com.brabezo.www.other.fragment.load.BaseItemLoadListViewFragment;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import info.cc.view.DefaultRecyclerViewDividerItemDecoration;

public class FollowUserListFragment extends BaseItemLoadListViewFragment<FollowUser> implements UserFollowListener {
    public FollowUserPresenter followPresenter;

    @Override
    public Class<? extends BaseListResult<FollowUser>> getResultClass() {
        return FollowUserListResult.class;
    }

    @Override
    public String getUrl() {
        return ApiUrls.userMetaListsUrl;
    }

    @Override
    public BaseQuickAdapter<FollowUser, BaseViewHolder> createAdapter(SwipeRecyclerView recyclerView) {
        //初始化adapter，设置监听器
        final FollowUserAdapter followAdapter = new FollowUserAdapter(null);
        // Only followButton is handled; any other child id falls through the switch with no
        // effect.
        followAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final FollowUser item = followAdapter.getItem(position);
                if (item == null) {
                    return;
                }

                switch (view.getId()) {
                    case R.id.followButton: {
                        // The current isFollow picks the pair. For a followed row, success sets it
                        // false and failure restores true, and an unfollowed row gets the reverse.
                        // Example: a followed row is tapped, the request fails, and the row ends
                        // followed and no longer updating.
                        if (item.isFollow()) {
                            //取消关注
                            successAction = new Runnable() {
                                @Override
                                public void run() {
                                    item.setFollow(false);
                                    item.setUpdateIng(false);
                                    followAdapter.setData(position, item);
                                }
                            };
                            failureAction = new Runnable() {
                                @Override
                                public void run() {
                                    item.setFollow(true);
                                    item.setUpdateIng(false);
                                    followAdapter.setData(position, item);
                                }
                            };
                        } else {
                            //关注
                            successAction = new Runnable() {
                                @Override
                                public void run() {
                                    item.setFollow(true);
                                    item.setUpdateIng(false);
                                    followAdapter.setData(position, item);
                                }
                            };
                            failureAction = new Runnable() {
                                @Override
                                public void run() {
                                    item.setFollow(false);
                                    item.setUpdateIng(false);
                                    followAdapter.setData(position, item);
                                }
                            };
                        }
                        // The row is rebound with isUpdateIng true before the request is sent;
                        // each action clears it again when the reply arrives.
                        item.setUpdateIng(true);
                        followAdapter.setData(position, item);

                        //发送网络请求
                        // The reply runs this tap's actions, even if another row is tapped first.
                        final Runnable onSuccess = successAction, onFailure = failureAction;
                        // A user without info_arr is sent as id 0. Here onFollow means the request
                        // succeeded and onUnfollow that it failed, whichever way the toggle went.
                        followPresenter.requestFollow(item.getInfoArr() != null ? item.getInfoArr().getUserId() : 0, new UserFollowListener() {
                            @Override
                            public void onFollow() {
                                successAction = onSuccess;
                                FollowUserListFragment.this.onFollow();
                            }

                            @Override
                            public void onUnfollow() {
                                failureAction = onFailure;
                                FollowUserListFragment.this.onUnfollow();
                            }
                        });
                        break;
                    }
                }
            }
        });
        // With no item animator, setData rebinds redraw the row at once, without the default
        // change animation.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(followAdapter);

        //设置分割线
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        DefaultRecyclerViewDividerItemDecoration dividerItemDecoration = new DefaultRecyclerViewDividerItemDecoration();
        dividerItemDecoration.setOrientation(LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDividerResId(R.drawable.line_list);
        dividerItemDecoration.setLeftPaddingEnabled(true);
        dividerItemDecoration.setLeftPadding((int) (getResources().getDisplayMetrics().density * 62.0F));
        recyclerView.addItemDecoration(dividerItemDecoration);
        return followAdapter;
    }

    /**
     * Written by each tap and restored from that tap's copies when its reply arrives; null means
     * no action is waiting for that outcome.
     */
    public Runnable successAction;

    public Runnable failureAction;

    @Override
    public void onFollow() {
        // Cleared after running, so a second onFollow without a new tap does nothing;
        // failureAction stays set until the next tap replaces it.
        if (successAction != null) {
            successAction.run();
            successAction = null;
        }
    }

    @Override
    public void onPageChanged(int pagePosition) {
        super.onPageChanged(pagePosition);
        // Same lookup as the shop list, but the page position goes to updateFollowUserCount.
        if(getActivity() == null)
            return;
        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(ConcernFragment.class.getSimpleName());
        if(fragment instanceof ConcernFragment){
            ((ConcernFragment) fragment).updateFollowUserCount(pagePosition);
        }
    }

    @Override
    public void onUnfollow() {
        // Cleared after running, just like successAction in onFollow, which is left untouched
        // here.
        if (failureAction != null) {
            failureAction.run();
            failureAction = null;
        }
    }

    @Override
    public BaseRequest createRequest(int page) {
        MetaListsRequest req = new MetaListsRequest();
        req.setPage(page);
        req.setPageSize(10);
        // Ten users per page with type 1, the same type the follow toggle sends.
        req.setType(1);
        return req;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // followPresenter is created here rather than in onCreate, so it is null until the view exists.
        // Button clicks need the view, so they come after.
        followPresenter = new FollowUserPresenter(this);
        // Each onViewCreated builds a new presenter, replaces the field with it and adds it as an
        // observer of the fragment's Lifecycle.
        this.getLifecycle().addObserver(followPresenter);
    }
}
