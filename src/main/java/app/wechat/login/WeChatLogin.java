/*
 * Starts WeChat OAuth login. The constructor creates an IWXAPI with AppConstants.WX_APP_ID and
 * registers it. login sends a SendAuth request after confirming WeChat is installed. The returned
 * code reaches the callback stored here through WeChatAuthHandler, which must hold this instance
 * as its listener. unregister undoes the registration.
 */
package app.wechat.login;

import android.content.Context;

import app.api.ToastUtil;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.time.ResultCallback;

import core.config.AppConstants;

public class WeChatLogin {
  public Context context;
  public IWXAPI api;
  public ResultCallback<String> callback;

  public WeChatLogin(Context context) {
    this.context = context;
    api = WXAPIFactory.createWXAPI(context, AppConstants.WX_APP_ID, false);
    api.registerApp(AppConstants.WX_APP_ID);
  }

  public ResultCallback<String> getCallback() {
    return callback;
  }

  public void setCallback(ResultCallback<String> callback) {
    this.callback = callback;
  }

  /**
   * Without WeChat installed, a toast asks the user to install it and no request is sent. The
   * request scope is "snsapi_userinfo", and the state is the app's package name.
   */
  public void login() {
    if (!api.isWXAppInstalled()) {
      ToastUtil.getInstance().show("当前设备上未安装微信，请自行安装后再使用该功能！");
      return;
    }
    final SendAuth.Req req = new SendAuth.Req();
    req.scope = "snsapi_userinfo";
    req.state = context.getPackageName();
    api.sendReq(req);
  }

  public void unregister() {
    api.unregisterApp();
  }

}
