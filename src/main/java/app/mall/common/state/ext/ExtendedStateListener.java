/*
 * Extends the boolean state callback with a second method for visibility changes.
 */
package app.mall.common.state.ext;

import app.mall.common.state.StateListener;

public interface ExtendedStateListener extends StateListener {

    void onVisibilityChanged(boolean visibility);
}
