// Part of the stand-in for the app's backend server: mall orders (booking from goods formats, lists,
// details, cancel, receipt, evaluation), express tracking, after-sale refunds, receive addresses
// and areas. Payment info is handed out, but nothing here marks an order paid.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import static stubserver.VideoEndpoints.text;

public class OrderEndpoints {

    // Paths of app.navigation.ApiUrls
    public static final String BOOKING = "/api/cart/booking/";                // cartBookingUrl
    public static final String ORDER_LISTS = "/api/order/lists/";             // orderListsUrl
    public static final String ORDER_VIEW = "/api/order/view/";               // orderViewUrl
    public static final String ORDER_CANCEL = "/api/order/cancel/";           // cancelOrderUrl
    public static final String ORDER_RECEIPT = "/api/order/receipt/";         // orderReceiptUrl
    public static final String ORDER_GOODS_VIEW = "/api/order/goodsview/";    // orderGoodsViewUrl
    public static final String REFUND_ADD = "/api/order/refund_add/";         // refundAddUrl
    public static final String REFUND_LOGISTICS = "/api/order/refund_logistics/"; // refundLogisticsUrl
    public static final String REFUND_LIST = "/api/order/refund_list/";       // refundListUrl
    public static final String EXP_VIEW = "/api/exp/view/";                   // expViewUrl
    public static final String ADDR_LISTS = "/api/addr/lists/";               // addrListsUrl
    public static final String ADDR_ADD = "/api/addr/add/";                   // addrAddUrl
    public static final String ADDR_EDIT = "/api/addr/edit/";                 // addrEditUrl
    public static final String ADDR_DEL = "/api/addr/del/";                   // addrDelUrl
    public static final String AREA_LISTS = "/api/area/lists/";               // areaListsUrl

    /** Order status: 1 unpaid, 2 paid (to ship), 3 shipped (to receive), 4 received (to evaluate), 5 done, 6 cancelled. */
    public static final String[] STATUS = {"", "待付款", "待发货", "待收货", "待评价", "已完成", "已取消"};
    public static final String[] REFUND_TYPE = {"", "仅退款", "退货退款", "换货"};
    /** Refund status: 0 none, 1 to be reviewed, 2 approved, 3 rejected. */
    public static final String[] REFUND_STATUS = {"", "待审核", "已同意", "已拒绝"};
    /** Seconds an unpaid order stays payable. */
    public static final int PAY_WINDOW = 1800;

    public interface UserEndpoint {
        JsonObject handle(Store store, JsonObject user, ApiRequest request);
    }

    public static void register(StubServer server) {
        Store store = server.store;
        route(server, BOOKING, OrderEndpoints::booking);
        route(server, ORDER_LISTS, OrderEndpoints::orderList);
        route(server, ORDER_VIEW, (s, user, r) -> {
            JsonObject order = order(s, user, r.getInt("order_id", 0));
            return order == null ? StubServer.fail("订单不存在") : StubServer.ok("成功", show(s, order));
        });
        route(server, ORDER_CANCEL, (s, user, r) -> move(s, user, r, 1, 6, "只有待付款的订单才能取消", "finish_time"));
        route(server, ORDER_RECEIPT, (s, user, r) -> move(s, user, r, 3, 4, "只有已发货的订单才能确认收货", "receipt_time"));
        route(server, ORDER_GOODS_VIEW, (s, user, r) -> {
            JsonObject[] found = orderGoods(s, user, r.getInt("order_goods_id", 0));
            return found == null ? StubServer.fail("商品不存在") : StubServer.ok("成功", showGoods(found[0], found[1]));
        });
        route(server, REFUND_ADD, OrderEndpoints::refundAdd);
        route(server, REFUND_LOGISTICS, OrderEndpoints::refundLogistics);
        route(server, REFUND_LIST, (s, user, r) -> {
            int id = r.getInt("order_goods_id", 0);
            JsonArray logs = new JsonArray();
            for (JsonObject log : s.table("refund_logs")) {
                if (log.get("order_goods_id").getAsInt() == id && log.get("user_id").getAsInt() == userId(user)) {
                    logs.add(log.deepCopy());
                }
            }
            return StubServer.ok("成功", logs);
        });
        route(server, EXP_VIEW, (s, user, r) -> {
            JsonObject exp = s.find("express", "number", String.valueOf(r.getString("number")));
            return exp == null ? StubServer.fail("暂无物流信息") : StubServer.ok("成功", exp.deepCopy());
        });
        route(server, ADDR_LISTS, OrderEndpoints::addressList);
        route(server, ADDR_ADD, (s, user, r) -> saveAddress(s, user, r, new JsonObject()));
        route(server, ADDR_EDIT, (s, user, r) -> {
            JsonObject address = address(s, user, r.getInt("addr_id", 0));
            return address == null ? StubServer.fail("地址不存在") : saveAddress(s, user, r, address);
        });
        route(server, ADDR_DEL, (s, user, r) -> {
            JsonObject address = address(s, user, r.getInt("addr_id", 0));
            if (address == null) {
                return StubServer.fail("地址不存在");
            }
            s.table("addresses").remove(address);
            return StubServer.ok("删除成功");
        });
        server.route(AREA_LISTS, request -> {
            JsonArray areas = new JsonArray();
            for (JsonObject area : store.table("areas")) {
                if (area.get("pid").getAsInt() == request.getInt("pid", 0)) {
                    areas.add(area.deepCopy());
                }
            }
            return StubServer.ok("成功", areas);
        });
    }

    public static void route(StubServer server, String path, UserEndpoint endpoint) {
        server.route(path, request -> withUser(server.store, request, endpoint));
    }

    public static JsonObject withUser(Store store, ApiRequest request, UserEndpoint endpoint) {
        JsonObject user = store.userFor(request);
        return user == null ? StubServer.fail("请先登录") : endpoint.handle(store, user, request);
    }

    public static int userId(JsonObject user) {
        return user.get("user_id").getAsInt();
    }

    public static boolean owned(JsonObject row, JsonObject user) {
        return row.has("user_id") && row.get("user_id").getAsInt() == userId(user);
    }

    public static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static double round(double price) {
        return Math.round(price * 100) / 100.0;
    }

    // ---- orders ----

    /**
     * format "formatId,num|formatId,num": one order of those goods formats to the address, less
     * the coupon; the formats leave the user's cart and their stock goes down.
     */
    public static JsonObject booking(Store store, JsonObject user, ApiRequest request) {
        JsonObject address = address(store, user, request.getInt("addr_id", 0));
        if (address == null) {
            return StubServer.fail("请选择收货地址");
        }
        String format = request.getString("format");
        if (isEmpty(format)) {
            return StubServer.fail("请选择商品");
        }
        JsonArray orderGoods = new JsonArray();
        List<JsonObject> formats = new ArrayList<>();
        JsonObject partner = null;
        double total = 0;
        int nextGoodsId = nextOrderGoodsId(store);
        for (String pair : format.split("\\|")) {
            String[] parts = pair.split(",");
            int num = parts.length == 2 ? Integer.parseInt(parts[1].trim()) : 0;
            JsonObject[] found = parts.length == 2 ? goodsFormat(store, parts[0].trim()) : null;
            if (found == null || num <= 0) {
                return StubServer.fail("商品不存在");
            }
            JsonObject goods = found[0];
            JsonObject goodsFormat = found[1];
            if (goodsFormat.has("stock") && goodsFormat.get("stock").getAsInt() < num) {
                return StubServer.fail("库存不足：" + text(goods, "title"));
            }
            if (partner == null) {
                partner = goods.has("partner_arr") ? goods.getAsJsonObject("partner_arr") : store.find("partners", "partner_id", text(goods, "partner_id"));
            }
            JsonObject goodsArr = goods.deepCopy();
            goodsArr.remove("format_arr");
            JsonObject row = new JsonObject();
            row.addProperty("order_goods_id", nextGoodsId++);
            row.addProperty("goods_id", goods.get("goods_id").getAsInt());
            row.addProperty("format_id", goodsFormat.get("format_id").getAsInt());
            row.addProperty("num", num);
            row.addProperty("sell_price", goodsFormat.get("sell_price").getAsDouble());
            row.add("goods_arr", goodsArr);
            row.add("format_arr", goodsFormat.deepCopy());
            row.addProperty("is_refund", 0);
            row.addProperty("refund_status", 0);
            orderGoods.add(row);
            formats.add(goodsFormat);
            total += goodsFormat.get("sell_price").getAsDouble() * num;
        }
        double discount = 0;
        JsonObject ticket = null;
        if (!isEmpty(request.getString("ticket_id"))) {
            ticket = store.find("tickets", "ticket_id", request.getString("ticket_id"));
            if (ticket == null || !owned(ticket, user) || ticket.get("status").getAsInt() != 1) {
                return StubServer.fail("该礼券不可使用");
            }
            discount = Math.min(total, ticket.get("price").getAsDouble());
        }
        for (int i = 0; i < formats.size(); i++) {
            JsonObject goodsFormat = formats.get(i);
            if (goodsFormat.has("stock")) {
                goodsFormat.addProperty("stock", goodsFormat.get("stock").getAsInt() - orderGoods.get(i).getAsJsonObject().get("num").getAsInt());
            }
            removeFromCart(store, user, goodsFormat.get("format_id").getAsInt());
        }
        int orderId = store.nextId("orders", "order_id");
        long now = MyEndpoints.now();
        JsonObject order = new JsonObject();
        order.addProperty("order_id", orderId);
        order.addProperty("user_id", userId(user));
        order.addProperty("ocode", Store.format(String.valueOf(now)).replaceAll("\\D", "") + String.format("%04d", orderId));
        order.addProperty("add_time", now);
        order.addProperty("expires_time", now + PAY_WINDOW);
        order.addProperty("pay_price", round(total - discount));
        order.addProperty("discount_price", round(discount));
        order.addProperty("remark", request.getString("remark"));
        order.addProperty("partner_id", partner != null && partner.has("partner_id") ? partner.get("partner_id").getAsInt() : 0);
        if (partner != null) {
            order.add("partner_arr", partner.deepCopy());
        }
        order.add("addr_info", address.deepCopy());
        order.add("order_goods_arr", orderGoods);
        setStatus(order, 1);
        store.table("orders").add(order);
        if (ticket != null) {
            ticket.addProperty("status", 2);
            ticket.addProperty("order_id", orderId);
        }
        JsonObject item = new JsonObject();
        item.addProperty("order_id", orderId);
        return StubServer.ok("下单成功", item);
    }

    /** The user's orders, newest first; status 0 is all, partner_id 0 every shop. */
    public static JsonObject orderList(Store store, JsonObject user, ApiRequest request) {
        int status = request.getInt("status", 0);
        int partnerId = request.getInt("partner_id", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : store.table("orders")) {
            if (owned(order, user) && (status == 0 || order.get("status").getAsInt() == status)
                    && (partnerId == 0 || order.get("partner_id").getAsInt() == partnerId)) {
                rows.add(0, show(store, order));
            }
        }
        return StubServer.page(rows, request);
    }

    /** The order as the app reads it: time texts, goods with the order's status, pay info while unpaid. */
    public static JsonObject show(Store store, JsonObject order) {
        JsonObject out = order.deepCopy();
        for (String key : new String[]{"add_time", "pay_time", "logistics_time", "receipt_time", "finish_time"}) {
            if (out.has(key)) {
                out.addProperty(key + "_str", Store.format(text(out, key)));
            }
        }
        int status = order.get("status").getAsInt();
        for (JsonElement goods : out.getAsJsonArray("order_goods_arr")) {
            goods.getAsJsonObject().addProperty("status", status);
        }
        if (status == 1) {
            String ocode = text(order, "ocode");
            addPayInfo(out, null, ocode, text(order, "pay_price"), "Order " + ocode);
        }
        return out;
    }

    /** What the pay stand-ins take: pay_type "2" a WeChat prepay, "1" an Alipay order string, null both. */
    public static void addPayInfo(JsonObject item, String payType, String ocode, String price, String subject) {
        if (!"1".equals(payType)) {
            // The WeChat fields here are fixed or derived from the order code alone: nonce_str and
            // sign are hex string hashes of the code, so equal codes always give equal values.
            // Real WeChat Pay uses a random nonce and a sign computed over the sorted parameters
            // with the merchant key.
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", "stand-in");
            wx.addProperty("mch_id", "stand-in");
            wx.addProperty("prepay_id", "prepay_" + ocode);
            wx.addProperty("nonce_str", Integer.toHexString(ocode.hashCode()));
            wx.addProperty("timestamp", Store.now());
            wx.addProperty("sign", Integer.toHexString((ocode + "sign").hashCode()));
            item.add("weixin_payinfo", wx);
        }
        if (!"2".equals(payType)) {
            item.addProperty("alipay_payinfo", "out_trade_no=" + ocode + "&total_amount=" + price + "&subject=" + subject);
        }
    }

    public static void setStatus(JsonObject order, int status) {
        order.addProperty("status", status);
        order.addProperty("status_str", STATUS[status]);
    }

    public static JsonObject order(Store store, JsonObject user, int orderId) {
        JsonObject order = store.find("orders", "order_id", String.valueOf(orderId));
        return order != null && owned(order, user) ? order : null;
    }

    /** Moves the user's order from one status to the next, stamping the time field. */
    public static JsonObject move(Store store, JsonObject user, ApiRequest request, int from, int to, String refusal, String timeKey) {
        JsonObject order = order(store, user, request.getInt("order_id", 0));
        if (order == null) {
            return StubServer.fail("订单不存在");
        }
        if (order.get("status").getAsInt() != from) {
            return StubServer.fail(refusal);
        }
        setStatus(order, to);
        order.addProperty(timeKey, MyEndpoints.now());
        return StubServer.ok("成功");
    }

    /** {goods row, format} of the goods format with this id, or null. */
    public static JsonObject[] goodsFormat(Store store, String formatId) {
        for (JsonObject goods : store.table("goods")) {
            if (goods.has("format_arr")) {
                for (JsonElement format : goods.getAsJsonArray("format_arr")) {
                    if (format.getAsJsonObject().get("format_id").getAsString().equals(formatId)) {
                        return new JsonObject[]{goods, format.getAsJsonObject()};
                    }
                }
            }
        }
        return null;
    }

    public static void removeFromCart(Store store, JsonObject user, int formatId) {
        for (Iterator<JsonObject> it = store.table("carts").iterator(); it.hasNext(); ) {
            JsonObject row = it.next();
            if (owned(row, user) && row.has("format_id") && row.get("format_id").getAsInt() == formatId) {
                it.remove();
            }
        }
    }

    public static int nextOrderGoodsId(Store store) {
        int max = 0;
        for (JsonObject order : store.table("orders")) {
            for (JsonElement goods : order.getAsJsonArray("order_goods_arr")) {
                max = Math.max(max, goods.getAsJsonObject().get("order_goods_id").getAsInt());
            }
        }
        return max + 1;
    }

    /** {order, order goods} of the user's order goods with this id, or null. */
    public static JsonObject[] orderGoods(Store store, JsonObject user, int orderGoodsId) {
        for (JsonObject order : store.table("orders")) {
            for (JsonElement goods : order.getAsJsonArray("order_goods_arr")) {
                if (owned(order, user) && goods.getAsJsonObject().get("order_goods_id").getAsInt() == orderGoodsId) {
                    return new JsonObject[]{order, goods.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    public static JsonObject showGoods(JsonObject order, JsonObject goods) {
        JsonObject out = goods.deepCopy();
        out.addProperty("status", order.get("status").getAsInt());
        out.addProperty("refund_price_show", round(goods.get("sell_price").getAsDouble() * goods.get("num").getAsInt()));
        if (order.has("partner_arr")) {
            out.add("partner_arr", order.get("partner_arr").deepCopy());
        }
        for (String key : new String[]{"refund_time", "refund_review_time", "refund_pay_time"}) {
            if (out.has(key)) {
                out.addProperty(key + "_str", Store.format(text(out, key)));
            }
        }
        return out;
    }

    // ---- evaluation ----

    /** One comment (type "2") on one goods of a received order; when every goods has one, the order is completed. */
    public static JsonObject evaluate(Store store, JsonObject user, ApiRequest request) {
        JsonObject order = order(store, user, request.getInt("info_id", 0));
        JsonObject[] found = orderGoods(store, user, request.getInt("order_goods_id", 0));
        if (order == null || found == null || found[0] != order) {
            return StubServer.fail("订单不存在");
        }
        JsonObject goods = found[1];
        if (order.get("status").getAsInt() != 4 || goods.has("comment_id")) {
            return StubServer.fail("该订单不能评价");
        }
        int grade = request.getInt("grade", 0);
        if (grade < 1 || grade > 5) {
            return StubServer.fail("请给商品评分");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("comment_id", store.nextId("comments", "comment_id"));
        comment.addProperty("type", "2");
        comment.addProperty("info_id", order.get("order_id").getAsInt());
        comment.addProperty("goods_id", goods.get("goods_id").getAsInt());
        comment.addProperty("order_goods_id", goods.get("order_goods_id").getAsInt());
        comment.addProperty("user_id", userId(user));
        comment.addProperty("grade", grade);
        comment.addProperty("grade_level", grade >= 4 ? 1 : grade == 3 ? 2 : 3);
        comment.add("goods_arr", goods.get("goods_arr").deepCopy());
        comment.add("format_arr", goods.get("format_arr").deepCopy());
        comment.addProperty("content", request.getString("content"));
        comment.add("pics", uploads(store, request, "pics"));
        comment.addProperty("add_time", Store.now());
        comment.addProperty("add_time_str", Store.format(Store.now()));
        store.table("comments").add(comment);
        goods.addProperty("comment_id", comment.get("comment_id").getAsInt());
        boolean all = true;
        for (JsonElement each : order.getAsJsonArray("order_goods_arr")) {
            all &= each.getAsJsonObject().has("comment_id");
        }
        if (all) {
            setStatus(order, 5);
            order.addProperty("finish_time", MyEndpoints.now());
        }
        return StubServer.ok("感谢您的评价");
    }

    public static JsonArray uploads(Store store, ApiRequest request, String name) {
        JsonArray urls = new JsonArray();
        for (ApiRequest.Upload upload : request.uploads(name)) {
            urls.add(store.saveFile(request, upload));
        }
        return urls;
    }

    // ---- after-sale ----

    /**
     * Refund (type 1 any paid order, 2 return and refund once shipped) or exchange (3, once
     * shipped) of one goods; again after a rejection. Each application is kept as a log row.
     */
    public static JsonObject refundAdd(Store store, JsonObject user, ApiRequest request) {
        JsonObject[] found = orderGoods(store, user, request.getInt("order_goods_id", 0));
        if (found == null) {
            return StubServer.fail("商品不存在");
        }
        JsonObject goods = found[1];
        int status = found[0].get("status").getAsInt();
        int type = request.getInt("refund_type", 0);
        if (type < 1 || type > 3 || status < 2 || status > 4 || (type != 1 && status == 2)) {
            return StubServer.fail("该商品不支持此服务");
        }
        int refundStatus = goods.get("refund_status").getAsInt();
        if (refundStatus == 1 || refundStatus == 2) {
            return StubServer.fail("该商品已有售后申请正在处理");
        }
        if (isEmpty(request.getString("refund_reason"))) {
            return StubServer.fail("请填写原因");
        }
        long now = MyEndpoints.now();
        goods.addProperty("is_refund", 2);
        goods.addProperty("refund_type", type);
        goods.addProperty("refund_type_str", REFUND_TYPE[type]);
        goods.addProperty("refund_reason", request.getString("refund_reason"));
        goods.add("refund_pics", uploads(store, request, "refund_pics"));
        goods.addProperty("refund_time", now);
        for (String key : new String[]{"refund_review_note", "refund_review_time", "refund_user_logistics_number", "refund_user_logistics_remark"}) {
            goods.remove(key);
        }
        setRefundStatus(goods, 1);
        JsonObject log = new JsonObject();
        log.addProperty("refundlog_id", store.nextId("refund_logs", "refundlog_id"));
        log.addProperty("order_goods_id", goods.get("order_goods_id").getAsInt());
        log.addProperty("user_id", userId(user));
        log.addProperty("partner_id", found[0].get("partner_id").getAsInt());
        log.addProperty("refund_type", type);
        log.addProperty("refund_type_str", REFUND_TYPE[type]);
        log.addProperty("refund_price", type == 3 ? 0 : round(goods.get("sell_price").getAsDouble() * goods.get("num").getAsInt()));
        log.addProperty("refund_reason", request.getString("refund_reason"));
        log.add("refund_pics", goods.get("refund_pics").deepCopy());
        log.addProperty("refund_time", now);
        log.addProperty("refund_time_str", Store.format(String.valueOf(now)));
        log.addProperty("refund_status", 1);
        log.addProperty("refund_status_str", REFUND_STATUS[1]);
        store.table("refund_logs").add(0, log);
        return StubServer.ok("提交成功");
    }

    /** The return parcel's number, once a return or exchange is approved. */
    public static JsonObject refundLogistics(Store store, JsonObject user, ApiRequest request) {
        JsonObject[] found = orderGoods(store, user, request.getInt("order_goods_id", 0));
        if (found == null) {
            return StubServer.fail("商品不存在");
        }
        JsonObject goods = found[1];
        if (goods.get("refund_status").getAsInt() != 2 || goods.get("refund_type").getAsInt() == 1) {
            return StubServer.fail("没有等待寄回的退货");
        }
        String number = request.getString("refund_user_logistics_number");
        if (isEmpty(number)) {
            return StubServer.fail("请填写物流单号");
        }
        goods.addProperty("refund_user_logistics_number", number.trim());
        goods.addProperty("refund_user_logistics_remark", request.getString("refund_user_logistics_remark"));
        return StubServer.ok("提交成功");
    }

    /** Seller side (no app call): approves or rejects the pending after-sale request of these goods. */
    public static void reviewRefund(Store store, int orderGoodsId, boolean approved, String note) {
        for (JsonObject order : store.table("orders")) {
            for (JsonElement each : order.getAsJsonArray("order_goods_arr")) {
                JsonObject goods = each.getAsJsonObject();
                if (goods.get("order_goods_id").getAsInt() == orderGoodsId) {
                    setRefundStatus(goods, approved ? 2 : 3);
                    goods.addProperty("refund_review_note", note);
                    goods.addProperty("refund_review_time", MyEndpoints.now());
                    JsonObject log = store.find("refund_logs", "order_goods_id", String.valueOf(orderGoodsId));
                    log.addProperty("refund_status", approved ? 2 : 3);
                    log.addProperty("refund_status_str", REFUND_STATUS[approved ? 2 : 3]);
                    log.addProperty("refund_review_note", note);
                    log.addProperty("refund_review_time_str", Store.format(Store.now()));
                }
            }
        }
    }

    public static void setRefundStatus(JsonObject goods, int status) {
        goods.addProperty("refund_status", status);
        goods.addProperty("refund_status_str", REFUND_STATUS[status]);
    }

    // ---- addresses ----

    /** The user's addresses, the default first; is_default 1 gives only the default one. */
    public static JsonObject addressList(Store store, JsonObject user, ApiRequest request) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject address : store.table("addresses")) {
            boolean isDefault = address.get("is_default").getAsInt() == 1;
            if (owned(address, user) && (isDefault || request.getInt("is_default", 0) != 1)) {
                if (isDefault) {
                    rows.add(0, address);
                } else {
                    rows.add(address);
                }
            }
        }
        return StubServer.page(rows, request);
    }

    public static JsonObject address(Store store, JsonObject user, int addrId) {
        JsonObject address = store.find("addresses", "addr_id", String.valueOf(addrId));
        return address != null && owned(address, user) ? address : null;
    }

    /** Checks and stores the fields; a new default address takes the mark from the others. */
    public static JsonObject saveAddress(Store store, JsonObject user, ApiRequest request, JsonObject address) {
        String name = request.getString("name");
        String phone = request.getString("phone");
        String detail = request.getString("address");
        int areaId = request.getInt("area_id", 0);
        if (isEmpty(name)) {
            return StubServer.fail("请填写收货人姓名");
        }
        if (phone == null || !phone.trim().matches("\\d{11,}")) {
            return StubServer.fail("请输入正确的手机号");
        }
        if (store.find("areas", "area_id", String.valueOf(areaId)) == null) {
            return StubServer.fail("请选择所在地区");
        }
        if (isEmpty(detail)) {
            return StubServer.fail("请填写详细地址");
        }
        boolean isNew = !address.has("addr_id");
        if (isNew) {
            address.addProperty("addr_id", store.nextId("addresses", "addr_id"));
            address.addProperty("user_id", userId(user));
        }
        int isDefault = request.getInt("is_default", 2) == 1 ? 1 : 2;
        if (isDefault == 1) {
            for (JsonObject other : store.table("addresses")) {
                if (owned(other, user)) {
                    other.addProperty("is_default", 2);
                }
            }
        }
        String areaStr = AccountEndpoints.areaName(store, areaId);
        address.addProperty("name", name.trim());
        address.addProperty("phone", phone.trim());
        address.addProperty("area_id", areaId);
        address.addProperty("area_str", areaStr);
        address.addProperty("address", detail.trim());
        address.addProperty("addr_str", areaStr + " " + detail.trim());
        address.addProperty("is_default", isDefault);
        if (isNew) {
            store.table("addresses").add(address);
        }
        return StubServer.ok("保存成功");
    }
}
