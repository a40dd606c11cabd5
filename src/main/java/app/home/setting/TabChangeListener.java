/*
 * Listener told, by tab index, when a tab is changed or reset.
 */
package app.home.setting;

public interface TabChangeListener {
    void onTabChanged(int index);
    void onTabReset(int index);
}
