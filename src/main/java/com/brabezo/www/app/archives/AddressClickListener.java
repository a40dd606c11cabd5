/*
 * Handles a tap on the address row by opening a text input dialog prefilled with the row's current
 * text. The entered text goes to an AddressInputCallback that shares this listener's activity and
 * holder.
 */
package com.brabezo.www.app.archives;

import android.view.View;

import app.account.AccountHolder;

import com.brabezo.app.R;

import info.cc.view.dialog.TextInputDialog;

public class AddressClickListener implements View.OnClickListener {
    public final MyArchivesActivity activity;
    public final AccountHolder holder;

    public AddressClickListener(MyArchivesActivity activity, AccountHolder holder) {
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        TextInputDialog dialog = new TextInputDialog(activity);
        dialog.setInputText(holder.getActionText());
        // The dialog itself is handed to the callback so that the save step can close it later.
        dialog.setListener(new AddressInputCallback(this, dialog));
        dialog.show();
        dialog.setDialogTitle(activity.getString(R.string.input_address));
    }
}
