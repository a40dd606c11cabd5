/*
 * Binds each HelpTopic to a help_list_item row and shows only its title. The list fragment adds
 * the search header and handles taps.
 */
package com.brabezo.www.app.help;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.help.HelpTopic;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;

import java.util.List;

public class HelpListAdapter extends BaseQuickAdapter<HelpTopic, BaseViewHolder> {

    public HelpListAdapter(@Nullable List<HelpTopic> data)
    {
        super(R.layout.help_list_item, data);

    }

    @Override
    public void convert(@NonNull BaseViewHolder item, HelpTopic helpTopic) {

        item.setText(R.id.titleTextView, helpTopic.getTitle());

    }
}
