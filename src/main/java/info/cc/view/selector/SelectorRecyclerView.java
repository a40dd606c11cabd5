/*
 * A RecyclerView that turns item clicks into single or multiple selection over Selectable items.
 * initialize must run first: it stores the adapter, installs the click handler and creates the
 * selected-positions list. Each click toggles the item's selector flag, writes the item back
 * through the adapter and updates selectedPositions. When maxSelector is 1, it also clears the
 * previous choice. The outer listener is then told of the click.
 */
package info.cc.view.selector;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.selector.Selectable;

import java.util.ArrayList;
import java.util.List;

public class SelectorRecyclerView<T extends Selectable> extends RecyclerView {
    /**
     * Position of the single selected item, or -1 for none; it is kept up to date only while
     * maxSelector is 1.
     */
    public int selectedPosition = -1;
    public SelectorAdapter<T> adapter;
    public List<Integer> selectedPositions;

    public int maxSelector = 1;
    /**
     * When false, clicking an item that is already selected leaves it selected and only forwards
     * the click.
     */
    public boolean cancelSelect = true;

    public BaseQuickAdapter.OnItemClickListener itemClickListener;

    public SelectorRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setupItemClick() {
        this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!isEnabled()) {
                    return;
                }

                T item = SelectorRecyclerView.this.adapter.getItem(position);
                if (item == null)
                    return;
                // In multi-select mode a new selection past the limit is dropped without reaching
                // the listener; with maxSelector 3 and positions [0, 2, 5], clicking unselected
                // item 7 does nothing.
                if ( !item.isSelector() && selectedPositions.size() >= maxSelector && maxSelector > 1)
                    return;

                if (cancelSelect || !item.isSelector()) {
                    item.setSelector(!item.isSelector());
                    SelectorRecyclerView.this.adapter.setData(position, item);
                    if (item.isSelector()) {
                        selectedPositions.add(position);
                    } else {
                        // The Integer cast makes this remove the value, not the element at that
                        // index.
                        selectedPositions.remove((Integer) position);
                    }

                    // Single mode swaps the selection: with 2 selected, clicking 5 leaves
                    // selectedPositions as [5], deselects and rewrites item 2 and sets
                    // selectedPosition to 5; with cancelSelect, clicking 5 again sets it to -1.
                    if (maxSelector == 1) {
                        int lastPosition = selectedPosition;
                        selectedPosition = item.isSelector() ? position : -1;
                        if (lastPosition != position && lastPosition >= 0) {
                            selectedPositions.remove((Integer) lastPosition);
                            T lastItem = SelectorRecyclerView.this.adapter.getItem(lastPosition);
                            if (lastItem != null && lastItem.isSelector()) {
                                lastItem.setSelector(false);
                                SelectorRecyclerView.this.adapter.setData(lastPosition, lastItem);
                            }
                        }
                    }

                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(adapter, view, position);
                    }
                }
                else {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(adapter, view, position);
                    }
                }
            }
        });
    }

    public void initialize(SelectorAdapter<T> adapter, LayoutManager layoutManager, @Nullable ItemDecoration decoration) {
        this.adapter = adapter;
        setupItemClick();

        selectedPositions = new ArrayList<>();
        setLayoutManager(layoutManager);
        setAdapter(adapter);

        // Every existing decoration is removed first so repeated initialize calls don't stack
        // them.
        int decorationCount = getItemDecorationCount();
        while (decorationCount > 0) {
            removeItemDecorationAt(0);
            decorationCount = getItemDecorationCount();
        }

        if (decoration != null) {
            addItemDecoration(decoration);
        }
    }

    @Nullable
    public T getSelector() {
        T item = null;
        if (adapter != null && selectedPosition >= 0) {
            item = adapter.getItem(selectedPosition);
        }
        return item;
    }

    /**
     * Returns the live list, which is null until initialize runs.
     */
    public List<Integer> getSelectorList() {
        return selectedPositions;
    }

    public void setCancelSelect(boolean cancelSelect) {
        this.cancelSelect = cancelSelect;
    }

    public void setMaxSelector(int selector) {
        maxSelector = selector;
    }

    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        itemClickListener = listener;
    }
}
