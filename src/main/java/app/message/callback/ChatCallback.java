/*
 * Callback that delivers either one chat content item or a list of them; either may be null.
 */
package app.message.callback;

import androidx.annotation.Nullable;

import com.brabezo.www.app.mall.service.ChatContent;

import java.util.List;

public interface ChatCallback {
    void onChatContent(@Nullable ChatContent data);

    void onChatList(@Nullable List<ChatContent> data);
}
