/*
 * Fetches one help article by id and reports it to a HelpCallback. On success the callback gets
 * the result's item; on failure it gets null. The view is told on both paths, so it can close any
 * progress UI.
 */
package com.brabezo.www.app.help;

import app.api.ApiClient;
import app.help.HelpCallback;
import app.navigation.ApiUrls;

import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.mvp.BasePresenter;

/**
 * Presenter
 */
public class HelpPresenter extends BasePresenter {

    private HelpCallback view;

    public HelpPresenter(HelpCallback view)
    {

        this.view = view;

        // init comes from BasePresenter and runs after the callback is stored.
        init();

    }


    /**
     * matterId is the help topic's id, sent as help_id.
     */
    public void requestHelpContent(String matterId)
    {
        HelpContentViewRequest request = new HelpContentViewRequest();

        request.setHelpId(matterId);

        sendRequest(ApiUrls.helpViewUrl, request, HelpContentViewResult.class, new ApiClient.ResultListener<HelpContentViewResult>()
        {
            @Override
            public void onSuccess(String url, HelpContentViewResult result)
            {
                // With no view set, the result is dropped.
                if(view != null)
                {
                    view.onLoaded(result.getItem());
                }
            }

            @Override
            public boolean onFailure(String url, BaseResult result)
            {

                if(view != null)
                {
                    view.onLoaded(null);
                }

                return false;
            }
        });


    }

}
