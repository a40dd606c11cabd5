/*
 * Switches a video player between an embedded portrait layout and a fullscreen landscape one. The
 * direction comes from the activity's requested orientation. Going to landscape hides the
 * activity's first content child, finds the nearest PlayerControl ancestor of the controller,
 * records it and its parent on the controller, and moves it into the content frame. Going back
 * puts the recorded view back, then restores the window flags and orientation.
 */
package app.gesture;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import media.player.control.PlayerControl;
import com.cc.videoplay.controller.VideoPlayController;

public class FullscreenHelper {
    public void toggleFullscreen(Activity activity, VideoPlayController videoPlayController) {
        // Only portrait and landscape requests are handled; any other requested orientation, such
        // as unspecified, leaves everything unchanged.
        if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            final FrameLayout decorView = activity.findViewById(android.R.id.content);
            View mContentView = decorView.getChildAt(0);
            if (mContentView != null) {
                mContentView.setVisibility(View.GONE);
            }
            // This is null when the controller has no PlayerControl ancestor; then only the
            // content hiding, flags and orientation change.
            ViewGroup videoViewParent = findVideoContainer(videoPlayController);
            if (videoViewParent != null) {
                if (videoViewParent.getParent() != null) {
                    videoPlayController.setVideoView(videoViewParent);
                    videoPlayController.setVideoViewParent((ViewGroup) videoViewParent.getParent());
                    // A View can have only one parent, so the recorded video view is detached
                    // before addView below; otherwise Android throws IllegalStateException.
                    videoPlayController.getVideoViewParent().removeView(videoPlayController.getVideoView());
                    decorView.addView(videoViewParent);
                }
            }

            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            //横屏到竖屏切换
            final FrameLayout decorView = activity.findViewById(android.R.id.content);
            decorView.removeView(videoPlayController);

            View mContentView = decorView.getChildAt(0);
            if (mContentView != null) {
                mContentView.setVisibility(View.VISIBLE);
            }

            // Both recorded views are required: the video view is detached from wherever it sits
            // now and re-added to the parent recorded on entering landscape.
            if (videoPlayController.getVideoView() != null && videoPlayController.getVideoViewParent() != null) {
                ((ViewGroup) videoPlayController.getVideoView().getParent()).removeView(videoPlayController.getVideoView());
                videoPlayController.getVideoViewParent().addView(videoPlayController.getVideoView());
            }

            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Climbs the parent chain and returns the first ancestor that is a PlayerControl, never the
     * view itself. Returns null once the chain reaches a parent that is not a View.
     */
    public final ViewGroup findVideoContainer(View view) {
        if (!(view.getParent() instanceof View)) {
            return null;
        }
        if ((view.getParent() instanceof PlayerControl)) {
            return (ViewGroup) view.getParent();
        }
        return findVideoContainer((View) view.getParent());
    }
}
