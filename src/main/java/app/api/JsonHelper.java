package app.api;

import com.google.gson.Gson;

/**
 * json字符生成－解析工具
 */
public class JsonHelper {

    public Gson gson = new Gson();

    /**
     * 对象转为json, null 或无法转换时返回 null
     */
    public String toJson(Object object) {
        if (object == null) {
            return null;
        }
        try {
            return gson.toJson(object);
        } catch (Throwable throwable) {
            return null;
        }
    }

    /**
     * json转为实体类, null 或解析失败时返回 null
     */
    public <T> T fromJson(String json, Class<T> type) {
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (Throwable throwable) {
            return null;
        }
    }
}
