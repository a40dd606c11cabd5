/*
 * Abstract base for home page presenters. It keeps a SelectionListener view and leaves refreshing
 * and loading a page to subclasses, each keyed by a refresh type.
 */
package com.brabezo.www.app.video.brief.home.base;

import app.bridge.listener.model.SelectionListener;

import com.cc.jzlibrary.mvp.BasePresenter;

public abstract class BaseHomePresenter extends BasePresenter {
    public SelectionListener view;

    public BaseHomePresenter(SelectionListener view) {
        this.view = view;
        // Because view is set before init() runs, anything init() reaches through getView already
        // sees the listener.
        init();
    }

    public abstract void refreshPage(int refreshType);

    public abstract void loadPage(int refreshType);

    public SelectionListener getView() {
        return view;
    }
}
