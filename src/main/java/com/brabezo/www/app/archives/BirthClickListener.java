/*
 * Handles a tap on the birth row by opening a date selector that formats the chosen date as a
 * four-digit year, a two-digit month and a two-digit day, separated by dashes. The formatted
 * string goes to a BirthSelectCallback sharing this listener's activity and holder.
 */
package com.brabezo.www.app.archives;

import android.view.View;

import app.account.AccountHolder;

import com.brabezo.app.R;

import info.cc.view.dialog.DateSelectorDialog;

import java.text.SimpleDateFormat;

public class BirthClickListener implements View.OnClickListener {
    public final MyArchivesActivity activity;
    public final AccountHolder holder;

    public BirthClickListener(MyArchivesActivity activity, AccountHolder holder) {
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        DateSelectorDialog dialog = new DateSelectorDialog(activity);
        dialog.setDialogTitle(activity.getString(R.string.selector_date_title));
        // The formatted text is what gets sent to the server and later shown in the row.
        dialog.setDateFormat(new SimpleDateFormat("yyyy-MM-dd"));
        dialog.setDateListener(new BirthSelectCallback(BirthClickListener.this, dialog));
        dialog.show();
    }
}
