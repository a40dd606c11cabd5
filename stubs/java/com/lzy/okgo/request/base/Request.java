// Stand-in for OkGo's request base (com.lzy.okgo, not served here): url, tag and params, executed through OkHttp 3.12.
package com.lzy.okgo.request.base;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected String url;
    protected Object tag;
    protected final Map<String, String> params = new LinkedHashMap<>();

    public Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** Adds the params; a key given again replaces the earlier value. */
    public R params(Map<String, String> params, boolean... isReplace) {
        // isReplace is ignored, so a repeated key always replaces the earlier value; in OkGo,
        // passing false keeps both values under the key.
        if (params != null) this.params.putAll(params);
        return (R) this;
    }

    public abstract okhttp3.Request generateRequest();

    /**
     * Runs the request asynchronously. onStart, onSuccess/onError and progress reach the callback
     * on the main thread; the body is converted on OkHttp's thread.
     */
    public void execute(final AbsCallback<T> callback) {
        final Handler delivery = OkGo.getInstance().getDelivery();
        callback.onStart(this);
        okhttp3.Request request;
        try {
            request = generateRequest();
        } catch (RuntimeException e) {
            deliverError(delivery, callback, e);
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(delivery, callback, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response rawResponse) {
                try {
                    // Any status outside 2xx is an error in this stub. OkGo sends only 404 and 5xx
                    // to onError and converts other bodies, such as a 4xx page, as a success.
                    if (!rawResponse.isSuccessful()) {
                        deliverError(delivery, callback, new IOException("HTTP " + rawResponse.code()));
                        return;
                    }
                    final Response<T> response = new Response<>();
                    response.setBody(callback.convertResponse(rawResponse));
                    delivery.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(response);
                        }
                    });
                } catch (Throwable e) {
                    deliverError(delivery, callback, e);
                } finally {
                    rawResponse.close();
                }
            }
        });
    }

    private void deliverError(Handler delivery, final AbsCallback<T> callback, Throwable e) {
        final Response<T> response = new Response<>();
        response.setException(e);
        delivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(response);
            }
        });
    }
}
