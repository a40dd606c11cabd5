/*
 * Gson-mapped row of the contacts list: a read flag, a type, message text and a nested Account
 * read from "user_arr". The contacts fragment's click handler reads that account's id and nickname
 * to open a chat, and skips rows where it is null.
 */
package com.brabezo.www.app.partner.message;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.login.Account;

public class ChatContacts {
    @SerializedName(value = "is_read")
    public int isRead;
    public int type;
    @SerializedName(value = "content")
    public String content;
    @SerializedName(value = "user_arr")
    public Account userArr; // 账户信息

    public String getContent() {
        return content;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getType() {
        return type;
    }

    public Account getUserArr() {
        return userArr;
    }
}
