package com.brabezo.www.app.partner.chat;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.api.ToastUtil;
import app.message.callback.ChatCallback;
import app.message.callback.UnreadCounter;
import app.time.StatusBarUtils;
import ui.TitleBar;

import com.brabezo.app.R;
import com.brabezo.www.app.mall.service.ChatContent;
import com.brabezo.www.other.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * One-to-one chat with the user whose id arrives in the "userId" extra; history loads on open and
 * reloads on matching UnreadCounter events.
 */
public class ChatActivity extends BaseActivity implements ChatCallback {

    @BindView(R.id.titleTitle)
    public TextView titleTitle;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.contentEditText)
    public EditText contentEditText;
    @BindView(R.id.sendTextView)
    public TextView sendTextView;

    public int userId;
    public ChatContentListAdapter adapter;
    public ChatPresenter presenter;
    public LinearLayoutManager layoutManager;

    @Override
    public void onChatContent(@Nullable ChatContent content) {
        if (content != null) {
            adapter.addData(content);
            recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Override
    public void onChatList(@Nullable List<ChatContent> list) {
        adapter.setNewData(list);
        int last = 0;
        if (list != null) {
            last = list.size() - 1;
        }
        if (list != null) {
            recyclerView.scrollToPosition(last);
        }
    }

    public int getUserId() {
        return userId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userId = getIntent().getIntExtra("userId", -1);
        // A missing or negative id closes the screen before any layout or binding happens.
        if (userId < 0) {
            finish();
            return;
        }

        setContentView(R.layout.partner_chat);
        ButterKnife.bind(this);

        StatusBarUtils statusBarUtils = new StatusBarUtils();
        statusBarUtils.setStatusBarColor(this, R.id.titleLayoutParent);
        TitleBar titleBar = new TitleBar();
        titleBar.setTitleWithIcon(this, getIntent().getStringExtra("userName"), R.drawable.mall_back);

        contentEditText.getText().clear();
        // Enter on key-up goes through the send button so the empty-text check still applies;
        // key-down is not consumed, so the field still receives it.
        contentEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    sendTextView.performClick();
                    return true;
                }
                return false;
            }
        });

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL , false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                               final int position) {
                LinearSmoothScroller linearSmoothScroller =
                        new LinearSmoothScroller(recyclerView.getContext()) {
                            @Override
                            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                                return 0.5f;
                            }
                        };
                linearSmoothScroller.setTargetPosition(position);
                startSmoothScroll(linearSmoothScroller);
            }

        };
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ChatContentListAdapter(null);
        recyclerView.setAdapter(adapter);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // 8.5 dp above and below each bubble, truncated; at density 3 that gives 25 px.
            public int spacing = (int) (8.5 * getResources().getDisplayMetrics().density);
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = outRect.bottom = spacing;
            }
        });

        presenter = new ChatPresenter(this);
        // The presenter observes this activity's lifecycle.
        getLifecycle().addObserver(presenter);

        presenter.loadMessages(userId);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.sendTextView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sendTextView:
                String text = contentEditText.getText().toString();
                // Text is read before the field is cleared; whitespace-only input still counts as
                // non-empty.
                if (text.length() > 0) {
                    contentEditText.setText(null);
                    presenter.sendMessage(userId, text);
                } else {
                    ToastUtil.getInstance().show("请输入消息内容");
                }
                break;

            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMessageListEvent(UnreadCounter event) {
        // Reloads only when the event's count equals this chat's userId.
        if (event.getCount() == userId) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The reload is posted, so the screen may have been destroyed meanwhile.
                    if (!isDestroyed()) {
                        presenter.loadMessages(userId);
                    }
                }
            });
        }
    }

}
