/*
 * Hosts the message center: it sets up the status bar and title, clears all shown notifications,
 * and places a new ChatContactsListFragment in the layout's container.
 */
package com.brabezo.www.app.message;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.navigation.NotificationHelper;
import app.time.StatusBarUtils;

import butterknife.ButterKnife;

import ui.TitleBar;

import com.brabezo.app.R;
import com.brabezo.www.other.activity.BaseActivity;

public class MessageListActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_center);
        ButterKnife.bind(this);

        new StatusBarUtils().setStatusBarColor(this,R.id.titleLayoutParent);
        new TitleBar().setTitle(this,R.string.message_center);

        // Opening the message center removes every pending notification, since their messages are
        // now listed here.
        NotificationHelper.getInstance().cancelAll();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentLayout,new ChatContactsListFragment())
                .commit();
    }

    /**
     * Leaving out the super call means fragment state is not saved. After recreation, onCreate
     * therefore adds a single fresh list fragment instead of stacking a restored one.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

    }
}
