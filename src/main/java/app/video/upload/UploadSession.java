/*
 * Binds one UploadFile to the client built for it and to the manager running the queue. get
 * receives the upload credentials as a Vod, which may be null: it installs an UploadCallback,
 * queues the file path with the path as its title, starts the client and marks the file current.
 */
package app.video.upload;

import androidx.annotation.Nullable;

import com.vendor.sdk.android.vod.upload.VodUploadClient;
import com.vendor.sdk.android.vod.upload.model.VodInfo;

import com.brabezo.www.app.video.release.UploadFile;
import com.brabezo.www.app.video.release.Vod;

import app.time.ResultCallback;
import app.time.Tracker;

public class UploadSession implements ResultCallback<Vod> {
    public final UploadManager uploadManager;
    public final VodUploadClient client;
    public final UploadFile file;

    public UploadSession(UploadManager uploadManager, VodUploadClient client, UploadFile file) {
        this.uploadManager = uploadManager;
        this.client = client;
        this.file = file;
    }

    // 10秒之后重新试试
    public final void retryLater() {
        long delaySeconds = 10;
        // 10 × 1000 = 10000 ms before RetryTask runs on the queue's worker handler.
        uploadManager.getQueue().getWorkerHandler().postDelayed(new RetryTask(this), delaySeconds * 1000);
        Tracker.log(uploadManager.tag, "提交了延时后重新下载");
    }

    // 回调
    @Override
    public void get(@Nullable Vod t) {
        UploadCallback callback = new UploadCallback(this, t);
        client.init(callback);
        String path = file.getFilePath();

        file.setVodUploadClient(client);

        VodInfo info = new VodInfo();
        info.setTitle(path);
        client.addFile(path, info);
        client.start();
        uploadManager.current = file;
    }

}
