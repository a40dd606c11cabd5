// Part of the stand-in for the app's backend server: the account endpoints (SMS code, login,
// current account, profile edit, phone change), system config and app update check.
package stubserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.List;
import java.util.UUID;

public class AccountEndpoints {

    // Paths of app.navigation.ApiUrls
    public static final String SEND_SMS = "/api/user/sendsms/";        // sendSmsUrl
    public static final String LOGIN = "/api/user/login/";             // loginUrl
    public static final String UPLOAD_TOKEN = "/api/user/uptoken/";    // uploadTokenUrl
    public static final String USER_EDIT = "/api/user/edit/";          // userEditUrl
    public static final String EDIT_PHONE = "/api/user/editphone/";    // editPhoneUrl
    public static final String SYSTEM_CONFIG = "/api/config/system/";  // systemConfigUrl
    public static final String APP_UPDATE = "/api/app/update/";        // appUpdateUrl

    public static final SecureRandom random = new SecureRandom();

    public static void register(StubServer server) {
        Store store = server.store;
        server.route(SEND_SMS, request -> sendSms(store, request));
        server.route(LOGIN, request -> login(store, request));
        server.route(UPLOAD_TOKEN, request -> {
            JsonObject user = store.userFor(request);
            if (user == null) {
                return StubServer.fail("请先登录");
            }
            // The account also carries the number of collected videos (meta type 3).
            JsonObject account = account(user, request.token);
            account.addProperty("meta_arr_3", MyEndpoints.marks(store, "user_id", user.get("user_id").getAsInt(), 3).size());
            return StubServer.ok("成功", account);
        });
        server.route(USER_EDIT, request -> editUser(store, request));
        server.route(EDIT_PHONE, request -> editPhone(store, request));
        server.route(SYSTEM_CONFIG, request -> StubServer.ok("成功", store.object("config").deepCopy()));
        server.route(APP_UPDATE, request -> appUpdate(store, request));
    }

    /**
     * Issues a 4-digit code for the phone and remembers it; the app shows the item's msg.
     */
    public static JsonObject sendSms(Store store, ApiRequest request) {
        String phone = request.getString("phone");
        if (phone == null || phone.trim().isEmpty()) {
            return StubServer.fail("请输入手机号");
        }
        if (!phone.matches("\\d{11}")) {
            return StubServer.fail("手机号格式不正确");
        }
        String code = String.format("%04d", random.nextInt(10000));
        store.smsCodes.put(phone, code);
        JsonObject item = new JsonObject();
        item.addProperty("msg", "验证码已发送：" + code);
        return StubServer.ok("发送成功", item);
    }

    /**
     * Phone + the code sent to it: the phone's account (created on first login) with a new token.
     */
    public static JsonObject login(Store store, ApiRequest request) {
        String phone = request.getString("phone");
        String code = request.getString("code");
        if (phone == null || phone.trim().isEmpty()) {
            return StubServer.fail("请输入手机号");
        }
        if (code == null || code.trim().isEmpty()) {
            return StubServer.fail("请输入验证码");
        }
        if (!code.equals(store.smsCodes.get(phone))) {
            return StubServer.fail("验证码错误");
        }
        store.smsCodes.remove(phone);
        JsonObject user = store.find("users", "phone", phone);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("user_id", store.nextId("users", "user_id"));
            user.addProperty("phone", phone);
            user.addProperty("nickName", "用户" + phone.substring(phone.length() - 4));
            user.addProperty("avatar", "");
            user.addProperty("grade", 0);
            user.addProperty("status", "1");
            user.addProperty("add_time", Store.now());
            store.table("users").add(user);
        }
        user.addProperty("last_login_time", Store.now());
        String token = UUID.randomUUID().toString().replace("-", "");
        store.tokens.put(token, user.get("user_id").getAsInt());
        return StubServer.ok("登录成功", account(user, token));
    }

    public static JsonObject editUser(Store store, ApiRequest request) {
        JsonObject user = store.userFor(request);
        if (user == null) {
            return StubServer.fail("请先登录");
        }
        for (String key : new String[]{"nickName", "birth", "sex", "addr"}) {
            if (request.has(key)) {
                user.addProperty(key, request.getString(key));
            }
        }
        int areaId = request.getInt("area_id", 0);
        if (areaId > 0) {
            user.addProperty("area_id", String.valueOf(areaId));
            user.addProperty("area_str", areaName(store, areaId));
        }
        List<ApiRequest.Upload> avatar = request.uploads("avatar");
        if (!avatar.isEmpty()) {
            user.addProperty("avatar", store.saveFile(request, avatar.get(0)));
        }
        return StubServer.ok("保存成功");
    }

    public static JsonObject editPhone(Store store, ApiRequest request) {
        JsonObject user = store.userFor(request);
        if (user == null) {
            return StubServer.fail("请先登录");
        }
        String phone = request.getString("phone");
        String code = request.getString("code");
        if (phone == null || phone.trim().isEmpty()) {
            return StubServer.fail("请输入手机号");
        }
        if (code == null || !code.equals(store.smsCodes.get(phone))) {
            return StubServer.fail("验证码错误");
        }
        JsonObject owner = store.find("users", "phone", phone);
        if (owner != null && owner != user) {
            return StubServer.fail("该手机号已被使用");
        }
        store.smsCodes.remove(phone);
        user.addProperty("phone", phone);
        return StubServer.ok("手机号修改成功");
    }

    /**
     * The newest version of the app in "app_versions", when it is newer than the caller's.
     */
    public static JsonObject appUpdate(Store store, ApiRequest request) {
        String appId = request.has("app_id") ? request.getString("app_id") : "1";
        String version = request.getString("version");
        JsonObject newest = null;
        for (JsonObject row : store.table("app_versions")) {
            if (appId.equals(row.get("app_id").getAsString())
                    && (newest == null || compareVersions(row.get("ver").getAsString(), newest.get("ver").getAsString()) > 0)) {
                newest = row;
            }
        }
        if (newest == null || version == null || version.isEmpty()
                || compareVersions(newest.get("ver").getAsString(), version) <= 0) {
            return StubServer.ok("没有新版本");
        }
        JsonObject item = new JsonObject();
        String url = newest.get("url").getAsString();
        item.addProperty("url", url.startsWith("/") ? request.baseUrl + url : url);
        item.addProperty("content", newest.get("content").getAsString());
        item.addProperty("ver", newest.get("ver").getAsString());
        return StubServer.ok("发现新版本", item);
    }

    public static int compareVersions(String a, String b) {
        String[] x = a.split("\\D+");
        String[] y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    /**
     * Names from the top area down to this one, e.g. "Province City District".
     */
    public static String areaName(Store store, int areaId) {
        StringBuilder name = new StringBuilder();
        JsonObject area = store.find("areas", "area_id", String.valueOf(areaId));
        for (int depth = 0; area != null && depth < 10; depth++) {
            name.insert(0, name.length() > 0 ? area.get("name").getAsString() + " " : area.get("name").getAsString());
            area = area.has("pid") ? store.find("areas", "area_id", area.get("pid").getAsString()) : null;
        }
        return name.toString();
    }

    /**
     * The account as the app reads it (com.cc.jzlibrary.login.Account), with the caller's token.
     */
    public static JsonObject account(JsonObject user, String token) {
        JsonObject account = user.deepCopy();
        account.addProperty("token", token);
        if (account.has("add_time")) {
            account.addProperty("add_time_str", Store.format(account.get("add_time").getAsString()));
        }
        if (account.has("vip_end_time")) {
            account.addProperty("vip_end_time_str", Store.format(account.get("vip_end_time").getAsString()));
        }
        if (!account.has("wallet_total")) {
            account.addProperty("wallet_total", "0.00");
        }
        return account;
    }
}
