/*
 * Shows the partner's chat contacts in a vertical list with inset dividers. The base fragment
 * fetches the URL with the PageRequest built by createRequest and parses the reply as
 * ChatContactsListResult. Tapping a row opens a chat with the account nested in that row. The list
 * reloads whenever a ContactsPlaceholder event arrives on EventBus. The fragment listens for that
 * event from onViewCreated until onDestroyView. It also reloads on each resume once isDataLoaded()
 * is true.
 */
package com.brabezo.www.app.partner.message;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.navigation.ApiUrls;
import app.navigation.AppRouter;
import app.message.contacts.ChatContactsAdapter;
import app.message.contacts.ContactsPlaceholder;

import com.cc.jzlibrary.BaseListResult;
import com.cc.jzlibrary.BaseRequest;
import com.cc.jzlibrary.login.Account;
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
        return ApiUrls.partnerContactsUrl;
    }

    @Override
    public BaseQuickAdapter<ChatContacts, BaseViewHolder> createAdapter(SwipeRecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));

        // The adapter starts with null data; rows are filled in once the list is loaded.
        ChatContactsAdapter chatAdapter = new ChatContactsAdapter(null);
        chatAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ChatContacts item = chatAdapter.getItem(position);
                // Rows with no item or no nested account are ignored, so a chat is never opened
                // without an id.
                if (item == null || item.getUserArr() == null) {
                    return;
                }
                Account userArr = item.getUserArr();
                // The fragment is passed as the caller, with the account's id and nickname as the
                // chat partner.
                AppRouter.openChat(ChatContactsListFragment.this,userArr.getUserId(),userArr.getNickname());
            }
        });
        recyclerView.setAdapter(chatAdapter);

        DefaultRecyclerViewDividerItemDecoration dividerItemDecoration = new DefaultRecyclerViewDividerItemDecoration();
        dividerItemDecoration.setOrientation(1);
        dividerItemDecoration.setDividerResId(R.drawable.line_list);
        dividerItemDecoration.setLeftPaddingEnabled(true);
        // 63 dp is converted to pixels and truncated: at density 1.5 it is 94.5, so the inset is
        // 94 px.
        dividerItemDecoration.setLeftPadding((int) (63 * getResources().getDisplayMetrics().density));
        dividerItemDecoration.setDrawLastDivider(true);
        recyclerView.addItemDecoration(dividerItemDecoration);
        return chatAdapter;
    }

    @Override
    public BaseRequest createRequest(int page) {
        // The page number comes from the base fragment; the page size is always 10.
        PageRequest request = new PageRequest();
        request.setPage(page);
        request.setPageSize(10);
        return request;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with the register call in onViewCreated. EventBus throws if a subscriber
        // registers twice, so a recreated view would fail if this were left out.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMessageList(ContactsPlaceholder callback) {
        reload();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering only once the view exists means reload() is only triggered while the list is
        // set up.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Returning from an opened chat refreshes the list. A resume before isDataLoaded() is true
        // triggers nothing here.
        if (isDataLoaded()) {
            reload();
        }
    }
}
