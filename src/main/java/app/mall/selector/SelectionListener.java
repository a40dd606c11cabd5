/*
 * Callback reporting the position whose selection changed.
 */
package app.mall.selector;

public interface SelectionListener {
    void onSelectionChanged(int position);
}
