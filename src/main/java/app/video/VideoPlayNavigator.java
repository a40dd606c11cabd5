/*
 * Opens a player screen for a video id, using the play list activity for type 1 and the VIP player
 * for any other type. startVideoPlay starts it plainly with useAnim false; the transition methods
 * take an Activity or Fragment, tag the view with a transition name, pass that name and the cover
 * drawable on, and start the player for a result with request code 1.
 */
package app.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.brabezo.www.app.video.brief.list.PlayListActivity;
import com.brabezo.www.app.video.vip.play.VipVideoPlayActivity;

import app.bridge.DrawableHolder;

public class VideoPlayNavigator {

    public void startVideoPlay(Activity activity, int videoType, int vId) {
        Class<?> activityClass = ((videoType == 1) ? PlayListActivity.class : VipVideoPlayActivity.class);
        Intent intent = new Intent(activity, activityClass);
        intent.putExtra("vId", vId);
        intent.putExtra("useAnim", false);

        activity.startActivity(intent);
    }


    public boolean startVideoPlayTransitionDefault(Object context, int videoType, int vId, @NonNull View transitionView, String suffix) {
        // Same as startVideoPlayTransition with a userId of 0.
        return  startVideoPlayTransition(context, videoType, vId, 0, transitionView, suffix);
    }

    public boolean startVideoPlayTransition(Object context, int videoType, int vId, int userId, @NonNull View transitionView, String suffix) {

        Class<?> activityClass = ((videoType == 1) ? PlayListActivity.class : VipVideoPlayActivity.class);
        Context hostContext = null;
        if (context instanceof Activity) {
            hostContext = ((Context) context);
        }
        else if (context instanceof Fragment) {
            hostContext = ((Fragment) context).getContext();
        }
        // A Fragment without a context, or a context of any other type, returns false here before
        // anything starts.
        if (hostContext == null) {
            return false;
        }
        // String concatenation: vId 42 with suffix _hot gives 42_hot, set on the view and sent in
        // the extras so both screens match the same name.
        String transitionName = vId + suffix;
        ViewCompat.setTransitionName(transitionView, transitionName);
        Intent intent = new Intent(hostContext, activityClass);

        intent.putExtra("useAnim", true);
        intent.putExtra("vId", vId);
        intent.putExtra("userId", userId);
        intent.putExtra("coverImageViewTransitionName", transitionName);
        // hand the cover image over to the player screen for the shared-element transition
        if (transitionView instanceof ImageView) {
            DrawableHolder.getInstance().setDrawable(((ImageView) transitionView).getDrawable());
        }

        // The view must already carry the transition name for the scene transition to pair it, and
        // the cast requires the resolved context to be an Activity.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) hostContext, transitionView, transitionName);

        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 1, options.toBundle());
        }
        else if (context instanceof Fragment) {
            ((Fragment) context).startActivityForResult(intent, 1, options.toBundle());
        }

        return true;
    }

}
