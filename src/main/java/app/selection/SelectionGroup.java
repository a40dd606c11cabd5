/*
 * Makes the SelectableView leaves of a view tree act as a single-choice group. setupClickListeners
 * walks the tree depth-first, collecting each SelectableView into children in visit order, giving
 * each the same click listener and selecting the one whose collected position equals
 * selectedIndex. A click on an unselected view selects it, clears every other SelectableView under
 * the root, then reports the view and its index in children. Listeners need to be set before
 * setupClickListeners, since the initial selection notifies only viewListener, and only during
 * that walk.
 */
package app.selection;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Selection group.
 */
public class SelectionGroup {
    /**
     * Filled only by attachClickListener and never cleared here, so indices given to indexListener
     * are positions in this list.
     */
    public List<View> children = new ArrayList<>();

    /**
     * 选择改变后要执行的事件
     */
    public OnViewSelectedListener viewListener;
    public OnIndexSelectedListener indexListener;

    /**
     * Sets view listener.
     *
     * @param listener the listener
     */
    public void setViewListener(OnViewSelectedListener listener) {
        viewListener = listener;
    }

    /**
     * Setup click listeners.
     *
     * @param root           the root
     * @param selectedIndex the selected index
     */
    public void setupClickListeners(final ViewGroup root, int selectedIndex) {
        final View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on an already selected view does nothing, so a selection cannot be
                // toggled off and listeners fire only on a change.
                if (v.isSelected()) {
                    return;
                }
                // Past the guard v is unselected, so this always selects it and the next check
                // always passes.
                v.setSelected(!v.isSelected());
                if (v.isSelected()) {
                    updateSelection(root, false, v);
                }
                if (viewListener != null) {
                    viewListener.onViewSelected(v);
                }
                if (indexListener != null) {
                    indexListener.onIndexSelected(children.indexOf(v));
                }
            }
        };
        attachClickListener(root, listener, selectedIndex);
    }

    /**
     * 递归地为每个可勾选控件设置监听器.
     *
     * @param root           the root
     * @param listener       the listener
     * @param selectedIndex the selected index
     */
    public final void attachClickListener(ViewGroup root, View.OnClickListener listener, int selectedIndex) {
        int length = root.getChildCount();
        for (int i = 0; i < length; i++) {

            View current = root.getChildAt(i);
            if (current instanceof ViewGroup) {
                attachClickListener((ViewGroup) current, listener, selectedIndex);
            } else if (current instanceof SelectableView) {
                children.add(current);
                current.setOnClickListener(listener);
                // selectedIndex is compared with the position in the collected views, so in
                // nested layouts only one view is selected.
                if (children.size() - 1 == selectedIndex) {
                    current.setSelected(true);
                    if (viewListener != null) {
                        viewListener.onViewSelected(current);
                    }
                } else {
                    current.setSelected(false);
                }
            }
        }
    }

    /**
     * Sets every SelectableView under root except exceptChild, recursing through nested groups in
     * the same order as attachClickListener.
     */
    public final void updateSelection(ViewGroup root, boolean selected, View exceptChild) {
        int length = root.getChildCount();
        for (int i = 0; i < length; i++) {
            View current = root.getChildAt(i);
            if (current instanceof ViewGroup) {
                updateSelection((ViewGroup) current, selected, exceptChild);
            } else if (current instanceof SelectableView) {
                if (current != exceptChild) {
                    current.setSelected(selected);
                }
            }
        }
    }

}
