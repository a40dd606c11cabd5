/*
 * Callback for a view being clicked, long-pressed or selected, each receiving that view.
 */
package app.picker;

import android.view.View;

public interface ViewActionListener {
    /**
     * 被单击事件
     */
    void onClicked(View view);

    /**
     * 被长按事件
     */
    void onLongClicked(View view);

    /**
     * 被选中
     */
    void onSelected(View view);
}
