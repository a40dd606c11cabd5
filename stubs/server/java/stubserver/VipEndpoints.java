// Part of the stand-in for the app's backend server: the VIP video endpoints (categories,
// attributes, VIP video details with the play address, paid view, actors). The play
// address the stand-in hands out is its own: PlayAuth names one generated MP4 per definition,
// served at /files/{id} (the Aliyun player stand-in reads "FD=url SD=url" as its tracks).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.VideoEndpoints.number;

public class VipEndpoints {

    // Paths of app.navigation.ApiUrls
    public static final String CATEGORY = "/api/video/category/"; // videoCategoryUrl
    public static final String ATTR = "/api/video/attr/";         // videoAttrUrl
    public static final String VIEW = "/api/video/view/";         // videoViewUrl
    public static final String PAY = "/api/video/pay/";           // videoPayUrl
    public static final String ACTOR = "/api/actor/view/";        // actorViewUrl

    /** Definitions every video is offered in (see TrackSelector). */
    public static final String[] DEFINITIONS = {"FD", "LD", "SD"};

    public static void register(StubServer server) {
        Store store = server.store;
        server.route(CATEGORY, request -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : store.table("video_categories")) {
                if (row.get("pid").getAsInt() == request.getInt("pid", 0)
                        && (!request.has("status") || row.get("status").getAsString().equals(request.getString("status")))) {
                    rows.add(row.deepCopy());
                }
            }
            rows.sort(Comparator.comparingInt(row -> row.get("sorting").getAsInt()));
            return StubServer.ok("成功", toArray(rows));
        });
        server.route(ATTR, request -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : store.table("video_attrs")) {
                if (row.get("type").getAsInt() == request.getInt("type", 0)) {
                    rows.add(row.deepCopy());
                }
            }
            return StubServer.ok("成功", toArray(rows));
        });
        server.route(VIEW, request -> view(store, request));
        server.route(PAY, request -> pay(store, request));
        server.route(ACTOR, request -> {
            JsonObject actor = store.find("actors", "actor_id", String.valueOf(request.getInt("actor_id", 0)));
            return actor == null ? StubServer.fail("演员不存在") : StubServer.ok("成功", actor.deepCopy());
        });
    }

    /**
     * A VIP (type 2) video with its episodes, actors, goods and partner; is_buy/expiry_time and the
     * collect mark for the caller; the play address (vod_arr) and the front ad (front_arr). A
     * private video gets its play address only with the right private_code.
     */
    public static JsonObject view(Store store, ApiRequest request) {
        JsonObject row = store.find("videos", "v_id", String.valueOf(request.getInt("v_id", 0)));
        if (row == null || number(row, "type") != 2) {
            return VideoEndpoints.view(store, request);
        }
        JsonObject user = store.userFor(request);
        JsonObject item = details(store, request, row, user);
        List<JsonObject> episodes = new ArrayList<>();
        for (JsonObject episode : store.table("videos")) {
            if (number(episode, "pid") == number(row, "v_id") && number(row, "v_id") > 0) {
                episodes.add(details(store, request, episode, user));
            }
        }
        episodes.sort(Comparator.comparingInt(episode -> number(episode, "v_id")));
        item.add("series_arr", toArray(episodes));
        item.add("actor_arr", pick(store, "actors", "actor_id", row.get("actor_ids")));
        item.add("video_goods_arr", pick(store, "goods", "goods_id", row.get("goods_ids")));
        JsonObject partner = store.find("partners", "partner_id", row.has("partner_id") ? row.get("partner_id").getAsString() : "0");
        if (partner != null) {
            item.add("partner_arr", MallEndpoints.showPartner(store, request, partner));
        }
        if (row.has("front_ad_seconds")) {
            item.add("front_arr", vod(store, request, "ad_" + number(row, "v_id"), "Advertisement", number(row, "front_ad_seconds"), new String[]{"FD"}));
        }
        String code = row.has("private_code") ? row.get("private_code").getAsString() : "";
        if (number(row, "is_private") != 2 || code.equals(request.getString("private_code"))) {
            item.add("vod_arr", vod(store, request, "video_" + number(row, "v_id"), row.get("title").getAsString(),
                    row.has("duration") ? number(row, "duration") : 60, DEFINITIONS));
        }
        return StubServer.ok("成功", item);
    }

    /** The row as the app reads a Video (VideoEndpoints.decorate), with the caller's purchase state. */
    public static JsonObject details(Store store, ApiRequest request, JsonObject row, JsonObject user) {
        JsonObject item = VideoEndpoints.decorate(store, request, row);
        item.remove("actor_ids");
        item.remove("goods_ids");
        JsonObject order = user == null ? null : order(store, user, number(row, "v_id"));
        // 0: guest, 1: not bought, 2: bought and not expired
        item.addProperty("is_buy", user == null ? 0 : order != null ? 2 : 1);
        item.addProperty("expiry_time", order != null ? order.get("expiry_time").getAsLong() : 0);
        return item;
    }

    /** The caller's unexpired purchase of the video, or null. */
    public static JsonObject order(Store store, JsonObject user, int vId) {
        long now = MyEndpoints.now();
        for (JsonObject order : store.table("video_orders")) {
            if (order.get("user_id").getAsInt() == user.get("user_id").getAsInt()
                    && order.get("v_id").getAsInt() == vId && order.get("expiry_time").getAsLong() > now) {
                return order;
            }
        }
        return null;
    }

    /**
     * Buys a paid video for 30 days from the wallet. Too little in the wallet fails with the
     * action "recharge" (the player then offers the recharge screen).
     */
    public static JsonObject pay(Store store, ApiRequest request) {
        JsonObject user = store.userFor(request);
        if (user == null) {
            return StubServer.fail("请先登录");
        }
        int vId = request.getInt("v_id", 0);
        JsonObject video = store.find("videos", "v_id", String.valueOf(vId));
        if (video == null || number(video, "is_charge") != 2) {
            return StubServer.fail("该视频不支持购买");
        }
        if (order(store, user, vId) != null) {
            return StubServer.fail("您已购买过该视频");
        }
        long price = cents(video.has("marke_price") ? video.get("marke_price").getAsString() : "0");
        long wallet = cents(user.has("wallet_total") ? user.get("wallet_total").getAsString() : "0");
        if (wallet < price) {
            JsonObject reply = StubServer.fail("余额不足，请充值");
            reply.addProperty("action", "recharge");
            return reply;
        }
        user.addProperty("wallet_total", String.format("%d.%02d", (wallet - price) / 100, (wallet - price) % 100));
        JsonObject order = new JsonObject();
        order.addProperty("user_id", user.get("user_id").getAsInt());
        order.addProperty("v_id", vId);
        order.addProperty("price", video.get("marke_price").getAsString());
        order.addProperty("expiry_time", MyEndpoints.now() + 30L * 24 * 3600);
        store.table("video_orders").add(order);
        return StubServer.ok("购买成功");
    }

    /**
     * A Vod as the app reads it: PlayAuth holds "DEF=url" per definition, each url a generated
     * MP4 of the given length on this server.
     */
    public static JsonObject vod(Store store, ApiRequest request, String name, String title, int seconds, String[] definitions) {
        StringBuilder playAuth = new StringBuilder();
        for (String definition : definitions) {
            String id = name + "_" + definition + ".mp4";
            if (!store.files.containsKey(id)) {
                Store.StoredFile file = new Store.StoredFile();
                file.contentType = "video/mp4";
                file.bytes = mp4(seconds);
                store.files.put(id, file);
            }
            playAuth.append(playAuth.length() > 0 ? " " : "").append(definition).append('=')
                    .append(request.baseUrl).append("/files/").append(id);
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("VideoId", name);
        meta.addProperty("Title", title);
        meta.addProperty("Status", "Normal");
        meta.addProperty("Duration", seconds);
        meta.addProperty("CoverURL", "");
        JsonObject vod = new JsonObject();
        vod.addProperty("PlayAuth", playAuth.toString());
        vod.addProperty("RequestId", name);
        vod.add("VideoMeta", meta);
        return vod;
    }

    /** A minimal MP4 (ftyp, moov with mvhd) whose movie header says the given length. */
    public static byte[] mp4(int seconds) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeInt(20);
            out.writeBytes("ftypisom");
            out.writeInt(0x200);
            out.writeBytes("isom");
            out.writeInt(8 + 108);
            out.writeBytes("moov");
            out.writeInt(108);
            out.writeBytes("mvhd");
            out.writeInt(0);            // version 0, flags
            out.writeInt(0);            // creation time
            out.writeInt(0);            // modification time
            out.writeInt(1000);         // timescale: ms
            out.writeInt(seconds * 1000);
            out.writeInt(0x00010000);   // rate 1.0
            out.writeShort(0x0100);     // volume 1.0
            out.write(new byte[10]);
            int[] matrix = {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000};
            for (int value : matrix) {
                out.writeInt(value);
            }
            out.write(new byte[24]);
            out.writeInt(2);            // next track id
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The rows of the table whose key is in the id list, in the list's order. */
    public static JsonArray pick(Store store, String table, String key, JsonElement ids) {
        JsonArray rows = new JsonArray();
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject row = store.find(table, key, id.getAsString());
                if (row != null) {
                    rows.add(row.deepCopy());
                }
            }
        }
        return rows;
    }

    public static JsonArray toArray(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }

    public static long cents(String amount) {
        try {
            return Math.round(Double.parseDouble(amount) * 100);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
