package com.brabezo.www.app.partner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.message.MessageModule;
import app.navigation.AppRouter;
import app.time.ImageLoader;
import app.time.ResultCallback;
import app.time.StatusBarUtils;
import app.time.TaskManager;
import ui.TitleBar;

import com.brabezo.app.R;
import com.brabezo.www.app.partner.message.ChatContacts;
import com.brabezo.www.other.AppPresenter;
import com.brabezo.www.other.activity.BaseActivity;
import com.brabezo.www.other.view.AppWebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Web page screen with a title, a message shortcut and a red point driven by the partner chat
 * contacts check below.
 */
public class PartnerUrlActivity extends BaseActivity {

    @BindView(R.id.webView)
    public AppWebView webView;
    @BindView(R.id.messageImageView)
    public ImageView messageImageView;
    @BindView(R.id.messageRedPointImageView)
    public ImageView messageRedPointImageView;

    /**
     * Intent without a URL; the page then opens with nothing loaded.
     */
    public static Intent createIntent(Context context, String title) {
        Intent i = new Intent(context, PartnerUrlActivity.class);
        i.putExtra("EXTRA_TITLE", title);
        return i;
    }

    public static void start(Context context , String title , String url) {
        Intent i = createIntent(context, title);
        i.putExtra("EXTRA_URL", url);
        context.startActivity(i);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils statusBarUtils = new StatusBarUtils();
        // Transparency is set before the layout and status padding after it, since the padding
        // targets titleLayoutParent, which exists only once the content view is set.
        statusBarUtils.makeStatusBarTransparent(this);
        setContentView(R.layout.partner_url_layout);
        statusBarUtils.setPaddingForStatus(this, R.id.titleLayoutParent);
        // Binding must follow setContentView so the annotated views can be found.
        ButterKnife.bind(this);
        ImageLoader.loadImageSimple(R.drawable.partner_message, messageImageView);

        TitleBar titleBar = new TitleBar();
        titleBar.setTitle(this, getIntent().getStringExtra("EXTRA_TITLE"));

        webView.setUseLoadingAnim(true);

        String url = getIntent().getStringExtra("EXTRA_URL");
        if (url != null) {
            webView.loadUrl(url);
        }

        // Starts hidden until the first contact check finishes.
        setMessageRedPoint(false);

        // Registered here so the MessageModule posted in onResume also reaches this screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        webView.destroyWebView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back first steps through the page's own history; only when it cannot go back does the
        // key fall through to the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            // 返回上个页面
            webView.goBack();
            // 不再执行
            return true;
        } else {
            return super.onKeyUp(keyCode , event);
        }
    }

    @OnClick(R.id.messageLayout)
    public void onViewClicked() {
        AppRouter.openPartnerMessages(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMessageListEvent(MessageModule event) {
        // Runs on every MessageModule event, including the one this screen posts on each resume.
        AppPresenter.get().loadPartnerChatContacts(this, new ResultCallback<List<ChatContacts>>() {
            @Override
            public void get(final List<ChatContacts> chatContactsList) {
                TaskManager.getInstance().runOnWorker(new Runnable() {
                    @Override
                    public void run() {
                        // The red point shows when any contact has type 1 and isRead 1; a null
                        // list leaves it hidden.
                        boolean hasRed = false;
                        if (chatContactsList != null) {
                            for(ChatContacts chatContacts : chatContactsList) {
                                if (chatContacts.getType() == 1 && chatContacts.getIsRead() == 1) {
                                    hasRed = true;
                                    break;
                                }
                            }
                        }
                        final boolean r = hasRed;
                        TaskManager.getInstance().runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                // The result arrives after a worker hop, so the screen may already
                                // be gone.
                                if (!isDestroyed()) {
                                    setMessageRedPoint(r);
                                }
                            }
                        });
                    }
                });
            }
        }, true);
    }

    public final void setMessageRedPoint(boolean visible) {
        messageRedPointImageView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Triggers a fresh contact check each time the screen returns to the foreground.
        EventBus.getDefault().post(new MessageModule());
    }
}
