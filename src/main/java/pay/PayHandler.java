package pay;

import android.content.Context;

/**
 * One payment channel. pay reports its outcome only through the given callback.
 */
public interface PayHandler {
    /**
     * @param context 上下文
     * @param data    购买的信息
     * @param signal  支付结果回调
     */
    void pay(Context context, Object data, PayCallback signal);

    /**
     * 取消支付
     */
    void cancel();
}
