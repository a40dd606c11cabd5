// Stand-in for the lzy image picker's ImageLoader (com.lzy.imagepicker.loader, not served here): how the app loads the picker's thumbnails and previews.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageLoader {

    void displayImage(Activity activity, Uri uri, ImageView imageView, int width, int height);

    void displayImagePreview(Activity activity, Uri uri, ImageView imageView, int width, int height);
}
