/*
 * Callback with one method that receives a boolean state value.
 */
package app.mall.common.state;

public interface StateListener {

    void onStateChanged(boolean state);
}
