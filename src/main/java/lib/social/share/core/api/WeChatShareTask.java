/*
 * Shares a web page to WeChat in two steps: share() checks that WeChat is installed and builds the
 * message, then loads the preview image on a worker thread. Once the image is loaded, send() runs
 * on the main thread. send() puts this task's callback in ShareManager and sends the request. The
 * answer later reaches that callback, which hands it to the ShareTask dispatch methods, so the
 * listener hears at most one outcome. onFinish() removes the callback from ShareManager if it is
 * still this task's, and detaches the api.
 */
package lib.social.share.core.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

import app.time.TaskManager;
import core.config.AppConstants;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Shares a web page to WeChat: scene 1 to the moments, any other to a friend. The answer comes
 * back through ShareManager (WXEntryActivity).
 */
public class WeChatShareTask extends ShareTask {

    /**
     * Side in pixels of the square preview; the image is scaled to exactly 100 by 100 whatever its
     * shape.
     */
    private static final int THUMB_SIZE = 100;

    /**
     * Created by share() and used later by send() and onFinish(); it stays null until share()
     * runs, which is why onFinish() checks it.
     */
    public IWXAPI api;

    @Override
    public void share(Context context, String title, String text, String url, final String imageUrl,
                      Integer scene, ShareListener listener) {
        // The listener is stored first so that the "not installed" error just below reaches it.
        this.listener = listener;
        api = WXAPIFactory.createWXAPI(context, AppConstants.WX_APP_ID, false);
        api.registerApp(AppConstants.WX_APP_ID);
        if (!api.isWXAppInstalled()) {
            dispatchError("当前设备上未安装微信，请自行安装后再使用该功能！");
            return;
        }
        final WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
        message.title = title;
        message.description = text;
        // Only scene 1 picks the moments; null or any other number, such as 2, sends to a friend.
        final int wxScene = scene != null && scene == 1
                ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // The preview image is fetched off the main thread; without it the page goes out bare.
        TaskManager.getInstance().runOnWorker(new Runnable() {
            @Override
            public void run() {
                // This may be null, and then the page goes out with no preview image.
                final byte[] thumb = loadThumb(imageUrl);
                TaskManager.getInstance().runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        // The thumbnail is set and sent back on the main thread, after the network
                        // work is done.
                        message.thumbData = thumb;
                        send(message, wxScene);
                    }
                });
            }
        });
    }

    public final void send(WXMediaMessage message, int wxScene) {
        // If the share sheet went away while the image was loading, nothing is sent.
        if (finished) {
            return;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag holds the current time in milliseconds, so two shares made in
        // different milliseconds get different tags.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = wxScene;
        // The callback is stored before sendReq so that an answer arriving at once finds it. If
        // sendReq returns false, the callback is removed and the failure code goes to the listener
        // as text.
        ShareManager.getInstance().setCallback(callback);
        if (!api.sendReq(req)) {
            ShareManager.getInstance().setCallback(null);
            dispatchError(String.valueOf(BaseResp.ErrCode.ERR_SENT_FAILED));
        }
    }

    /**
     * Each answer goes through the ShareTask dispatch methods. These clear the listener first, so
     * a second answer, or one after onFinish, is dropped.
     */
    public final ShareCallback callback = new ShareCallback() {
        @Override
        public void onSuccess() {
            dispatchSuccess();
        }

        @Override
        public void onCancel() {
            dispatchCancel();
        }

        @Override
        public void onError(String message) {
            dispatchError(message);
        }
    };

    /**
     * The image as a small JPEG, or null when there is none or it cannot be loaded.
     */
    public static byte[] loadThumb(String imageUrl) {
        // A null or empty address gives null without any network call.
        if (TextUtils.isEmpty(imageUrl)) {
            return null;
        }
        try {
            // execute() blocks, so this must stay off the main thread. Any exception, such as a
            // malformed address or an I/O error, ends in the catch below and gives null.
            Response response = new OkHttpClient().newCall(new Request.Builder().url(imageUrl).build()).execute();
            try {
                if (!response.isSuccessful() || response.body() == null) {
                    return null;
                }
                byte[] bytes = response.body().bytes();
                Bitmap image = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (image == null) {
                    return null;
                }
                Bitmap thumb = Bitmap.createScaledBitmap(image, THUMB_SIZE, THUMB_SIZE, true);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // JPEG at quality 85 keeps the preview data small.
                thumb.compress(Bitmap.CompressFormat.JPEG, 85, out);
                return out.toByteArray();
            } finally {
                // Closing in finally frees the response on every path, the early null returns
                // included.
                response.close();
            }
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // The callback is cleared only while it is still this task's, so a newer share's callback
        // stays in place.
        if (ShareManager.getInstance().getCallback() == callback) {
            ShareManager.getInstance().setCallback(null);
        }
        if (api != null) {
            api.detach();
        }
    }
}
