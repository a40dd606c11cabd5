/*
 * Shows the help centre: transparent status bar, help_layout, title padding, and a
 * HelpListFragment added to fragmentLayout.
 */
package com.brabezo.www.app.help;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brabezo.app.R;
import com.brabezo.www.other.activity.BaseActivity;

import app.time.StatusBarUtils;

/**
 * 帮助
 */
public class HelpActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        StatusBarUtils statusBarUtils = new StatusBarUtils();

        statusBarUtils.makeStatusBarTransparent(this);

        setContentView(R.layout.help_layout);

        statusBarUtils.setPaddingForStatus(this, R.id.titleLayoutParent);

        /** 如果activity第一次创建 添加帮助列表 */
        if(this.getSupportFragmentManager().getFragments().size() <= 0)
        {
            HelpListFragment helpListFragment = new HelpListFragment();

            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragmentLayout,
                            helpListFragment,
                            "HelpListFragment")
                    .show(helpListFragment)
                    .commit();

        }

    }
}
