package lib.social.share.core.api;

/**
 * The outcome of one share, as the screen that started it hears it.
 */
public interface ShareListener {

    void onSuccess();

    void onCancel();

    void onError(String message);
}
