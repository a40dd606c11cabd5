// Stand-in for update-app's HttpManager (com.vector.update_app, not served here): the network calls the app hands in for the check and the APK download.
package com.vector.update_app;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.Map;

public interface HttpManager {

    void asyncGet(@NonNull String url, @NonNull Map<String, String> params, @NonNull Callback callback);

    /** upString is the request body the builder was given. */
    void asyncPost(@NonNull String url, @NonNull Map<String, String> params, String upString, @NonNull Callback callback);

    void download(@NonNull String url, @NonNull String path, @NonNull String name, @NonNull FileCallback callback);

    void cancelDownload();

    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }

    interface FileCallback {
        /** Bytes received so far and the total (-1 when unknown). */
        void onProgress(long current, long total);

        void onError(String error);

        void onResponse(File file);

        void onBefore();
    }
}
