package app.api;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.login.Account;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.cache.StringCache;
import app.common.account.AccountManager;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * 接口请求客户端
 * 请求对象以json POST 到接口地址, 应答json解析为结果类; 网络在后台线程, 回调在主线程.
 * 登录帐号的 token 放在请求头 "token", 应答中的 new_token 写回登录帐号.
 * 请求对象中 transient List<SharedFile> 和 File 字段作为文件上传 (multipart, json 放在 "json" 部分).
 */
public class ApiClient {

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    public static final MediaType STREAM = MediaType.parse("application/octet-stream");

    /**
     * 共享的连接池和上下文, 由 AppBootstrap.init 设置
     */
    public static OkHttpClient httpClient;
    public static Context context;

    /**
     * File 字段作为文件上传, 不写入json
     */
    public static Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            return f.getDeclaredClass() == File.class;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }).create();

    /**
     * 每次 cancel 加一, 之前发出的请求不再回调
     */
    public volatile int generation;

    /**
     * 正在进行的请求
     */
    public final Set<Call> calls = new HashSet<>();

    /**
     * 请求结果回调, 均在主线程
     */
    public interface ResultListener<T> {

        void onSuccess(String url, T result);

        /**
         * @return true 已处理; false 由 ApiClient 提示 result 的消息
         */
        boolean onFailure(String url, BaseResult result);
    }

    public static synchronized OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient();
        }
        return httpClient;
    }

    public <T> void request(String url, Object request, Class<T> resultClass, ResultListener<T> listener) {
        request(url, request, resultClass, false, listener);
    }

    /**
     * @param useCache 先读7天内的成功应答缓存 (StringCache), 否则请求后写入缓存
     */
    public <T> void request(final String url, final Object request, final Class<T> resultClass, final boolean useCache, final ResultListener<T> listener) {
        final int requestGeneration = generation;
        Account account = AccountManager.getInstance().getAccount();
        final String token = account != null ? account.getToken() : null;
        getHttpClient().dispatcher().executorService().execute(new Runnable() {
            @Override
            public void run() {
                String body = null;
                String cacheKey = null;
                boolean fromCache = false;
                Call call = null;
                try {
                    String json = gson.toJson(request);
                    cacheKey = useCache && StringCache.getInstance().cacheDir != null
                            ? "api_" + Integer.toHexString((url + json).hashCode()) : null;
                    body = cacheKey != null ? StringCache.getInstance().readCache(cacheKey) : null;
                    fromCache = body != null;
                    if (!fromCache) {
                        Request.Builder builder = new Request.Builder().url(url).post(createBody(request, json));
                        if (token != null) {
                            builder.header("token", token);
                        }
                        call = getHttpClient().newCall(builder.build());
                        synchronized (calls) {
                            calls.add(call);
                        }
                        if (requestGeneration != generation) {
                            call.cancel();
                        }
                        Response response = call.execute();
                        body = response.body() != null ? response.body().string() : null;
                        response.close();
                    }
                } catch (Throwable throwable) {
                    body = null;
                }
                synchronized (calls) {
                    calls.remove(call);
                }
                T result = parse(body, resultClass);
                if (!fromCache && cacheKey != null && isSuccess(result)) {
                    StringCache.getInstance().writeCache(cacheKey, body);
                }
                final Call finalCall = call;
                final T finalResult = result;
                final boolean finalFromCache = fromCache;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (requestGeneration != generation || (finalCall != null && finalCall.isCanceled())) {
                            return;
                        }
                        deliver(url, finalResult, listener, !finalFromCache);
                    }
                });
            }
        });
    }

    /**
     * 取消已发出的请求, 之后不再回调它们
     */
    public void cancel() {
        generation++;
        synchronized (calls) {
            for (Call call : calls) {
                call.cancel();
            }
            calls.clear();
        }
    }

    /**
     * @param saveToken false for an answer read from the cache, whose new_token may be outdated
     */
    public <T> void deliver(String url, T result, ResultListener<T> listener, boolean saveToken) {
        BaseResult baseResult = result instanceof BaseResult ? (BaseResult) result : null;
        if (saveToken) {
            saveNewToken(baseResult);
        }
        if (isSuccess(result)) {
            listener.onSuccess(url, result);
            return;
        }
        if (baseResult == null) {
            baseResult = new BaseResult();
            Context ctx = context != null ? context : ToastUtil.getInstance().context;
            baseResult.setMsg(ctx != null ? ctx.getString(StringRes2.net_error) : null);
        }
        if (!listener.onFailure(url, baseResult) && baseResult.getMsg() != null) {
            ToastUtil.getInstance().show(baseResult.getMsg());
        }
    }

    public static boolean isSuccess(Object result) {
        if (result instanceof BaseResult) {
            return StatusMessages.success.equals(((BaseResult) result).getCode());
        }
        return result != null;
    }

    public final void saveNewToken(BaseResult result) {
        Account account = AccountManager.getInstance().getAccount();
        if (result == null || result.getNewToken() == null || result.getNewToken().isEmpty()
                || account == null || result.getNewToken().equals(account.getToken())) {
            return;
        }
        account.setToken(result.getNewToken());
        AccountManager.getInstance().refreshAccount(account, null);
    }

    /**
     * 应答json解析为结果类, 先交给结果类的 handlerJson 预处理; 失败返回 null
     */
    public static <T> T parse(String body, Class<T> resultClass) {
        if (body == null) {
            return null;
        }
        try {
            String json = body;
            if (BaseResult.class.isAssignableFrom(resultClass)) {
                String handled = ((BaseResult) resultClass.newInstance()).handlerJson(body);
                if (handled != null) {
                    json = handled;
                }
            }
            return gson.fromJson(json, resultClass);
        } catch (Throwable throwable) {
            return null;
        }
    }

    /**
     * 无文件时为json请求体, 有文件时为 multipart: "json" 部分加各个文件部分
     */
    public static RequestBody createBody(Object request, String json) throws IllegalAccessException {
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("json", json);
        boolean hasFiles = false;
        for (Class<?> type = request != null ? request.getClass() : null; type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                boolean sharedFiles = Modifier.isTransient(field.getModifiers()) && List.class.isAssignableFrom(field.getType());
                if (!sharedFiles && field.getType() != File.class) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(request);
                if (value == null) {
                    continue;
                }
                SerializedName serializedName = field.getAnnotation(SerializedName.class);
                String name = serializedName != null ? serializedName.value() : field.getName();
                if (value instanceof File) {
                    multipart.addFormDataPart(name, ((File) value).getName(), RequestBody.create(STREAM, (File) value));
                    hasFiles = true;
                    continue;
                }
                for (Object item : (List<?>) value) {
                    if (item instanceof SharedFile && ((SharedFile) item).getUri() != null) {
                        SharedFile file = (SharedFile) item;
                        String fileName = file.getName() != null ? file.getName() : file.getUri().getLastPathSegment();
                        multipart.addFormDataPart(name, fileName, new UriBody(file.getUri()));
                        hasFiles = true;
                    }
                }
            }
        }
        return hasFiles ? multipart.build() : RequestBody.create(JSON, json);
    }

    /**
     * 从 Uri 读取文件内容的请求体, 在发送时才读取
     */
    public static class UriBody extends RequestBody {

        public final Uri uri;

        public UriBody(Uri uri) {
            this.uri = uri;
        }

        @Override
        public MediaType contentType() {
            return STREAM;
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            Context ctx = context != null ? context : ToastUtil.getInstance().context;
            InputStream in = ctx != null ? ctx.getContentResolver().openInputStream(uri)
                    : new java.io.FileInputStream(uri.getPath());
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            Source source = Okio.source(in);
            try {
                sink.writeAll(source);
            } finally {
                source.close();
            }
        }
    }
}
