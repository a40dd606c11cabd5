/*
 * Maps a pay type code to a payment channel. 1 gives WechatChannel and 2 gives AlipayChannel. Any
 * other value gives a handler whose pay reports an error at once and whose cancel does nothing.
 */
package pay;

import android.content.Context;

import app.pay.channel.AlipayChannel;
import app.pay.channel.WechatChannel;

public class PayHandlerFactory {
    public static PayHandler create(int payType){
        switch (payType){
            case 1:
                return new WechatChannel();
            case 2:
                return new AlipayChannel();
        }
        return new PayHandler() {
            @Override
            public void pay(Context context, Object data, PayCallback signal) {
                signal.onError("not payType");
            }

            @Override
            public void cancel() {

            }
        };
    }
}
