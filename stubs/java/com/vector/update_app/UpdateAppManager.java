// Stand-in for update-app's UpdateAppManager (com.vector.update_app, not served here): runs the check through the app's HttpManager and shows the update dialog.
package com.vector.update_app;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.vector.update_app.listener.IUpdateDialogFragmentListener;

import java.util.HashMap;
import java.util.Map;

public class UpdateAppManager {
    final Activity activity;
    final HttpManager httpManager;
    final String updateUrl;
    final String upString;
    final boolean post;
    final int themeColor;
    final IUpdateDialogFragmentListener dialogFragmentListener;
    UpdateAppBean updateApp;

    UpdateAppManager(Builder builder) {
        activity = builder.activity;
        httpManager = builder.httpManager;
        updateUrl = builder.updateUrl;
        upString = builder.upString;
        post = builder.post;
        themeColor = builder.themeColor;
        dialogFragmentListener = builder.dialogFragmentListener;
    }

    /**
     * onBefore, then the request; on the answer onAfter, parseJson and hasNewApp or noNewApp. A
     * failed request reaches noNewApp with the HttpManager's error text.
     */
    public void checkNewApp(final UpdateCallback callback) {
        callback.onBefore();
        HttpManager.Callback answer = new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                callback.onAfter();
                UpdateAppBean bean = callback.parseJson(result);
                if (bean != null && bean.isUpdate()) {
                    updateApp = bean;
                    callback.hasNewApp(bean, UpdateAppManager.this);
                } else {
                    callback.noNewApp("没有新版本");
                }
            }

            @Override
            public void onError(String error) {
                callback.onAfter();
                callback.noNewApp(error);
            }
        };
        Map<String, String> params = new HashMap<>();
        if (post) {
            httpManager.asyncPost(updateUrl, params, upString, answer);
        } else {
            httpManager.asyncGet(updateUrl, params, answer);
        }
    }

    /**
     * Shows the version and notes with update and later buttons. Returns null when the activity
     * cannot host a dialog fragment (not a FragmentActivity, finishing, or nothing found yet).
     */
    public DialogFragment showDialogFragment() {
        if (updateApp == null || !(activity instanceof FragmentActivity) || activity.isFinishing()) return null;
        FragmentActivity host = (FragmentActivity) activity;
        if (host.getSupportFragmentManager().isStateSaved()) return null;
        UpdateDialogFragment dialog = new UpdateDialogFragment();
        dialog.manager = this;
        dialog.show(host.getSupportFragmentManager(), "update_app_dialog");
        return dialog;
    }

    public static class Builder {
        Activity activity;
        HttpManager httpManager;
        String updateUrl;
        String upString;
        boolean post;
        int themeColor = 0xff3f51b5;
        IUpdateDialogFragmentListener dialogFragmentListener;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        /** The body handed to HttpManager.asyncPost. */
        public Builder setUpString(String upString) {
            this.upString = upString;
            return this;
        }

        public Builder setPost(boolean post) {
            this.post = post;
            return this;
        }

        public Builder setThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public Builder setUpdateDialogFragmentListener(IUpdateDialogFragmentListener listener) {
            this.dialogFragmentListener = listener;
            return this;
        }

        /** Activity, HttpManager and update URL are required. */
        public UpdateAppManager build() {
            if (activity == null || httpManager == null || updateUrl == null) {
                throw new NullPointerException("activity, httpManager and updateUrl must be set");
            }
            return new UpdateAppManager(this);
        }
    }
}
