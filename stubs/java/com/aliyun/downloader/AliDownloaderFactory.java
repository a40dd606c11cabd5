// Stand-in for the Aliyun downloader's AliDownloaderFactory (com.aliyun.downloader, not served here): creates the stand-in downloader.
package com.aliyun.downloader;

import android.content.Context;

public class AliDownloaderFactory {

    public static AliMediaDownloader create(Context context) {
        return new AliMediaDownloader();
    }
}
