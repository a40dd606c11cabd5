package com.brabezo.www.app.partner.message;

import c.k.a.v.c_2;

/**
 * Holds a user id and name; both fields are public and set directly, with no setters.
 */
public class Chat {
    @c_2(value = "user_id")
    public int userId;
    public String name;

    public String getName() {
        return name;
    }

    public int getUserId() {
        return userId;
    }
}
