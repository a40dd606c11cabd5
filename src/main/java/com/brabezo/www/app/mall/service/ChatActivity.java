/*
 * Shows the message history with one partner and lets the user send new messages to that partner.
 * The partner id comes from the launching intent, and the screen closes at once if it is missing.
 * onCreate builds the list and creates a ChatPresenter, which requests partner info and history.
 * The presenter reports back through the three PartnerListener methods, which fill the title and
 * the adapter. The activity registers with EventBus in onCreate and unregisters in onDestroy. In
 * between, a PartnerCounter event whose count matches the partner id reloads the history.
 */
package com.brabezo.www.app.mall.service;

import android.app.Activity;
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
import ui.TitleBar;
import app.navigation.AppRouter;
import app.mall.partner.PartnerCounter;
import app.mall.partner.PartnerListener;
import app.time.ActivityStack;
import app.time.StatusBarUtils;

import com.brabezo.app.R;
import com.brabezo.www.app.mall.Partner;
import com.brabezo.www.app.mall.goods.details.GoodsDetailsActivity;
import com.brabezo.www.app.mall.shop.ShopActivity;
import com.brabezo.www.other.activity.BaseActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatActivity extends BaseActivity implements PartnerListener {
    @BindView(R.id.titleTitle)
    public TextView titleTitle;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Read from the "partnerId" intent extra; the default of -1 marks it as absent.
     */
    public int partnerId;

    @BindView(R.id.contentEditText)
    public EditText contentEditText;

    @BindView(R.id.sendTextView)
    public TextView sendTextView;

    public ChatPresenter presenter;

    public ChatContentListAdapter adapter;

    public LinearLayoutManager layoutManager;

    @Override
    public void onPartnerLoaded(@Nullable Partner partner) {
        // A null partner blanks the title; onCreate does this deliberately before the partner
        // request returns.
        titleTitle.setText(partner != null ? partner.getName() : null);
    }

    @Override
    public void onChatReceived(@Nullable ChatContent chatContent) {
        // The presenter passes null when a send fails, and such a call changes nothing here.
        if (adapter.getData() != null && chatContent != null) {
            adapter.addData(chatContent);
            // Targets the new last row; this goes through the custom smooth scroller built in
            // onCreate.
            recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Override
    public void onChatsLoaded(@Nullable List<ChatContent> contents) {
        // contents is null only when the history request failed; the presenter already put the
        // oldest message first, so the newest is last.
        adapter.setNewData(contents);

        int position = 0;
        if (contents != null) {
            // With ten messages this scrolls to index 9, the newest.
            position = contents.size() - 1;
            recyclerView.scrollToPosition(position);
        }
    }

    public int getPartnerId() {
        return partnerId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        partnerId = getIntent().getIntExtra("partnerId", -1);
        // Any negative id finishes before the layout is inflated, so no views are bound on this
        // path.
        if (partnerId < 0) {
            finish();
            return;
        }

        setContentView(R.layout.mall_chat);
        // Must follow setContentView; it fills the @BindView fields and attaches the onViewClicked
        // listeners.
        ButterKnife.bind(this);
        new StatusBarUtils().setStatusBarColor(this, R.id.titleLayoutParent);
        new TitleBar().setTitleWithIcon(this, "", R.drawable.mall_back);

        contentEditText.getText().clear();
        // Pressing Enter sends the message
        contentEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent evt) {
                // Only ACTION_UP sends, so the down and up of one press send once; the down event
                // returns false and is passed on.
                if (i == KeyEvent.KEYCODE_ENTER && evt.getAction() == KeyEvent.ACTION_UP) {
                    // Goes through the same click handler as a tap, so the empty-text check still
                    // applies.
                    sendTextView.performClick();
                    return true;
                }
                return false;
            }
        });

        // Layout manager with a slower smooth scroll
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {

            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                               int position) {
                LinearSmoothScroller linearSmoothScroller =
                        new LinearSmoothScroller(recyclerView.getContext()) {
                            @Override
                            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                                // This is milliseconds per pixel, so a 200 px scroll takes about
                                // 100 ms at 0.5f.
                                return 0.5f;
                            }
                        };
                linearSmoothScroller.setTargetPosition(position);
                startSmoothScroll(linearSmoothScroller);
            }
        };

        recyclerView.setLayoutManager(layoutManager);

        // Starts with no list; onChatsLoaded supplies the data later.
        adapter = new ChatContentListAdapter(null);
        recyclerView.setAdapter(adapter);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // 8.5 dp in pixels, truncated by the cast: density 2.0 gives 17, and density 1.5 gives
            // 12.
            public int offset = (int) (ChatActivity.this.getResources().getDisplayMetrics().density * 8.5);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Top and bottom both get the offset, so two neighbouring rows are 2 × offset
                // apart (34 px at density 2).
                outRect.top = offset;
                outRect.bottom = offset;
            }
        });

        onPartnerLoaded(null);

        presenter = new ChatPresenter(this);
        // Added before any request so the presenter observes this activity's lifecycle.
        getLifecycle().addObserver(presenter);
        presenter.loadPartnerInfo(partnerId);
        // Independent of the partner request; it also marks the conversation as read first.
        presenter.loadMessages(partnerId);
        // Registered last, so events posted before this point are not seen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMessageListEvent(final PartnerCounter partnerCounter) {
        // Only events whose count equals this partner id cause a reload; all others are ignored.
        if (partnerCounter.getCount() == partnerId) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The reload is posted as a runnable, so it is skipped if the activity was
                    // destroyed in the meantime.
                    if (!isDestroyed()) {
                        presenter.loadMessages(partnerId);
                    }
                }
            });
        }
    }

    @OnClick({R.id.sendTextView, R.id.toShopLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sendTextView:
                String content = contentEditText.getText().toString();
                // Only an empty string is rejected; whitespace-only text is still sent.
                if (content.length() <= 0) {
                    ToastUtil.getInstance().show("请输入消息内容");
                } else {
                    // The box is cleared before the request; the message appears only once the
                    // server's copy arrives through onChatReceived.
                    contentEditText.setText(null);
                    presenter.sendMessage(partnerId, content);
                }
                break;

            case R.id.toShopLayout:
                // If a ShopActivity is already open, this closes the chat and any
                // GoodsDetailsActivity rather than opening another shop page.
                if (ActivityStack.getInstance().findActivity(ShopActivity.class) != null) {
                    finish();

                    Activity activity =
                            ActivityStack.getInstance().findActivity(GoodsDetailsActivity.class);
                    if (activity != null) {
                        activity.finish();
                    }
                } else {
                    // With no shop page open, it opens the shop for this partner and closes the
                    // chat.
                    AppRouter.openShop(ChatActivity.this, partnerId);
                    finish();
                }
                break;
        }
    }
}
