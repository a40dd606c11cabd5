// Stand-in for SmartRefreshLayout 1.x (not served here): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.impl.ScrollBoundaryDeciderAdapter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * A layout around one content view, laid out at the layout's full size. Pulling the content down
 * from its top past the header height and letting go starts a refresh (the OnRefreshListener is
 * called); pulling it up from its end past the footer height, or scrolling a RecyclerView in the content
 * to its end while auto load-more is on, starts a load-more (the OnLoadMoreListener is called).
 * The header (from the default creator unless one is set) spans the top of the layout over the
 * content. The pull offset ("spinner") moves the content unless the header asks otherwise.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static DefaultRefreshHeaderCreator sHeaderCreator;

    private final int mHeaderHeight = DensityUtil.dp2px(100);
    private final int mHeaderExtendHeight = DensityUtil.dp2px(150);
    private final int mFooterHeight = DensityUtil.dp2px(60);
    private static final int REBOUND_DURATION = 250;
    private final int mTouchSlop;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mEnableAutoLoadMore = true;
    private boolean mEnableOverScrollBounce = true;
    private boolean mHeaderTranslationContent = true;

    private RefreshState mState = RefreshState.None;
    private RefreshHeader mRefreshHeader;
    private View mContentView;
    private int[] mPrimaryColors;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private ScrollBoundaryDecider mScrollBoundaryDecider = new ScrollBoundaryDeciderAdapter();

    private int mSpinner;
    private ValueAnimator mSpinnerAnimator;
    private float mDownX;
    private float mDownY;
    private int mDragDirection; // 1 = pulling down, -1 = pulling up, 0 = not dragging

    private final RefreshKernel mKernel = new RefreshKernel() {
        @Override
        public RefreshKernel requestDefaultHeaderTranslationContent(boolean translation) {
            mHeaderTranslationContent = translation;
            moveSpinner(mSpinner);
            return this;
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---- setup ----

    public static void setDefaultRefreshHeaderCreator(@NonNull DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureContent();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureContent();
        if (mRefreshHeader == null && sHeaderCreator != null) {
            setRefreshHeader(sHeaderCreator.createRefreshHeader(getContext(), this));
        }
    }

    private void setRefreshHeader(RefreshHeader header) {
        mRefreshHeader = header;
        View view = header.getView();
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight + mHeaderExtendHeight));
        header.onInitialized(mKernel, mHeaderHeight, mHeaderExtendHeight);
        if (mPrimaryColors != null) {
            header.setPrimaryColors(mPrimaryColors);
        }
    }

    private void ensureContent() {
        if (mContentView != null && mContentView.getParent() == this) {
            return;
        }
        mContentView = null;
        // Only the first child that is not the header becomes the content. Any further children
        // are never measured or laid out by this stub, whereas SmartRefreshLayout accepts up to
        // three children and can use the others as header and footer.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (mRefreshHeader == null || child != mRefreshHeader.getView()) {
                mContentView = child;
                break;
            }
        }
        RecyclerView list = findRecyclerView(mContentView);
        if (list != null) {
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && mEnableAutoLoadMore && !recyclerView.canScrollVertically(1)) {
                        startLoadMore();
                    }
                    // A fling that runs into the top or the end springs the content a little past
                    // it and back.
                    if (mEnableOverScrollBounce && mState == RefreshState.None && dy != 0
                            && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING
                            && !recyclerView.canScrollVertically(dy > 0 ? 1 : -1)) {
                        recyclerView.stopScroll();
                        // The bounce here is always twice the touch slop over 300 ms, whatever the
                        // fling speed; SmartRefreshLayout scales its over-scroll bounce with the
                        // fling velocity.
                        bounce(dy > 0 ? -mTouchSlop * 2 : mTouchSlop * 2);
                    }
                }
            });
        }
    }

    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findRecyclerView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public RefreshLayout setPrimaryColorsId(@ColorRes int... primaryColorId) {
        int[] colors = new int[primaryColorId.length];
        for (int i = 0; i < primaryColorId.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        }
        mPrimaryColors = colors;
        if (mRefreshHeader != null) {
            mRefreshHeader.setPrimaryColors(colors);
        }
        return this;
    }

    // ---- flags and listeners ----

    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public boolean isEnableRefresh() {
        return mEnableRefresh;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    /**
     * Whether scrolling the content to its end starts a load-more by itself (true) or only a pull
     * up past the end does (false).
     */
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    /**
     * Whether a fling that runs into the content's top or end springs it a little past the edge.
     */
    public RefreshLayout setEnableOverScrollBounce(boolean enabled) {
        mEnableOverScrollBounce = enabled;
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    public RefreshLayout setScrollBoundaryDecider(ScrollBoundaryDecider boundary) {
        mScrollBoundaryDecider = boundary;
        return this;
    }

    // ---- state ----

    public boolean isRefreshing() {
        return mState == RefreshState.Refreshing;
    }

    public boolean isLoading() {
        return mState == RefreshState.Loading;
    }

    /**
     * Opens the header and starts a refresh as if the user had pulled, calling the
     * OnRefreshListener. Does nothing (false) while refresh is disabled or the layout is busy.
     */
    public boolean autoRefresh() {
        if (mState != RefreshState.None || !mEnableRefresh) {
            return false;
        }
        setState(RefreshState.PullDownToRefresh);
        startRefresh();
        return true;
    }

    public RefreshLayout finishRefresh() {
        // With no delay the header closes at once, even if the refresh has only just started;
        // SmartRefreshLayout's no-argument finishRefresh waits until the refresh has shown for at
        // least 300 ms.
        return finishRefresh(0, true);
    }

    public RefreshLayout finishRefresh(int delayed) {
        return finishRefresh(delayed, true);
    }

    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0, success);
    }

    /**
     * After delayed ms, ends a running refresh: the header is told and the content goes back. The
     * layout stays finishing (autoRefresh does nothing) for the header's finish time and the
     * rebound.
     */
    public RefreshLayout finishRefresh(int delayed, final boolean success) {
        runDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState != RefreshState.Refreshing) {
                    return;
                }
                int stay = mRefreshHeader != null ? mRefreshHeader.onFinish(SmartRefreshLayout.this, success) : 0;
                setState(RefreshState.RefreshFinish);
                runDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mState == RefreshState.RefreshFinish) {
                            animateSpinner(0);
                            postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (mState == RefreshState.RefreshFinish) {
                                        setState(RefreshState.None);
                                    }
                                }
                            }, REBOUND_DURATION);
                        }
                    }
                }, stay);
            }
        }, delayed);
        return this;
    }

    /**
     * After delayed ms, ends a running load-more and the content goes back.
     */
    public RefreshLayout finishLoadMore(int delayed) {
        runDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.Loading) {
                    setState(RefreshState.None);
                    animateSpinner(0);
                }
            }
        }, delayed);
        return this;
    }

    private void runDelayed(Runnable runnable, int delayed) {
        if (delayed > 0) {
            postDelayed(runnable, delayed);
        } else {
            runnable.run();
        }
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mRefreshHeader != null) {
            mRefreshHeader.onStateChanged(this, old, state);
        }
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        if (mRefreshHeader != null) {
            mRefreshHeader.onRefreshReleased(this, mHeaderHeight, mHeaderExtendHeight);
            mRefreshHeader.onStartAnimator(this, mHeaderHeight, mHeaderExtendHeight);
        }
        animateSpinner(mHeaderHeight);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        if (mState != RefreshState.None && mState != RefreshState.ReleaseToLoad || !mEnableLoadMore) {
            return;
        }
        setState(RefreshState.Loading);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    // ---- spinner (pull offset) ----

    private void moveSpinner(int spinner) {
        mSpinner = spinner;
        if (mContentView != null) {
            mContentView.setTranslationY(spinner > 0 && !mHeaderTranslationContent ? 0 : spinner);
        }
        if (mRefreshHeader != null && spinner >= 0) {
            float percent = spinner * 1f / mHeaderHeight;
            if (mDragDirection == 1) {
                mRefreshHeader.onPulling(percent, spinner, mHeaderHeight, mHeaderExtendHeight);
            } else {
                mRefreshHeader.onReleasing(percent, spinner, mHeaderHeight, mHeaderExtendHeight);
            }
        }
    }

    private void animateSpinner(int target) {
        if (mSpinnerAnimator != null) {
            mSpinnerAnimator.cancel();
        }
        if (mSpinner != target) {
            startSpinnerAnimator(ValueAnimator.ofInt(mSpinner, target), REBOUND_DURATION);
        }
    }

    private void bounce(int peak) {
        if (mSpinnerAnimator == null && mSpinner == 0) {
            startSpinnerAnimator(ValueAnimator.ofInt(0, peak, 0), 300);
        }
    }

    private void startSpinnerAnimator(ValueAnimator animator, long duration) {
        mSpinnerAnimator = animator;
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mSpinnerAnimator == animation) {
                    mSpinnerAnimator = null;
                }
            }
        });
        animator.start();
    }

    // ---- touch ----

    /**
     * Children (a RecyclerView takes over its drags this way) may not stop this layout from
     * seeing a pull; the request still goes up to the parents.
     */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallowIntercept);
        }
    }

    /**
     * This stub finds a pull only by intercepting touch events. It takes no nested-scrolling
     * calls, whereas SmartRefreshLayout also acts as a NestedScrollingParent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                return startDragIfPulled(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == 0 && !startDragIfPulled(ev)) {
                    return true;
                }
                onDrag(ev);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragDirection != 0) {
                    onRelease();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private boolean startDragIfPulled(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        if (mContentView == null || mState != RefreshState.None || Math.abs(dy) < mTouchSlop || Math.abs(dy) < Math.abs(dx)) {
            return false;
        }
        if (dy > 0 && mEnableRefresh && mScrollBoundaryDecider.canRefresh(mContentView)) {
            mDragDirection = 1;
        } else if (dy < 0 && mEnableLoadMore && mScrollBoundaryDecider.canLoadMore(mContentView)) {
            mDragDirection = -1;
        } else {
            return false;
        }
        if (mSpinnerAnimator != null) {
            mSpinnerAnimator.cancel();
        }
        mDownY += dy > 0 ? mTouchSlop : -mTouchSlop;
        return true;
    }

    private void onDrag(MotionEvent ev) {
        // Half the finger's travel, capped at the header's or footer's reach.
        int offset = (int) ((ev.getY() - mDownY) / 2);
        if (mDragDirection == 1) {
            offset = Math.max(0, Math.min(offset, mHeaderHeight + mHeaderExtendHeight));
            setState(offset >= mHeaderHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
            if (mRefreshHeader != null && mRefreshHeader.isSupportHorizontalDrag()) {
                mRefreshHeader.onHorizontalDrag(ev.getX() / Math.max(1, getWidth()), (int) ev.getX(), getWidth());
            }
        } else {
            offset = Math.min(0, Math.max(offset, -2 * mFooterHeight));
            setState(-offset >= mFooterHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        }
        moveSpinner(offset);
    }

    private void onRelease() {
        mDragDirection = 0;
        if (mState == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (mState == RefreshState.ReleaseToLoad) {
            startLoadMore();
            // This stub never adds a footer view, so the content stays lifted by the footer height
            // over an empty gap until finishLoadMore runs; SmartRefreshLayout shows a default
            // footer there.
            animateSpinner(-mFooterHeight);
        } else {
            setState(RefreshState.None);
            animateSpinner(0);
        }
    }

    // ---- measure and layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ensureContent();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        if (mContentView != null) {
            int childWidthSpec = MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY);
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                mContentView.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = mContentView.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            } else {
                int innerHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
                mContentView.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY));
            }
        }
        if (mRefreshHeader != null) {
            mRefreshHeader.getView().measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mHeaderHeight + mHeaderExtendHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mContentView != null) {
            int left = getPaddingLeft();
            int top = getPaddingTop();
            mContentView.layout(left, top, left + mContentView.getMeasuredWidth(), top + mContentView.getMeasuredHeight());
        }
        if (mRefreshHeader != null) {
            View header = mRefreshHeader.getView();
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        }
    }
}
