/*
 * Receives update, insert and removal events for one Data type.
 */
package app.db.data;

import com.brabezo.www.other.greendao.data.Data;

public interface DataListener<T extends Data> {
    void onUpdated(T data);
    void onInserted(T data);
    void onRemoved(T data);
}
