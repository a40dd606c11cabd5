// Part of the stand-in for the app's backend server: its state, seeded from a plain JSON file.
// Every top-level array of the seed is a table of rows; every top-level object is kept as is.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Store {

    /**
     * An uploaded file, served at /files/{id}.
     */
    public static class StoredFile {
        public String contentType;
        public byte[] bytes;
    }

    public final Map<String, List<JsonObject>> tables = new HashMap<>();
    public final Map<String, JsonObject> objects = new HashMap<>();
    /**
     * phone -> code sent and not yet used
     */
    public final Map<String, String> smsCodes = new HashMap<>();
    /**
     * token -> user_id
     */
    public final Map<String, Integer> tokens = new HashMap<>();
    public final Map<String, StoredFile> files = new HashMap<>();

    public static Store load(String seedPath) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8);
        JsonObject seed = JsonParser.parseString(text).getAsJsonObject();
        Store store = new Store();
        for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
            if (entry.getValue().isJsonArray()) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement row : entry.getValue().getAsJsonArray()) {
                    rows.add(row.getAsJsonObject());
                }
                store.tables.put(entry.getKey(), rows);
            } else if (entry.getValue().isJsonObject()) {
                store.objects.put(entry.getKey(), entry.getValue().getAsJsonObject());
            }
        }
        return store;
    }

    public List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    public JsonObject object(String name) {
        JsonObject object = objects.get(name);
        return object != null ? object : new JsonObject();
    }

    /**
     * First row whose field has this text value, or null.
     */
    public JsonObject find(String table, String key, String value) {
        for (JsonObject row : table(table)) {
            JsonElement field = row.get(key);
            if (field != null && !field.isJsonNull() && field.getAsString().equals(value)) {
                return row;
            }
        }
        return null;
    }

    /**
     * One more than the largest id in the table.
     */
    public int nextId(String table, String idKey) {
        int max = 0;
        for (JsonObject row : table(table)) {
            if (row.has(idKey)) {
                max = Math.max(max, row.get(idKey).getAsInt());
            }
        }
        return max + 1;
    }

    /**
     * The user row the request's token belongs to, or null.
     */
    public JsonObject userFor(ApiRequest request) {
        Integer userId = request.token != null ? tokens.get(request.token) : null;
        return userId != null ? find("users", "user_id", String.valueOf(userId)) : null;
    }

    /**
     * Stores an upload and returns its URL under the address the client used.
     */
    public String saveFile(ApiRequest request, ApiRequest.Upload upload) {
        StoredFile file = new StoredFile();
        file.contentType = upload.contentType;
        file.bytes = upload.bytes;
        String id = (files.size() + 1) + "_" + upload.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(id, file);
        return request.baseUrl + "/files/" + id;
    }

    public static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    public static String format(String seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(seconds) * 1000));
    }
}
