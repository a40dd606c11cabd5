// Part of the stand-in for the app's backend server: the endpoints of the My tab and its screens
// (partner info, QR scan, collections and follows, fans, coupons, feedback, help, wallet, recharge,
// VIP upgrade, withdrawal, partner and user chat lists, votes). Payments are created unpaid.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.OrderEndpoints.route;
import static stubserver.VideoEndpoints.number;
import static stubserver.VideoEndpoints.text;

public class MyEndpoints {

    // Paths of app.navigation.ApiUrls
    public static final String PARTNER_MY = "/api/partner/my/";                  // partnerMyUrl
    public static final String SCAN_QR = "/api/scan/qr/";                        // scanQrUrl
    public static final String META_LISTS = "/api/user/meta_lists/";             // userMetaListsUrl
    public static final String USER_FANS = "/api/user/fans/";                    // userFansUrl
    public static final String TICKET_LISTS = "/api/ticket/lists/";              // ticketListsUrl
    public static final String FEEDBACK_LISTS = "/api/feedback/lists/";          // feedbackListsUrl
    public static final String FEEDBACK_ADD = "/api/feedback/add/";              // feedbackAddUrl
    public static final String HELP_LISTS = "/api/help/lists/";                  // helpListsUrl
    public static final String HELP_VIEW = "/api/help/view/";                    // helpViewUrl
    public static final String WALLET_LISTS = "/api/wallet/lists/";              // walletListsUrl
    public static final String WALLET_CONFIG = "/api/wallet/config/";            // walletConfigUrl
    public static final String WALLET_RECHARGE = "/api/wallet/recharge/";        // walletRechargeUrl
    public static final String VIP_CONFIG = "/api/vip/config/";                  // vipConfigUrl
    public static final String VIP_UPGRADE = "/api/vip/upgrade/";                // vipUpgradeUrl
    public static final String WITHDRAW = "/api/partner_wallet/withdraw/";       // withdrawUrl
    public static final String BIND_WEIXIN = "/api/partner/bindweixin/";         // bindWeixinUrl
    public static final String PARTNER_CONTACTS = "/api/chat/partner_contacts/"; // partnerContactsUrl
    public static final String PARTNER_HISTORY = "/api/chat/partner_history/";   // partnerHistoryUrl
    public static final String PARTNER_SET_READ = "/api/chat/partner_set_read/"; // partnerSetReadUrl
    public static final String PARTNER_SEND = "/api/chat/partner_send/";         // partnerSendUrl
    public static final String CHAT_CONTACTS = "/api/chat/contacts/";            // chatContactsUrl
    public static final String VOTE_VIEW = "/api/vote/view/";                    // voteViewUrl
    public static final String VOTE_USER = "/api/vote/user/";                    // voteUserUrl

    public static final String[] TICKET_STATUS = {"", "未使用", "已使用", "已失效"};
    public static final String[] PARTNER_PAGES = {"all_profit_money", "video_money", "order_money", "withdraw_money", "wallet_money"};

    public static void register(StubServer server) {
        Store store = server.store;
        route(server, PARTNER_MY, (s, user, r) -> {
            JsonObject partner = partnerOf(s, user);
            return partner == null ? StubServer.fail("您还不是服务商") : StubServer.ok("成功", showPartner(r, partner));
        });
        server.route(SCAN_QR, MyEndpoints::scanQr);
        route(server, META_LISTS, MyEndpoints::metaLists);
        route(server, USER_FANS, (s, user, r) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject mark : marks(s, "info_id", number(user, "user_id"), 1)) {
                JsonObject fan = s.find("users", "user_id", text(mark, "user_id"));
                if (fan != null) {
                    JsonObject row = new JsonObject();
                    row.add("user_arr", showUser(r, fan));
                    row.addProperty("is_fans", VideoEndpoints.meta(s, number(user, "user_id"), 1, number(fan, "user_id")) != null ? 1 : 2);
                    rows.add(row);
                }
            }
            return StubServer.page(rows, r);
        });
        route(server, TICKET_LISTS, (s, user, r) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject ticket : mine(s, "tickets", user)) {
                int status = number(ticket, "status") == 1 && number(ticket, "end_time") < now() ? 3 : number(ticket, "status");
                if ((r.getInt("status", 0) == 0 || r.getInt("status", 0) == status)
                        && (r.getInt("type", 0) == 0 || r.getInt("type", 0) == number(ticket, "type"))) {
                    JsonObject row = ticket.deepCopy();
                    row.addProperty("status", status);
                    row.addProperty("status_str", TICKET_STATUS[status]);
                    row.addProperty("add_time_str", Store.format(text(ticket, "add_time")));
                    row.addProperty("end_time_str", Store.format(text(ticket, "end_time")));
                    JsonObject order = s.find("orders", "order_id", text(ticket, "order_id"));
                    if (order != null) {
                        JsonObject used = new JsonObject();
                        used.addProperty("ocode", text(order, "ocode"));
                        used.addProperty("add_time_str", Store.format(text(order, "add_time")));
                        row.add("order_arr", used);
                    }
                    rows.add(row);
                }
            }
            return StubServer.page(rows, r);
        });
        route(server, FEEDBACK_LISTS, (s, user, r) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject feedback : mine(s, "feedback", user)) {
                if (r.getInt("is_reply", 0) == 0 || r.getInt("is_reply", 0) == number(feedback, "is_reply")) {
                    JsonObject row = feedback.deepCopy();
                    row.add("user_arr", showUser(r, user));
                    row.addProperty("add_time_str", Store.format(text(feedback, "add_time")));
                    if (feedback.has("reply_time")) {
                        row.addProperty("reply_time_str", Store.format(text(feedback, "reply_time")));
                    }
                    rows.add(0, row);
                }
            }
            return StubServer.page(rows, r);
        });
        server.route(FEEDBACK_ADD, request -> addFeedback(store, request));
        server.route(HELP_LISTS, request -> {
            String keyword = request.getString("keyword");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject help : store.table("helps")) {
                if (keyword == null || text(help, "title").toLowerCase().contains(keyword.trim().toLowerCase())) {
                    JsonObject row = new JsonObject();
                    row.addProperty("help_id", text(help, "help_id"));
                    row.addProperty("title", text(help, "title"));
                    rows.add(row);
                }
            }
            return StubServer.page(rows, request);
        });
        server.route(HELP_VIEW, request -> {
            JsonObject help = store.find("helps", "help_id", String.valueOf(request.getString("help_id")));
            if (help == null) {
                return StubServer.fail("帮助内容不存在");
            }
            JsonObject item = help.deepCopy();
            item.addProperty("add_time_str", Store.format(text(help, "add_time")));
            return StubServer.ok("成功", item);
        });
        route(server, WALLET_LISTS, (s, user, r) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject log : mine(s, "wallet_logs", user)) {
                JsonObject row = log.deepCopy();
                row.addProperty("add_time_str", Store.format(text(log, "add_time")));
                rows.add(0, row);
            }
            return StubServer.page(rows, r);
        });
        server.route(WALLET_CONFIG, request -> StubServer.ok("成功", sorted(store.table("wallet_configs"))));
        route(server, WALLET_RECHARGE, (s, user, r) -> {
            JsonObject config = s.find("wallet_configs", "wallet_config_id", String.valueOf(r.getString("wallet_config_id")));
            return config == null ? StubServer.fail("请选择充值金额")
                    : payOrder(s, r, user, "recharge_orders", "wallet_config_id", config, text(config, "money"));
        });
        server.route(VIP_CONFIG, request -> StubServer.ok("成功", sorted(store.table("vip_configs"))));
        route(server, VIP_UPGRADE, (s, user, r) -> {
            JsonObject config = s.find("vip_configs", "vip_config_id", String.valueOf(r.getString("vip_config_id")));
            return config == null ? StubServer.fail("请选择VIP套餐")
                    : payOrder(s, r, user, "vip_upgrades", "vip_config_id", config, text(config, "sale_price"));
        });
        route(server, WITHDRAW, MyEndpoints::withdraw);
        route(server, BIND_WEIXIN, (s, user, r) -> {
            JsonObject partner = partnerOf(s, user);
            if (partner == null) {
                return StubServer.fail("您还不是服务商");
            }
            if (OrderEndpoints.isEmpty(r.getString("code"))) {
                return StubServer.fail("微信授权失败");
            }
            partner.addProperty("weixin_openid", 1);
            partner.addProperty("weixin_nickName", text(user, "nickName"));
            return StubServer.ok("微信绑定成功");
        });
        route(server, PARTNER_CONTACTS, (s, user, r) -> {
            JsonObject partner = partnerOf(s, user);
            return partner == null ? StubServer.fail("您还不是服务商")
                    : StubServer.page(contacts(s, r, "partner_id", number(partner, "partner_id"), "user_id"), r);
        });
        route(server, PARTNER_HISTORY, (s, user, r) -> {
            JsonObject partner = partnerOf(s, user);
            if (partner == null) {
                return StubServer.fail("您还不是服务商");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject chat : chats(s, number(partner, "partner_id"), r.getInt("user_id", 0))) {
                rows.add(0, showChat(s, r, chat));
            }
            return StubServer.page(rows, r);
        });
        route(server, PARTNER_SET_READ, (s, user, r) -> {
            JsonObject partner = partnerOf(s, user);
            return partner == null ? StubServer.fail("您还不是服务商") : markRead(s, number(partner, "partner_id"), r.getInt("user_id", 0), 1);
        });
        route(server, PARTNER_SEND, (s, user, r) -> {
            JsonObject partner = partnerOf(s, user);
            JsonObject to = s.find("users", "user_id", String.valueOf(r.getInt("user_id", 0)));
            if (partner == null || to == null) {
                return StubServer.fail(partner == null ? "您还不是服务商" : "用户不存在");
            }
            return addChat(s, r, number(partner, "partner_id"), number(to, "user_id"), 2);
        });
        route(server, CHAT_CONTACTS, (s, user, r) -> StubServer.page(contacts(s, r, "user_id", number(user, "user_id"), "partner_id"), r));
        server.route(VOTE_VIEW, request -> voteView(store, request));
        route(server, VOTE_USER, MyEndpoints::vote);
    }

    public static long now() {
        return Long.parseLong(Store.now());
    }

    /**
     * The user's rows of a table, in table order.
     */
    public static List<JsonObject> mine(Store store, String table, JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.table(table)) {
            if (OrderEndpoints.owned(row, user)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * user_meta marks of a type whose field (user_id: marks made by; info_id: marks on) is id, newest first.
     */
    public static List<JsonObject> marks(Store store, String key, int id, int type) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject mark : store.table("user_meta")) {
            if (number(mark, key) == id && number(mark, "type") == type) {
                rows.add(mark);
            }
        }
        rows.sort(Comparator.comparingLong(mark -> -number(mark, "add_time")));
        return rows;
    }

    public static JsonArray sorted(List<JsonObject> rows) {
        List<JsonObject> list = new ArrayList<>(rows);
        list.sort(Comparator.comparingInt(row -> number(row, "sorting")));
        JsonArray array = new JsonArray();
        list.forEach(row -> array.add(row.deepCopy()));
        return array;
    }

    public static JsonObject showUser(ApiRequest request, JsonObject user) {
        JsonObject item = VideoEndpoints.publicUser(request, user);
        item.addProperty("fans_total", number(user, "fans_total"));
        return item;
    }

    public static JsonObject partnerOf(Store store, JsonObject user) {
        return store.find("partners", "user_id", text(user, "user_id"));
    }

    /**
     * The partner's own view: its earnings with the address of the web page for each.
     */
    public static JsonObject showPartner(ApiRequest request, JsonObject partner) {
        JsonObject item = partner.deepCopy();
        for (String page : PARTNER_PAGES) {
            item.addProperty(page + "_url", request.baseUrl + "/partner/" + page + "?partner_id=" + text(partner, "partner_id"));
        }
        return item;
    }

    /**
     * A shop as other users see it.
     */
    public static JsonObject showShop(JsonObject partner) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"partner_id", "name", "logo", "business_name", "addr", "tel", "fans_total"}) {
            if (partner.has(key)) {
                item.add(key, partner.get(key));
            }
        }
        return item;
    }

    /**
     * Web addresses open in the app ("web"); any other text gets the server's message.
     */
    public static JsonObject scanQr(ApiRequest request) {
        String content = request.getString("content");
        if (OrderEndpoints.isEmpty(content)) {
            return StubServer.fail("未扫描到内容");
        }
        if (content.startsWith("http://") || content.startsWith("https://")) {
            JsonObject reply = StubServer.ok("成功", new JsonPrimitive(content));
            reply.addProperty("action", "web");
            return reply;
        }
        JsonObject reply = StubServer.ok("无法识别的二维码：" + content);
        reply.addProperty("action", "message");
        return reply;
    }

    /**
     * The caller's marks of a type (1 users, 2 shops, 3 videos of video_type, 4 goods), newest
     * first, each with the marked thing in info_arr.
     */
    public static JsonObject metaLists(Store store, JsonObject user, ApiRequest request) {
        int type = request.getInt("type", 0);
        int videoType = request.getInt("video_type", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject mark : marks(store, "user_id", number(user, "user_id"), type)) {
            String id = text(mark, "info_id");
            JsonObject info = null;
            if (type == 1) {
                JsonObject followed = store.find("users", "user_id", id);
                info = followed != null ? showUser(request, followed) : null;
            } else if (type == 2) {
                JsonObject shop = store.find("partners", "partner_id", id);
                info = shop != null ? showShop(shop) : null;
            } else if (type == 3) {
                JsonObject video = store.find("videos", "v_id", id);
                info = video != null && (videoType == 0 || number(video, "type") == videoType) ? VideoEndpoints.decorate(store, request, video) : null;
            } else if (type == 4) {
                JsonObject goods = store.find("goods", "goods_id", id);
                info = goods != null ? goods.deepCopy() : null;
            }
            if (info != null) {
                JsonObject row = new JsonObject();
                row.addProperty("info_id", number(mark, "info_id"));
                row.addProperty("type", type);
                row.add("info_arr", info);
                rows.add(row);
            }
        }
        return StubServer.page(rows, request);
    }

    /**
     * Logged out feedback is kept too (user 0); the pictures are stored and listed by address.
     */
    public static JsonObject addFeedback(Store store, ApiRequest request) {
        String content = request.getString("content");
        if (OrderEndpoints.isEmpty(content)) {
            return StubServer.fail("请输入反馈内容");
        }
        JsonObject user = store.userFor(request);
        JsonObject feedback = new JsonObject();
        feedback.addProperty("feedback_id", store.nextId("feedback", "feedback_id"));
        feedback.addProperty("user_id", user != null ? number(user, "user_id") : 0);
        feedback.addProperty("content", content);
        feedback.add("pics", OrderEndpoints.uploads(store, request, "pics"));
        feedback.addProperty("is_reply", "1");
        feedback.addProperty("add_time", Store.now());
        store.table("feedback").add(feedback);
        return StubServer.ok("感谢您的反馈");
    }

    /**
     * An unpaid order for the chosen item: pay_type "1" gets an Alipay order string, "2" a WeChat
     * prepay; nothing changes until it is paid.
     */
    public static JsonObject payOrder(Store store, ApiRequest request, JsonObject user, String table, String key, JsonObject config, String price) {
        String payType = request.getString("pay_type");
        if (!"1".equals(payType) && !"2".equals(payType)) {
            return StubServer.fail("请选择支付方式");
        }
        String ocode = "P" + Store.now() + store.table(table).size();
        JsonObject order = new JsonObject();
        order.addProperty("ocode", ocode);
        order.addProperty("user_id", number(user, "user_id"));
        order.addProperty(key, text(config, key));
        order.addProperty("pay_type", payType);
        order.addProperty("pay_price", price);
        order.addProperty("status", 1);
        order.addProperty("add_time", now());
        store.table(table).add(order);
        JsonObject item = order.deepCopy();
        item.addProperty("config_data", StubServer.GSON.toJson(config));
        OrderEndpoints.addPayInfo(item, payType, ocode, price, table);
        return StubServer.ok("订单已创建，等待支付", item);
    }

    /**
     * withdraw_type 1 pays to the Alipay account given, 2 to the bound WeChat; at least 1 and no
     * more than the wallet.
     */
    public static JsonObject withdraw(Store store, JsonObject user, ApiRequest request) {
        JsonObject partner = partnerOf(store, user);
        if (partner == null) {
            return StubServer.fail("您还不是服务商");
        }
        double money = request.has("money") ? Double.parseDouble(request.getString("money")) : 0;
        double wallet = partner.has("wallet_money") ? partner.get("wallet_money").getAsDouble() : 0;
        int type = request.getInt("withdraw_type", 0);
        if (money < 1) {
            return StubServer.fail("最少提现1元");
        }
        if (money > wallet) {
            return StubServer.fail("余额不足");
        }
        if (type == 1 && (OrderEndpoints.isEmpty(request.getString("withdraw_account")) || OrderEndpoints.isEmpty(request.getString("withdraw_name")))) {
            return StubServer.fail("请输入支付宝账号和真实姓名");
        }
        if (type == 2 && number(partner, "weixin_openid") != 1) {
            return StubServer.fail("请先绑定微信");
        }
        if (type != 1 && type != 2) {
            return StubServer.fail("请选择提现方式");
        }
        if (type == 1) {
            partner.addProperty("alipay_account", request.getString("withdraw_account"));
            partner.addProperty("alipay_realName", request.getString("withdraw_name"));
        }
        partner.addProperty("wallet_money", OrderEndpoints.round(wallet - money));
        partner.addProperty("withdraw_money", OrderEndpoints.round((partner.has("withdraw_money") ? partner.get("withdraw_money").getAsDouble() : 0) + money));
        JsonObject log = new JsonObject();
        log.addProperty("partner_id", number(partner, "partner_id"));
        log.addProperty("money", money);
        log.addProperty("withdraw_type", type);
        log.addProperty("withdraw_name", request.getString("withdraw_name"));
        log.addProperty("status", 1);
        log.addProperty("add_time", Store.now());
        store.table("withdrawals").add(log);
        return StubServer.ok("提交提现申请成功！");
    }

    /**
     * Messages between a partner and a user, oldest first.
     */
    public static List<JsonObject> chats(Store store, int partnerId, int userId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject chat : store.table("chats")) {
            if (number(chat, "partner_id") == partnerId && number(chat, "user_id") == userId) {
                rows.add(chat);
            }
        }
        return rows;
    }

    /**
     * An unread message between a partner and a user: type 1 the user wrote it, 2 the partner.
     */
    public static JsonObject addChat(Store store, ApiRequest request, int partnerId, int userId, int type) {
        if (OrderEndpoints.isEmpty(request.getString("content"))) {
            return StubServer.fail("请输入消息内容");
        }
        JsonObject chat = new JsonObject();
        chat.addProperty("chat_id", store.nextId("chats", "chat_id"));
        chat.addProperty("user_id", userId);
        chat.addProperty("partner_id", partnerId);
        chat.addProperty("type", type);
        chat.addProperty("content", request.getString("content"));
        chat.addProperty("is_read", 1);
        chat.addProperty("add_time", Store.now());
        store.table("chats").add(chat);
        return StubServer.ok("发送成功", showChat(store, request, chat));
    }

    /**
     * Marks the conversation's messages of this type (the other side's) read.
     */
    public static JsonObject markRead(Store store, int partnerId, int userId, int type) {
        for (JsonObject chat : chats(store, partnerId, userId)) {
            if (number(chat, "type") == type) {
                chat.addProperty("is_read", 2);
            }
        }
        return StubServer.ok("成功");
    }

    public static JsonObject showChat(Store store, ApiRequest request, JsonObject chat) {
        JsonObject row = chat.deepCopy();
        row.addProperty("add_time_str", Store.format(text(chat, "add_time")));
        JsonObject user = store.find("users", "user_id", text(chat, "user_id"));
        if (user != null) {
            row.add("user_arr", showUser(request, user));
        }
        row.add("partner_arr", shopOf(store, number(chat, "partner_id")));
        return row;
    }

    /**
     * Partner 0 sends the system messages.
     */
    public static JsonObject shopOf(Store store, int partnerId) {
        JsonObject partner = store.find("partners", "partner_id", String.valueOf(partnerId));
        if (partner != null) {
            return showShop(partner);
        }
        JsonObject system = new JsonObject();
        system.addProperty("partner_id", partnerId);
        system.addProperty("name", partnerId == 0 ? "系统消息" : "店铺" + partnerId);
        return system;
    }

    /**
     * One row per conversation of whoever has key = id, with the newest message of each (its
     * type, content and is_read: 1 unread, 2 read), newest conversation first.
     */
    public static List<JsonObject> contacts(Store store, ApiRequest request, String key, int id, String otherKey) {
        Map<Integer, JsonObject> last = new LinkedHashMap<>();
        for (JsonObject chat : store.table("chats")) {
            if (number(chat, key) == id) {
                last.remove(number(chat, otherKey));
                last.put(number(chat, otherKey), chat);
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject chat : last.values()) {
            rows.add(0, showChat(store, request, chat));
        }
        return rows;
    }

    /**
     * The vote with its entries and the caller's votes of today (vote_user, left out when there
     * are none); each view counts one page view.
     */
    public static JsonObject voteView(Store store, ApiRequest request) {
        JsonObject vote = store.find("votes", "vote_id", String.valueOf(request.getInt("vote_id", 0)));
        if (vote == null) {
            return StubServer.fail("投票活动不存在");
        }
        VideoEndpoints.add(vote, "pv", 1);
        JsonObject item = vote.deepCopy();
        List<JsonObject> entries = new ArrayList<>();
        for (JsonObject entry : store.table("vote_configs")) {
            if (number(entry, "vote_id") == number(vote, "vote_id")) {
                JsonObject row = entry.deepCopy();
                JsonObject video = "video".equals(text(entry, "modules")) ? VideoEndpoints.video(store, number(entry, "info_id")) : null;
                JsonObject goods = "goods".equals(text(entry, "modules")) ? store.find("goods", "goods_id", text(entry, "info_id")) : null;
                if (video != null) {
                    row.add("video_arr", VideoEndpoints.decorate(store, request, video));
                }
                if (goods != null) {
                    row.add("goods_arr", goods.deepCopy());
                }
                entries.add(row);
            }
        }
        item.add("config_arr", sorted(entries));
        JsonObject user = store.userFor(request);
        List<JsonObject> votes = user != null ? votesToday(store, user, number(vote, "vote_id")) : new ArrayList<>();
        if (!votes.isEmpty()) {
            item.add("vote_user", sorted(votes));
        }
        return StubServer.ok("成功", item);
    }

    public static List<JsonObject> votesToday(Store store, JsonObject user, int voteId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : mine(store, "vote_users", user)) {
            if (number(row, "vote_id") == voteId && LocalDate.ofEpochDay(number(row, "add_time") / 86400).equals(LocalDate.now(ZoneId.of("UTC")))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * One vote a day: in a type 1 vote for one entry, in a type 2 vote for each entry; none after
     * the end time.
     */
    public static JsonObject vote(Store store, JsonObject user, ApiRequest request) {
        JsonObject entry = store.find("vote_configs", "vote_config_id", String.valueOf(request.getString("vote_config_id")));
        JsonObject vote = entry != null ? store.find("votes", "vote_id", text(entry, "vote_id")) : null;
        if (vote == null) {
            return StubServer.fail("参赛作品不存在");
        }
        if (number(vote, "end_time") < now()) {
            return StubServer.fail("该投票已结束");
        }
        for (JsonObject done : votesToday(store, user, number(vote, "vote_id"))) {
            if (number(vote, "type") != 2 || number(done, "vote_config_id") == number(entry, "vote_config_id")) {
                return StubServer.fail("您今天已经投过票了");
            }
        }
        VideoEndpoints.add(entry, "vote_total", 1);
        JsonObject row = new JsonObject();
        row.addProperty("user_id", number(user, "user_id"));
        row.addProperty("vote_id", number(vote, "vote_id"));
        row.addProperty("vote_config_id", number(entry, "vote_config_id"));
        row.addProperty("add_time", Store.now());
        row.addProperty("add_time_str", Store.format(Store.now()));
        store.table("vote_users").add(row);
        return StubServer.ok("投票成功");
    }
}
