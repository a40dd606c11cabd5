/*
 * Screen that hosts the chat contacts list. It sets its layout, styles the status bar and title,
 * and clears notifications through NotificationHelper. Then it places a fresh
 * ChatContactsListFragment into fragmentLayout. onSaveInstanceState writes nothing.
 */
package com.brabezo.www.app.partner.message;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ui.TitleBar;
import app.navigation.NotificationHelper;

import butterknife.ButterKnife;

import com.brabezo.app.R;
import com.brabezo.www.other.activity.BaseActivity;

import app.time.StatusBarUtils;

public class MessageListActivity extends BaseActivity {

    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // 有意不调用super，不保存状态
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.partner_message_center);
        ButterKnife.bind(this);

        StatusBarUtils tatusBarUtils = new StatusBarUtils();
        // The status bar colour is applied against titleLayoutParent, which only exists after
        // setContentView.
        tatusBarUtils.setStatusBarColor(this, R.id.titleLayoutParent);

        TitleBar titleBar = new TitleBar();
        titleBar.setTitle(this, R.string.parnter_message_center);

        // Opening the message centre clears every notification posted through the helper.
        NotificationHelper.getInstance().cancelAll();

        // Using replace rather than add swaps out any fragment already in fragmentLayout, so one
        // contacts list is shown.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragmentLayout, new ChatContactsListFragment())
                .commit();
    }
}
