/*
 * Push payload that Gson fills from JSON keys user_id and partner_id; an absent key leaves its int
 * at 0.
 */
package com.brabezo.www.other.push;

import com.google.gson.annotations.SerializedName;

public class Chat {
    @SerializedName("user_id")
    public int userId;
    @SerializedName("partner_id")
    public int partnerId;

    public int getPartnerId() {
        return partnerId;
    }

    public int getUserId() {
        return userId;
    }

}
