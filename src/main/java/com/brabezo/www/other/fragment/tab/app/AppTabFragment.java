/*
 * Specializes the tab fragment for tagged holders: each tab view is inflated from one layout,
 * stored on its holder and titled with the holder's tag. After the base setup, the stored
 * selectListener is handed to the adapter and the line view is hidden.
 */
package com.brabezo.www.other.fragment.tab.app;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.fragment.FragmentBinder;
import app.ui.fragment.tagged.TaggedFragmentHolder;

import com.brabezo.app.R;
import com.brabezo.www.other.fragment.tab.BaseTabFragmentAdapter;
import com.brabezo.www.other.fragment.tab.TabFragment;

/**
 * 标签列表
 */
public abstract class AppTabFragment extends TabFragment<TaggedFragmentHolder> {

    @Override
    public View createTabView(TaggedFragmentHolder tabFragmentHolder) {
        // Inflated with no parent; the tab layout attaches it as the tab's custom view.
        View tabView = getLayoutInflater().inflate(R.layout.app_tab, null);
        tabFragmentHolder.setView(tabView);
        bindTitle(tabView, tabFragmentHolder.getTag());
        return tabView;
    }

    public void bindTitle(View tabView, String title) {
        ((TextView) tabView.findViewById(R.id.titleTextView)).setText(title);
    }

    /**
     * Must be set before onViewCreated runs, since it is copied to the adapter only there.
     */
    public FragmentBinder<TaggedFragmentHolder> selectListener;

    public void setSelectListener(FragmentBinder<TaggedFragmentHolder> selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        BaseTabFragmentAdapter<TaggedFragmentHolder> adapter = getAdapter();
        if (adapter != null) {
            adapter.setSelectListener(selectListener);
        }
        View lineView = getLineView();
        if (lineView != null)
            lineView.setVisibility(View.GONE);

    }
}
