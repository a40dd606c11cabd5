/*
 * Turns a WeChat pay response into a call on the WeChat channel registered with PayManager:
 * success, cancel, or an error built from pay_error_prompt and the numeric errCode.
 */
package pay;

import app.pay.channel.AbstractPayChannel;
import app.pay.channel.PayManager;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * 支付回调自定义实现
 */
public class WxPayResultActivity extends WxPayEntryActivity {
    @Override
    public void onResp(BaseResp baseResp) {
        //微信支付回调
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            PayManager instance = PayManager.getInstance();
            AbstractPayChannel handler = instance.getWechatChannel();
            //一次性回调
            instance.setWechatChannel(null);

            // The channel is cleared before dispatch, so a second response for the same payment
            // finds null and is dropped.
            if (handler != null) {

                switch (baseResp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        handler.onSuccess();
                        break;

                    case BaseResp.ErrCode.ERR_USER_CANCEL: //用户取消支付
                        handler.onCancel();
                        break;

                    default: //其他为支付失败
                        // Any code other than ERR_OK and ERR_USER_CANCEL becomes an error whose
                        // message embeds the code as text.
                        handler.onError(getString(StringIds.pay_error_prompt, String.valueOf(baseResp.errCode)));
                        break;
                }
            }
        }
    }
}
