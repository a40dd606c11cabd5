/*
 * Shows after-sales content in a MallWebView. After the view is created and bound, a worker thread
 * builds HTML from the url passed to the constructor and the raw goods_details resource. The
 * result is then posted to the main thread, which loads it into the web view. When the fragment is
 * destroyed, the underlying WebView is destroyed as well.
 */
package com.brabezo.www.app.mall.goods.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.navigation.RawHtmlLoader;
import app.time.TaskManager;

import com.brabezo.app.R;
import com.brabezo.www.app.mall.MallWebView;

/**
 * 售后服务
 */
public class AfterSaleFragment extends Fragment {
    public String url;

    public AfterSaleFragment(String url) {
        this.url = url;
    }

    @BindView(R.id.mallWebView)
    public MallWebView mallWebView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.goods_after_sale_layout, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is still null if the fragment is destroyed before onViewCreated has bound it,
        // so the check avoids destroying a view that was never bound.
        if (mallWebView != null) mallWebView.getWebView().destroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        //异步加载html文本
        TaskManager.getInstance().runOnWorker(new Runnable() {
            @Override
            public void run() {
                RawHtmlLoader loader = new RawHtmlLoader();
                // Runs on the worker thread, using the view's context captured from onViewCreated.
                final String html = loader.loadBody(view.getContext(), url, R.raw.goods_details);

                TaskManager.getInstance().runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        // If the fragment has been detached by the time loading finishes, the web
                        // view is not touched.
                        if (getActivity() == null) return;
                        mallWebView.loadHtml(html);//处理界面更新
                    }
                });
            }
        });
    }
}
