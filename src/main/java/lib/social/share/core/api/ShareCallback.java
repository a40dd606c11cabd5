package lib.social.share.core.api;

/**
 * Waits in ShareManager for the answer of the app a share was sent to.
 */
public interface ShareCallback {

    void onSuccess();

    void onCancel();

    void onError(String message);
}
