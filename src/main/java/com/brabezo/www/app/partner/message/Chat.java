/*
 * Gson-mapped chat partner holding a numeric id, read from the "user_id" key, and a display name.
 */
package com.brabezo.www.app.partner.message;

import com.google.gson.annotations.SerializedName;

public class Chat {
    @SerializedName(value = "user_id")
    public int userId;
    public String name;

    public String getName() {
        return name;
    }

    public int getUserId() {
        return userId;
    }
}
