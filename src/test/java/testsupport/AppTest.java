package testsupport;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.brabezo.www.MyApplication;
import com.brabezo.www.app.login.GetVerificationRequest;
import com.brabezo.www.app.login.GetVerificationResult;
import com.brabezo.www.app.login.LoginRequest;
import com.brabezo.www.app.login.LoginResult;
import com.brabezo.www.other.LocalSetting;
import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.login.Account;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.regex.Pattern;

import app.api.ApiClient;
import app.api.IdRes2;
import app.common.account.AccountManager;
import app.db.data.DataManager;
import app.navigation.ApiUrls;
import app.navigation.LocalSettingManager;
import app.time.ActivityStack;
import app.time.TaskManager;
import butterknife.internal.DebouncingOnClickListener;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServer;

/** Starts the backend stand-in in-process and points the running app at it through its own setting. */
public final class AppTest {

    /** The names of the threads that answer the app on its main looper: OkHttp, Glide, TaskManager, DataManager, download list. */
    private static final Pattern WORKERS = Pattern.compile("OkHttp |fifo-pool-thread|TaskManager|DataManager|OnDataStatusListenerImpl");

    private AppTest() {
    }

    public static StubServer startServer() throws Exception {
        // state that outlives a test in one JVM: ButterKnife's click debounce and the activity stack
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // the app's worker threads, if a late task of an earlier test died as Robolectric reset the platform under it
        TaskManager tasks = TaskManager.getInstance();
        if (!tasks.workHandler.getLooper().getThread().isAlive()) {
            tasks.workHandler = null;
            tasks.init(RuntimeEnvironment.getApplication());
        }
        if (!DataManager.workerHandler.getLooper().getThread().isAlive()) {
            HandlerThread thread = new HandlerThread("DataManager");
            thread.start();
            DataManager.workerHandler = new Handler(thread.getLooper());
        }
        // screens of earlier tests stay subscribed to the default EventBus; only this test's application stays
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            if (subscriber != MyApplication.getInstance()) {
                EventBus.getDefault().unregister(subscriber);
            }
        }
        // the app's start restores the account an earlier test saved (DataCache keeps it in memory) on the worker:
        // let that and any late task finish, with their main-thread answers, before the account is cleared
        CountDownLatch workerDone = new CountDownLatch(1);
        tasks.runOnWorker(workerDone::countDown);
        workerDone.await(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        AccountManager.getInstance().account = null;
        ActivityStack.getInstance().activities.clear();
        StubServer server = new StubServer() {
            @Override
            public void stop() {
                settle();
                super.stop();
            }
        };
        server.start(0);
        LocalSetting setting = LocalSettingManager.getInstance().getSetting();
        setting.setHttpBase(server.getBaseUrl());
        LocalSettingManager.getInstance().saveSetting(setting, null);
        ApiUrls.replaceBaseUrl(server.getBaseUrl());
        return server;
    }

    /**
     * Runs the main looper until the app's request, worker and image threads have been quiet for a moment
     * (at most 5 s), so that no late answer of a test reaches the main looper while Robolectric sets up the
     * next one. The server of startServer does this before it stops.
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 5000;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 50 && System.currentTimeMillis() < end) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                busy |= thread.getState() == Thread.State.RUNNABLE && WORKERS.matcher(thread.getName()).lookingAt();
            }
            if (busy) {
                quietSince = System.currentTimeMillis();
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper until the condition holds; HTTP and worker threads run meanwhile. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** One press of Enter, as a keyboard sends it: key down, then key up. */
    public static void pressEnter(View view) {
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    /** The text of the latest toast shown through the app's ToastUtil (its own layout). */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View view = toast.getView();
        if (view != null) {
            TextView text = view.findViewById(IdRes2.tv_content);
            if (text != null) {
                return text.getText().toString();
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs the phone in over the wire with the app's own requests and saves the account as LoginPresenter does. */
    public static Account login(StubServer server, String phone) {
        final Object[] result = new Object[1];
        GetVerificationRequest sms = new GetVerificationRequest();
        sms.setPhone(phone);
        new ApiClient().request(ApiUrls.sendSmsUrl, sms, GetVerificationResult.class, listener(result));
        waitFor("the SMS code", () -> result[0] != null);
        LoginRequest request = new LoginRequest();
        request.setPhone(phone);
        request.setCode(server.getSmsCode(phone));
        result[0] = null;
        new ApiClient().request(ApiUrls.loginUrl, request, LoginResult.class, listener(result));
        waitFor("the login", () -> result[0] != null);
        if (!(result[0] instanceof LoginResult)) {
            fail("login refused: " + ((BaseResult) result[0]).getMsg());
        }
        boolean[] saved = new boolean[1];
        AccountManager.getInstance().saveAccount(((LoginResult) result[0]).getAccount(), () -> saved[0] = true);
        waitFor("the account to be saved", () -> saved[0]);
        return AccountManager.getInstance().getAccount();
    }

    private static <T> ApiClient.ResultListener<T> listener(Object[] result) {
        return new ApiClient.ResultListener<T>() {
            @Override
            public void onSuccess(String url, T value) {
                result[0] = value;
            }

            @Override
            public boolean onFailure(String url, BaseResult failure) {
                result[0] = failure;
                return true;
            }
        };
    }
}
