/*
 * Abstract multi-item quick adapter limited to Selectable items, the adapter type
 * SelectorRecyclerView drives; it only passes the data list on.
 */
package info.cc.view.selector;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.selector.Selectable;

import java.util.List;

public abstract class SelectorAdapter<T extends Selectable> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {

    public SelectorAdapter(List<T> data) {
        super(data);
    }
}
