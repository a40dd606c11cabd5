// Part of the stand-in for the app's backend server: the endpoints the Home tab calls besides the
// video lists of VideoEndpoints (hot items by code, vote lists).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class HomeEndpoints {

    // Paths of app.navigation.ApiUrls
    public static final String HOT_VIEW = "/api/hot/view/";        // hotViewUrl
    public static final String VOTE_LISTS = "/api/vote/lists/";    // voteListsUrl

    /**
     * Request fields that page a list rather than filter it.
     */
    public static final List<String> PAGING = Arrays.asList("page", "page_size", "keyword");

    public static void register(StubServer server) {
        Store store = server.store;
        server.route(HOT_VIEW, request -> withUrls(StubServer.page(filter(store.table("hots"), request), request), request));
        // videoListsUrl is routed by VideoEndpoints.
        server.route(VOTE_LISTS, request -> withUrls(StubServer.page(filter(store.table("votes"), request), request), request));
    }

    /**
     * The rows whose fields equal every filter the request sets (a field left 0 or empty filters
     * nothing) and whose title contains the keyword.
     */
    public static List<JsonObject> filter(List<JsonObject> rows, ApiRequest request) {
        List<JsonObject> out = new ArrayList<>();
        String keyword = request.getString("keyword");
        for (JsonObject row : rows) {
            boolean match = keyword == null || keyword.isEmpty()
                    || (row.has("title") && row.get("title").getAsString().contains(keyword));
            for (Map.Entry<String, JsonElement> e : request.body.entrySet()) {
                String value = e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : "";
                if (match && !PAGING.contains(e.getKey()) && !value.isEmpty() && !value.equals("0")) {
                    JsonElement field = row.get(e.getKey());
                    match = field != null && field.isJsonPrimitive() && field.getAsString().equals(value);
                }
            }
            if (match) {
                out.add(row);
            }
        }
        return out;
    }

    /**
     * The page's pictures given as paths on this server ("/files/cover.png") become full addresses.
     */
    public static JsonObject withUrls(JsonObject reply, ApiRequest request) {
        for (JsonElement row : reply.getAsJsonArray("item")) {
            JsonObject item = row.getAsJsonObject();
            if (item.has("pic")) {
                item.addProperty("pic", VideoEndpoints.url(request, item.get("pic").getAsString()));
            }
        }
        return reply;
    }
}
