/*
 * Checks a Video's flags against the current account to decide restriction and trial viewing; a
 * null video gives false from every method.
 */
package app.vip.dialog;

import androidx.annotation.Nullable;

import com.cc.jzlibrary.login.Account;
import com.brabezo.www.app.video.brief.Video;

import app.common.account.AccountManager;

public class VideoAccessChecker {
    /**
     * 视频是否带有 frontArr。
     */
    public boolean hasFrontArray(@Nullable Video video) {
        return video != null && video.getFrontArr() != null;
    }
    /**
     * 能否试看得。
     */
    public boolean canTryWatch(@Nullable Video video) {
        // Also needs a vod array and a tryTime above 0.
        return video != null &&
                video.getVodArr() != null &&
                video.getTryTime() > 0 && requiresPurchase(video);
    }

    /**
     * 按 VIP 与收费状态判断当前用户观看当前视频是否受限。
     */
    public final boolean requiresPurchase(@Nullable Video video) {
        final Account account = AccountManager.getInstance().getAccount();
        // True when isVip is 2 and the account is absent or its grade isn't 2; when isCharge is 2
        // with isBuy 1 and an account present; or when isCharge is 2 with isBuy 0 and no account.
        return video != null &&
                ((video.getIsVip() == 2 && (account == null || account.getGrade() != 2)) ||
                (video.getIsCharge() == 2 && video.getIsBuy() == 1 && account != null) ||
                (video.getIsCharge() == 2 && video.getIsBuy() == 0 && account == null));
    }
}
