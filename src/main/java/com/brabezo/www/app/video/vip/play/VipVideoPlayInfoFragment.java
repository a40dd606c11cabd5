/*
 * Shows the details of one video under the player and pages that video's comments beneath them.
 * The video comes in through updateVideo or setPlayer. If none is set by onViewCreated, a
 * VipVideoPlayInfoPresenter loads it for videoId. bindVideo then fills the header, and it does
 * nothing until createHeaderView has run. Taps call the presenter's markCollected, markDownloaded
 * and addComment. The PlayerControlListener methods then act on the outcome: start flips the
 * collect mark, resume opens the download dialog, release closes the input and reloads, and
 * seekToStart only hides the wait dialog. setVideoId must be called before the first comment page
 * is requested.
 */
package com.brabezo.www.app.video.vip.play;

import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.common.account.AccountManager;
import app.navigation.ApiUrls;
import app.navigation.AppRouter;
import app.time.ResultCallback;
import app.video.CountFormatter;
import app.vip.dialog.ActorDialog;
import app.vip.dialog.BriefDialog;
import app.vip.dialog.DimensionListener;
import app.vip.dialog.PlayerControlListener;
import core.app.main.ui.video.VideoResult;

import com.cc.jzlibrary.BaseListResult;
import com.cc.jzlibrary.BaseRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.app.mall.Goods;
import com.brabezo.www.app.video.brief.Comment;
import com.brabezo.www.app.video.brief.CommentListRequest;
import com.brabezo.www.app.video.brief.CommentListResult;
import com.brabezo.www.app.video.brief.Video;
import com.brabezo.www.app.video.vip.play.view.AppVideoView;
import com.brabezo.www.other.fragment.load.BaseItemLoadListViewFragment;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import info.cc.view.PromptWaitDialog;
import info.cc.view.dialog.TextInputDialog;

/**
 * The panel under the VIP player: a header with the video's title, play count, introduction,
 * collect mark, download button, episodes, actors and goods, above the video's comments. Picking
 * another episode goes to the select-series listener as (index, video id).
 */
public class VipVideoPlayInfoFragment extends BaseItemLoadListViewFragment<Comment> implements PlayerControlListener {
    /**
     * Used both as the comments' info id and as the id the presenter loads.
     */
    public int videoId;
    /**
     * Null until a video is supplied or loaded. Each header handler checks it first.
     */
    public Video video;
    /**
     * May be null. It anchors the popups and supplies the private code for downloads.
     */
    public AppVideoView appVideoView;
    public DimensionListener onSelectSeriesListener;
    public VipVideoPlayInfoPresenter infoPresenter;
    /**
     * Created in onCreate, which needs an attached context. It is dismissed by release,
     * seekToStart and onDestroy.
     */
    public PromptWaitDialog loadingDialog;
    /**
     * Created on first use and kept for later openings.
     */
    public TextInputDialog commentDialog;

    public View headerView;
    public TextView titleTextView;
    public TextView pvTextView;
    public TextView collectTextView;
    public TextView downloadTextView;
    public TextView partnerTextView;
    public View seriesLayout;
    public SeriesListView seriesListView;
    public View actorLayout;
    public ActorListView actorListView;
    public View goodsLayout;
    public GoodsListView goodsListView;

    public static SeriesListView getSeriesListView(VipVideoPlayInfoFragment fragment) {
        return fragment.seriesListView;
    }

    public static PromptWaitDialog getLoadingDialog(VipVideoPlayInfoFragment fragment) {
        return fragment.loadingDialog;
    }

    /**
     * Writes the field without rebinding the header, so bindVideo must follow for the change to
     * show.
     */
    public static void setVideo(VipVideoPlayInfoFragment fragment, Video video) {
        fragment.video = video;
    }

    public static DimensionListener getOnSelectSeriesListener(VipVideoPlayInfoFragment fragment) {
        return fragment.onSelectSeriesListener;
    }

    public void setAppVideoView(AppVideoView appVideoView) {
        this.appVideoView = appVideoView;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setOnSelectSeriesListener(DimensionListener listener) {
        this.onSelectSeriesListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter follows this fragment's lifecycle as an observer.
        infoPresenter = new VipVideoPlayInfoPresenter(this);
        getLifecycle().addObserver(infoPresenter);
        loadingDialog = new PromptWaitDialog(requireContext());
    }

    @Override
    public String getUrl() {
        return ApiUrls.commentListsUrl;
    }

    @Override
    public Class<? extends BaseListResult<Comment>> getResultClass() {
        return CommentListResult.class;
    }

    @Override
    public BaseRequest createRequest(int page) {
        // Type "1" with the video id as info id, 10 comments per page.
        CommentListRequest request = new CommentListRequest();
        request.setPage(page);
        request.setPageSize(10);
        request.setType("1");
        request.setInfoId(videoId);
        return request;
    }

    @Override
    public boolean isShowEmptyView() {
        // The header stays in the list, so no empty view covers it.
        return false;
    }

    @Override
    public BaseQuickAdapter<Comment, BaseViewHolder> createAdapter(SwipeRecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        VipVideoCommentListAdapter commentAdapter = new VipVideoCommentListAdapter(null);
        commentAdapter.addHeaderView(createHeaderView());
        recyclerView.setAdapter(commentAdapter);
        return commentAdapter;
    }

    public final View createHeaderView() {
        // Rebuilt on each createAdapter call, which also refreshes every view field that bindVideo
        // uses.
        headerView = getLayoutInflater().inflate(R.layout.vip_video_play_info_head, null);
        titleTextView = headerView.findViewById(R.id.titleTextView);
        pvTextView = headerView.findViewById(R.id.pvTextView);
        collectTextView = headerView.findViewById(R.id.collectTextView);
        downloadTextView = headerView.findViewById(R.id.downloadTextView);
        partnerTextView = headerView.findViewById(R.id.partnerTextView);
        seriesLayout = headerView.findViewById(R.id.seriesLayout);
        seriesListView = headerView.findViewById(R.id.seriesListView);
        actorLayout = headerView.findViewById(R.id.actorLayout);
        actorListView = headerView.findViewById(R.id.actorListView);
        goodsLayout = headerView.findViewById(R.id.goodsLayout);
        goodsListView = headerView.findViewById(R.id.goodsListView);

        headerView.findViewById(R.id.briefTextView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (video == null) {
                    return;
                }
                // Sized to this panel. The size is 0 before the view exists.
                BriefDialog briefDialog = new BriefDialog(v.getContext(), getPanelWidth(), getPanelHeight());
                showBelowPlayer(briefDialog);
                briefDialog.showIntroduction(video.getContent());
            }
        });
        collectTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountManager.getInstance().login(v.getContext(), new Runnable() {
                    @Override
                    public void run() {
                        if (video != null) {
                            // markCollected is asked for only from the Runnable passed to login.
                            infoPresenter.markCollected(video.getVId());
                        }
                    }
                });
            }
        });
        downloadTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (video != null) {
                    // Sends the selected episode's index, not a video id.
                    infoPresenter.markDownloaded(seriesListView.selectedIndex);
                }
            }
        });
        // The partner's own VIP home (AppRouter.openVipHome, request 19).
        partnerTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (video != null && video.getPartnerArr() != null) {
                    AppRouter.openVipHome(VipVideoPlayInfoFragment.this, video.getPartnerArr().getPartnerId());
                }
            }
        });
        // Episode taps go to VipVideoPlayInfoFragment$SeriesClickListener, built with this
        // fragment.
        seriesListView.setOnItemClickListener(new VipVideoPlayInfoFragment$SeriesClickListener(this));
        actorListView.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Actor actor = actorListView.getActor(position);
                if (actor == null) {
                    return;
                }
                ActorDialog actorDialog = new ActorDialog(view.getContext(), getPanelWidth(), getPanelHeight());
                showBelowPlayer(actorDialog);
                actorDialog.bindActor(actor);
            }
        });
        goodsListView.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Goods goods = goodsListView.getGoods(position);
                if (goods != null) {
                    AppRouter.openGoodsDetails(VipVideoPlayInfoFragment.this, goods.getGoodsId());
                }
            }
        });
        // Binds whatever video is set now. With none, the optional parts are hidden.
        bindVideo(video);
        return headerView;
    }

    public final int getPanelWidth() {
        // 0 while the fragment has no view.
        return getView() != null ? getView().getWidth() : 0;
    }

    public final int getPanelHeight() {
        return getView() != null ? getView().getHeight() : 0;
    }

    /**
     * The introduction and actor popups cover this panel, right under the player.
     */
    public final void showBelowPlayer(PopupWindow popupWindow) {
        if (appVideoView != null) {
            // The player's bottom edge is this panel's top. Without the player, shifting down by
            // minus the panel height moves the popup from the view's bottom up to its top.
            popupWindow.showAsDropDown(appVideoView, 0, 0);
        } else if (getView() != null) {
            popupWindow.showAsDropDown(getView(), 0, -getPanelHeight());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The load is skipped when a video was supplied before the view was created.
        if (video == null) {
            infoPresenter.loadVideo(videoId);
        }
    }

    /**
     * Fills the header from the video; parts without data are hidden.
     */
    public final void bindVideo(@Nullable Video item) {
        if (headerView == null) {
            // createHeaderView calls bindVideo itself once the header exists.
            return;
        }
        titleTextView.setText(item != null ? item.getTitle() : "");
        pvTextView.setText(getString(R.string.video_vip_pv_format, CountFormatter.formatIntCount(item != null ? item.getPvTotal() : 0)));
        // updateMarks reads the video field, not item, so the collect mark follows the field even
        // when item differs.
        updateMarks();
        // Download is offered only when the video's download flag is 2, as on the player.
        downloadTextView.setVisibility(item != null && item.getIsDownload() == 2 ? View.VISIBLE : View.GONE);
        partnerTextView.setVisibility(item != null && item.getPartnerArr() != null ? View.VISIBLE : View.GONE);
        partnerTextView.setText(item != null && item.getPartnerArr() != null ? item.getPartnerArr().getName() : "");
        // An empty list counts as no series and hides the row. The same rule applies to actors and
        // goods.
        boolean hasSeries = item != null && item.getSeries() != null && item.getSeries().size() > 0;
        seriesLayout.setVisibility(hasSeries ? View.VISIBLE : View.GONE);
        // A null list clears the row's adapter.
        seriesListView.getSeriesListAdapter().setNewData(hasSeries ? item.getSeries() : null);
        boolean hasActors = item != null && item.getActorArr() != null && item.getActorArr().size() > 0;
        actorLayout.setVisibility(hasActors ? View.VISIBLE : View.GONE);
        actorListView.setDataList(hasActors ? item.getActorArr() : null);
        boolean hasGoods = item != null && item.getVideoGoodsArr() != null && item.getVideoGoodsArr().size() > 0;
        goodsLayout.setVisibility(hasGoods ? View.VISIBLE : View.GONE);
        goodsListView.setDataList(hasGoods ? item.getVideoGoodsArr() : null);
    }

    public final void updateMarks() {
        // A metaArr3 value of 1 shows as collected, and start writes exactly 1 or 0.
        collectTextView.setSelected(video != null && video.getMetaArr3() == 1);
        collectTextView.setText(getString(video != null && video.getMetaArr3() == 1 ? R.string.video_vip_collected : R.string.video_vip_collect)
                + " " + CountFormatter.formatIntCount(video != null ? video.getCollectTotal() : 0));
    }

    /**
     * Shows the loaded video and marks the selected episode.
     */
    public void updateVideo(@Nullable VideoResult result) {
        // A null result, or a result without a video, keeps the header as it is.
        if (result == null || result.getVideo() == null) {
            return;
        }
        video = result.getVideo();
        bindVideo(video);
        if (seriesListView != null) {
            // Sets selectedIndex directly, while setSelectSeriesIndex goes through setSelectIndex.
            seriesListView.selectedIndex = result.getIndex();
        }
    }

    public void setSelectSeriesIndex(int index) {
        if (seriesListView != null) {
            seriesListView.setSelectIndex(index);
        }
    }

    /**
     * Comments need a login; the text goes to the comment endpoint with this panel's video id.
     */
    public void showCommentDialog() {
        if (getContext() == null) {
            return;
        }
        // The dialog opens only from the Runnable passed to login.
        AccountManager.getInstance().login(getContext(), new Runnable() {
            @Override
            public void run() {
                if (getContext() == null) {
                    return;
                }
                // The listener is set once and reads videoId when the text is submitted.
                if (commentDialog == null) {
                    commentDialog = new TextInputDialog(getContext());
                    commentDialog.setDialogTitle(getString(R.string.video_vip_comment_title));
                    commentDialog.setListener(new ResultCallback<String>() {
                        @Override
                        public void get(String content) {
                            // The wait dialog stays up until release or seekToStart dismisses it.
                            loadingDialog.show();
                            infoPresenter.addComment(videoId, content);
                        }
                    });
                }
                // Each opening starts with an empty input.
                commentDialog.setInputText("");
                commentDialog.show();
            }
        });
    }

    /**
     * The video loaded for this panel.
     */
    @Override
    public void setPlayer(@Nullable VideoResult player) {
        // Goes through the same null checks as updateVideo.
        updateVideo(player);
    }

    /**
     * The collect mark was accepted: it flips locally.
     */
    @Override
    public void start() {
        if (video == null) {
            return;
        }
        // Toggles the mark. For example, metaArr3 0 with 5 collects becomes 1 and 6, and a second
        // call brings it back to 0 and 5. Math.max stops the total from going below zero.
        boolean collected = video.getMetaArr3() != 1;
        video.setMetaArr3(collected ? 1 : 0);
        video.setCollectTotal(Math.max(0, video.getCollectTotal() + (collected ? 1 : -1)));
        updateMarks();
    }

    /**
     * The collect mark failed; the mark stays as it was.
     */
    @Override
    public void pause() {
    }

    /**
     * The download was marked: the definitions of the current video are offered for download.
     */
    @Override
    public void resume() {
        if (video == null || getContext() == null) {
            return;
        }
        // A new dialog is built for each result, with the video as it is then.
        DownloadTrackListDialog dialog = new DownloadTrackListDialog(getContext());
        dialog.setVideo(video);
        // The private code is null when no player is set.
        dialog.setPrivateCode(appVideoView != null ? appVideoView.getPrivateCode() : null);
        dialog.show();
    }

    /**
     * No menu action answers with stop.
     */
    @Override
    public void stop() {
    }

    /**
     * The comment was added: the input closes and the comments reload.
     */
    @Override
    public void release() {
        loadingDialog.dismiss();
        if (commentDialog != null) {
            commentDialog.dismiss();
        }
        // The comment list reloads so the new comment appears.
        reload();
    }

    /**
     * Adding the comment failed; the input stays open with its text.
     */
    @Override
    public void seekToStart() {
        loadingDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both dialogs are closed so no dialog window outlives the fragment.
        loadingDialog.dismiss();
        if (commentDialog != null) {
            commentDialog.dismiss();
        }
    }
}
