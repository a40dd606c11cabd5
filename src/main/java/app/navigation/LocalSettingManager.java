/*
 * Keeps one in-memory LocalSetting and mirrors it as JSON in DataCache under a fixed key.
 * loadSetting has to run first: it creates the listener list and restores the stored setting,
 * falling back to a fresh LocalSetting, then hands the result to saveSetting. saveSetting swaps
 * the in-memory value at once and writes the JSON on a worker thread under lock. It then runs the
 * callback and notifies every listener on the main thread.
 */
package app.navigation;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;

import com.brabezo.www.other.LocalSetting;

import app.prefs.DataCache;
import app.time.TaskManager;

import app.api.JsonHelper;

import java.util.ArrayList;
import java.util.List;

// 通过缓存机制实现的设置类
public class LocalSettingManager {

    public static LocalSettingManager instance;
    public static LocalSettingManager getInstance(){
        if (instance == null)instance=new LocalSettingManager();
        return instance;
    }

    // 本地设置缓存字段
    public final Object lock = new Object();

    /**
     * Stays null until loadSetting or saveSetting has run.
     */
    public LocalSetting setting = null;

    public List<SettingListener> listeners;

    @NonNull
    public LocalSetting getSetting() {
        return setting;
    }

    public interface SettingListener{
        void onSettingChanged(@NonNull LocalSetting setting);
    }

    // 添加监听，不会手动注销，因此整个应用周期内。
    @UiThread
    public void addListener(SettingListener listener){
        // The list only exists after loadSetting, so listeners can be added only after that call.
        listeners.add(listener);
    }

    // 明确修改设置时调用接口
    public void saveSetting(LocalSetting setting, Runnable callback){
        // The value is set before the worker task is queued, so getSetting returns it immediately,
        // even before it is persisted.
        this.setting = setting;
        // 设置内存存在之后，进行持久化。
        TaskManager.getInstance().runOnWorker(new Runnable() {
            @Override
            public void run() {
                synchronized (lock){
                    DataCache.getInstance().putPersistent("local_setting_info_json",new JsonHelper().toJson(setting));
                    // 切换到 主线程 通知监听进行处理
                    TaskManager.getInstance().runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null)callback.run();
                            for (SettingListener listener:listeners){
                                listener.onSettingChanged(setting);
                            }
                        }
                    });
                }
            }
        });
    }

    @WorkerThread
    public void loadSetting(){
        // Writes through the static instance and replaces the list, so listeners added before this
        // call are dropped.
        instance.listeners = new ArrayList<>();
        // 同步加载，如果为空。使用同步操作，建立一个全新的 setting 并持久化存储。
        String json = (String) DataCache.getInstance().get("local_setting_info_json",null);
        LocalSetting mSetting = new JsonHelper().fromJson(json,LocalSetting.class);
        saveSetting(mSetting==null?new LocalSetting():mSetting,null);
    }
}
