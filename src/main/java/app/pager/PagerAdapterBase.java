package app.pager;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

/**
 * The type Pager adapter base.
 */
public abstract class PagerAdapterBase {

    /**
     * The Observable.
     *
     * @see android.database.DataSetObservable
     */
    public final DataSetObservable observable = new DataSetObservable();

    /**
     * 设置在 _notifyDataSetChanged() 时被通知的 DataSetObserver。
     *
     * @param observer the observer
     * @see DataSetObserver
     */
    public void _setObserver(DataSetObserver observer) {
        // The observer is written and read under the instance lock, so _notifyDataSetChanged sees
        // a consistent reference. Setting a new one replaces the old.
        synchronized (this) {
            this.observer = observer;
        }
    }

    public DataSetObserver observer;

    /**
     * 实例化指定的界面。你必须将view加入到容器中。
     *
     * @param view the view
     * @param position the position
     * @return 一个存储该页面的对象
     */
    public abstract Object _instantiateItem(ViewGroup view, int position);
    /**
     * Gets page width.
     *
     * @param position the position
     * @return the page width
     */
    public float _getPageWidth(int position) {
        // The default is 1, meaning each page takes one full page width.
        return 1.f;
    }

    /**
     * Restore state.
     *
     * @param state the state
     * @param loader the loader
     */
    public void _restoreState(Parcelable state, ClassLoader loader) {}

    /**
     * @deprecated Use {@link #_startUpdate(ViewGroup)}
     */
    @Deprecated
    public void _startUpdateView(@SuppressWarnings("unused") View container) {}

    /**
     * Start update.
     *
     * @param container the container
     */
    public void _startUpdate(ViewGroup container) {
        // The ViewGroup form forwards to the deprecated View form, so overriding either hook takes
        // effect. Both default to doing nothing.
        _startUpdateView(((View) container));
    }

    /**
     * Destroy item.
     *
     * @param container the container
     * @param position the position
     * @param object the object
     */
    public abstract void _destroyItem(ViewGroup container, int position, Object object);

    /**
     * Destroy item view.
     *
     * @param container the container
     * @param position the position
     * @param object the object
     */
    @Deprecated
    public void _destroyItemView(View container, int position, Object object) {}

    /**
     * Destroy item compat.
     *
     * @param container the container
     * @param position the position
     * @param object the object
     */
    public void _destroyItemCompat(ViewGroup container, int position, Object object) {
        // This forwards to _destroyItemView, not to the abstract _destroyItem.
        _destroyItemView(((View) container), position, object);
    }



    /**
     * 判断一个view是否和 实例化返回的view有一定关联。
     * 对于这个方法，你需要返回 view == object 或者别类似的表达式，除非你知道你做什么意味着什么。
     *
     * @param view the view
     * @param object the object
     * @return 如果view和object有关联返回true
     */
    public abstract boolean _isViewFromObject(View view, Object object);

    /**
     * Gets count.
     *
     * @return the count
     */
    public abstract int _getCount();

    /**
     * Notify data set changed.
     */
    public void _notifyDataSetChanged() {
        // The single observer is notified under the lock first. Observers registered on observable
        // are notified afterwards, outside the lock.
        synchronized (this) {
            if (observer != null) {
                observer.onChanged();
            }
        }
        observable.notifyChanged();
    }


    /**
     * Gets item position.
     *
     * @param object the object
     * @return the item position
     */
    public abstract int _getItemPosition(Object object);

    /**
     * Finish update.
     *
     * @param container the container
     */
    public void _finishUpdate(ViewGroup container) {
        _finishUpdateView(((View) container));
    }

    /**
     * @deprecated Use {@link #_finishUpdate(ViewGroup)} instead
     */
    @Deprecated
    public void _finishUpdateView(@SuppressWarnings("unused") View container) {}

    /**
     * Save state parcelable.
     *
     * @return the parcelable
     */
    public Parcelable _saveState() {
        // A null return means there is no state to save. The default _restoreState ignores its
        // input.
        return null;
    }


}
