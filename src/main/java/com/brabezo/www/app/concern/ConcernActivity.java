/*
 * Hosts the follow and fans tabs in a screen with a transparent status bar. A ConcernFragment is
 * placed under the tag "ConcernFragment", which the tab pages use to find it again. Each time a
 * tab is selected, the title bar text becomes that tab's tag.
 */
package com.brabezo.www.app.concern;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ui.TitleBar;
import app.ui.fragment.FragmentBinder;
import app.ui.fragment.tagged.TaggedFragmentHolder;

import com.brabezo.app.R;
import com.brabezo.www.other.activity.BaseActivity;
import com.brabezo.www.other.fragment.tab.app.AppTabFragment;

import app.time.StatusBarUtils;

/**
 * 关注/粉丝页面
 */

public class ConcernActivity extends BaseActivity  {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils statusBar=new StatusBarUtils();
        // The status bar is made transparent before the layout is inflated. The padding is applied
        // after setContentView, because it needs titleLayoutParent to exist in the view tree.
        statusBar.makeStatusBarTransparent(this);
        setContentView(R.layout.concern_layout);
        statusBar.setPaddingForStatus(this,R.id.titleLayoutParent);
        TitleBar titleBar=new TitleBar();
        titleBar.setTitle(this,"");
        AppTabFragment tabFragment=new ConcernFragment();
        // The listener rewrites the title whenever a tab is selected. The initial empty title
        // stays until the first selection.
        tabFragment.setSelectListener(new FragmentBinder<TaggedFragmentHolder>() {
            @Override
            public void bind(TaggedFragmentHolder self, Fragment fragment) {
                new TitleBar().setTitle(ConcernActivity.this, self.getTag());
            }
        });
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentLayout,tabFragment,"ConcernFragment")
                .commit();
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

    }
}
