package lib.social.share.core.api;

/**
 * What the share sheet does when one of its targets is tapped.
 */
public interface ShareAction {

    void onWxFriendClick();

    void onWxMomentsClick();

    void onQqZoneClick();
}
