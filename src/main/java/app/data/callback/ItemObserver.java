/*
 * Notified when an item of any type is added or removed.
 */
package app.data.callback;

public interface ItemObserver {
    void onItemAdded(Object item);
    void onItemRemoved(Object item);
}
