// Stand-in for JPush's JCommonService (cn.jpush.android.service, not served here): the service the app extends; no push connection is kept, so it binds nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
