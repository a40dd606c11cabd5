/*
 * Sends a click on a hot entry to the screen for its module: goods details, a video player with a
 * shared-element transition, or a vote page. handleHotClick unpacks a Hot into plain values and
 * hands them to handleModuleClick, which does the routing and returns false on every path.
 */
package app.home.hot;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.video.VideoPlayNavigator;
import app.navigation.AppRouter;

import com.brabezo.www.app.my.view.hot.Hot;

public class HotClickHandler {

    public boolean handleHotClick(Fragment from, Hot hot, @NonNull View transitionView, String transitionSuffix) {
        // With no info arr the video type falls back to 0, and the navigator treats any type other
        // than 1 by opening the VIP player.
        return handleModuleClick(
                from,
                hot.getModules(),
                hot.getInfoId(),
                hot.getInfoArr() != null ? hot.getInfoArr().getType() : 0,
                transitionView,
                transitionSuffix
        );
    }

    public boolean handleModuleClick(Fragment from, String module, int infoId, int videoType, @NonNull View transitionView, String transitionSuffix) {
        // The early return also keeps a null module out of the string switch, which would throw.
        if (TextUtils.isEmpty(module)) {
            return false;
        }

        switch (module) {
            case "goods":
                AppRouter.openGoodsDetails(from, infoId);
                break;

            case "video":
                VideoPlayNavigator videoPlayNavigator = new VideoPlayNavigator();
                videoPlayNavigator.startVideoPlayTransitionDefault(
                        from,
                        videoType,
                        infoId,
                        transitionView,
                        transitionSuffix
                );
                break;

            case "vote":
                AppRouter.openVote(from, infoId);
                break;

            default:
                break;
        }

        return false;
    }
}
