/*
 * Pays through WeChat. doPay checks that payInfo is a WeiXinPayInfo, then runs WechatCheckTask on
 * a TaskManager worker to scan the installed packages. Its WechatSendTask continues on the main
 * thread and calls onError when WeChat is absent. Otherwise it creates and registers the channel's
 * IWXAPI on first use, fills a PayReq from the order fields and sends it. Before sending, the
 * channel is stored in PayManager, and onFinish unregisters the API.
 */
package app.pay.channel;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.cc.pay.info.WeiXinPayInfo;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.time.TaskManager;

import java.util.List;

/**
 * 微信支付渠道.
 */
public class WechatChannel extends AbstractPayChannel {

  /**
   * IWXAPI 是第三方app和微信通信的openApi接口.
   */
  public IWXAPI api;

  @Override
  public void doPay(Context ctx, Object payInfo) {
    if (payInfo instanceof WeiXinPayInfo) {
      WeiXinPayInfo p = (WeiXinPayInfo) payInfo;
      // 检测是否安装了微信
      // 因为也是耗时操作，所以我们也放到子线程中处理
      // 子线程中处理完成之后，回到主线程中向微信发送请求
      TaskManager.getInstance().init(ctx);
      TaskManager.getInstance().runOnWorker(new WechatCheckTask(this, ctx, p));
    } else {
      onError("payInfo == null");
    }
  }

  public class WechatCheckTask implements Runnable {

    public final WechatChannel channel;
    public final Context context;
    public final WeiXinPayInfo info;

    public WechatCheckTask(WechatChannel channel, Context context, WeiXinPayInfo info) {
      this.channel = channel;
      this.context = context;
      this.info = info;
    }

    @Override
    public void run() {
      boolean installed = channel.isWechatInstalled(context);
      TaskManager.getInstance().runOnMain(new WechatSendTask(this, installed));
    }


    public class WechatSendTask implements Runnable {

      public final WechatCheckTask task;
      public final boolean installed;

      public WechatSendTask(WechatCheckTask task, boolean installed) {
        this.task = task;
        this.installed = installed;
      }

      @Override
      public void run() {
        if (!installed) {
          task.channel.onError("当前设备上未安装微信，请自行安装后再使用该功能！");
          return;
        }

        // 首次使用时创建IWXAPI并注册应用
        if (getApi(task.channel) == null) {
          // The API is kept on the channel, so later payments through the same instance skip this
          // creation and registration.
          setApi(task.channel, (WXAPIFactory.createWXAPI(task.context, null)));
          getApi(task.channel).registerApp("YOUR_WECHAT_APP_ID");
        }
        //初始化一个PayReq
        PayReq payReq = new PayReq();

        payReq.appId = task.info.getAppid();
        payReq.partnerId = task.info.getMchId();
        payReq.prepayId = task.info.getPrepayId();
        // A fixed value; every other request field comes from the order info.
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = task.info.getNonceStr();
        payReq.timeStamp = task.info.getTimestamp();
        payReq.sign = task.info.getSign();
        // Stored before sendReq so the channel can be looked up through PayManager once the
        // request is out.
        PayManager.getInstance().setWechatChannel(task.channel);
        getApi(task.channel).sendReq(payReq);
      }
    }
  }

  public boolean isWechatInstalled(Context ctx) {
    final PackageManager pm = ctx.getPackageManager();//获得packageManager可以获取到手机已安装app列表
    // Flags 0 asks only for basic package info; the loop is a linear search that stops at the
    // first exact package name match.
    final List<PackageInfo> pinfo = pm.getInstalledPackages(0);//遍历app列表判断有没有微信，如果有微信则判定为安装了微信
    for (int i = 0; i < pinfo.size(); i++) {
      if (pinfo.get(i).packageName.equals("com.tencent.mm")) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void onFinish() {
    super.onFinish();
    // Guarded because onFinish can run before any API exists, for example when payInfo has the
    // wrong type or WeChat is not installed.
    if (api != null) {
      api.unregisterApp();
    }
  }

  public static IWXAPI getApi(WechatChannel channel) {
    return channel.api;
  }

  public static IWXAPI setApi(WechatChannel channel, IWXAPI api) {
    channel.api = api;
    return api;
  }
}
