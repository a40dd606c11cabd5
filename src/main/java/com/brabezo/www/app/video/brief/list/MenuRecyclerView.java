/*
 * Action column beside a video, with like, comment, view count and share rows, each a layout
 * holding an imageView and a textView. bindVideo fills the rows from a Video. Clicks change that
 * same Video object in place before redrawing a row, so any other holder of the object sees the
 * new like and comment counts. A MenuPresenter is created on every window attach and sends like
 * changes to the server. bindVideo has to run before the like row is clicked or redrawn, because
 * those paths read video directly.
 */
package com.brabezo.www.app.video.brief.list;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import app.video.CountFormatter;
import app.bridge.callback.PauseMarker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabezo.app.R;
import com.brabezo.www.app.video.brief.BriefCommentListFragment;
import com.brabezo.www.app.video.VideoShareDialog;
import com.brabezo.www.app.video.brief.Video;
import com.brabezo.www.other.activity.BaseActivity;

import app.time.ImageLoader;
import app.time.ResultCallback;

public class MenuRecyclerView extends LinearLayout implements PauseMarker {
    public Video video;
    public MenuPresenter presenter;

    @BindView(R.id.likedLayout)
    public LinearLayout likedLayout;
    @BindView(R.id.commentLayout)
    public LinearLayout commentLayout;
    @BindView(R.id.pvLayout)
    public LinearLayout pvLayout;
    @BindView(R.id.shareLayout)
    public LinearLayout shareLayout;

    /**
     * The layout is inflated and bound before the icons are loaded, because each icon ImageView is
     * looked up inside a bound row layout. The like row gets no image here; updateLikeState only
     * changes its selected state.
     */
    public MenuRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.brief_video_play_list_item_operation_menu, this);
        ButterKnife.bind(this);
        ImageLoader.loadImageSimple(R.drawable.brief_comment, (ImageView) commentLayout.findViewById(R.id.imageView));
        ImageLoader.loadImageSimple(R.drawable.brief_share, (ImageView) shareLayout.findViewById(R.id.imageView));
        ImageLoader.loadImageSimple(R.drawable.brief_pv, (ImageView) pvLayout.findViewById(R.id.imageView));
    }

    public void bindVideo(Video video) {
        this.video = video;
        updateLikeState();
        updateCommentCount();
        ((TextView) pvLayout.findViewById(R.id.textView)).setText(CountFormatter.formatIntCount(video.getPvTotal()));
    }

    /**
     * Selects the like icon when metaArr5 is 1 and clears it for any other value, then shows the
     * give total as the like count.
     */
    public final void updateLikeState() {
        if (video.getMetaArr5() == 1) {
            likedLayout.findViewById(R.id.imageView).setSelected(true);
        } else {
            likedLayout.findViewById(R.id.imageView).setSelected(false);
        }
        ((TextView) likedLayout.findViewById(R.id.textView)).setText(CountFormatter.formatIntCount(video.getGiveTotal()));
    }

    public void updateCommentCount() {
        ((TextView) commentLayout.findViewById(R.id.textView)).setText(CountFormatter.formatIntCount(video.getCommentTotal()));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new presenter is made on each attach, so presenter stays null until the first attach.
        presenter = new MenuPresenter(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.detachView(null);
    }

    @OnClick({R.id.likedLayout, R.id.commentLayout,
            R.id.pvLayout, R.id.shareLayout})
    public void onViewClicked(View view) {
        // pvLayout is also routed here but has no case, so clicking it does nothing.
        switch (view.getId()) {
            case R.id.likedLayout:
                // Flips the like state: 1 becomes 0, and 0 or any other value becomes 1.
                video.setMetaArr5(video.getMetaArr5() == 1 ? 0 : 1);
                // The count moves with the new state and is clamped at zero. For example, liking
                // at 12 gives 13, and unliking at 0 gives max(0, -1), which is 0.
                video.setGiveTotal(Math.max(0, video.getGiveTotal() + (video.getMetaArr5() == 1 ? 1 : -1)));
                updateLikeState();
                // The local state changes first so the row updates at once. The request result is
                // not checked, so a failed call leaves the local change in place.
                presenter.submitMeta(video.getVId());
                break;
            case R.id.commentLayout:
                BriefCommentListFragment briefCommentListFragment = new BriefCommentListFragment();
                // The comment list reports its new total back. The total is written into the
                // shared Video and the row redrawn, but only when both the count and video are
                // non-null.
                briefCommentListFragment.setCountCallback(new ResultCallback<Integer>() {
                    @Override
                    public void get(Integer integer) {
                        if (integer != null && video != null) {
                            video.setCommentTotal(integer);
                            updateCommentCount();
                        }
                    }
                });
                briefCommentListFragment.setInfoId(video != null ? video.getVId() : 0);
                // getContext() must be a BaseActivity whose layout holds
                // commentListFragmentLayout; the fragment is added there with the bottom in and
                // out animations.
                FragmentTransaction fragmentTransaction = ((BaseActivity) getContext()).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.dialog_bottom_in, R.anim.dialog_bottom_out);
                fragmentTransaction.add(R.id.commentListFragmentLayout, briefCommentListFragment);
                fragmentTransaction.commit();
                break;
            case R.id.shareLayout:
                VideoShareDialog briefVideoShareDialog = new VideoShareDialog(getContext());
                // The cast requires the view's context to be an Activity.
                briefVideoShareDialog.setActivity((Activity) getContext());
                briefVideoShareDialog.setVideo(video);
                briefVideoShareDialog.show();
                break;
        }
    }
}
