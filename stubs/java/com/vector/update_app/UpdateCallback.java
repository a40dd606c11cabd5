// Stand-in for update-app's UpdateCallback (com.vector.update_app, not served here): the steps of a check, which the app overrides.
package com.vector.update_app;

public class UpdateCallback {

    /** Turns the server's answer into a bean; null or a bean that is not an update means none. */
    public UpdateAppBean parseJson(String json) {
        return null;
    }

    /** Shows the update dialog. */
    public void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
        updateAppManager.showDialogFragment();
    }

    public void onBefore() {
    }

    public void onAfter() {
    }

    public void noNewApp(String error) {
    }
}
