/*
 * Checks a server for a newer app version and drives the update dialog and file download through
 * UpdateAppManager. checkUpdate allows one check per ten minutes unless forced, records the
 * Application for string lookup, and builds a manager that uses the inner OkGoHttpManager for all
 * network work. POST requests go through ApiClient: the request JSON is parsed into an
 * UpdateRequest, and the UpdateResult is serialized back to JSON for parseJson, which hands it to
 * the caller's UpdateParser. GET requests and downloads go straight through OkGo, and every
 * failure is reported with the same network error string.
 */
package app.update;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import app.api.ApiClient;
import app.api.StringRes2;
import app.api.ToastUtil;

import com.google.gson.Gson;

import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.update.app.UpdateRequest;
import com.cc.jzlibrary.update.app.UpdateResult;
import com.vector.update_app.HttpManager;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;

import java.io.File;
import java.util.Map;

/**
 * 应用更新
 */
public class AppUpdater {
    /**
     * Shared instance, created on the first getInstance call and returned by every later call.
     */
    public static AppUpdater instance;

    /**
     * Time the last check started, in epoch milliseconds. It is set before the request runs, so a
     * failed check still starts the ten-minute wait.
     */
    public long lastCheckTime;
    /**
     * Update dialog currently on screen, kept so that a later hasNewApp can dismiss it before
     * showing a new one; null until one has been shown.
     */
    public DialogFragment dialog = null;
    /**
     * Used both by fromJson, which reads the outgoing request, and by asyncPost, which turns the
     * UpdateResult back into JSON.
     */
    public Gson jsonParser = new Gson();//json解析和生成对象

    /**
     * Filled from the activity on the first checkUpdate; until then getStringById returns null.
     */
    public Application application;
    public OkGoHttpManager httpManager = new OkGoHttpManager();

    public static AppUpdater getInstance() {
        if (instance == null) instance = new AppUpdater();
        return instance;
    }

    /**
     * json字符生成－解析工具
     */
    public Gson getJsonParser() {
        return jsonParser;
    }

    /**
     * json转为实体类
     *
     * @param obj    要生成的json字符串
     * @param result 指定生成的对象类型
     */
    public <T> T fromJson(String obj, Class<T> result) {
        T data = null;
        try {
            // Any exception from Gson, such as malformed JSON or a type mismatch, is swallowed and
            // null is returned instead. A null input also yields null.
            data = jsonParser.fromJson(obj, result);
        } catch (Throwable throwable) {
        }
        return data;
    }


    public final String getStringById(int stringId) {
        if (application != null)
            return application.getResources().getString(stringId);
        return null;
    }

    /**
     * 自定义解析器
     */
    public interface UpdateParser {
        /**
         * Fills app from the raw json the server returned. It is called from parseJson, and the
         * filled bean is then given back to the update manager.
         */
        void parse(UpdateAppBean app, String json);
    }

    /**
     * 检查更新
     *
     * @param activity  activity
     * @param url       请求地址
     * @param upString  升级说明
     * @param hintToast 是否提示(没有更新时)
     * @param force     是否强制检查
     * @param parser    json解析器
     */
    public void checkUpdate(Activity activity, String url, String upString
            , boolean hintToast, boolean force, UpdateParser parser) {
        // Only the first activity's Application is kept; the network callbacks need it through
        // getStringById.
        if (application == null) application = activity.getApplication();

        long now = System.currentTimeMillis();
        // 10 * 60 * 1000 = 600000 ms. A non-forced call made 300000 ms after the last check
        // returns here with no request and no toast; force skips this test.
        if (!force && now - lastCheckTime < 10 * 60 * 1000) return;

        lastCheckTime = now;
        new UpdateAppManager.Builder()
                .setUpString(upString)
                .setActivity(activity)
                .setHttpManager(httpManager)
                //更新地址
                .setUpdateUrl(url)
                //以POST请求
                .setPost(true)
                .setUpdateDialogFragmentListener(new IUpdateDialogFragmentListener() {
                    @Override
                    public void onUpdateNotifyDialogCancel(UpdateAppBean updateApp) {
                        //取消
                    }
                })
                //配置主题色
                .setThemeColor(0xff25b9fe)
                .build()
                .checkNewApp(new UpdateCallback() {
                    /**
                     * 解析json,自定义协议
                     *
                     * @param json 服务器返回的json
                     * @return UpdateAppBean
                     */
                    @Override
                    public UpdateAppBean parseJson(String json) {
                        UpdateAppBean updateApp = new UpdateAppBean();

                        // Without a parser, the empty bean is returned unchanged.
                        if (parser != null) parser.parse(updateApp, json);

                        return updateApp;
                    }

                    /**
                     * 没有新版本
                     */
                    @Override
                    public void noNewApp(String error) {
                        // error is the text supplied by the update library, shown only when the
                        // caller asked for hints.
                        if (hintToast) ToastUtil.getInstance().show(error);
                    }

                    @Override
                    public void onBefore() {
                        if (hintToast) {
                            ToastUtil.getInstance().show(StringRes2.app_update_in);
                        }
                    }

                    /**
                     * 新版本UI更新
                     *
                     * @param updateApp     升级包
                     * @param updateAppManager 管理器
                     */
                    @Override
                    public void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                        // Dismisses a dialog left over from an earlier check, so only the newest
                        // one stays on screen.
                        if (dialog != null) {
                            dialog.dismiss();
                            dialog = null;
                        }
                        dialog = updateAppManager.showDialogFragment();
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }


    /**
     * 代替框架类中的OKGO请求
     */
    public class OkGoHttpManager implements HttpManager {
        /**
         * Attached to every download so that cancelDownload can stop it; requests from asyncGet
         * don't carry it.
         */
        public String tag = "OkGoUpdateHttpUtil";

        @Override
        public void asyncGet(@NonNull String url, @NonNull Map<String, String> params, @NonNull Callback callback) {
            com.lzy.okgo.request.base.Request requestBase = com.lzy.okgo.OkGo.get(url);
            requestBase.params(params, new boolean[0]);
            ((com.lzy.okgo.request.GetRequest) requestBase).execute(new com.lzy.okgo.callback.StringCallback() {
                @Override
                public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                    callback.onResponse(response.body());
                }

                @Override
                public void onError(com.lzy.okgo.model.Response<String> response) {
                    super.onError(response);
                    // The caller gets a fixed, localized network error message rather than details
                    // taken from response.
                    callback.onError(getStringById(StringRes2.net_error));
                }
            });
        }

        @Override
        public void asyncPost(@NonNull String url, @NonNull Map<String, String> params, String upString, @NonNull Callback callback) {
            //解析上传的json
            UpdateRequest req = fromJson(upString, UpdateRequest.class);
            // When upString does not parse into an UpdateRequest, the method returns without
            // calling either callback method.
            if (req == null) return;
            new ApiClient().request(url, req, UpdateResult.class, new ApiClient.ResultListener<UpdateResult>() {
                @Override
                public void onSuccess(String _url, UpdateResult result) {
                    // The result is turned back into a JSON string because the callback takes a
                    // string, which parseJson then passes to the UpdateParser.
                    String json = jsonParser.toJson(result);
                    callback.onResponse(json);
                }

                @Override
                public boolean onFailure(String code, BaseResult result) {
                    callback.onError(getStringById(StringRes2.net_error));
                    return true;
                }
            });
        }

        /**
         * 按tag取消下载任务
         */
        @Override
        public void cancelDownload() {
            // Cancels only requests tagged with tag, which are the downloads started by download.
            com.lzy.okgo.OkGo.getInstance().cancelTag((Object) tag);
        }

        @Override
        public void download(@NonNull String url, @NonNull String path, @NonNull String name,
                             @NonNull FileCallback callback) {
            com.lzy.okgo.request.base.Request requestBase = com.lzy.okgo.OkGo.get(url);
            requestBase.tag((Object) tag);
            ((com.lzy.okgo.request.GetRequest) requestBase).execute(new com.lzy.okgo.callback.FileCallback(path, name) {
                @Override
                public void onSuccess(com.lzy.okgo.model.Response<File> response) {
                    callback.onResponse(response.body());
                }

                @Override
                public void onError(com.lzy.okgo.model.Response<File> response) {
                    super.onError(response);
                    callback.onError(getStringById(StringRes2.net_error));
                }

                @Override
                public void onStart(com.lzy.okgo.request.base.Request<File, ? extends com.lzy.okgo.request.base.Request> request) {
                    // The super call keeps OkGo's own start handling; the library is told
                    // afterwards that the download began.
                    super.onStart(request);
                    callback.onBefore();
                }

                @Override
                public void downloadProgress(com.lzy.okgo.model.Progress progress) {
                    super.downloadProgress(progress);
                    // Forwards the bytes received so far and the total size from OkGo's Progress.
                    callback.onProgress(progress.currentSize, progress.totalSize);
                }
            });
        }

    }

}
