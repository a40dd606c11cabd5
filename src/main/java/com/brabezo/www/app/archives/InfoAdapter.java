/*
 * Shows a list of AccountHolder items, with each row filling the type and info text views of the
 * my_archives_list_item layout.
 */
package com.brabezo.www.app.archives;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.account.AccountHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;

import java.util.List;

public class InfoAdapter extends BaseQuickAdapter<AccountHolder, BaseViewHolder> {

    public InfoAdapter(@Nullable List<AccountHolder> data) {
        super(R.layout.my_archives_list_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AccountHolder item) {
        helper.setText(R.id.typeTextView, item.getText());
        helper.setText(R.id.infoTextView, item.getActionText());
    }
}
