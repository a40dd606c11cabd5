package info.cc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.picker.ViewActionListener;

/**
 * Row of children of which one is selected at a time. Tapping another child tells the listener
 * onClicked for the child that loses the selection, then onSelected for the new one; tapping the
 * selected child again tells onLongClicked.
 */
public class SelectorViewGroup extends LinearLayout {

    public View selectedChild;
    public ViewActionListener listener;

    public SelectorViewGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public final OnClickListener childClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            select(v);
        }
    };

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(childClickListener);
    }

    public void setOnSelectorChangeListener(ViewActionListener listener) {
        this.listener = listener;
    }

    /**
     * Acts as if the child at index was tapped. An index outside the children does nothing.
     */
    public void clickChild(int index) {
        View child = getChildAt(index);
        if (child != null) {
            select(child);
        }
    }

    public final void select(View child) {
        if (child == selectedChild) {
            if (listener != null) {
                listener.onLongClicked(child);
            }
            return;
        }
        View previous = selectedChild;
        selectedChild = child;
        if (previous != null) {
            previous.setSelected(false);
            if (listener != null) {
                listener.onClicked(previous);
            }
        }
        child.setSelected(true);
        if (listener != null) {
            listener.onSelected(child);
        }
    }
}
