package app.selection;

import android.view.View;

/**
 * The interface On view selected listener.
 */
public interface OnViewSelectedListener {
    /**
     * On view selected.
     *
     * @param view the view
     */
    void onViewSelected(View view);
}
