/*
 * Displays HTML content under a title in an in-app web view. start puts the title and the HTML
 * into intent extras, and onCreate reads them back and calls loadHtml. loadHtml builds the page
 * body inside the runnable given to runOnWorker and hands the result to the web view through
 * runOnMain. The web view is torn down in onDestroy.
 */
package com.brabezo.www.app.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import ui.TitleBar;
import app.navigation.RawHtmlLoader;

import com.brabezo.app.R;
import com.brabezo.www.other.activity.BaseActivity;
import com.brabezo.www.other.view.AppWebView;

import app.time.StatusBarUtils;
import app.time.TaskManager;

public class HtmlActivity extends BaseActivity {
    @BindView(R.id.webView) public AppWebView webView;
    /**
     * These extra keys are shared by the intent builders and onCreate, so changing a key affects
     * both sides.
     */
    public String extraTitleKey = "EXTRA_TITLE";
    public String extraHtmlKey = "EXTRA_HTML_CONTENT";


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils statusBarUtils = new StatusBarUtils();
        statusBarUtils.makeStatusBarTransparent(this);
        setContentView(R.layout.html_layout);
        // This call comes after setContentView so that the titleLayoutParent view exists to be
        // padded.
        statusBarUtils.setPaddingForStatus(this, R.id.titleLayoutParent);
        ButterKnife.bind(this);
        loadHtml(getIntent().getStringExtra(extraTitleKey), getIntent().getStringExtra(extraHtmlKey));
    }

    /**
     * This method is not static, and the intent targets getClass(), so it opens whichever class
     * the calling instance belongs to.
     */
    public Intent createIntent(Context context, String title){
        Intent intent = new Intent(context, getClass());
        intent.putExtra(extraTitleKey, title);
        return intent;
    }

    public void start(Context context, String title, String htmlContent){
        Intent intent = createIntent(context, title);
        intent.putExtra(extraHtmlKey, htmlContent);
        context.startActivity(intent);
    }

    public void loadHtml(String title, String htmlContent){
        new TitleBar().setTitle(this, title);
        TaskManager.getInstance().runOnWorker(new Runnable() {
            @Override
            public void run() {
                // htmlContent can be null when the extra is missing; it is passed on unchanged
                // together with the R.raw.html resource.
                String body = new RawHtmlLoader().loadBody(HtmlActivity.this, htmlContent, R.raw.html);
                TaskManager.getInstance().runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        // The posted runnable can run after the activity is gone, so the body is
                        // dropped once the activity has been destroyed.
                        if(!isDestroyed()){
                            webView.loadHtml(body);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        webView.destroyWebView();
    }
}
