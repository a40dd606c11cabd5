/*
 * Hosts the collection screen: it makes the status bar transparent, sets the collection layout,
 * and places a CollectionFragment into the fragment container under the tag "CollectionFragment".
 * The fragment's select listener renames the title bar to the tag of whichever tab is chosen. The
 * list tabs inside later look up that same tag to refresh their counts.
 */
package com.brabezo.www.app.collection;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.ui.fragment.FragmentBinder;
import app.ui.fragment.tagged.TaggedFragmentHolder;
import ui.TitleBar;
import app.time.StatusBarUtils;

import com.brabezo.app.R;
import com.brabezo.www.other.activity.BaseActivity;
import com.brabezo.www.other.fragment.tab.app.AppTabFragment;

public class CollectionActivity extends BaseActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils statusBarUtils = new StatusBarUtils();
        statusBarUtils.makeStatusBarTransparent(this);
        setContentView(R.layout.collection_layout);

        // Must follow setContentView, because the padding is applied to the titleLayoutParent
        // view, which exists only once the layout is inflated.
        statusBarUtils.setPaddingForStatus(this, R.id.titleLayoutParent);

        // Title bar.
        new TitleBar().setTitle(this, "");
        // End title bar.
        AppTabFragment collectionFragment = new CollectionFragment();
        // Each tab selection writes that tab's tag into the title bar, replacing the empty title
        // set just above.
        collectionFragment.setSelectListener(new FragmentBinder<TaggedFragmentHolder>() {
            @Override
            public void bind(TaggedFragmentHolder data, Fragment fragment) {
                new TitleBar().setTitle(CollectionActivity.this, data.getTag());
            }
        });
        // Tag must be used.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentLayout,
                collectionFragment, "CollectionFragment")
                .commit();
    }

    /**
     * Since super is not called, nothing is written to outState here.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Instance state is intentionally not saved.
    }
}
