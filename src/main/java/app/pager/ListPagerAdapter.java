package app.pager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * The type List pager adapter.
 *
 * @param <T> the type parameter
 */
public abstract class ListPagerAdapter<T> extends PagerAdapterBase {

    public List<T> items;
    public AdapterView.OnItemClickListener onItemClickListener;

    @Override
    public int _getCount() {
        // A null list counts as zero pages.
        return items == null ? 0 : items.size();
    }

    /**
     * Gets items.
     *
     * @return the items
     */
    public List<T> getItems() {
        return items;
    }

    /**
     * Sets items.
     *
     * @param items the items
     */
    public void setItems(List<T> items) {
        // This only stores the reference and notifies nobody. Callers must call
        // _notifyDataSetChanged afterwards.
        this.items = items;
    }

    @Override
    public boolean _isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page object is the View itself. _instantiateItem must return the View it adds,
        // because _destroyItem casts the object back to View and removes it.
        return view == object;
    }

    @Override
    public int _getItemPosition(@NonNull Object object) {
        // position none: pages are always recreated
        return -2;
    }

    @Override
    public void _destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Gets on item click listener.
     *
     * @return the on item click listener
     */
    public AdapterView.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    /**
     * Sets on item click listener.
     *
     * @param onItemClickListener the on item click listener
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
