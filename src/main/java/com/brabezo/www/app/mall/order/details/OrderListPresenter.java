/*
 * Presenter with no members of its own; all its behaviour comes from BasePresenter.
 */
package com.brabezo.www.app.mall.order.details;

import com.cc.jzlibrary.mvp.BasePresenter;

public class OrderListPresenter extends BasePresenter {
}
