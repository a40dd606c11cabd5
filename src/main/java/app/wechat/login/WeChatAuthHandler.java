/*
 * Lazily created singleton that passes the code from a successful WeChat auth response to the
 * callback of whichever WeChatLogin was last set. Responses with any other error code are dropped.
 */
package app.wechat.login;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * 描述：微信授权结果处理器
 */
public class WeChatAuthHandler {
  public static WeChatAuthHandler instance;

  public static WeChatAuthHandler getInstance() {
    if (instance == null) {
      instance = new WeChatAuthHandler();
    }
    return instance;
  }

  public WeChatLogin listener;

  public void setListener(WeChatLogin listener) {
    this.listener = listener;
  }

  /**
   * Casting to SendAuth.Resp requires res to be an auth response. Nothing happens when no listener
   * or callback is set.
   */
  public void handleResponse(BaseResp res) {
    if (res.errCode == BaseResp.ErrCode.ERR_OK) {
      String code = ((SendAuth.Resp) res).code;
      if (listener != null && listener.getCallback() != null) {
        listener.getCallback().get(code);
      }
    }
  }
}
