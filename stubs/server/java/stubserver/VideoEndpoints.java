// Part of the stand-in for the app's backend server: the video endpoints (list, view, view count,
// user meta, comments, user info, keywords, release, upload auth, edit, delete, audit) and the VOD
// upload address the upload client posts a file to. Tables: "videos" (short type 1 and VIP type 2
// rows), "user_meta" (user_id, type, info_id: 1 follows a user, 2 a partner, 3 collects a video,
// 4 a goods, 5 likes a video), "comments", "keywords"; upload auths live in "upload_auths".
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

public class VideoEndpoints {

    // Paths of app.navigation.ApiUrls
    public static final String LISTS = "/api/video/lists/";                 // videoListsUrl
    public static final String PV = "/api/video/pv/";                       // videoPvUrl
    public static final String USER_META = "/api/user/meta/";               // userMetaUrl
    public static final String COMMENT_LISTS = "/api/comment/lists/";       // commentListsUrl
    public static final String COMMENT_ADD = "/api/comment/add/";           // commentAddUrl
    public static final String USER_INFO = "/api/user/info/";               // userInfoUrl
    public static final String KEYWORD_LISTS = "/api/keyword/lists/";       // keywordListsUrl
    public static final String ADD = "/api/video/add/";                     // videoAddUrl
    public static final String REFRESH_AUTH = "/api/video/refreshUploadAuth/"; // videoRefreshAuthUrl
    public static final String EDIT = "/api/video/edit/";                   // videoEditUrl
    public static final String DEL = "/api/video/del/";                     // videoDelUrl
    public static final String VIEW_VERIFY = "/api/video/view_verify/";     // videoViewVerifyUrl
    public static final String SET_VERIFY = "/api/video/set_verify/";       // videoSetVerifyUrl
    /** Upload address prefix handed out by ADD and REFRESH_AUTH; StubServer passes it to upload(). */
    public static final String UPLOAD = "/vod/upload/";
    /** How long an upload auth is good for, in seconds (0 or less: expired when issued). */
    public static long authSeconds = 3000;

    /** Int filters of VideoListRequest (0 = not set) and text filters (absent or "" = not set). */
    public static final String[] INT_FILTERS = {"user_id", "partner_id", "category_pid", "category_id", "year", "vod_status", "attr_1", "attr_2", "attr_3"};
    public static final String[] TEXT_FILTERS = {"type", "status", "is_private", "is_charge", "is_vip", "is_hot", "is_recommend"};

    public static void register(StubServer server) {
        Store store = server.store;
        addSampleFiles(store);
        server.route(LISTS, request -> list(store, request));
        server.route(PV, request -> {
            JsonObject video = video(store, request.getInt("v_id", 0));
            if (video == null) {
                return StubServer.fail("视频不存在");
            }
            add(video, "pv_total", 1);
            JsonObject count = new JsonObject();
            count.addProperty("count", video.get("pv_total").getAsInt());
            JsonArray item = new JsonArray();
            item.add(count);
            return StubServer.ok("成功", item);
        });
        server.route(USER_META, request -> userMeta(store, request));
        server.route(COMMENT_LISTS, request -> comments(store, request));
        server.route(COMMENT_ADD, request -> addComment(store, request));
        server.route(USER_INFO, request -> userInfo(store, request));
        server.route(KEYWORD_LISTS, request -> {
            List<JsonObject> rows = new ArrayList<>(store.table("keywords"));
            rows.sort((a, b) -> Integer.compare(b.get("num").getAsInt(), a.get("num").getAsInt()));
            return StubServer.page(rows, request);
        });
        server.route(ADD, request -> release(store, request));
        server.route(REFRESH_AUTH, request -> {
            JsonObject user = store.userFor(request);
            JsonObject video = store.find("videos", "videoId", String.valueOf(request.getString("VideoId")));
            if (user == null) {
                return StubServer.fail("请先登录");
            }
            if (video == null || video.get("user_id").getAsInt() != user.get("user_id").getAsInt()) {
                return StubServer.fail("视频不存在");
            }
            return StubServer.ok("成功", uploadAuth(store, request, video));
        });
        server.route(EDIT, request -> {
            JsonObject video = owned(store, request);
            String title = request.getString("title");
            if (video == null) {
                return StubServer.fail("您没有这个视频");
            }
            if (title == null || title.trim().isEmpty()) {
                return StubServer.fail("请输入视频标题");
            }
            video.addProperty("title", title.trim());
            return StubServer.ok("保存成功");
        });
        server.route(DEL, request -> {
            JsonObject video = owned(store, request);
            if (video == null) {
                return StubServer.fail("您没有这个视频");
            }
            store.table("videos").remove(video);
            return StubServer.ok("删除成功");
        });
        server.route(VIEW_VERIFY, request -> {
            JsonObject video = video(store, request.getInt("v_id", 0));
            if (!isVerifier(store, request)) {
                return StubServer.fail("没有审核权限");
            }
            return video == null ? StubServer.fail("视频不存在") : StubServer.ok("成功", decorate(store, request, video));
        });
        server.route(SET_VERIFY, request -> {
            JsonObject video = video(store, request.getInt("v_id", 0));
            int status = request.getInt("status", 0);
            if (!isVerifier(store, request)) {
                return StubServer.fail("没有审核权限");
            }
            if (video == null || (status != 2 && status != 5)) {
                return StubServer.fail(video == null ? "视频不存在" : "状态无效");
            }
            video.addProperty("status", status);
            if (request.has("pic")) {
                video.addProperty("pic", request.getString("pic"));
            }
            return StubServer.ok("审核完成");
        });
    }

    /**
     * Newest first, filtered by every filter set in the request and by keyword in the title.
     */
    public static JsonObject list(Store store, ApiRequest request) {
        String keyword = request.getString("keyword");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject video : store.table("videos")) {
            boolean match = keyword == null || text(video, "title").toLowerCase().contains(keyword.trim().toLowerCase());
            for (String key : INT_FILTERS) {
                int value = request.getInt(key, 0);
                match &= value == 0 || text(video, key).equals(String.valueOf(value))
                        || key.equals("category_id") && text(video, "category_pid").equals(String.valueOf(value)); // a VIP category holds its sub-categories
            }
            match &= number(video, "pid") == 0; // VIP episodes are listed in their series only
            for (String key : TEXT_FILTERS) {
                String value = request.getString(key);
                match &= value == null || value.isEmpty() || text(video, key).equals(value);
            }
            if (match) {
                rows.add(decorate(store, request, video));
            }
        }
        rows.sort((a, b) -> Long.compare(b.get("add_time").getAsLong() * 100000 + b.get("v_id").getAsLong(),
                a.get("add_time").getAsLong() * 100000 + a.get("v_id").getAsLong()));
        return StubServer.page(rows, request);
    }

    /**
     * The video with its play auth: the media address on this server, as the player stand-in takes it.
     */
    public static JsonObject view(Store store, ApiRequest request) {
        JsonObject video = video(store, request.getInt("v_id", 0));
        if (video == null) {
            return StubServer.fail("视频不存在");
        }
        JsonObject item = decorate(store, request, video);
        // Every seeded video plays the sample; a released one has media once its file is uploaded.
        String media = video.has("media") ? text(video, "media") : "0".equals(text(video, "vod_status")) ? null : "sample.mp4";
        if (media != null) {
            JsonObject meta = new JsonObject();
            meta.addProperty("VideoId", text(video, "videoId"));
            meta.addProperty("Title", text(video, "title"));
            meta.addProperty("Status", "Normal");
            meta.addProperty("Duration", video.has("media") ? number(video, "duration") : 15);
            meta.addProperty("CoverURL", text(item, "pic"));
            JsonObject vod = new JsonObject();
            vod.addProperty("PlayAuth", url(request, "/files/" + media));
            vod.addProperty("RequestId", UUID.randomUUID().toString());
            vod.add("VideoMeta", meta);
            item.add("vod_arr", vod);
        }
        return StubServer.ok("成功", item);
    }

    /**
     * Toggles the caller's mark of this type on info_id and keeps the counters in step.
     */
    public static JsonObject userMeta(Store store, ApiRequest request) {
        JsonObject user = store.userFor(request);
        int type = request.getInt("type", 0);
        int infoId = request.getInt("info_id", 0);
        if (user == null) {
            return StubServer.fail("请先登录");
        }
        if (type < 1 || type > 5 || infoId <= 0) {
            return StubServer.fail("请求无效");
        }
        int userId = user.get("user_id").getAsInt();
        JsonObject mark = meta(store, userId, type, infoId);
        int delta = mark == null ? 1 : -1;
        if (mark == null) {
            mark = new JsonObject();
            mark.addProperty("user_id", userId);
            mark.addProperty("type", type);
            mark.addProperty("info_id", infoId);
            mark.addProperty("add_time", Store.now());
            store.table("user_meta").add(mark);
        } else {
            store.table("user_meta").remove(mark);
        }
        JsonObject target = type == 1 ? store.find("users", "user_id", String.valueOf(infoId))
                : type == 3 || type == 5 ? video(store, infoId) : null;
        if (target != null) {
            add(target, type == 1 ? "fans_total" : type == 3 ? "collect_total" : "give_total", delta);
        }
        return StubServer.ok(delta > 0 ? "操作成功" : "已取消");
    }

    public static JsonObject comments(Store store, ApiRequest request) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject comment : store.table("comments")) {
            boolean match = !request.has("type") || text(comment, "type").equals(request.getString("type"));
            for (String key : new String[]{"info_id", "goods_id", "user_id", "grade_level"}) {
                int value = request.getInt(key, 0);
                match &= value == 0 || text(comment, key).equals(String.valueOf(value));
            }
            if (match) {
                JsonObject row = comment.deepCopy();
                row.addProperty("add_time_str", Store.format(text(comment, "add_time")));
                JsonObject author = store.find("users", "user_id", text(comment, "user_id"));
                if (author != null) {
                    row.add("user_arr", publicUser(request, author));
                }
                rows.add(0, row);
            }
        }
        return StubServer.page(rows, request);
    }

    public static JsonObject addComment(Store store, ApiRequest request) {
        if ("2".equals(request.getString("type"))) { // evaluations of mall orders
            return OrderEndpoints.withUser(store, request, OrderEndpoints::evaluate);
        }
        JsonObject user = store.userFor(request);
        String content = request.getString("content");
        if (user == null) {
            return StubServer.fail("请先登录");
        }
        if (content == null || content.trim().isEmpty()) {
            return StubServer.fail("请输入评论内容");
        }
        JsonObject comment = request.body.deepCopy();
        comment.addProperty("comment_id", store.nextId("comments", "comment_id"));
        comment.addProperty("user_id", user.get("user_id").getAsInt());
        comment.addProperty("content", content.trim());
        comment.addProperty("add_time", Store.now());
        store.table("comments").add(comment);
        // Type "1" comments are on videos (short and VIP).
        JsonObject video = "1".equals(request.getString("type")) ? video(store, request.getInt("info_id", 0)) : null;
        if (video != null) {
            add(video, "comment_total", 1);
        }
        return StubServer.ok("评论成功");
    }

    /**
     * A user's public profile with the counters of their published short videos.
     */
    public static JsonObject userInfo(Store store, ApiRequest request) {
        JsonObject user = store.find("users", "user_id", String.valueOf(request.getInt("user_id", 0)));
        if (user == null) {
            return StubServer.fail("用户不存在");
        }
        JsonObject item = publicUser(request, user);
        for (String key : new String[]{"grade", "sex", "grade_str", "sex_str"}) {
            if (user.has(key)) {
                item.add(key, user.get(key));
            }
        }
        int count = 0;
        int give = 0;
        int pv = 0;
        for (JsonObject video : store.table("videos")) {
            if (text(video, "user_id").equals(text(user, "user_id")) && "1".equals(text(video, "type")) && "2".equals(text(video, "status"))) {
                count++;
                give += number(video, "give_total");
                pv += number(video, "pv_total");
            }
        }
        item.addProperty("video_count", count);
        item.addProperty("fans_total", number(user, "fans_total"));
        item.addProperty("give_total", give);
        item.addProperty("pv_total", pv);
        return StubServer.ok("成功", item);
    }

    /**
     * A new short video of the caller, waiting for its file: status 1 (to be audited), vod_status 0.
     */
    public static JsonObject release(Store store, ApiRequest request) {
        JsonObject user = store.userFor(request);
        String title = request.getString("Title");
        if (user == null) {
            return StubServer.fail("请先登录");
        }
        if (title == null || title.trim().isEmpty()) {
            return StubServer.fail("请输入视频标题");
        }
        JsonObject video = new JsonObject();
        int vId = store.nextId("videos", "v_id");
        video.addProperty("v_id", vId);
        video.addProperty("user_id", user.get("user_id").getAsInt());
        video.addProperty("type", 1);
        video.addProperty("status", 1);
        video.addProperty("vod_status", 0);
        video.addProperty("title", title.trim());
        video.addProperty("videoId", "vod" + vId + "x" + Long.toHexString(System.nanoTime()));
        video.addProperty("file_name", request.getString("FileName"));
        video.addProperty("pic", "/files/cover.png");
        video.addProperty("add_time", Store.now());
        store.table("videos").add(video);
        JsonObject reply = StubServer.ok("成功");
        reply.addProperty("item", vId);
        reply.add("vod_arr", uploadAuth(store, request, video));
        return reply;
    }

    /**
     * A fresh upload auth for the video, good for authSeconds, and the address to post the file to.
     */
    public static JsonObject uploadAuth(Store store, ApiRequest request, JsonObject video) {
        String auth = UUID.randomUUID().toString().replace("-", "");
        JsonObject grant = new JsonObject();
        grant.addProperty("videoId", text(video, "videoId"));
        grant.addProperty("expire", System.currentTimeMillis() / 1000 + authSeconds);
        store.objects.put("upload_auths", store.object("upload_auths"));
        store.object("upload_auths").add(auth, grant);
        JsonObject vod = new JsonObject();
        vod.addProperty("RequestId", UUID.randomUUID().toString());
        vod.addProperty("UploadAddress", url(request, UPLOAD + text(video, "videoId")));
        vod.addProperty("UploadAuth", auth);
        vod.addProperty("VideoId", text(video, "videoId"));
        return vod;
    }

    /**
     * The VOD upload: the file is the body, its auth the header X-Upload-Auth. An unknown or
     * expired auth is refused with 403; the stored file becomes the video's media.
     */
    public static void upload(StubServer server, HttpExchange exchange) throws java.io.IOException {
        byte[] bytes = StubServer.readAll(exchange.getRequestBody());
        String videoId = exchange.getRequestURI().getPath().substring(UPLOAD.length());
        String auth = exchange.getRequestHeaders().getFirst("X-Upload-Auth");
        int status;
        synchronized (server.store) {
            JsonElement grant = auth == null ? null : server.store.object("upload_auths").get(auth);
            JsonObject video = server.store.find("videos", "videoId", videoId);
            if (grant == null || !videoId.equals(text(grant.getAsJsonObject(), "videoId"))
                    || grant.getAsJsonObject().get("expire").getAsLong() <= System.currentTimeMillis() / 1000) {
                status = 403;
            } else if (video == null) {
                status = 404;
            } else {
                Store.StoredFile file = new Store.StoredFile();
                file.contentType = "video/mp4";
                file.bytes = bytes;
                String id = "vod_" + videoId + ".mp4";
                server.store.files.put(id, file);
                video.addProperty("media", id);
                video.addProperty("vod_status", 5);
                status = 200;
            }
        }
        StubServer.send(exchange, status, "text/plain", String.valueOf(status).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A list or view row: absolute cover, the author, the caller's marks and the date text.
     */
    public static JsonObject decorate(Store store, ApiRequest request, JsonObject video) {
        JsonObject row = video.deepCopy();
        row.remove("media");
        row.remove("private_code");
        row.addProperty("pic", url(request, text(video, "pic")));
        JsonArray pics = new JsonArray();
        for (int i = 1; i <= 3; i++) {
            pics.add(url(request, "/files/cover.png?n=" + i));
        }
        row.add("vod_pics", pics);
        row.addProperty("share_url", url(request, "/share/video/" + text(video, "v_id")));
        row.addProperty("add_time_str", Store.format(text(video, "add_time")));
        for (String key : new String[]{"pv_total", "give_total", "comment_total", "collect_total"}) {
            row.addProperty(key, number(video, key));
        }
        JsonObject author = store.find("users", "user_id", text(video, "user_id"));
        if (author != null) {
            row.add("user_arr", publicUser(request, author));
        }
        JsonObject caller = store.userFor(request);
        int me = caller != null ? caller.get("user_id").getAsInt() : 0;
        row.addProperty("meta_arr_1", meta(store, me, 1, number(video, "user_id")) != null ? 1 : 0);
        row.addProperty("meta_arr_3", meta(store, me, 3, number(video, "v_id")) != null ? 1 : 0);
        row.addProperty("meta_arr_5", meta(store, me, 5, number(video, "v_id")) != null ? 1 : 0);
        return row;
    }

    public static JsonObject publicUser(ApiRequest request, JsonObject user) {
        JsonObject item = new JsonObject();
        item.addProperty("user_id", user.get("user_id").getAsInt());
        item.addProperty("nickName", text(user, "nickName"));
        item.addProperty("avatar", url(request, text(user, "avatar")));
        return item;
    }

    /**
     * The caller's mark of this type on infoId, or null.
     */
    public static JsonObject meta(Store store, int userId, int type, int infoId) {
        for (JsonObject mark : store.table("user_meta")) {
            if (number(mark, "user_id") == userId && number(mark, "type") == type && number(mark, "info_id") == infoId) {
                return mark;
            }
        }
        return null;
    }

    public static JsonObject video(Store store, int vId) {
        return store.find("videos", "v_id", String.valueOf(vId));
    }

    /**
     * The request's v_id when the caller owns it, else null.
     */
    public static JsonObject owned(Store store, ApiRequest request) {
        JsonObject user = store.userFor(request);
        JsonObject video = video(store, request.getInt("v_id", 0));
        return user != null && video != null && number(video, "user_id") == user.get("user_id").getAsInt() ? video : null;
    }

    public static boolean isVerifier(Store store, ApiRequest request) {
        JsonObject user = store.userFor(request);
        return user != null && number(user, "video_verify") == 1;
    }

    public static String text(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    public static int number(JsonObject row, String key) {
        String value = text(row, key);
        return value.isEmpty() ? 0 : (int) Double.parseDouble(value);
    }

    public static void add(JsonObject row, String key, int delta) {
        row.addProperty(key, Math.max(0, number(row, key) + delta));
    }

    public static String url(ApiRequest request, String path) {
        return path.startsWith("/") ? request.baseUrl + path : path;
    }

    /**
     * The seed's media, cover and app update: a 15 s MP4 header (the player stand-in renders nothing
     * and reads only the duration), a 1x1 PNG and an empty APK (a ZIP with no entries).
     */
    public static void addSampleFiles(Store store) {
        Store.StoredFile mp4 = new Store.StoredFile();
        mp4.contentType = "video/mp4";
        mp4.bytes = VipEndpoints.mp4(15);
        store.files.put("sample.mp4", mp4);
        Store.StoredFile png = new Store.StoredFile();
        png.contentType = "image/png";
        png.bytes = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
        store.files.put("cover.png", png);
        Store.StoredFile apk = new Store.StoredFile();
        apk.contentType = "application/vnd.android.package-archive";
        apk.bytes = Arrays.copyOf(new byte[]{'P', 'K', 5, 6}, 22);
        store.files.put("app-release.apk", apk);
    }
}
