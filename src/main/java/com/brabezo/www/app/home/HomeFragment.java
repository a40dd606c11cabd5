/*
 * Builds the home screen once per cached view and fills it from one presenter callback. On first
 * creation, onViewCreated wires every section, makes HomePresenter a lifecycle observer and calls
 * loadAll. Pull-to-refresh stays off until onHomeDataLoaded arrives. That callback fills each
 * strip, hides the sections with no data and sets the background Hot in HomeViewModel, whose
 * observer loads its picture. EventBus registration is paired with onDestroyView. A
 * HomePlaceholder event and each return to visibility update the message red dot, and visibility
 * also starts and stops the hot banner's autoplay.
 */
package com.brabezo.www.app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.home.HomeDataListener;
import app.home.HomePlaceholder;
import app.home.HotAdapter;
import app.home.HotIndicatorView;
import app.home.hot.HotClickHandler;
import app.navigation.AppRouter;
import app.navigation.NotificationHelper;
import app.time.ImageLoader;
import app.time.StatusBarUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brabezo.app.R;
import com.brabezo.www.app.my.view.hot.Hot;
import com.brabezo.www.app.video.brief.Video;
import com.brabezo.www.app.vote.Vote;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import info.cc.view.fragment.CacheViewFragment;

import java.util.List;

/**
 * 首页－fragment: hot banner, newest short videos, recommended VIP videos and votes over the
 * "homebg" background, all delivered at once by HomePresenter.
 */
public class HomeFragment extends CacheViewFragment implements HomeDataListener {

    /**
     * Created only on the first onViewCreated; when the cached view is reused, the existing
     * presenter and views stay in place.
     */
    public HomePresenter presenter;
    public HomeViewModel viewModel;
    public StatusBarUtils titleHelper = new StatusBarUtils();

    public SmartRefreshLayout refreshLayout;
    public ImageView backgroundImageView;
    public ImageView messageRedPointImageView;
    public HotView hotView;//热推
    public NewestBriefVideoListView newestBriefVideoListView;//最新短视频
    public RecommendVipVideoListView recommendVipVideoListView;//推荐视频
    public VoteListView voteListView;//投票

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return obtainHolder(R.layout.home_layout).getView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 视图已缓存时不再初始化
        if (!getCacheHolder().isInUse()) {
            // Pads the title layout for the status bar; adjustStatusBarColor in onVisible works on
            // the same layout.
            titleHelper.applyStatusBarPadding(view, R.id.titleLayoutParent);
            presenter = new HomePresenter(this);
            // As a lifecycle observer the presenter receives this fragment's lifecycle events
            // without further calls from here.
            getLifecycle().addObserver(presenter);

            backgroundImageView = view.findViewById(R.id.backgroundImageView);
            // NewInstanceFactory builds HomeViewModel through its no-argument constructor, scoped
            // to this fragment.
            viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(HomeViewModel.class);
            viewModel.getHotLiveData().observe(this, new Observer<Hot>() {
                @Override
                public void onChanged(Hot hot) {
                    // A null Hot passes a null address, so the background follows onHomeDataLoaded
                    // even when no background is sent.
                    ImageLoader.loadImageCached(hot != null ? hot.getPic() : null, backgroundImageView, true);
                }
            });

            //消息
            ImageView messageImageView = view.findViewById(R.id.messageImageView);
            ImageLoader.loadImageSimple(R.drawable.ic_message, messageImageView);
            messageRedPointImageView = view.findViewById(R.id.messageRedPointImageView);
            messageImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppRouter.openMessages(HomeFragment.this);
                }
            });

            // 热推
            hotView = view.findViewById(R.id.hotView);
            final HotAdapter hotAdapter = new HotAdapter();
            hotAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                    // The position indexes the adapter's own item list; the tapped item's
                    // imageView goes along with it.
                    new HotClickHandler().handleHotClick(HomeFragment.this, hotAdapter.getItems().get(position),
                            itemView.findViewById(R.id.imageView), "com.brabezo.www.app.home.HotView");
                }
            });
            hotView.setAdapter(hotAdapter);
            hotView.setIndicator(new HotIndicatorView(getContext(), null));

            newestBriefVideoListView = view.findViewById(R.id.newestBriefVideoListView);
            // This fragment receives the newest strip's item clicks, as it does for the
            // recommended strip below.
            newestBriefVideoListView.setVideoListAdapterOnItemClickListener(this);

            recommendVipVideoListView = view.findViewById(R.id.recommendVipVideoListView);
            recommendVipVideoListView.setVideoListAdapterOnItemClickListener(this);

            voteListView = view.findViewById(R.id.voteListView);
            voteListView.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View itemView, int position) {
                    // BaseQuickAdapter.getItem returns null for a position outside its data, which
                    // the check below skips.
                    Vote vote = (Vote) adapter.getItem(position);
                    if (vote != null) {
                        AppRouter.openVote(HomeFragment.this, vote.getVoteId());
                    }
                }
            });

            // 下拉刷新
            refreshLayout = view.findViewById(R.id.refreshLayout);
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // A pull runs the same full load as the first one; onHomeDataLoaded then ends
                    // the spinner.
                    presenter.loadAll();
                }
            });
            // Kept off until the first result arrives, so a pull cannot start a second load while
            // the first is running.
            refreshLayout.setEnableRefresh(false);

            // First load; it runs only when the view is built, not when a cached view is shown
            // again.
            presenter.loadAll();
        }

        // Runs on every view creation, cached or not, so it balances the unregister in each
        // onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    // 首页数据: the presenter passes hot list, hot videos, votes, recommended, newest, background
    @Override
    public void onHomeDataLoaded(@Nullable List<Hot> hots, @Nullable List<Video> hotVideos, @Nullable List<Vote> votes,
                                 @Nullable List<Video> recommendedVideos, @Nullable List<Video> newestVideos, @Nullable Hot backgroundHot) {
        // Harmless after the first load, when no refresh is running; enabling refresh here unlocks
        // the pull for later loads.
        refreshLayout.finishRefresh();
        refreshLayout.setEnableRefresh(true);

        hotView.setDataList(hots);
        // Hidden for a null or empty list, as showSection does for the other sections.
        hotView.setVisibility(hots != null && hots.size() > 0 ? View.VISIBLE : View.GONE);

        newestBriefVideoListView.setDataList(newestVideos);
        showSection(R.id.newestLayout, newestVideos);
        recommendVipVideoListView.setDataList(recommendedVideos);
        showSection(R.id.recommendLayout, recommendedVideos);
        voteListView.setDataList(votes);
        showSection(R.id.voteLayout, votes);

        // setValue must run on the main thread; the observer registered in onViewCreated then
        // loads the picture.
        viewModel.getHotLiveData().setValue(backgroundHot);
    }

    /**
     * Looks the section up in the cached view. Example: a list of 3 votes gives VISIBLE, while
     * null or an empty list gives GONE.
     */
    public final void showSection(int layoutId, @Nullable List<?> data) {
        getCacheHolder().getView().findViewById(layoutId).setVisibility(data != null && data.size() > 0 ? View.VISIBLE : View.GONE);
    }

    // 新消息通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HomePlaceholder placeholder) {
        // Runs on the main thread as the annotation asks, since it changes a view.
        updateMessagePoint();
    }

    public final void updateMessagePoint() {
        // Any status above zero shows the dot; zero or less hides it.
        messageRedPointImageView.setVisibility(NotificationHelper.getInstance().getStatus() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        // The banner scrolls only while the page is visible; onVisible starts it again.
        hotView.stopAutoPlay();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Runs on each return to visibility, not only at creation.
        titleHelper.adjustStatusBarColor(getView(), R.id.titleLayoutParent);
        hotView.startAutoPlay();
        updateMessagePoint();
    }
}
