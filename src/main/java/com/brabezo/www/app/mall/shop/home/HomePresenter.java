/*
 * Fetches one partner from the partner view endpoint and hands the result, or null on failure, to
 * the listener given at construction.
 */
package com.brabezo.www.app.mall.shop.home;

import app.navigation.ApiUrls;
import app.mall.partner.list.item.PartnerItemListener;
import app.api.ApiClient;

import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.mvp.BasePresenter;
import com.brabezo.www.app.mall.goods.details.PartnerViewRequest;
import com.brabezo.www.app.mall.goods.details.PartnerViewResult;

public class HomePresenter extends BasePresenter {

  public PartnerItemListener view;

  public HomePresenter(PartnerItemListener view) {
    super();
    this.view = view;
    init();
  }

  /**
   * The id is sent as is with no check, so a 0 from a missing intent extra is requested too.
   */
  public void loadPartner(int partnerId) {
    PartnerViewRequest request = new PartnerViewRequest();
    request.setPartnerId(partnerId);
    sendRequest(ApiUrls.partnerViewUrl, request, PartnerViewResult.class, new ApiClient.ResultListener<PartnerViewResult>(){
      @Override
      public void onSuccess(String url, PartnerViewResult result) {
        // Skips delivery if view has been set to null since construction.
        if(view != null) {
          view.onPartnerItemSelected(result.getItem());
        }

      }

      @Override
      public boolean onFailure(String url, BaseResult result) {
        if(view != null) {
          // Null tells the listener the load failed, so it can leave its content as it was.
          view.onPartnerItemSelected(null);
        }
        return false;
      }
    });
  }
}
