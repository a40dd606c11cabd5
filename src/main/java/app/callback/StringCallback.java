package app.callback;

/**
 * 回调
 */
public interface StringCallback {
    /**
     * 结果
     * @param result 结果
     */
    void onResult(String result);
}
