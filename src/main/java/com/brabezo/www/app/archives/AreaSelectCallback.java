/*
 * Sends the selected area id as a user edit request after parking an AreaSavedRunnable on the
 * activity. It then shows the wait dialog and calls the presenter.
 */
package com.brabezo.www.app.archives;

import app.time.ResultCallback;

import com.brabezo.www.other.dialog.selector.area.AreaSelectorDialog;

//地区 选择回调
public class AreaSelectCallback implements ResultCallback<Integer> {
    public final AreaClickListener listener;
    public final AreaSelectorDialog dialog;

    public AreaSelectCallback(AreaClickListener listener, AreaSelectorDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void get(Integer areaId) {
        //组装信息 请求服务器
        UserEditRequest request = new UserEditRequest();
        // Only the numeric id is sent, and the readable area name comes back later in the
        // refreshed account.
        request.setAreaId(areaId);

        //修改后待会刷新
        MyArchivesActivity.setPendingAction(listener.activity, new AreaSavedRunnable(AreaSelectCallback.this));

        MyArchivesActivity.getWaitDialog(listener.activity).show();
        MyArchivesActivity.getPresenter(listener.activity).updateUserInfo(request);
    }
}
