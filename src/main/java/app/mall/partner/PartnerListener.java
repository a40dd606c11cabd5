/*
 * Callbacks for one received chat, for a loaded chat list and for a loaded partner; each argument
 * may be null.
 */
package app.mall.partner;

import androidx.annotation.Nullable;

import com.brabezo.www.app.mall.Partner;
import com.brabezo.www.app.mall.service.ChatContent;

import java.util.List;

public interface PartnerListener {
    void onChatReceived(@Nullable ChatContent chat);

    void onChatsLoaded(@Nullable List<ChatContent> list);

    void onPartnerLoaded(@Nullable Partner who);
}
