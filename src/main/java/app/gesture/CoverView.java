/*
 * Shows a full-size image over the player and absorbs clicks until playback begins.
 * setVideoPlaySdk observes the player's current position. The first positive position hides the
 * cover and drops its drawable, and nothing in this class makes the cover visible again.
 */
package app.gesture;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.player.core.PlayerApi;

public class CoverView extends OverlayView {
    public ImageView coverImage;

    public CoverView(Context context) {
        super(context);
        coverImage = new ImageView(context);
        // MATCH_PARENT on both axes stretches the image over the whole cover.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        coverImage.setLayoutParams(params);
        addView(coverImage);
        setClickable(true);
        // consumes clicks so they don't reach the views below the cover
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void setVideoPlaySdk(PlayerApi sdk) {
        super.setVideoPlaySdk(sdk);
        if (sdk == null) {
            return;
        }
        sdk.getCurrentPositionState().addObserver(new Observer2<Long>() {
            @Override
            public void onChanged(ObservableValue<Long> observableValue, Long aLong) {
                // A position of zero, such as before playback starts, keeps the cover showing.
                if (aLong > 0) {
                    hide();
                    // Clearing the drawable after hiding releases the image, because the cover is
                    // not shown again.
                    getCoverImage(CoverView.this).setImageDrawable(null);
                }
            }
        });
    }

    public static ImageView getCoverImage(CoverView view) {
        return view.coverImage;
    }

    public void hide() {
        setVisibility(GONE);
    }


    public ImageView getCoverImageView() {
        return coverImage;
    }
}
