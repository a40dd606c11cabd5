/*
 * Shows the message center's contact list, filled by the base list fragment from the chat contacts
 * endpoint using the URL, result class, request and adapter supplied here. Only one page is
 * loaded, because load-more is turned off. Tapping a row opens either the system messages screen
 * or a chat with that row's partner. The fragment stays on the event bus while its view exists,
 * and reloads when a MallMessageEvent arrives. It also refreshes on each resume once a first load
 * has finished.
 */
package com.brabezo.www.app.message;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mall.message.MessageCenterAdapter;
import com.appbase.core.event.message.MallMessageEvent;
import app.navigation.ApiUrls;
import app.navigation.AppRouter;

import com.cc.jzlibrary.BaseListResult;
import com.cc.jzlibrary.BaseRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.other.fragment.load.BaseItemLoadListViewFragment;
import com.brabezo.www.other.request.PageRequest;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import info.cc.view.DefaultRecyclerViewDividerItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatContactsListFragment extends BaseItemLoadListViewFragment<ChatContacts> {

    /**
     * With load-more off, the list holds only the first page, at most the page size set in
     * createRequest.
     */
    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public Class<? extends BaseListResult<ChatContacts>> getResultClass() {
        return ChatContactsListResult.class;
    }

    @Override
    public String getUrl() {

        return ApiUrls.chatContactsUrl;
    }

    @Override
    public BaseQuickAdapter<ChatContacts, BaseViewHolder> createAdapter(SwipeRecyclerView recyclerView) {

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));

        MessageCenterAdapter messageAdapter = new MessageCenterAdapter(null);
        messageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Rows whose partner is null are ignored. A partner id of 0 marks the system
                // messages entry rather than a real partner, so it opens a different screen.
                ChatContacts item = messageAdapter.getItem(i);
                if (item != null && item.getPartnerArr() != null){
                    if (item.getPartnerArr().getPartnerId() == 0){
                        AppRouter.openSystemMessages(ChatContactsListFragment.this);
                    }else {
                        AppRouter.openPartnerChat(ChatContactsListFragment.this,item.getPartnerArr().getPartnerId());
                    }
                }
            }
        });

        recyclerView.setAdapter(messageAdapter);

        DefaultRecyclerViewDividerItemDecoration dividerItemDecoration = new DefaultRecyclerViewDividerItemDecoration();
        dividerItemDecoration.setOrientation(RecyclerView.VERTICAL);
        dividerItemDecoration.setDividerResId(R.drawable.line_list);
        dividerItemDecoration.setLeftPaddingEnabled(true);
        // The divider inset is 63dp turned into pixels. For example, a density of 2.0 gives 126
        // px, so dividers start past the row's leading area instead of spanning the full width.
        dividerItemDecoration.setLeftPadding((int) (getResources().getDisplayMetrics().density * 63.0F));
        dividerItemDecoration.setDrawLastDivider(true);
        recyclerView.addItemDecoration(dividerItemDecoration);

        return messageAdapter;
    }

    @Override
    public BaseRequest createRequest(int page) {
        PageRequest pageRequest = new PageRequest();
        pageRequest.setPage(page);
        // Each request asks for 10 rows per page.
        pageRequest.setPageSize(10);
        return pageRequest;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering here is paired with unregistering in onDestroyView, so events are only
        // delivered while the view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The isDataLoaded check skips the first resume, where the base class is still doing its
        // initial load. Later resumes, for example on returning from a chat, refresh the list so
        // read states stay current.
        if (isDataLoaded()){
            refresh();
        }
    }

    /**
     * The MAIN thread mode delivers the event on the UI thread, so reload can touch the views. The
     * event's contents are not used.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMessageList(MallMessageEvent chatTrackItem){
        reload();
    }
}
