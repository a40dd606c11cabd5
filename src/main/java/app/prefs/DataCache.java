/*
 * Keeps one in-memory map of named values in front of a private SharedPreferences file. The typed
 * getter or setter is chosen from the runtime class of the value or default. get fills the map
 * from disk on a miss, and the put methods update the map, optionally commit to disk, then hand
 * the value to a callback. init must supply a context before any disk access.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * 内存缓存、数据持久化
 */
public final class DataCache {

    public static DataCache getInstance() {
        return instance;
    }

    public static class SharedPrefs {

        /**
         * Dispatch is by simple class name, so only String, Integer, Boolean, Float and Long are
         * read; any other default type returns null. A null default is treated as String and read
         * with a null fallback.
         */
        public static Object read(Context context, String key, Object def) {
            Class<?> clazz = def == null ? "".getClass() : def.getClass();
            String type = clazz.getSimpleName();
            SharedPreferences preferences = context.getSharedPreferences("share_date", Context.MODE_PRIVATE);
            if ("String".equals(type))
                return preferences.getString(key, (String) def);
            if ("Integer".equals(type))
                return preferences.getInt(key, (Integer) def);
            if ("Boolean".equals(type))
                return preferences.getBoolean(key, (Boolean) def);
            if ("Float".equals(type))
                return preferences.getFloat(key, (Float) def);
            if ("Long".equals(type))
                return preferences.getLong(key, (Long) def);
            return null;
        }

        /**
         * The same five types are written; a value of any other class writes nothing but still
         * commits. commit is synchronous, so the caller waits for the disk write.
         */
        public static void write(Context context, String key, Object value) {
            if (context == null) {
                throw new RuntimeException("AppData call setTitlePaddingTopAndStatusBarIconColor?");
            }
            Class<?> clazz = value == null ? "".getClass() : value.getClass();
            String type = clazz.getSimpleName();
            SharedPreferences.Editor editor = context.getSharedPreferences("share_date", Context.MODE_PRIVATE).edit();
            if ("String".equals(type)) {
                editor.putString(key, (String) value);
            } else if ("Integer".equals(type)) {
                editor.putInt(key, (Integer) value);
            } else if ("Boolean".equals(type)) {
                editor.putBoolean(key, (Boolean) value);
            } else if ("Float".equals(type)) {
                editor.putFloat(key, (Float) value);
            } else if ("Long".equals(type)) {
                editor.putLong(key, (Long) value);
            }
            editor.commit();
        }
    }

    public Context context;
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    public static DataCache instance = new DataCache();
    public Map<String, Object> cache = new HashMap<>();

    public void init(Context context) {
        this.context = context;
    }

    /**
     * The default matters only on the first miss: get("n", 5) with nothing stored caches 5, and a
     * later get("n", 7) still returns 5. A null result is cached as null, which counts as a miss
     * again on the next call.
     */
    public synchronized Object get(String name, Object def) {
        Object value = cache.get(name);
        if (value == null) {
            value = SharedPrefs.read(context, name, def);
            cache.put(name, value);
        }
        return value;
    }

    public void putPersistent(String name, Object value) {
        put(name, value, true);
    }

    public void put(String name, Object value, boolean persistent) {
        putWithCallback(name, value, persistent, null);
    }

    public interface ValueCallback {
        void accept(Object value);
    }

    /**
     * Synchronized with get so the map is not read and written at once; a non-persistent put lives
     * only in the map until the process ends.
     */
    public synchronized void putWithCallback(String name, Object value, boolean persistent, ValueCallback valueCallback) {
        cache.put(name, value);
        if (persistent) {
            SharedPrefs.write(context, name, value);
        }
        if (valueCallback != null) {
            valueCallback.accept(value);
        }
    }
}
