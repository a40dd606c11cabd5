package lib.social.share.core.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import lib.platform.result.ShareResultHandler;

/**
 * Shares a web page to QQ: the QQ app gets the title, text and link and the user posts them. QQ
 * answers to the activity that started the share, which passes the answer to
 * ShareResultHandler.
 */
public class QZoneShareTask extends ShareTask {

    public static final String QQ_PACKAGE = "com.tencent.mobileqq";

    @Override
    public void share(Context context, String title, String text, String url, String imageUrl,
                      Integer scene, ShareListener listener) {
        this.listener = listener;
        StringBuilder content = new StringBuilder();
        for (String part : new String[]{title, text, url}) {
            if (!TextUtils.isEmpty(part)) {
                content.append(content.length() > 0 ? "\n" : "").append(part);
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage(QQ_PACKAGE);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, content.toString());
        if (!(context instanceof Activity) || intent.resolveActivity(context.getPackageManager()) == null) {
            dispatchError("当前设备上未安装QQ，请自行安装后再使用该功能！");
            return;
        }
        ShareResultHandler.pendingTask = this;
        ((Activity) context).startActivityForResult(intent, ShareResultHandler.REQUEST_SHARE);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (ShareResultHandler.pendingTask == this) {
            ShareResultHandler.pendingTask = null;
        }
    }
}
