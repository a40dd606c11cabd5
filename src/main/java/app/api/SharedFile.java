/*
 * Keeps a display name next to an Android Uri, both as public fields that also have plain getters
 * and setters.
 */
package app.api;

import android.net.Uri;

/**
 * 带名称的文件Uri
 */

public class SharedFile {

    public String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public Uri uri;

}
