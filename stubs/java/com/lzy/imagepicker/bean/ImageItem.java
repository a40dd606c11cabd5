// Stand-in for the lzy image picker's ImageItem (com.lzy.imagepicker.bean, not served here): one picked image, returned in the result intent under ImagePicker.EXTRA_RESULT_ITEMS.
package com.lzy.imagepicker.bean;

import android.net.Uri;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String name;
    /** File path; for a cropped or photographed image the file the picker wrote. */
    public String path;
    /** Content or file URI, as a string so the item stays serializable. */
    public String uri;

    public ImageItem(String name, String path, Uri uri) {
        this.name = name;
        this.path = path;
        this.uri = uri == null ? null : uri.toString();
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return uri == null ? null : Uri.parse(uri);
    }
}
