/*
 * Callback pair that reports success or failure and carries no result data.
 */
package app.bridge;

public interface ResultCallback {
    void onSuccess();

    void onFailure();
}
