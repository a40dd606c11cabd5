/*
 * Receives a UserInfo value, which its annotation allows to be null.
 */
package app.bridge.listener;

import androidx.annotation.Nullable;

import com.brabezo.www.app.video.brief.home.UserInfo;

public interface UserInfoListener {
    void onUserInfo(@Nullable UserInfo userInfo);
}
