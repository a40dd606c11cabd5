// Part of the stand-in for the app's backend server: the mall catalogue (goods lists and details,
// goods categories, shop info), the user's cart and the customer-service chat with a shop.
// Tables: "goods" (with format_arr), "categories", "partners", "carts", "chats".
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.OrderEndpoints.route;
import static stubserver.VideoEndpoints.number;
import static stubserver.VideoEndpoints.text;

public class MallEndpoints {

    // Paths of app.navigation.ApiUrls
    public static final String GOODS_LISTS = "/api/goods/lists/";       // goodsListsUrl
    public static final String GOODS_VIEW = "/api/goods/view/";         // goodsViewUrl
    public static final String GOODS_CATEGORY = "/api/goods/category/"; // goodsCategoryUrl
    public static final String PARTNER_VIEW = "/api/partner/view/";     // partnerViewUrl
    public static final String CART_LISTS = "/api/cart/lists/";         // cartListsUrl
    public static final String CART_OPTION = "/api/cart/option/";       // cartOptionUrl
    public static final String CART_DEL = "/api/cart/del/";             // cartDelUrl
    public static final String CHAT_HISTORY = "/api/chat/history/";     // chatHistoryUrl
    public static final String CHAT_SEND = "/api/chat/send/";           // chatSendUrl
    public static final String CHAT_SET_READ = "/api/chat/set_read/";   // chatSetReadUrl

    public static void register(StubServer server) {
        Store store = server.store;
        server.route(GOODS_LISTS, request -> goodsList(store, request));
        server.route(GOODS_VIEW, request -> {
            JsonObject goods = store.find("goods", "goods_id", String.valueOf(request.getInt("goods_id", 0)));
            return goods == null ? StubServer.fail("商品不存在") : StubServer.ok("成功", showGoods(store, request, goods, true));
        });
        server.route(GOODS_CATEGORY, request -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject category : store.table("categories")) {
                if (number(category, "pid") == request.getInt("pid", 0)
                        && (!request.has("status") || number(category, "status") == request.getInt("status", 0))) {
                    rows.add(category);
                }
            }
            return StubServer.ok("成功", MyEndpoints.sorted(rows));
        });
        server.route(PARTNER_VIEW, request -> {
            JsonObject partner = store.find("partners", "partner_id", String.valueOf(request.getInt("partner_id", 0)));
            if (partner == null) {
                return StubServer.fail("店铺不存在");
            }
            VideoEndpoints.add(partner, "partner_pv_num", 1);
            return StubServer.ok("成功", showPartner(store, request, partner));
        });
        route(server, CART_LISTS, MallEndpoints::cartList);
        route(server, CART_OPTION, MallEndpoints::cartOption);
        route(server, CART_DEL, (s, user, r) -> {
            JsonObject row = cartRow(s, user, r.getInt("format_id", 0));
            if (row == null) {
                return StubServer.fail("购物车中没有该商品");
            }
            s.table("carts").remove(row);
            return StubServer.ok("删除成功");
        });
        route(server, CHAT_HISTORY, (s, user, r) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject chat : MyEndpoints.chats(s, r.getInt("partner_id", 0), OrderEndpoints.userId(user))) {
                rows.add(0, MyEndpoints.showChat(s, r, chat));
            }
            return StubServer.page(rows, r);
        });
        route(server, CHAT_SEND, (s, user, r) -> {
            JsonObject partner = s.find("partners", "partner_id", String.valueOf(r.getInt("partner_id", 0)));
            return partner == null ? StubServer.fail("店铺不存在") : MyEndpoints.addChat(s, r, number(partner, "partner_id"), OrderEndpoints.userId(user), 1);
        });
        route(server, CHAT_SET_READ, (s, user, r) -> MyEndpoints.markRead(s, r.getInt("partner_id", 0), OrderEndpoints.userId(user), 2));
    }

    /**
     * Goods filtered by keyword (in the title), shop and category (a top-level category takes in
     * its sub-categories), sorted by sell_price or buy_total (order "DESC", else ascending).
     */
    public static JsonObject goodsList(Store store, ApiRequest request) {
        String keyword = request.getString("keyword");
        int partnerId = request.getInt("partner_id", 0);
        int categoryId = request.getInt("category_id", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject goods : store.table("goods")) {
            JsonObject category = store.find("categories", "category_id", text(goods, "category_id"));
            if ((OrderEndpoints.isEmpty(keyword) || text(goods, "title").toLowerCase().contains(keyword.trim().toLowerCase()))
                    && (partnerId == 0 || number(goods, "partner_id") == partnerId)
                    && (categoryId == 0 || number(goods, "category_id") == categoryId
                    || category != null && number(category, "pid") == categoryId)) {
                rows.add(showGoods(store, request, goods, false));
            }
        }
        String sort = request.getString("sort");
        if ("sell_price".equals(sort) || "buy_total".equals(sort)) {
            Comparator<JsonObject> order = Comparator.comparingDouble(row -> row.get(sort).getAsDouble());
            rows.sort("DESC".equalsIgnoreCase(request.getString("order")) ? order.reversed() : order);
        }
        return StubServer.page(rows, request);
    }

    /**
     * The goods as the app reads it; details add the photos, the shop with its sales policy, the
     * caller's follow (meta_arr_2) and favourite (meta_arr_4) marks and the formats.
     */
    public static JsonObject showGoods(Store store, ApiRequest request, JsonObject goods, boolean details) {
        JsonObject out = goods.deepCopy();
        out.addProperty("pic", VideoEndpoints.url(request, text(goods, "pic")));
        out.addProperty("comment_total", goodsComments(store, number(goods, "goods_id")));
        if (!details) {
            out.remove("pics");
            out.remove("content");
            return out;
        }
        JsonArray pics = new JsonArray();
        if (goods.has("pics")) {
            for (JsonElement pic : goods.getAsJsonArray("pics")) {
                pics.add(VideoEndpoints.url(request, pic.getAsString()));
            }
        }
        out.add("pics", pics);
        JsonObject partner = store.find("partners", "partner_id", text(goods, "partner_id"));
        if (partner != null) {
            out.add("partner_arr", showPartner(store, request, partner));
        }
        JsonObject user = store.userFor(request);
        int userId = user != null ? OrderEndpoints.userId(user) : 0;
        out.addProperty("meta_arr_2", VideoEndpoints.meta(store, userId, 2, number(goods, "partner_id")) != null ? 1 : 0);
        out.addProperty("meta_arr_4", VideoEndpoints.meta(store, userId, 4, number(goods, "goods_id")) != null ? 1 : 0);
        return out;
    }

    public static int goodsComments(Store store, int goodsId) {
        int total = 0;
        for (JsonObject comment : store.table("comments")) {
            total += "2".equals(text(comment, "type")) && number(comment, "goods_id") == goodsId ? 1 : 0;
        }
        return total;
    }

    /**
     * The shop's public face with live counters: fans (follows, user meta type 2), customers and
     * shipped orders, page views; meta_arr_2 is 1 when the caller follows it.
     */
    public static JsonObject showPartner(Store store, ApiRequest request, JsonObject partner) {
        int partnerId = number(partner, "partner_id");
        JsonObject out = MyEndpoints.showShop(partner);
        for (String key : new String[]{"content", "sales_policy", "partner_pv_num"}) {
            if (partner.has(key)) {
                out.add(key, partner.get(key));
            }
        }
        out.addProperty("logo", VideoEndpoints.url(request, text(partner, "logo")));
        out.addProperty("fans_total", MyEndpoints.marks(store, "info_id", partnerId, 2).size());
        Set<Integer> customers = new HashSet<>();
        int shipped = 0;
        for (JsonObject order : store.table("orders")) {
            if (number(order, "partner_id") == partnerId) {
                customers.add(number(order, "user_id"));
                shipped += number(order, "status") >= 3 && number(order, "status") <= 5 ? 1 : 0;
            }
        }
        out.addProperty("partner_count_num", customers.size());
        out.addProperty("partner_give_num", shipped);
        JsonObject user = store.userFor(request);
        out.addProperty("meta_arr_2", user != null && VideoEndpoints.meta(store, OrderEndpoints.userId(user), 2, partnerId) != null ? 1 : 0);
        return out;
    }

    // ---- cart ----

    public static JsonObject cartRow(Store store, JsonObject user, int formatId) {
        for (JsonObject row : store.table("carts")) {
            if (OrderEndpoints.owned(row, user) && number(row, "format_id") == formatId) {
                return row;
            }
        }
        return null;
    }

    /**
     * item is an object keyed by shop: {"1": {"item": [cart rows with goods_arr, format_arr,
     * partner_arr]}, ...}, in the order the shops were first added.
     */
    public static JsonObject cartList(Store store, JsonObject user, ApiRequest request) {
        Map<String, JsonArray> shops = new LinkedHashMap<>();
        for (JsonObject cart : store.table("carts")) {
            JsonObject[] found = OrderEndpoints.goodsFormat(store, text(cart, "format_id"));
            if (!OrderEndpoints.owned(cart, user) || found == null) {
                continue;
            }
            JsonObject row = cart.deepCopy();
            JsonObject goods = showGoods(store, request, found[0], false);
            goods.remove("format_arr");
            row.add("goods_arr", goods);
            row.add("format_arr", found[1].deepCopy());
            JsonObject partner = store.find("partners", "partner_id", text(cart, "partner_id"));
            if (partner != null) {
                row.add("partner_arr", showPartner(store, request, partner));
            }
            shops.computeIfAbsent(text(cart, "partner_id"), key -> new JsonArray()).add(row);
        }
        JsonObject item = new JsonObject();
        for (Map.Entry<String, JsonArray> shop : shops.entrySet()) {
            JsonObject group = new JsonObject();
            group.add("item", shop.getValue());
            item.add(shop.getKey(), group);
        }
        return StubServer.ok("成功", item);
    }

    /**
     * opt "add" puts num more of the format into the cart, "edit" sets its count to num; the
     * count must stay between 1 and the format's stock.
     */
    public static JsonObject cartOption(Store store, JsonObject user, ApiRequest request) {
        int formatId = request.getInt("format_id", 0);
        int num = request.getInt("num", 0);
        String opt = request.getString("opt");
        JsonObject[] found = OrderEndpoints.goodsFormat(store, String.valueOf(formatId));
        if (found == null) {
            return StubServer.fail("商品不存在");
        }
        if (!"add".equals(opt) && !"edit".equals(opt) || num <= 0) {
            return StubServer.fail("请选择购买数量");
        }
        JsonObject row = cartRow(store, user, formatId);
        int count = "add".equals(opt) && row != null ? number(row, "num") + num : num;
        if (count > number(found[1], "stock")) {
            return StubServer.fail("库存仅剩" + number(found[1], "stock") + "件");
        }
        if (row == null) {
            row = new JsonObject();
            row.addProperty("cart_id", store.nextId("carts", "cart_id"));
            row.addProperty("user_id", OrderEndpoints.userId(user));
            row.addProperty("partner_id", number(found[0], "partner_id"));
            row.addProperty("goods_id", number(found[0], "goods_id"));
            row.addProperty("format_id", formatId);
            row.addProperty("add_time", Store.now());
            store.table("carts").add(row);
        }
        row.addProperty("num", count);
        return StubServer.ok("add".equals(opt) ? "已加入购物车" : "保存成功");
    }
}
