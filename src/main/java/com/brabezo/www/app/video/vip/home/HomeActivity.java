/*
 * Shows one partner's video grid. It reads a partner id from the launching intent and hosts a
 * VideoListFragment for that id. A HomePresenter fetches the partner so the title bar can show its
 * name. The title starts empty through onPartnerSelected(null) and is replaced when the presenter
 * calls back through PartnerListener. On finish, the fragment's meta value goes back to the caller
 * as result data.
 */
package com.brabezo.www.app.video.vip.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.time.StatusBarUtils;
import app.vip.partner.PartnerListener;
import ui.TitleBar;

import com.brabezo.app.R;
import com.brabezo.www.app.mall.Partner;
import com.brabezo.www.other.activity.BaseActivity;

public class HomeActivity extends BaseActivity implements PartnerListener {
    /**
     * Set to -1 when the intent has no "partnerId" extra; the value is passed unchanged to both
     * the fragment and the presenter.
     */
    public int partnerId;
    public VideoListFragment fragment;
    public HomePresenter presenter;

    @Override
    public void onPartnerSelected(@Nullable Partner item) {
        // A null partner, from the first call in onCreate or from a response with no item, gives a
        // null title.
        String title = item == null ? null : item.getName();
        new TitleBar().setTitle(this, title);
    }

    @Override
    public void finish() {
        // The fragment is only assigned in onCreate; if finish runs before that, no result is set
        // here.
        if (fragment != null) {
            // The launching intent is reused as the result, so the caller also gets back the
            // extras it sent, such as "partnerId".
            final Intent intent = getIntent();
            intent.putExtra("metaArr1", fragment.getMetaValue());
            setResult(Activity.RESULT_OK, intent);
        }
        super.finish();
    }

    public int getPartnerId() {
        return partnerId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        partnerId = getIntent().getIntExtra("partnerId", -1);

        setContentView(R.layout.brief_video_personal_home_layout);

        new StatusBarUtils().setStatusBarColor(this, R.id.titleLayoutParent);

        // title
        onPartnerSelected(null);

        // video list
        fragment = new VideoListFragment();
        // The id is set before the transaction so the fragment already holds it when it is
        // attached.
        fragment.setUserId(partnerId);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragmentLayout, fragment)
                .commit();

        // presenter
        presenter = new HomePresenter(this);
        // The presenter is registered as a lifecycle observer before its first request is sent.
        getLifecycle().addObserver(presenter);
        presenter.loadPartner(partnerId);
    }

    /**
     * The body is empty and super is not called, so nothing from the superclass chain is written
     * to outState.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }
}
