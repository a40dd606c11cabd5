package info.cc.view.fragment;

import androidx.fragment.app.Fragment;

/**
 * Fragment that reports when it becomes visible to the user and when it stops being so, whether it
 * is a page of a ViewPager (user visible hint), a hidden/shown fragment or a resumed/paused one.
 * The hooks run only while the fragment has a view.
 */
public class ViewPagerFragment extends Fragment {

    /**
     * The state last reported through onVisible/onInvisible.
     */
    public boolean visible = false;
    /**
     * Set once onLazyLoad has run; it runs on the first visible state only.
     */
    public boolean lazyLoaded = false;

    /**
     * First time the fragment is visible, before onVisible.
     */
    public void onLazyLoad() {
    }

    /**
     * Each time the fragment becomes visible.
     */
    public void onVisible() {
    }

    /**
     * Each time the fragment becomes visible, after onVisible.
     */
    public void onShow() {
    }

    /**
     * Each time the fragment stops being visible.
     */
    public void onInvisible() {
    }

    public final void updateVisibility(boolean resumed) {
        boolean nowVisible = resumed && !isHidden() && getUserVisibleHint() && getView() != null;
        if (nowVisible == visible) {
            return;
        }
        visible = nowVisible;
        if (nowVisible) {
            if (!lazyLoaded) {
                lazyLoaded = true;
                onLazyLoad();
            }
            onVisible();
            onShow();
        } else {
            onInvisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisibility(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVisibility(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibility(isResumed());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility(isResumed());
    }
}
