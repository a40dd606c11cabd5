// Stand-in for OkGo's FileCallback (com.lzy.okgo, not served here): saves the body to dir/name with progress.
package com.lzy.okgo.callback;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * OkGo's FileCallback takes the file name from a Content-Disposition header before trying the URL;
 * this stub never reads response headers, so a server-supplied name is ignored.
 */
public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) throw new IOException("empty body");
        String name = destFileName;
        if (name == null || name.isEmpty()) {
            // Without a name the last path segment of the URL is used.
            String path = response.request().url().encodedPath();
            name = path.substring(path.lastIndexOf('/') + 1);
            if (name.isEmpty()) name = "download";
        }
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        File file = new File(dir, name);

        long totalSize = body.contentLength();
        long currentSize = 0;
        Handler delivery = OkGo.getInstance().getDelivery();
        long lastReport = 0;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                currentSize += read;
                long now = System.currentTimeMillis();
                // At most one report every 100 ms, plus the last one.
                if (now - lastReport >= 100 || currentSize == totalSize) {
                    lastReport = now;
                    final Progress progress = new Progress();
                    progress.currentSize = currentSize;
                    progress.totalSize = totalSize;
                    delivery.post(new Runnable() {
                        @Override
                        public void run() {
                            downloadProgress(progress);
                        }
                    });
                }
            }
        }
        return file;
    }
}
