/*
 * Gives the attached player a rendering Surface backed by a full-size TextureView. Each
 * setVideoPlaySdk call discards any previous child; for a non-null player it adds a fresh
 * TextureView whose listener creates, resizes and releases the Surface passed to the player.
 */
package app.gesture;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.player.core.PlayerApi;

public class TexturePlayView extends OverlayView {
    public TexturePlayView(Context context) {
        super(context);
    }

    @Override
    public void setVideoPlaySdk(PlayerApi videoPlaySdk) {
        super.setVideoPlaySdk(videoPlaySdk);
        if (getChildCount() > 0) {
            // Clearing first means a null player leaves this view empty, and a new player never
            // shares the old TextureView.
            removeAllViews();
        }
        if (videoPlaySdk != null) {
            TextureView targetTextureView = new TextureView(getContext());
            targetTextureView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(targetTextureView);
            targetTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                private Surface mSurface;

                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    // If no player is attached when the texture becomes available, no Surface is
                    // created, and none is released later.
                    if (getVideoPlaySdk() != null) {
                        mSurface = new Surface(surface);
                        getVideoPlaySdk().setSurface(mSurface);
                    }
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                    if (getVideoPlaySdk() != null) {
                        getVideoPlaySdk().redraw();
                    }
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    if (getVideoPlaySdk() != null) {
                        // The player is detached from the Surface before it is released, so it is
                        // not left holding a released Surface.
                        getVideoPlaySdk().setSurface((Surface) null);
                    }
                    if (mSurface != null) {
                        mSurface.release();
                        mSurface = null;
                    }
                    // Returning true tells TextureView to release the SurfaceTexture itself.
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {

                }
            });
        }
    }
}
