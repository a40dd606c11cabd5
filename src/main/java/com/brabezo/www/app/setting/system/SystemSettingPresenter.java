/*
 * Measures and clears the application's cache directory on a background thread, and reports each
 * result to a LoadingListener on the UI thread. The calculating and clearing flags keep the two
 * jobs apart: each public entry returns at once while either job is running. Each flag is reset
 * only inside its UI-thread callback. The destroyed flag is set on the ON_DESTROY lifecycle event.
 * It cuts the size walk short and suppresses the UI callback once background work finishes.
 */
package com.brabezo.www.app.setting.system;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.result.item.LoadingListener;
import app.time.FileUtils;

import com.cc.jzlibrary.mvp.BasePresenter;
import com.brabezo.www.MyApplication;

import java.io.File;

/**
 * 系统设置Presenter
 */
public class SystemSettingPresenter extends BasePresenter {

    public LoadingListener view;
    public boolean calculating = false;
    public boolean clearing = false;
    public boolean destroyed = false;
    public File cacheDir;

    public SystemSettingPresenter(LoadingListener view) {
        this.view = view;
        cacheDir = MyApplication.getInstance().getCacheDir();
    }

    /**
     * 计算缓存大小
     */
    public void calculateCacheSize() {
        // A request that arrives while a size walk or a delete is in flight is dropped, not
        // queued.
        if (calculating || clearing) {
            return;
        }
        calculating = true;

        runInBackground(new Runnable() {
            @Override
            public void run() {
                final long size = computeFileSize(cacheDir);
                // Once destroyed, the size is discarded and calculating stays true, so no later
                // call on this presenter starts another walk.
                if (destroyed) {
                    return;
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null)
                            view.onProgress(size);
                        calculating = false;
                    }
                });
            }
        });
    }

    /**
     * Recursively sums file lengths in bytes. A missing path gives 0, and a directory whose
     * listFiles returns null adds 0. The destroyed check inside the loop stops the walk early and
     * returns only the partial sum gathered so far.
     */
    public final long computeFileSize(File file) {
        long result = 0L;
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null) {
                    for (File son : files) {
                        if (destroyed) {
                            break;
                        }
                        result += computeFileSize(son);
                    }
                }
            } else {
                result = file.length();
            }
        }
        return result;
    }


    /**
     * 清空缓存
     */
    public void clearCache() {
        if (clearing || calculating) {
            return;
        }
        clearing = true;

        runInBackground(new Runnable() {
            @Override
            public void run() {
                new FileUtils().deleteRecursively(cacheDir);
                // The delete has already run by this point; only the UI notification is skipped
                // after destroy, and clearing stays true.
                if (destroyed) {
                    return;
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // onDismiss is called before onProgress(0), which reports the emptied
                        // cache as zero bytes.
                        if (view != null)
                            view.onDismiss();
                        if (view != null)
                            view.onProgress(0);
                        clearing = false;
                    }
                });
            }
        });
    }


    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, Lifecycle.Event event) {
        super.onStateChanged(source, event);

        switch (event) {
            case ON_DESTROY:
                destroyed = true;
                break;
            default:
                break;
        }
    }
}
