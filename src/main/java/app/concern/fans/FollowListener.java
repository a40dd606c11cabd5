package app.concern.fans;

/**
 * 关注事件监听
 */
public interface FollowListener {
    /**
     * 关注
     */
    void onFollow();

    /**
     * 取消关注
     */
    void onUnfollow();
}
