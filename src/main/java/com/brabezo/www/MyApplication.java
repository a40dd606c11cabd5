/*
 * Application entry point that sets up shared services once per process and keeps push
 * registration in step with the signed-in account. onCreate sets the static instance first, then
 * sets up caches, crash reporting, the refresh header, JPush, the login and logout hooks, the
 * saved base URL, the database and the upload, download and video managers. It then applies the
 * current account through onAccountEvent. Only after that does it register with EventBus, so later
 * AccountHolder events on the main thread rebuild the push alias and tags.
 */
package com.brabezo.www;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.annotation.NonNull;

import app.video.cache.VideoCache;
import app.video.download.DownloadManager;
import app.video.upload.UploadManager;
import app.navigation.ApiUrls;
import app.navigation.LocalSettingManager;
import common.app.main.navigation.NavigationLifecycleCallbacks;
import app.navigation.NotificationHelper;
import app.db.AppDatabase;
import app.db.DaoMaster;
import app.push.PushManager;
import app.ui.refresh.MaterialHeader;
import app.api.AppBootstrap;
import app.api.ToastUtil;
import app.common.account.AccountHolder;
import app.common.account.AccountManager;
import app.common.account.LoginHandler;
import app.common.account.LogoutListener;
import common.framework.push.PushTagManager;
import common.framework.push.TrackItem;
import common.media.select.launch.ActivityLauncher;

import app.prefs.DataCache;
import app.time.ActivityStack;
import app.time.FontHelper;
import app.time.ResultCallback;
import app.time.TaskManager;
import app.time.Tracker;
import app.cache.StringCache;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.cc.jpush.AppPushReceiver;
import com.cc.jzlibrary.login.Account;
import com.brabezo.app.R;
import com.brabezo.www.app.login.LoginDialog;
import com.brabezo.www.app.video.select.SelectorVideoActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.database.Database;

import java.util.HashSet;
import java.util.Set;

/**
 * 程序入口
 */
public class MyApplication extends Application {

    public String tag = MyApplication.class.getSimpleName();
    /**
     * Set in onCreate before anything else; onAccountEvent and the logout listener read it through
     * getInstance, so it is null until the application has been created.
     */
    public static MyApplication instance;

    /**
     * Current alias and tag managers; each account change clears the old ones and starts new ones
     * in their place.
     */
    public TrackItem pushAliasManager;
    public PushTagManager pushTagManager;


    public static MyApplication getInstance() {
        return instance;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountEvent(AccountHolder event){
        MyApplication application = MyApplication.getInstance();
        Account account = event.getAccount();
        // With no account the alias stays empty; with userId 42 it becomes "user_42".
        String alias = "";
        if(account != null)
            alias = "user_" + account.getUserId();

        // The previous manager is cleared before being replaced, so the old registration is
        // stopped before the new one starts.
        if(pushAliasManager != null) {
            pushAliasManager.clear();
            pushAliasManager = null;
        }
        pushAliasManager = new TrackItem(alias, application);
        pushAliasManager.start();

        Tracker.log(tag, "alias = " + alias);

        Set<String> tags = new HashSet<>();
        // The "all" tag is always sent; a partner tag is added only for a positive partner id, so
        // partnerId 7 gives {"all", "partner_7"} and 0 gives just {"all"}.
        tags.add("all");
        if(account != null && account.getPartnerId() > 0)
            tags.add("partner_" + account.getPartnerId());

        if(pushTagManager != null) {
            pushTagManager.clear();
            pushTagManager = null;
        }
        pushTagManager = new PushTagManager(tags, application);
        pushTagManager.start();

    }

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;
        TaskManager.getInstance().init(this);
        DataCache.getInstance().init(this);


        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
        ToastUtil.getInstance().setContext(this);

        AppBootstrap.init(this);

        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            @NonNull
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                // Each new refresh layout gets the background colors as its primary colors and a
                // MaterialHeader as its default pull-down header.
                layout.setPrimaryColorsId(R.color.layout_background, R.color.layout_background_high_contrast);
                return new MaterialHeader(context);
            }
        });

        ActivityStack.getInstance().register(this);
        StringCache.getInstance().init(this);

        NotificationHelper.getInstance().createChannels(this);
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
        builder.statusBarDrawable = R.drawable.notify_default_icon;
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;  //设置为自动消失并闪灯
        // 铃声、闪灯和震动
        builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE;
        // Registers the builder under id 100, so pushes show the default icon, cancel on tap,
        // flash lights, and use the default sound and vibration.
        JPushInterface.setPushNotificationBuilder(100, builder);

        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);

        // 打开选择视频页面
        ActivityLauncher.callback = new ResultCallback<Context>() {
            @Override
            public void get(Context context) {
                context.startActivity(new Intent(context, SelectorVideoActivity.class));
            }
        };

        registerActivityLifecycleCallbacks(new NavigationLifecycleCallbacks());

        // The saved account is loaded before the handlers are set, and before onAccountEvent reads
        // getAccount further down.
        AccountManager.getInstance().loadSavedAccount();
        AccountManager.getInstance().setLoginHandler(new LoginHandler() {
            @Override
            public void launchLogin(Context context, Runnable onDone) {
                Dialog dialog = new LoginDialog(context);
                dialog.show();
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // onDone runs only if the dialog closes while no account is signed in, as
                        // when login is dismissed; a successful login skips it.
                        if(AccountManager.getInstance().getAccount() == null && onDone != null)
                            onDone.run();
                    }
                });
            }
        });
        AccountManager.getInstance().setLogoutListener(new LogoutListener() {
            @Override
            public void onLogout() {
                // 停止所有的上传和下载操作，清除本地数据库
                UploadManager.getInstance().getQueue().refresh();
                DownloadManager.getInstance().getQueue().refresh();

                // Dropping and recreating every greenDAO table empties all local data while
                // keeping the schema usable; true lets the drop tolerate missing tables and the
                // create skip existing ones.
                Database db = AppDatabase.getInstance().getDaoSession().getDatabase();
                DaoMaster.dropAllTables(db, true);
                DaoMaster.createAllTables(db, true);

                NotificationHelper.getInstance().cancelAll();
                JPushInterface.clearAllNotifications(MyApplication.getInstance());
            }
        });


        // The saved base URL is applied to ApiUrls before the database, upload and download
        // managers are set up and before scheduleNext is called, which needs UploadManager.init to
        // have run first.
        LocalSettingManager.getInstance().loadSetting();
        String baseUrl = LocalSettingManager.getInstance().getSetting().getHttpBase();
        ApiUrls.replaceBaseUrl(baseUrl);

        AppDatabase.getInstance().init(this);
        UploadManager.getInstance().init(this);
        UploadManager.getInstance().scheduleNext();
        DownloadManager.getInstance().init(this);

        VideoCache.getInstance().init(this);

        PushManager pushManager = PushManager.getInstance();
        pushManager.registerActions();
        // PushManager registers its actions and also receives messages from AppPushReceiver.
        AppPushReceiver.setListener(pushManager);

        // Called directly because EventBus registration comes only on the next line; without this
        // call the push alias and tags would not be set until the account next changes.
        onAccountEvent(new AccountHolder(AccountManager.getInstance().getAccount())); // 按当前账号设置推送别名和标签

        EventBus.getDefault().register(this);

        FontHelper.getInstance().replaceSystemFont(this);
    }
}
