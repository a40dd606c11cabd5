/*
 * Handles a tap on the sex row by opening a sex selector with the current value checked. The
 * choice goes to a SexSelectCallback, and this listener also carries the GenderFormatter that the
 * save step uses to build the row label.
 */
package com.brabezo.www.app.archives;

import android.view.View;

import app.account.AccountHolder;

import app.picker.dialog.GenderFormatter;

import com.brabezo.app.R;

import info.cc.view.dialog.SexSelectorDialog;

public class SexClickListener implements View.OnClickListener {
    public final MyArchivesActivity activity;
    public final AccountHolder holder;
    public final GenderFormatter formatter;

    public SexClickListener(MyArchivesActivity activity, AccountHolder holder, GenderFormatter formatter) {
        this.activity = activity;
        this.holder = holder;
        this.formatter = formatter;
    }

    @Override
    public void onClick(View v) {
        SexSelectorDialog dialog = new SexSelectorDialog(activity);
        dialog.setDialogTitle(activity.getString(R.string.selector_sex));

        //选择项
        dialog.checkSex(MyArchivesActivity.getAccount(activity).getSex());
        dialog.setListener(new SexSelectCallback(SexClickListener.this, dialog));
        dialog.show();
    }
}
