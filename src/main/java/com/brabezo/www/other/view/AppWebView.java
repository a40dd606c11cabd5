/*
 * Compound view pairing a DpWebView with an optional fading loading image. The constructor
 * inflates R.layout.app_web into itself, binds both views through ButterKnife, styles the WebView
 * and installs its clients. Page start shows the animation, the first visible commit hides it, and
 * page finish sets the WebView to wrap its content. One loadingAnimator is shared, and it is
 * cancelled before each restart and in destroyWebView.
 */
package com.brabezo.www.other.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.navigation.RawHtmlLoader;

import com.brabezo.app.R;

import app.time.ImageLoader;

import info.cc.view.dp320.DpWebView;

public class AppWebView extends RelativeLayout {

    /**
     * False by default, so show and hide do nothing until setUseLoadingAnim(true); enable it
     * before loading, or the first page start shows no animation.
     */
    public boolean useLoadingAnim;

    @BindView(R.id.dpWebView)
    public DpWebView webView;
    @BindView(R.id.loadingImageView)
    public ImageView loadingImageView;

    public ValueAnimator loadingAnimator;// loading 动画

    public AppWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View root = inflate(context, R.layout.app_web, this);
        // Binding must follow inflate, because the bound ids exist only in the inflated layout.
        ButterKnife.bind(this, root);

        ImageLoader.loadImageSimple(R.drawable.web_loading, loadingImageView);
        loadingImageView.setVisibility(GONE);
        // 禁止滚动条样式
        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setBackgroundColor(Color.TRANSPARENT);
        // 加载完成后高度随内容自适应
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                // Hiding on commit rather than on finish removes the image as soon as the new page
                // is about to draw.
                hideLoadingFor(AppWebView.this);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                post(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        webView.setLayoutParams(layoutParams);
                    }
                });
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoadingFor(AppWebView.this);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true stops the WebView from loading the requested URL itself, and
                // nothing here loads it, so links the user taps leave the current page in place.
                return true;
            }

        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

        });
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);// 需要可以执行js
        // Fixing text zoom at 100 keeps the system font-size setting from scaling page text.
        settings.setTextZoom(100);

        RawHtmlLoader htmlLoader = new RawHtmlLoader();
    }

    public static void showLoadingFor(AppWebView view) {
        view.showLoadingAnim();
    }

    public static void hideLoadingFor(AppWebView view) {
        view.hideLoadingAnim();
    }

    public final void hideLoadingAnim() {
        if (!useLoadingAnim) {
            return;
        }
        cancelLoadingAnim();
        loadingImageView.setVisibility(GONE);
    }

    public final void cancelLoadingAnim() {
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
            loadingAnimator = null;
        }
    }

    public final void showLoadingAnim() {
        if (!useLoadingAnim) {
            return;
        }
        // Cancelling first keeps a single animator, so a repeated page start never leaves an older
        // infinite animator running.
        cancelLoadingAnim();
        loadingImageView.setVisibility(VISIBLE);
        // Alpha runs 1 to 0 to 0.5 to 0.9, each step taking a third of the 3000 ms cycle's
        // fraction; each infinite repeat restarts from 1.
        loadingAnimator = ValueAnimator.ofFloat(1f, 0f, 0.5f, 0.9f);
        loadingAnimator.setRepeatCount(ValueAnimator.INFINITE);
        loadingAnimator.setDuration(3000);
        loadingAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                loadingImageView.setAlpha(value);
            }
        });
        loadingAnimator.start();
    }

    public void setUseLoadingAnim(boolean useLoadingAnim) {
        this.useLoadingAnim = useLoadingAnim;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void loadHtml(String url) {
        // url holds the markup itself; with a null base URL, relative links resolve against
        // about:blank.
        webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
    }

    public void goBack() {
        webView.goBack();
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public void destroyWebView() {
        // After destroy the WebView must not be loaded or navigated again; the shared animator is
        // cancelled as well.
        webView.destroy();
        cancelLoadingAnim();
    }

    public DpWebView getWebView() {
        return webView;
    }

}
