/*
 * Shows the app version, logo and an about page whose HTML is built from the server's about text.
 * AboutPresenter observes this activity's lifecycle, fetches the text and calls back onResult.
 * onResult builds the page on a worker thread and loads it on the main thread. Five taps on the
 * logo switch the API base URL between the development and production addresses, save the setting,
 * and refresh the version label.
 */
package com.brabezo.www.app.about;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.callback.StringCallback;
import app.navigation.ApiUrls;
import app.navigation.LocalSettingManager;
import app.navigation.RawHtmlLoader;
import app.api.ToastUtil;
import ui.TitleBar;
import support.lib.tools.AppVersion;
import app.time.ImageLoader;
import app.time.StatusBarUtils;
import app.time.TaskManager;

import com.brabezo.app.R;
import com.brabezo.www.other.activity.BaseActivity;
import com.brabezo.www.other.view.AppWebView;

public class AboutActivity extends BaseActivity implements StringCallback {

    @BindView(R.id.version_textView)
    public TextView versionTextView;
    @BindView(R.id.logoImageView)
    public ImageView logoImageView;
    @BindView(R.id.appNameImageView)
    public ImageView appNameImageView;
    @BindView(R.id.aboutWebView)
    public AppWebView aboutWebView;
    public AboutPresenter presenter;

    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils statusBarUtils = new StatusBarUtils();
        statusBarUtils.makeStatusBarTransparent(this);

        this.setContentView(R.layout.about_layout);
        ButterKnife.bind(this);

        // Padding is applied after setContentView because it needs titleLayoutParent to be
        // inflated.
        statusBarUtils.setPaddingForStatus(this, R.id.titleLayoutParent);
        new TitleBar().setTitle(this, getString(R.string.about_ours_title));

        this.updateVersionLabel();
        ImageLoader.loadImageSimple(R.drawable.ic_launcher, this.logoImageView);
        ImageLoader.loadImageSimple(R.drawable.ic_app_name, this.appNameImageView);

        this.presenter = new AboutPresenter(this);
        this.getLifecycle().addObserver(presenter);

        this.presenter.loadAboutInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        aboutWebView.destroyWebView();
    }

    @Override
    public void onResult(final String result) {
        TaskManager.getInstance().runOnWorker(new Runnable() {
            @Override
            public void run() {
                // The server text is merged with the raw about resource off the main thread; an
                // empty string arrives when the config has no item.
                String html = new RawHtmlLoader().loadBody(AboutActivity.this, result, R.raw.about);
                TaskManager.getInstance().runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        // The request can finish after the activity is destroyed, when onDestroy
                        // has already torn down the web view, so the result is dropped in that
                        // case.
                        if(!isDestroyed())
                            aboutWebView.loadHtml(html);
                    }
                });
            }
        });
    }


    /**
     * Static entry used by the save callback to refresh the label on the given activity.
     */
    public static void refreshVersion(final AboutActivity activity) {
        activity.updateVersionLabel();
    }

    public final void updateVersionLabel() {
        AppVersion appVersion = new AppVersion();
        String version = appVersion.getVersion(this);
        // The suffix marks the development base URL: version 2.3.1 shows "V2.3.1.DEV" there and
        // "V2.3.1" otherwise.
        this.versionTextView.setText("V" + version + (TextUtils.equals(ApiUrls.baseUrl, "http://dev.app.example") ? ".DEV" : ""));
    }


    /**
     * Counts logo taps; it resets on the fifth tap, so every fifth tap toggles the base URL.
     */
    public int clickCount = 0;
    @OnClick(R.id.logoImageView)
    public void onViewClicked() {
        clickCount++;

        if(clickCount < 5)
            return;

        clickCount = 0;
        String url = null;

        if(ApiUrls.baseUrl.equals("http://dev.app.example")) {
            ToastUtil.getInstance().show("切换到正式地址");
            url = "https://www.app.example";
        } else if(ApiUrls.baseUrl.equals("https://www.app.example")) {
            ToastUtil.getInstance().show("切换到测试地址");
            url = "http://dev.app.example";
        }

        final String finalUrl = url;
        LocalSettingManager.getInstance().getSetting().setHttpBase(url);
        // ApiUrls and the label are updated only in the callback, once the new setting has been
        // saved.
        LocalSettingManager.getInstance().saveSetting(LocalSettingManager.getInstance().getSetting(), new Runnable() {
            @Override
            public void run() {
                ApiUrls.replaceBaseUrl(finalUrl);
                AboutActivity.refreshVersion(AboutActivity.this);
            }
        });
    }
}
