/*
 * Receives a payment's outcome: success, cancellation, or an error message.
 */
package pay;

public interface PayCallback {
    /**
     * 支付成功
     */
    void onSuccess();

    /**
     * 取消支付
     */
    void onCancel();

    /**
     * 支付错误
     */
    void onError(String error);
}
