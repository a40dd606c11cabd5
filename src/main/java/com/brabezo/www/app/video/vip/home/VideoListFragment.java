/*
 * Shows a partner's videos as a two-column grid inside HomeActivity, built on BaseHomeFragment. It
 * names the result type and endpoint, and builds paged list requests for the id given through
 * setUserId. Its presenter's refreshPage fetches the partner to fill the header stats and the meta
 * value that HomeActivity returns on finish. loadPage only posts a user meta request of type 2 and
 * ignores the reply. Grid spacing is computed from positions shifted past the header views.
 */
package com.brabezo.www.app.video.vip.home;

import androidx.recyclerview.widget.GridLayoutManager;

import app.api.ApiClient;
import app.navigation.ApiUrls;

import com.cc.jzlibrary.BaseListResult;
import com.cc.jzlibrary.BaseRequest;
import com.cc.jzlibrary.BaseResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.www.app.mall.Partner;
import com.brabezo.www.app.mall.goods.details.PartnerViewRequest;
import com.brabezo.www.app.mall.goods.details.PartnerViewResult;
import com.brabezo.www.app.video.brief.UserMetaRequest;
import com.brabezo.www.app.video.brief.Video;
import com.brabezo.www.app.video.brief.VideoListRequest;
import com.brabezo.www.app.video.brief.VideoListResult;
import com.brabezo.www.app.video.brief.home.base.BaseHomeFragment;
import com.brabezo.www.app.video.brief.home.base.BaseHomePresenter;
import com.brabezo.www.app.video.history.VipVideoListAdapter;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import info.cc.view.GridSpacingItemDecoration;

public class VideoListFragment extends BaseHomeFragment {
    @Override
    public Class<? extends BaseListResult<Video>> getResultClass() {
        return VideoListResult.class;
    }

    @Override
    public String getListKey() {
        // The list endpoint URL doubles as the list key.
        return ApiUrls.videoListsUrl;
    }

    @Override
    public BaseHomePresenter createPresenter() {
        return new BaseHomePresenter(this) {
            @Override
            public void loadPage(int userId) {
                UserMetaRequest request = new UserMetaRequest();
                // The userId argument is sent as the meta request's infoId.
                request.setInfoId(userId);
                request.setType(2);
                sendRequest(ApiUrls.userMetaUrl,
                        request,
                        BaseResult.class, new ApiClient.ResultListener<BaseResult>() {
                            // An empty success handler: the meta response is not read, so the
                            // request has no effect on this screen.
                            @Override
                            public void onSuccess(String url, BaseResult ret) {
                            }

                            @Override
                            public boolean onFailure(String url, BaseResult ret) {
                                return true;
                            }
                        });
            }

            @Override
            public void refreshPage(int partnerId) {
                PartnerViewRequest request = new PartnerViewRequest();
                request.setPartnerId(partnerId);
                sendRequest(ApiUrls.partnerViewUrl,
                        request,
                        PartnerViewResult.class, new ApiClient.ResultListener<PartnerViewResult>() {
                            @Override
                            public void onSuccess(String url, PartnerViewResult ret) {
                                // getItem() may return null; the check below then drops the
                                // response.
                                Partner partner = ret.getItem();
                                // A live view and a partner are both needed; otherwise the header
                                // and the meta value keep their previous values.
                                if (getView() != null && partner != null) {
                                    getView().onSelected(partner.getLogo(),
                                            partner.getFansTotal(),
                                            partner.getPartnerCountNum(),
                                            partner.getPartnerGiveNum(),
                                            partner.getPartnerPvNum());
                                    // metaArr2 is stored first and then the meta views are
                                    // refreshed to show it. HomeActivity sends this stored value
                                    // back as "metaArr1".
                                    VideoListFragment.this.setMetaValue(partner.getMetaArr2());
                                    VideoListFragment.this.refreshMetaViews();
                                }
                            }

                            @Override
                            public boolean onFailure(String url, BaseResult ret) {
                                return true;
                            }
                        });
            }
        };
    }

    @Override
    public BaseQuickAdapter<Video, BaseViewHolder> createAdapter() {
        return new VipVideoListAdapter();
    }

    @Override
    public BaseQuickAdapter<Video, BaseViewHolder> setupRecyclerView(SwipeRecyclerView recyclerView) {
        // The grid manager is set before the superclass setup runs, so that setup receives a view
        // that already lays out two columns.
        final GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(manager);
        final BaseQuickAdapter<Video, BaseViewHolder> adapter = super.setupRecyclerView(recyclerView);
        // Converts 9 dp to pixels, truncated: at density 3.0 this gives 27 px, and at 2.625 it
        // gives 23 px (from 23.625).
        final int spacing = (int) (9 * getResources().getDisplayMetrics().density);
        // The span count is read from the manager, so the spacing always matches the column count.
        final GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(manager.getSpanCount(), spacing, true);
        // With one header view, adapter position 1 maps to 0, the first video, and is spaced as
        // the left column.
        decoration.setPositionMapper(new GridSpacingItemDecoration.PositionMapper() {
            @Override
            public int mapPosition(int position) {
                // Positions are shifted down by adapter.getHeaderLayoutCount() before spacing is worked out, so the
                // column is taken from the shifted index.
                return position - adapter.getHeaderLayoutCount();
            }
        });
        recyclerView.addItemDecoration(decoration);
        return adapter;
    }

    @Override
    public BaseRequest buildRequest(int page) {
        VideoListRequest request = new VideoListRequest();
        request.setPage(page);
        // Pages hold 10 videos. Status and type are sent as the strings "2".
        request.setPageSize(10);
        request.setStatus("2");
        request.setType("2");
        // The partner filter comes from getUserId(); HomeActivity supplies its partnerId through
        // setUserId.
        request.setPartnerId(getUserId());
        return request;
    }
}
