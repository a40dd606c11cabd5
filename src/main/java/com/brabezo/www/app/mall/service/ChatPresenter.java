/*
 * Runs the chat's server calls and reports results to a PartnerListener: partner info, message
 * history and sending. loadMessages first sends a mark-as-read request. It then reverses the
 * returned list and assigns item types off the UI thread, and delivers the result on the UI
 * thread. sendMessage types the stored message the server returns before handing it over. Each
 * success callback checks that the listener is not null first.
 */
package com.brabezo.www.app.mall.service;

import app.api.ApiClient;
import app.navigation.ApiUrls;
import app.mall.partner.PartnerListener;

import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.mvp.BasePresenter;
import com.brabezo.www.app.mall.goods.details.PartnerViewRequest;
import com.brabezo.www.app.mall.goods.details.PartnerViewResult;

import java.util.ArrayList;
import java.util.List;

public class ChatPresenter extends BasePresenter {

    public PartnerListener view;

    public ChatPresenter(PartnerListener view) {
        this.view = view;
        // Runs in the constructor, so setup is done before any request method can be called.
        init();
    }

    public void loadMessages(final int partnerId) {
        // Fire-and-forget: its result is ignored, and it is not awaited before the history
        // request.
        markAsRead(partnerId);

        ChatContentListRequest request = new ChatContentListRequest();
        request.setPartnerId(partnerId);
        request.setPage(1);
        // Only page 1 of at most 500 messages is fetched; older messages are never loaded.
        request.setPageSize(500);

        sendRequest(ApiUrls.chatHistoryUrl, request, ChatContentListResult.class,
                new ApiClient.ResultListener<ChatContentListResult>() {
                    @Override
                    public void onSuccess(String url, final ChatContentListResult result) {
                        final List<ChatContent> chatContents = new ArrayList<>();
                        // Reversal and typing run in the background, and only the listener call is
                        // posted back to the UI thread.
                        runInBackground(new Runnable() {
                            @Override
                            public void run() {
                                // Add the received items in reverse order
                                if (result.getItem() != null) {
                                    // Walks from the end, so server items [c, b, a] become [a, b,
                                    // c]; index 0 of the response becomes the last row, where the
                                    // activity scrolls.
                                    for (int i = result.getItem().size() - 1; i >= 0; i--) {
                                        ChatContent chatContent = result.getItem().get(i);
                                        assignItemType(chatContent);
                                        chatContents.add(chatContent);
                                    }
                                }

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (view != null) {
                                            // A response without items gives an empty list; only a
                                            // failure passes null.
                                            view.onChatsLoaded(chatContents);
                                        }
                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public boolean onFailure(String url, BaseResult result) {
                        if (view != null) {
                            view.onChatsLoaded(null);
                        }

                        return true;
                    }
                });
    }

    public void sendMessage(int partnerId, String content) {

        SendRequest request = new SendRequest();
        request.setContent(content);
        request.setPartnerId(partnerId);

        sendRequest(ApiUrls.chatSendUrl, request, SendResult.class, new ApiClient.ResultListener<SendResult>() {
            @Override
            public void onSuccess(String url, SendResult result) {
                if (view != null) {
                    if (result.getItem() != null) {
                        // Set before the listener runs so the adapter can choose the row layout.
                        assignItemType(result.getItem());
                    }

                    // A null item is still passed on; the activity ignores it.
                    view.onChatReceived(result.getItem());
                }
            }

            @Override
            public boolean onFailure(String url, BaseResult result) {
                if (view != null) {
                    view.onChatReceived(null);
                }
                return false;
            }

        });
    }

    public void assignItemType(ChatContent chatContent) {
        // For example, type 1 gives itemType 1, while type 0 or 3 gives itemType 2.
        if (chatContent.getType() == 1) {
            chatContent.setItemType(1);
        } else {
            chatContent.setItemType(2);
        }
    }

    public void loadPartnerInfo(int partnerId) {
        PartnerViewRequest request = new PartnerViewRequest();
        request.setPartnerId(partnerId);

        sendRequest(ApiUrls.partnerViewUrl, request, PartnerViewResult.class,
                new ApiClient.ResultListener<PartnerViewResult>() {
                    @Override
                    public void onSuccess(String url, PartnerViewResult result) {
                        if (view != null) {
                            // The item may be null, in which case the activity shows an empty
                            // title.
                            view.onPartnerLoaded(result.getItem());
                        }
                    }

                    @Override
                    public boolean onFailure(String url, BaseResult result) {
                        // On failure the title stays as onCreate left it.
                        return true;
                    }
                });
    }

    public final void markAsRead(int partnerId) {
        SetReadRequest request = new SetReadRequest();
        request.setPartnerId(partnerId);
        // Parsed as a plain BaseResult because no response field is used.
        sendRequest(ApiUrls.chatSetReadUrl, request, BaseResult.class, new ApiClient.ResultListener<BaseResult>() {
            @Override
            public void onSuccess(String url, BaseResult result) {

            }

            @Override
            public boolean onFailure(String url, BaseResult result) {
                return true;
            }
        });
    }
}
