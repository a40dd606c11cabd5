package com.brabezo.www.app.partner.chat;

import app.api.ApiClient;
import app.message.callback.ChatCallback;
import app.navigation.ApiUrls;

import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.mvp.BasePresenter;
import com.brabezo.www.app.mall.service.ChatContent;
import com.brabezo.www.app.mall.service.ChatContentListResult;
import com.brabezo.www.app.mall.service.SendResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads, marks read and sends partner chat messages, passing results on only while the view is
 * non-null.
 */
public class ChatPresenter extends BasePresenter {

    public ChatCallback view;

    public ChatPresenter(ChatCallback view) {
        this.view = view;
        init();
    }

    public void loadMessages(int userId) {
        // Each load first fires a mark-as-read request whose result is ignored.
        markAsRead(userId);
        ChatContentListRequest request = new ChatContentListRequest();
        request.setUserId(userId);
        request.setPage(1);
        // Only page 1 with 500 entries is requested, so messages beyond that are never shown.
        request.setPageSize(500);
        sendRequest(ApiUrls.partnerHistoryUrl, request, ChatContentListResult.class, new ApiClient.ResultListener<ChatContentListResult>() {
            @Override
            public void onSuccess(String tag, final ChatContentListResult result) {
                final List<ChatContent> messages = new ArrayList<>();
                // The list is built off the main thread and handed to the view on the main thread.
                runInBackground(() -> {
                    // the server returns newest first; reverse into display order
                    if (result.getItem() != null) {
                        for (int i = result.getItem().size() - 1; i >= 0; i--) {
                            ChatContent chatContent = result.getItem().get(i);
                            assignItemType(chatContent);
                            messages.add(chatContent);
                        }
                    }
                    runOnUiThread(() -> {
                        if (ChatPresenter.this.view != null) {
                            ChatPresenter.this.view.onChatList(messages);
                        }
                    });
                });
            }

            @Override
            public boolean onFailure(String tag, BaseResult result) {
                if (ChatPresenter.this.view != null) {
                    // On failure the view receives null rather than an empty list.
                    ChatPresenter.this.view.onChatList(null);
                }
                return true;
            }
        });
    }

    public final void markAsRead(int userId) {
        SetReadRequest request = new SetReadRequest();
        request.setUserId(userId);
        sendRequest(ApiUrls.partnerSetReadUrl, request, BaseResult.class, new ApiClient.ResultListener<BaseResult>() {
            @Override
            public void onSuccess(String tag, BaseResult result) {
            }

            @Override
            public boolean onFailure(String tag, BaseResult result) {
                return true;
            }
        });
    }

    public void sendMessage(int userId, String content) {
        SendRequest request = new SendRequest();
        request.setContent(content);
        request.setUserId(userId);

        sendRequest(ApiUrls.partnerSendUrl, request, SendResult.class, new ApiClient.ResultListener<SendResult>() {
            @Override
            public void onSuccess(String tag, SendResult result) {
                if (ChatPresenter.this.view != null) {
                    if (result.getItem() != null) {
                        assignItemType(result.getItem());
                    }
                    // A null item is still passed on; the view treats it as nothing to add.
                    ChatPresenter.this.view.onChatContent(result.getItem());
                }
            }

            @Override
            public boolean onFailure(String tag, BaseResult result) {
                if (ChatPresenter.this.view != null) {
                    ChatPresenter.this.view.onChatContent(null);
                }
                return false;
            }
        });
    }

    /**
     * Server type 1 maps to item type 2, the other side's layout; every other type maps to item
     * type 1, the own layout.
     */
    public void assignItemType(ChatContent chatContent) {
        if (chatContent.getType() != 1) {
            chatContent.setItemType(1);
        } else {
            chatContent.setItemType(2);
        }
    }

}
