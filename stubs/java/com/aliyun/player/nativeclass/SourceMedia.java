// Stand-in helper of the Aliyun player and downloader (not an SDK class): resolves a UrlSource or VidAuth to its tracks and URLs, opens a URL or file, reads an MP4's duration and builds the ErrorInfo of a failure.
package com.aliyun.player.nativeclass;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class SourceMedia {
    private static final OkHttpClient client = new OkHttpClient();
    private static final Pattern DEFINITION_ENTRY = Pattern.compile("^([A-Za-z0-9_]+)=(.+)$");

    public final MediaInfo info = new MediaInfo();
    private final List<String> urls = new ArrayList<>();
    /** Null when resolved. */
    public String error;

    private SourceMedia() {
    }

    /** Parses the source; does no I/O. */
    public static SourceMedia resolve(Object source) {
        SourceMedia media = new SourceMedia();
        if (source instanceof UrlSource) {
            String uri = ((UrlSource) source).getUri();
            if (TextUtils.isEmpty(uri)) media.error = "播放地址为空";
            else media.addTrack(null, uri);
        } else if (source instanceof VidAuth) {
            VidAuth vidAuth = (VidAuth) source;
            String playAuth = vidAuth.getPlayAuth() == null ? "" : vidAuth.getPlayAuth().trim();
            // The SDK passes the vid and play auth to the VOD service to get its play info, but no
            // request is made here. Only the play auth entries that are a path starting with "/"
            // or contain "://" become tracks. They are kept in the order they appear, and each
            // track's index is its position among the kept entries.
            for (String entry : playAuth.split("\\s+")) {
                Matcher matcher = DEFINITION_ENTRY.matcher(entry);
                String definition = matcher.matches() ? matcher.group(1) : null;
                String url = matcher.matches() ? matcher.group(2) : entry;
                if (url.startsWith("/") || url.contains("://")) media.addTrack(definition, url);
            }
            if (media.urls.isEmpty()) {
                media.error = "视频" + vidAuth.getVid() + "：播放凭证中没有媒体地址，且无法连接点播服务";
            }
        } else {
            media.error = "没有数据源";
        }
        return media;
    }

    private void addTrack(String definition, String url) {
        TrackInfo track = new TrackInfo();
        track.index = urls.size();
        track.vodDefinition = definition;
        String path = Uri.parse(url).getPath();
        int dot = path == null ? -1 : path.lastIndexOf('.');
        track.vodFormat = dot < 0 || path.indexOf('/', dot) >= 0 ? null : path.substring(dot + 1).toLowerCase();
        info.trackInfos.add(track);
        urls.add(url);
    }

    public String url(int index) {
        return index >= 0 && index < urls.size() ? urls.get(index) : null;
    }

    /**
     * Reads the duration of the first track into info; false if it cannot be read. Tries the
     * platform's MediaMetadataRetriever, then the MP4 header itself.
     */
    public boolean readDuration() {
        String url = url(0);
        if (url == null) return false;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (isHttp(url)) retriever.setDataSource(url, new HashMap<String, String>());
            else retriever.setDataSource(filePath(url));
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (value != null) {
                info.duration = Long.parseLong(value);
                return true;
            }
        } catch (RuntimeException ignored) {
            // not readable this way; the MP4 header is tried below
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        try (Stream stream = open(url)) {
            long duration = mp4Duration(new DataInputStream(stream.in));
            if (duration < 0) return false;
            info.duration = duration;
            return true;
        } catch (IOException e) {
            error = e.getMessage();
            return false;
        }
    }

    /** Duration in ms from the movie header ("moov"/"mvhd") of an MP4 stream, or -1. */
    private static long mp4Duration(DataInputStream in) throws IOException {
        long moovEnd = Long.MAX_VALUE;
        long offset = 0;
        try {
            while (offset < moovEnd) {
                long size = in.readInt() & 0xffffffffL;
                String type = new String(new byte[]{in.readByte(), in.readByte(), in.readByte(), in.readByte()}, "ISO-8859-1");
                long header = 8;
                if (size == 1) {
                    size = in.readLong();
                    header = 16;
                }
                if (type.equals("moov")) {
                    moovEnd = offset + size;
                    offset += header;
                    continue;
                }
                if (type.equals("mvhd") && moovEnd != Long.MAX_VALUE) {
                    int version = in.readByte();
                    in.skipBytes(3);
                    in.skipBytes(version == 1 ? 16 : 8);
                    long timescale = in.readInt() & 0xffffffffL;
                    long duration = version == 1 ? in.readLong() : in.readInt() & 0xffffffffL;
                    return timescale == 0 ? -1 : duration * 1000 / timescale;
                }
                if (size < header) return -1;
                skipFully(in, size - header);
                offset += size;
            }
        } catch (EOFException e) {
            return -1;
        }
        return -1;
    }

    private static void skipFully(InputStream in, long count) throws IOException {
        while (count > 0) {
            long skipped = in.skip(count);
            if (skipped <= 0) {
                if (in.read() < 0) throw new EOFException();
                skipped = 1;
            }
            count -= skipped;
        }
    }

    private static boolean isHttp(String url) {
        return url.startsWith("http://") || url.startsWith("https://");
    }

    private static String filePath(String url) {
        return url.startsWith("file://") ? Uri.parse(url).getPath() : url;
    }

    /** Opens an http(s) URL, a file:// URL or a file path. */
    public static Stream open(String url) throws IOException {
        if (isHttp(url)) {
            Call call = client.newCall(new Request.Builder().url(url).build());
            Response response = call.execute();
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                response.close();
                throw new IOException("请求失败(HTTP " + response.code() + ")：" + url);
            }
            return new Stream(body.byteStream(), body.contentLength(), call);
        }
        File file = new File(filePath(url));
        if (!file.isFile()) throw new FileNotFoundException(file.getPath());
        return new Stream(new FileInputStream(file), file.length(), null);
    }

    public static ErrorInfo errorInfo(int code, String message) {
        ErrorInfo error = new ErrorInfo();
        error.setCode(code);
        error.setMsg(message);
        return error;
    }

    /** An opened media: its bytes, its length (-1 if unknown) and the HTTP call to cancel, if any. */
    public static final class Stream implements Closeable {
        public final InputStream in;
        public final long length;
        private final Call call;

        Stream(InputStream in, long length, Call call) {
            this.in = in;
            this.length = length;
            this.call = call;
        }

        public void cancel() {
            if (call != null) call.cancel();
        }

        @Override
        public void close() throws IOException {
            in.close();
        }
    }
}
