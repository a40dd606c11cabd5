/*
 * Shows a vertical list of system messages that ChatPresenter loads. onCreate builds the list: a
 * layout manager with slow smooth scrolling, spacing around each row, and the adapter. It then
 * attaches the presenter to the lifecycle, asks for type 0 messages and registers on EventBus. The
 * presenter calls back onChatsLoaded, which replaces the list contents and jumps to the last row.
 * A PartnerSubCounter event whose count equals messageType triggers a reload, until onDestroy
 * unregisters the activity.
 */
package com.brabezo.www.app.mall.service.system;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ui.TitleBar;
import app.mall.partner.PartnerListener;
import app.mall.partner.sub.PartnerSubCounter;

import com.brabezo.app.R;
import com.brabezo.www.app.mall.Partner;
import com.brabezo.www.app.mall.service.ChatContent;
import com.brabezo.www.app.mall.service.ChatPresenter;
import com.brabezo.www.other.activity.BaseActivity;

import app.time.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class SystemMsgActivity extends BaseActivity implements PartnerListener {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Created in onCreate and observes the activity lifecycle; the EventBus handler reuses it to
     * reload.
     */
    public ChatPresenter presenter;
    public SystemMsgListAdapter adapter;
    /**
     * Used as the filter for refresh events and as the type passed on reload; it is never changed,
     * so it stays 0.
     */
    public int messageType = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_system_msg);
        ButterKnife.bind(this);
        new StatusBarUtils().setStatusBarColor(this, R.id.titleLayoutParent);
        new TitleBar().setTitle(this, "");

        // Only smoothScrollToPosition is overridden, so scrollToPosition in onChatsLoaded still
        // jumps instantly.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // The value is milliseconds per pixel, so a smooth scroll of 1000 px takes
                        // about 500 ms, regardless of screen density.
                        return 0.5f;
                    }
                };
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Computed once from density, e.g. 13 × 3.0 = 39 px on a density-3 screen.
            int offset = (int) (SystemMsgActivity.this.getResources().getDisplayMetrics().density*13);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row gets the top gap, so adjacent rows are separated by a single offset
                // rather than two.
                outRect.top = offset;
                outRect.left = offset;
                outRect.right = offset;

                // Only the last row adds a bottom gap, which keeps the same spacing below the
                // list. The adapter is assigned later in onCreate, but offsets are only asked for
                // during layout, which runs after the adapter is set.
                if (parent.getChildAdapterPosition(view) == adapter.getItemCount()-1) {
                    outRect.bottom = offset;
                }
            }
        });
        adapter = new SystemMsgListAdapter();
        recyclerView.setAdapter(adapter);

        presenter = new ChatPresenter(this);
        getLifecycle().addObserver(presenter);
        presenter.loadMessages(0);
        // Registered after the first load is requested; it must be paired with the unregister in
        // onDestroy, or the bus keeps a reference to the destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPartnerLoaded(@Nullable Partner result) {
    }

    public int getMessageType() {
        return messageType;
    }

    @Override
    public void onChatReceived(@Nullable ChatContent chat) {
    }

    @Override
    public void onChatsLoaded(@Nullable List<ChatContent> list) {
        adapter.setNewData(list);

        // For 5 messages the position is 4, the final row; a null list skips the scroll entirely.
        int position = list==null?0:(list.size()-1);
        if (list != null) {
            recyclerView.scrollToPosition(position);
        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMessageListEvent(PartnerSubCounter event) {
        if (event.getCount() == messageType) {
            // The subscription already delivers on the main thread, so this runnable runs there
            // too. The isDestroyed check stops a reload for an event that arrives while the
            // activity is being torn down.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isDestroyed()) {
                        presenter.loadMessages(messageType);
                    }
                }
            });
        }
    }
}
