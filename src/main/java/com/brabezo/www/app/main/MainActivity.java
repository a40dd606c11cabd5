/*
 * Hosts the main screen: a ViewPager holding the home, short video, VIP video and "my" fragments,
 * switched by a TabLayout whose tabs show custom icon-and-title views. It also opens goods, vote
 * or video screens named in an intent's data URI. onCreate binds the views, builds the TabItem
 * list, hands it to BaseTabFragmentAdapter, links the TabLayout and then swaps in the custom tab
 * views. Tab i takes the TabItem at list index i, so tab order follows the list order. URIs are
 * handled on first creation and on every onNewIntent, and each resume runs an update check.
 */
package com.brabezo.www.app.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.tab.TabItem;
import app.time.StatusBarUtils;
import app.video.VideoPlayNavigator;
import app.navigation.AppRouter;

import com.brabezo.app.R;
import com.brabezo.www.app.home.HomeFragment;
import com.brabezo.www.app.my.MyFragment;
import com.brabezo.www.app.video.brief.BriefVideoListFragment;
import com.brabezo.www.app.video.vip.list2.VipVideoFragment;
import com.brabezo.www.other.UpdateAppManager;
import com.brabezo.www.other.activity.BaseActivity;
import com.brabezo.www.other.fragment.tab.BaseTabFragmentAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    @BindView(R.id.containerViewPager)
    public ViewPager containerViewPager;
    @BindView(R.id.tabTabLayout)
    public TabLayout tabTabLayout;

    /**
     * Inflates one tab_main_indicator view without a parent, so it is detached until setCustomView
     * attaches it. Its icon resource comes from tabItem.getPosition(), which receives the drawable
     * id passed to TabItem in onCreate.
     */
    public final View createTabView(TabItem tabItem) {
        View tab = getLayoutInflater().inflate(R.layout.tab_main_indicator, null);
        ImageView iconImageView = tab.findViewById(R.id.iconImageView);
        TextView nameTextView = tab.findViewById(R.id.nameTextView);
        iconImageView.setImageResource(tabItem.getPosition());
        nameTextView.setText(tabItem.getTitle());
        return tab;
    }

    // Opens the module named in the intent's data URI (goods, vote or video).
    public final void handleIntent(Intent intent) {
        Uri uri = intent.getData();
        if (uri == null) return;
        // Only the module query parameter picks a target. A URI without it, or with a value
        // matching no case, does nothing.
        String module = uri.getQueryParameter("module");
        if (module != null) {
            // id stays 0 when the parameter is missing or not an integer, because parseInt throws
            // on null or on text such as "abc" and the empty catch swallows it. For example,
            // ?module=goods&id=42 opens goods 42, while ?module=goods alone opens goods 0.
            int id = 0;
            try {
                id = Integer.parseInt(uri.getQueryParameter("id"));
            } catch (Throwable throwable) {
            }
            switch (module) {
                case "goods":
                    AppRouter.openGoodsDetails(this, id);
                    break;
                case "vote":
                    AppRouter.openVote(this, id);
                    break;
                case "video":
                    // type is read only for video links and falls back to 0 in the same way. For
                    // example, ?module=video&type=2&id=7 starts video 7 with type 2.
                    int type = 0;
                    try {
                        type = Integer.parseInt(uri.getQueryParameter("type"));
                    } catch (Throwable throwable) {
                    }
                    new VideoPlayNavigator().startVideoPlay(this, type, id);
                    break;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFitsSystemWindows(false);
        new StatusBarUtils().makeStatusBarTransparent(this);
        setContentView(R.layout.main_layout);

        // Must follow setContentView, because binding looks the views up in the content view.
        // Without it, containerViewPager and tabTabLayout would still be null below.
        ButterKnife.bind(this);

        List<TabItem> tabList = new ArrayList<>();
        tabList.add(new TabItem(getString(R.string.tab_home), R.drawable.tab_home, new HomeFragment()));
        tabList.add(new TabItem(getString(R.string.tab_short_video), R.drawable.tab_short_video, new BriefVideoListFragment()));
        tabList.add(new TabItem(getString(R.string.tab_vip_video), R.drawable.tab_vip_video, new VipVideoFragment()));
        tabList.add(new TabItem(getString(R.string.tab_my), R.drawable.tab_my, new MyFragment()));

        BaseTabFragmentAdapter adapter = new BaseTabFragmentAdapter(getSupportFragmentManager(), tabList);
        // A limit equal to the page count (4) keeps every tab fragment alive, so switching tabs
        // does not destroy and rebuild them.
        containerViewPager.setOffscreenPageLimit(tabList.size());
        containerViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        containerViewPager.setAdapter(adapter);
        tabTabLayout.setSelectedTabIndicatorHeight(0);
        // setupWithViewPager removes the tabs and re-creates them from the adapter, so the custom
        // views must be set after this call or they would be lost.
        tabTabLayout.setupWithViewPager(containerViewPager);
        for (int i = 0; i < tabTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(createTabView(tabList.get(i)));
            }
        }
        // The URI is handled only on a fresh start and not when the activity is recreated with a
        // saved bundle, so a recreate does not reopen the same target screen.
        if (savedInstanceState == null) {
            handleIntent(getIntent());
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Covers intents delivered to an already running instance, which do not pass through
        // onCreate.
        handleIntent(intent);
    }

    // Intentionally saves no instance state.
    @Override
    @SuppressLint("MissingSuperCall")
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including each return from a screen opened by handleIntent.
        UpdateAppManager.get().checkUpdate(this);
    }

    // Back moves the app to the background instead of finishing it.
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Moves the whole task to the background, whether or not this activity is the task
            // root.
            moveTaskToBack(true);
            // Returning true consumes the event, so the default back handling in super.onKeyUp
            // never runs.
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
