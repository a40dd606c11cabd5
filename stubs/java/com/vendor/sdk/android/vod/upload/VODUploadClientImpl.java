// Stand-in for the VOD upload client's VODUploadClientImpl (com.vendor.sdk.android.vod.upload, not served here): sends each queued file in turn as the body of an HTTP POST to its upload address (with headers X-Upload-Auth and X-Vod-Title), reporting start, progress, success, failure and a refused auth (401/403) to the callback.
package com.vendor.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vendor.sdk.android.vod.upload.model.UploadFileInfo;
import com.vendor.sdk.android.vod.upload.model.VodInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

public class VODUploadClientImpl implements VodUploadClient {
    private static final OkHttpClient client = new OkHttpClient();
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<UploadFileInfo> files = new ArrayList<>();
    private VODUploadCallback callback;
    /** Bumped by start and stop; reports of an older run are dropped. */
    private volatile int generation;
    private volatile Call call;
    private UploadFileInfo sending;
    private String uploadAuth;
    private String uploadAddress;

    public VODUploadClientImpl(Context context) {
    }

    @Override
    public void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public synchronized void addFile(String filePath, VodInfo vodInfo) {
        files.add(new UploadFileInfo(filePath, vodInfo));
    }

    @Override
    public void start() {
        final int gen = ++generation;
        main.post(() -> next(gen));
    }

    @Override
    public void stop() {
        generation++;
        Call current = call;
        if (current != null) current.cancel();
    }

    @Override
    public synchronized void setUploadAuthAndAddress(UploadFileInfo uploadFileInfo, String uploadAuth, String uploadAddress) {
        if (uploadFileInfo != sending) return;
        this.uploadAuth = uploadAuth;
        this.uploadAddress = uploadAddress;
    }

    /** Starts the first file still queued; runs on the main thread. */
    private void next(final int gen) {
        final UploadFileInfo info;
        synchronized (this) {
            if (gen != generation || files.isEmpty()) return;
            info = files.get(0);
            sending = info;
            uploadAuth = null;
            uploadAddress = null;
        }
        if (callback != null) callback.onUploadStarted(info);
        final String auth;
        final String address;
        synchronized (this) {
            auth = uploadAuth;
            address = uploadAddress;
        }
        new Thread(() -> send(gen, info, auth, address), "VODUpload").start();
    }

    private void send(final int gen, final UploadFileInfo info, String auth, String address) {
        final File file = new File(info.getFilePath());
        if (!file.isFile()) {
            failed(gen, info, "FileNotExist", "no file " + file);
            return;
        }
        if (address == null || !(address.startsWith("http://") || address.startsWith("https://"))) {
            failed(gen, info, "InvalidUploadAddress", "upload address is not a URL: " + address);
            return;
        }
        String title = info.getVodInfo() != null && info.getVodInfo().getTitle() != null ? info.getVodInfo().getTitle() : file.getName();
        Request.Builder request = new Request.Builder().url(address)
                .header("X-Vod-Title", encode(title))
                .post(new ProgressBody(gen, info, file));
        if (auth != null) request.header("X-Upload-Auth", auth);
        try {
            call = client.newCall(request.build());
            try (Response response = call.execute()) {
                if (response.isSuccessful()) {
                    post(gen, () -> {
                        synchronized (this) {
                            files.remove(info);
                        }
                        if (callback != null) callback.onUploadSucceed(info);
                        next(gen);
                    });
                } else if (response.code() == 401 || response.code() == 403) {
                    post(gen, () -> {
                        if (callback != null) callback.onUploadTokenExpired();
                    });
                } else {
                    failed(gen, info, "HTTP_" + response.code(), response.message());
                }
            }
        } catch (IOException | IllegalArgumentException e) {
            failed(gen, info, "UploadError", String.valueOf(e.getMessage()));
        } finally {
            call = null;
        }
    }

    private void failed(int gen, final UploadFileInfo info, final String code, final String message) {
        post(gen, () -> {
            if (callback != null) callback.onUploadFailed(info, code, message);
        });
    }

    private void post(final int gen, final Runnable action) {
        main.post(() -> {
            if (gen == generation) action.run();
        });
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The file's bytes, reporting progress as they are written. */
    private class ProgressBody extends RequestBody {
        private final int gen;
        private final UploadFileInfo info;
        private final File file;

        ProgressBody(int gen, UploadFileInfo info, File file) {
            this.gen = gen;
            this.info = info;
            this.file = file;
        }

        @Override
        public MediaType contentType() {
            return OCTET_STREAM;
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = file.length();
            long sent = 0;
            long lastReport = 0;
            try (InputStream in = new FileInputStream(file)) {
                byte[] buffer = new byte[64 * 1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    sink.write(buffer, 0, read);
                    sent += read;
                    long now = System.currentTimeMillis();
                    // At most one report every 200 ms, plus the last one.
                    if (now - lastReport >= 200 || sent == total) {
                        lastReport = now;
                        final long uploaded = sent;
                        post(gen, () -> {
                            if (callback != null) callback.onUploadProgress(info, uploaded, total);
                        });
                    }
                }
            }
        }
    }
}
