/*
 * Handles a tap on the nickname row by opening a text input dialog prefilled with the current
 * nickname. The entered text goes to a NickNameInputCallback that shares this listener's activity
 * and holder.
 */
package com.brabezo.www.app.archives;

import android.view.View;

import app.account.AccountHolder;

import com.brabezo.app.R;

import info.cc.view.dialog.TextInputDialog;

public class NickNameClickListener implements View.OnClickListener {
    public final MyArchivesActivity activity;
    public final AccountHolder holder;

    public NickNameClickListener(MyArchivesActivity activity, AccountHolder holder) {
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        TextInputDialog dialog = new TextInputDialog(activity);
        dialog.setInputText(holder.getActionText());
        // The dialog is passed along so that NickNameSavedRunnable can dismiss it after a
        // confirmed save.
        dialog.setListener(new NickNameInputCallback(this, dialog));
        dialog.show();
        dialog.setDialogTitle(activity.getString(R.string.input_nick_name_title));
    }
}
