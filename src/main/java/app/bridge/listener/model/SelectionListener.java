/*
 * Callback that receives a key string and four int positions for a selection.
 */
package app.bridge.listener.model;

public interface SelectionListener {
    void onSelected(String key, int index, int firstIndex, int lastIndex, int checkedPosition);
}
