/*
 * Keeps one inflated view per fragment so it can be handed out again instead of being inflated
 * again. The first obtainHolder call inflates the layout and creates the holder; later calls
 * return that same holder, detached from any parent it was added to.
 */
package info.cc.view.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

public class CacheViewFragment extends ViewPagerFragment {

    public CachedView cacheHolder = null;

    public class CachedView {

        public View view;
        public boolean inUse;

        public View getView() {
            return view;
        }

        public void setView(View view) {
            this.view = view;
        }

        public void setInUse(boolean in) {
            inUse = in;
        }

        public boolean isInUse() {
            return inUse;
        }
    }

    /**
     * Only the first call uses res; after that the cached view comes back whatever layout is asked
     * for, with inUse set to true.
     */
    public CachedView obtainHolder(@LayoutRes int res) {
        if (cacheHolder == null) {
            View view = getLayoutInflater().inflate(res, null);
            cacheHolder = new CachedView();
            cacheHolder.setInUse(false);
            cacheHolder.setView(view);
            return cacheHolder;
        } else {
            cacheHolder.setInUse(true);
            View view = cacheHolder.getView();
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return cacheHolder;
        }
    }

    public CachedView getCacheHolder() {
        return cacheHolder;
    }
}
