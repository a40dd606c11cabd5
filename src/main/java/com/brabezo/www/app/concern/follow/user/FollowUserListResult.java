/*
 * Concrete BaseListResult type, so a page of FollowUser entries can be parsed.
 */
package com.brabezo.www.app.concern.follow.user;

import com.cc.jzlibrary.BaseListResult;

public class FollowUserListResult extends BaseListResult<FollowUser> {
    public FollowUserListResult() {
    }
}
