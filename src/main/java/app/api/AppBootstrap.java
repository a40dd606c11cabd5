package app.api;

import android.app.Application;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 应用启动时的网络初始化
 */
public class AppBootstrap {

    /**
     * 设置 ApiClient 的上下文 (错误提示文字, 读取上传文件) 和共享连接
     */
    public static void init(Application application) {
        ApiClient.context = application;
        ApiClient.httpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
    }
}
