/*
 * Opens a web address inside the app under a title taken from the intent. The static start method
 * puts the title and address into EXTRA_TITLE and EXTRA_URL, and onCreate reads them back. The
 * back key steps through the web view's history before it leaves the activity.
 */
package com.brabezo.www.app.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import ui.TitleBar;

import com.brabezo.app.R;
import com.brabezo.www.other.activity.BaseActivity;
import com.brabezo.www.other.view.AppWebView;

import app.time.StatusBarUtils;

public class UrlActivity extends BaseActivity {
    @BindView(R.id.webView) public AppWebView webView;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils statusBarUtils = new StatusBarUtils();
        statusBarUtils.makeStatusBarTransparent(this);
        setContentView(R.layout.url_layout);
        statusBarUtils.setPaddingForStatus(this, R.id.titleLayoutParent);
        ButterKnife.bind(this);
        new TitleBar().setTitle(this, getIntent().getStringExtra("EXTRA_TITLE"));

        String url = getIntent().getStringExtra("EXTRA_URL");
        // Without EXTRA_URL nothing is loaded, and only the title is shown.
        if(url != null){
            webView.loadUrl(url);
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The web view is released after super.onDestroy, so nothing may use webView after this
        // point.
        webView.destroyWebView();
    }

    public static Intent createIntent(Context context, String title){
        Intent intent = new Intent(context, UrlActivity.class);
        intent.putExtra("EXTRA_TITLE", title);
        return intent;
    }

    public static void start(Context context, String title, String url){
        Intent intent = createIntent(context, title);
        intent.putExtra("EXTRA_URL", url);
        context.startActivity(intent);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) { //表示按返回键
            if (webView != null) {
                // While the page has history, back steps one page and returns true, which skips
                // the default onKeyUp handling that would close the activity. With no history, the
                // call falls through to super.
                if (webView.canGoBack()) {
                    webView.goBack();   //后退
                    return true;    //已处理
                }
            }
        }
        return super.onKeyUp(keyCode, event);
    }

}
