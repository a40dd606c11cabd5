package image.picker;

import com.lzy.imagepicker.bean.ImageItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageItemCache {

    public static ImageItemCache instance;

    public Map<String, List<ImageItem>> items = new HashMap<>();

    /**
     * The first call creates the shared cache. The locked second check stops a racing caller from
     * creating another.
     */
    public static ImageItemCache getInstance() {
        if (instance == null) {
            synchronized (ImageItemCache.class) {
                if (instance == null) {
                    instance = new ImageItemCache();
                }
            }
        }

        return instance;
    }

    /**
     * Get the items stored under a key.
     *
     * @param key identifier of the item list
     * @return list of image items, or null if none is stored.
     * @throws RuntimeException if the cache has not been initialised
     */
    public Object getItems(String key) {
        // Throws until getInstance has run, even for an object built with new. An unknown key
        // gives null.
        if (items != null && instance != null) {
            return items.get(key);
        } else {
            throw new RuntimeException("你必须先初始化");
        }
    }

    public void putItems(String key, List<ImageItem>
            value) {
        if (items != null) {
            // Replaces any list already stored under the key.
            items.put(key, value);
        }
    }
}
