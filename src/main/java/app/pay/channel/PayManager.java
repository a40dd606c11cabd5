/*
 * Lazily created singleton that holds the WechatChannel most recently stored by the WeChat send
 * task, so that channel can be fetched through getWechatChannel.
 */
package app.pay.channel;

/**
 * 支付管理器.
 */
public class PayManager {

  public static PayManager instance;

  public WechatChannel wechatChannel;

  public static PayManager getInstance() {
    if (instance == null) {
      instance = new PayManager();
    }
    return instance;
  }

  public void setWechatChannel(WechatChannel channel) {
    this.wechatChannel = channel;
  }

  public WechatChannel getWechatChannel() {
    return wechatChannel;
  }
}
