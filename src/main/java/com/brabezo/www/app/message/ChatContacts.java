package com.brabezo.www.app.message;

import c.k.a.v.c_2;

import com.brabezo.www.app.mall.Partner;

public class ChatContacts {

    @c_2("content")
    public String content;

    @c_2("partner_arr")
    public Partner partnerArr;

    @c_2("is_read")
    public int isRead;

    /**
     * Unlike the fields above, type has no serialized-name annotation and no setter.
     */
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
