// Part of the stand-in for the app's backend server: one parsed call (JSON body, token header,
// uploaded file parts) as app.api.ApiClient sends it.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class ApiRequest {

    /**
     * One uploaded file part.
     */
    public static class Upload {
        public String name;
        public String fileName;
        public String contentType;
        public byte[] bytes;
    }

    public JsonObject body = new JsonObject();
    public String token;
    /**
     * "http://host:port" as the client addressed this server; used for file URLs.
     */
    public String baseUrl;
    public final List<Upload> uploads = new ArrayList<>();

    public static ApiRequest read(HttpExchange exchange, byte[] raw) {
        ApiRequest request = new ApiRequest();
        request.token = exchange.getRequestHeaders().getFirst("token");
        String host = exchange.getRequestHeaders().getFirst("Host");
        request.baseUrl = "http://" + (host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String json;
        if (type != null && type.startsWith("multipart/form-data")) {
            json = request.readMultipart(raw, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else {
            json = new String(raw, StandardCharsets.UTF_8);
        }
        request.body = parseObject(json);
        return request;
    }

    public static JsonObject parseObject(String json) {
        try {
            JsonElement element = JsonParser.parseString(json == null || json.trim().isEmpty() ? "{}" : json);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (Exception e) {
            return new JsonObject();
        }
    }

    /**
     * Splits the body at the boundary; the part "json" is returned, file parts go to uploads.
     */
    public String readMultipart(byte[] raw, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        String json = null;
        int start = indexOf(raw, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length;
            if (partStart + 1 < raw.length && raw[partStart] == '-' && raw[partStart + 1] == '-') {
                break;
            }
            partStart += 2; // CRLF after the delimiter
            int next = indexOf(raw, delimiter, partStart);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(raw, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
            int contentStart = headerEnd + 4;
            int contentEnd = next - 2; // CRLF before the next delimiter
            byte[] content = new byte[Math.max(0, contentEnd - contentStart)];
            System.arraycopy(raw, contentStart, content, 0, content.length);
            String name = headerParam(headers, "name");
            String fileName = headerParam(headers, "filename");
            if (fileName == null && "json".equals(name)) {
                json = new String(content, StandardCharsets.UTF_8);
            } else if (fileName != null) {
                Upload upload = new Upload();
                upload.name = name;
                upload.fileName = fileName;
                upload.contentType = "application/octet-stream";
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) {
                        upload.contentType = line.substring(13).trim();
                    }
                }
                upload.bytes = content;
                uploads.add(upload);
            }
            start = next;
        }
        return json;
    }

    public static String headerParam(String headers, String param) {
        String key = " " + param + "=\"";
        int i = headers.indexOf(key);
        if (i < 0) {
            key = ";" + param + "=\"";
            i = headers.indexOf(key);
        }
        if (i < 0) {
            return null;
        }
        int end = headers.indexOf('"', i + key.length());
        return end < 0 ? null : headers.substring(i + key.length(), end);
    }

    public static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /**
     * The field as text; null when absent or JSON null. Numbers come back as their text.
     */
    public String getString(String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    public int getInt(String key, int fallback) {
        String value = getString(key);
        try {
            return value == null ? fallback : (int) Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public boolean has(String key) {
        return getString(key) != null;
    }

    /**
     * The files uploaded under this part name.
     */
    public List<Upload> uploads(String name) {
        List<Upload> list = new ArrayList<>();
        for (Upload upload : uploads) {
            if (name.equals(upload.name)) {
                list.add(upload);
            }
        }
        return list;
    }
}
