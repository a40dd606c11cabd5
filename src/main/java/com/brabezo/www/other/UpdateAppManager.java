/*
 * Checks for a new app version by sending the installed version and a fixed app id to the update
 * endpoint through AppUpdater. It then fills AppUpdater's UpdateAppBean from the server's reply.
 * get() hands out one lazily created instance, and the one-argument checkUpdate calls the full one
 * with both flags false.
 */
package com.brabezo.www.other;

import android.app.Activity;

import app.navigation.ApiUrls;
import app.update.AppUpdater;
import support.lib.tools.AppVersion;

import com.cc.jzlibrary.update.app.UpdateRequest;
import com.cc.jzlibrary.update.app.UpdateResult;
import com.vector.update_app.UpdateAppBean;

public class UpdateAppManager {

    public static UpdateAppManager instance;

    public static UpdateAppManager get() {
        if (instance == null) {
            instance = new UpdateAppManager();
        }
        return instance;
    }

    /**
     * Defaults: isPost and autoInstall are false; AppUpdater takes them as hintToast and force, so
     * no toast when there is no update, and a check within ten minutes of the last is dropped.
     */
    public void checkUpdate(Activity activity) {
        checkUpdate(activity, false, false);
    }

    /**
     * Builds an UpdateRequest from the version AppVersion reads off activity and the app id "1",
     * and serializes it with AppUpdater's own JSON parser. isPost and autoInstall are passed
     * through unchanged.
     */
    public void checkUpdate(Activity activity, boolean isPost, boolean autoInstall) {
        String appId = "1";
        UpdateRequest request = new UpdateRequest(new AppVersion().getVersion(activity), appId);
        String json = AppUpdater.getInstance().getJsonParser().toJson(request);
        AppUpdater.getInstance().checkUpdate(activity, ApiUrls.appUpdateUrl, json, isPost, autoInstall, new AppUpdater.UpdateParser() {
            @Override
            public void parse(UpdateAppBean bean, String response) {
                // The response is parsed as UpdateResult. When it or its item is null, the bean is
                // left as AppUpdater passed it, so this parser marks no update in that case.
                UpdateResult result = AppUpdater.getInstance().fromJson(response, UpdateResult.class);
                if (result != null && result.getItem() != null) {
                    UpdateResult.Item item = result.getItem();
                    // Marks the bean with the string "Yes" and copies the file URL, change log and
                    // version from the item.
                    bean.setUpdate("Yes");
                    bean.setApkFileUrl(item.getUrl());
                    bean.setUpdateLog(item.getContent());
                    bean.setNewVersion(item.getVer());
                }
            }
        });
    }

}
