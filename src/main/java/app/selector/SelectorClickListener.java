/*
 * Keeps a single selection across a BaseQuickAdapter of Selectable items, then passes every click
 * on to an optional delegate. onItemClick flags the clicked item, unflags the item at
 * selectedPosition, refreshes both rows and records the new position.
 */
package app.selector;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 选择后处理
 */
public class SelectorClickListener implements BaseQuickAdapter.OnItemClickListener {
    public BaseQuickAdapter.OnItemClickListener delegate;
    public BaseQuickAdapter<? extends Selectable, BaseViewHolder> adapter;
    /**
     * Defaults to 0; onItemClick unflags the item found here, so it needs to point at the item
     * currently flagged.
     */
    public int selectedPosition = 0;

    /**
     * Instantiates a new Selector click listener.
     *
     * @param adapter  the adapter
     * @param delegate the delegate
     */
    public SelectorClickListener(BaseQuickAdapter<? extends Selectable, BaseViewHolder> adapter, BaseQuickAdapter.OnItemClickListener delegate) {
        this.adapter = adapter;
        this.delegate = delegate;
    }

    /**
     * @return the selected position
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * @param selectedPosition the selected position
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Selectable selectable = this.adapter.getItem(position);
        if (selectable != null && !selectable.isSelector()) {
            selectable.setSelector(true);
            this.adapter.notifyItemChanged(position);
            selectable = this.adapter.getItem(selectedPosition);
            // Example: selectedPosition 2 and a click at 5 sets and refreshes item 5, clears and
            // refreshes item 2, then selectedPosition becomes 5.
            if (selectedPosition != position && selectable != null && selectable.isSelector()) {
                selectable.setSelector(false);
                this.adapter.notifyItemChanged(selectedPosition);
            }
            selectedPosition = position;
        }

        // The delegate runs even when the clicked item was null or already selected.
        if (delegate != null) {
            delegate.onItemClick(adapter, view, position);
        }
    }

}
