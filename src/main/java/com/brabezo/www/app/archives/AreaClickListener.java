/*
 * Handles a tap on the area row by opening an area selector dialog. The picked area id goes to an
 * AreaSelectCallback that shares this listener's activity and holder.
 */
package com.brabezo.www.app.archives;

import android.view.View;

import app.account.AccountHolder;

import com.brabezo.app.R;
import com.brabezo.www.other.dialog.selector.area.AreaSelectorDialog;

public class AreaClickListener implements View.OnClickListener {
    public final MyArchivesActivity activity;
    public final AccountHolder holder;

    public AreaClickListener(MyArchivesActivity activity, AccountHolder holder) {
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        AreaSelectorDialog dialog = new AreaSelectorDialog(activity);
        dialog.setTitle(activity.getString(R.string.selector_area));
        // The dialog is passed along so that AreaSavedRunnable can dismiss it once the save is
        // confirmed.
        dialog.setIndexCallback(new AreaSelectCallback(AreaClickListener.this, dialog));
        dialog.show();
    }
}
