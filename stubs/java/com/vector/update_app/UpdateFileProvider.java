// Stand-in for update-app's file provider (com.vector.update_app, not served here): shares the downloaded APK with the installer; declared in the manifest with res/xml/update_app_paths.xml.
package com.vector.update_app;

import android.content.Context;

import androidx.core.content.FileProvider;

public class UpdateFileProvider extends FileProvider {

    static String authority(Context context) {
        return context.getPackageName() + ".update_app.fileprovider";
    }
}
