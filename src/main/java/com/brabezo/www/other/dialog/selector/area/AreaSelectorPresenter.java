/*
 * Fetches one level of the area tree at a time from the same area-list endpoint; the parent id is
 * the only thing that differs between requests. Each reply goes to the AreaCallback given at
 * construction. Provinces use parent id 0 and reply through onAreasLoaded, cities reply through
 * onAreasRefreshed and third-level areas through onAreasCached, so the view knows which column
 * each list belongs to. A failure passes null to the same callback, while a success whose item
 * list is null calls nothing.
 */
package com.brabezo.www.other.dialog.selector.area;

import app.api.ApiClient;
import app.navigation.ApiUrls;
import app.area.model.AreaCallback;

import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.mvp.BasePresenter;

public class AreaSelectorPresenter extends BasePresenter {

    /**
     * Receives every reply; each listener checks it for null before calling it.
     */
    private AreaCallback view;


    public AreaSelectorPresenter(AreaCallback view) {
        this.view = view;
        this.init();
    }

    /**
     * 加载省份列表
     */
    public void loadProvinces() {
        AreaRequest areaRequest = new AreaRequest();
        areaRequest.setPid(0);
        this.request(ApiUrls.areaListsUrl, areaRequest, AreaResult.class, new ApiClient.ResultListener<AreaResult>() {
            @Override
            public void onSuccess(String url, AreaResult result) {
                if (result.getItem() != null && view != null) {
                    view.onAreasLoaded(result.getItem());
                }
            }

            @Override
            public boolean onFailure(String url, BaseResult result) {
                if (view != null) {
                    view.onAreasLoaded(null);
                }

                return false;
            }
        });
    }


    /**
     * 加载城市
     *
     * @param pid int
     */
    public void loadCities(int pid) {
        AreaRequest areaRequest = new AreaRequest();
        // pid is the tapped province's area id; for example, 11 sends a request with pid 11 whose
        // result fills the city column.
        areaRequest.setPid(pid);
        this.request(ApiUrls.areaListsUrl, areaRequest, AreaResult.class, new ApiClient.ResultListener<AreaResult>() {
            @Override
            public void onSuccess(String url, AreaResult result) {
                if (result.getItem() != null && view != null) {
                    view.onAreasRefreshed(result.getItem());
                }
            }

            @Override
            public boolean onFailure(String url, BaseResult result) {
                if (view != null) {
                    view.onAreasRefreshed(null);
                }
                return false;
            }
        });
    }

    /**
     * 加载乡镇地区
     *
     * @param pid int
     */
    public void loadAreas(int pid) {
        AreaRequest request = new AreaRequest();
        // pid is the tapped city's area id, and the reply fills the third column.
        request.setPid(pid);
        this.request(ApiUrls.areaListsUrl, request, AreaResult.class, new ApiClient.ResultListener<AreaResult>() {
            @Override
            public void onSuccess(String url, AreaResult result) {
                if (result.getItem() != null && view != null) {
                    view.onAreasCached(result.getItem());
                }
            }

            @Override
            public boolean onFailure(String url, BaseResult result) {
                if (view != null) {
                    view.onAreasCached(null);
                }
                return false;
            }
        });
    }


}
