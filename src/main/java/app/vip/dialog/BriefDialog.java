/*
 * Popup that renders a brief video introduction as HTML. showIntroduction builds the HTML from a
 * raw template on a worker thread. It then loads the HTML into the web view on the main thread,
 * but only if the popup is still open. Closing the popup destroys the web view.
 */
package app.vip.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.brabezo.app.R;
import com.brabezo.www.other.view.AppWebView;

import app.navigation.RawHtmlLoader;
import app.time.TaskManager;

public class BriefDialog extends SizedPopupWindow {
    public View contentView;
    public AppWebView webView;
    public BriefDialog(Context context, int width, int height) {
        super(context, width, height);
        contentView = LayoutInflater.from(context)
                .inflate(R.layout.vip_video_info_brief_introduction, null);
        // Goes through the overridden dismiss, so the web view is destroyed as well.
        contentView.findViewById(R.id.closeLayout).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
        webView = contentView.findViewById(R.id.webView);
        setContentView(contentView);
    }
    public void showIntroduction(final String introduction) {
        TaskManager.getInstance().runOnWorker(new Runnable() {
            @Override
            public void run() {
                // The loader runs on the worker thread; only loadHtml is posted to the main
                // thread.
                final String html = new RawHtmlLoader().loadBody(contentView.getContext(),
                        introduction, R.raw.vip_video_brief_introduction);
                TaskManager.getInstance().runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        // A dismissed popup has a destroyed web view, so results that arrive late
                        // are dropped.
                        if (isShowing()) {
                            webView.loadHtml(html);
                        }
                    }
                });
            }
        });
    }
    @Override
    public void dismiss() {
        super.dismiss();
        webView.destroyWebView();
    }
}
