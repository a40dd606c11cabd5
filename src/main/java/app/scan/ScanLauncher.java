package app.scan;

import android.app.Activity;
import android.content.Intent;

import com.cc.qr.zxing.view.MipcaActivityCapture;

/**
 * 条码扫描器启动器.
 */
public class ScanLauncher {

  /**
   * 启动二维码扫描.
   *
   * @param activity 发起扫描的Activity
   * @param callback 扫描结果回调
   */
  public void launch(Activity activity, ScanCallback callback) {
    // Set in a static field before the activity starts so that the capture screen can reach it; a
    // later launch replaces an earlier callback.
    MipcaActivityCapture.scanCallback = callback;
    activity.startActivity(new Intent(activity, MipcaActivityCapture.class));
  }


  public interface ScanCallback {

    /**
     * 二维码扫描完成回调.
     *
     * @param resultString 扫描结果.
     */
    void onResult(String resultString);
  }
}
