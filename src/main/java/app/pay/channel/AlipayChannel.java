/*
 * Pays through Alipay. doPay starts a plain background thread that calls the blocking payV2 and
 * takes the status string from the result map. The status is then posted to the main thread, where
 * it is mapped to the channel's onSuccess, onCancel or onError.
 */
package app.pay.channel;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import pay.StringIds;
import app.time.TaskManager;

import java.util.Map;

/**
 * Alipay渠道.
 */
public class AlipayChannel extends AbstractPayChannel {

  @Override
  public void doPay(Context ctx, Object payInfo) {
    // Any other type, null included, fails at once on the calling thread.
    if (payInfo instanceof String) {
      AlipayPayTask task = new AlipayPayTask(this, ctx, (String) payInfo);
      new Thread(task).start();
    } else {
      onError("payInfo == null");
    }
  }

  public class AlipayPayTask implements Runnable {

    public final AlipayChannel channel;
    public final Context context;
    public final String payInfo;

    public AlipayPayTask(AlipayChannel channel, Context context, String payInfo) {
      this.channel = channel;
      this.context = context;
      this.payInfo = payInfo;
    }

    @Override
    public void run() {
      // The context given to pay must be an Activity, or this cast throws on the background
      // thread.
      PayTask alipay = new PayTask((Activity) context);
      Map<String, String> result = alipay.payV2(payInfo, true);
      String resultStatus = result.get("resultStatus");

      TaskManager.getInstance().init(context.getApplicationContext());
      TaskManager.getInstance().runOnMain(new AlipayResultHandler(this, resultStatus));
    }

    public class AlipayResultHandler implements Runnable {

      public final AlipayPayTask task;

      public final String resultStatus;

      public AlipayResultHandler(AlipayPayTask task, String resultStatus) {
        this.task = task;
        this.resultStatus = resultStatus;
      }

      @Override
      public void run() {
        // TextUtils.equals accepts a null status, so a result map without resultStatus falls
        // through to onError, with the status formatted into the prompt.
        if (TextUtils.equals("9000", resultStatus)) {
          task.channel.onSuccess();
        } else if (TextUtils.equals("6001", resultStatus)) {
          task.channel.onCancel();
        } else {
          task.channel.onError(task.context.getString(StringIds.pay_error_prompt, resultStatus));
        }
      }
    }
  }
}
