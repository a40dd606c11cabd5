// Stand-in for OkGo's AbsCallback (com.lzy.okgo, not served here): the callback base that Request.execute drives.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsCallback<T> {

    /** Called on the main thread before the request is sent. */
    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<T> response);

    /** Called on the main thread when the call fails, is cancelled or answers a non-2xx status. */
    public void onError(Response<T> response) {
        Throwable exception = response.getException();
        if (exception != null) exception.printStackTrace();
    }

    /** Called on the main thread while a body is being saved. */
    public void downloadProgress(Progress progress) {
    }

    /** Turns the OkHttp response into the body; runs on OkHttp's thread. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;
}
