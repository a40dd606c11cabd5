package app.concern.follow.user;

/**
 * 关注事件监听
 */
public interface UserFollowListener {
    /**
     * 关注
     */
    void onFollow();

    /**
     * 取消关注
     */
    void onUnfollow();
}
