/*
 * Holds one contact row of the message center, parsed from JSON by Gson: last message content, the
 * partner it belongs to, a read flag, and an unannotated type that Gson matches by its field name.
 */
package com.brabezo.www.app.message;

import com.google.gson.annotations.SerializedName;

import com.brabezo.www.app.mall.Partner;

public class ChatContacts {

    @SerializedName("content")
    public String content;

    @SerializedName("partner_arr")
    public Partner partnerArr;

    @SerializedName("is_read")
    public int isRead;

    public int type;

    public String getContent() {
        return content;
    }

    public Partner getPartnerArr() {
        return partnerArr;
    }

    public int getIsRead() {
        return isRead;
    }

    public int getType() {
        return type;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }
}
