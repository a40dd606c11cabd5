/*
 * Subtype of Account that declares its own fixed serialization version.
 */
package com.brabezo.www.app.video;

import com.cc.jzlibrary.login.Account;

public class VideoAccount extends Account {

    public static final long serialVersionUID = 3L;
}
