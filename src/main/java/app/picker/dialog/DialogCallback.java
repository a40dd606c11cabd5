/*
 * Callback with a single no-argument method that returns nothing.
 */
package app.picker.dialog;

public interface DialogCallback {

    void onAction();
}
