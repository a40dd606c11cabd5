/*
 * Presenter for the mall list whose constructor accepts the list view but only runs the base
 * init(), keeping no reference to the view.
 */
package com.brabezo.www.app.mall;

import app.mall.ui.MallListView;

import com.cc.jzlibrary.mvp.BasePresenter;

public class MallListPresenter extends BasePresenter {
    public MallListPresenter(MallListView view) {
        init();
    }
}
