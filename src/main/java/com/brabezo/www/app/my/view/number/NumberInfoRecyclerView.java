/*
 * A four-column grid of counters for fans, collection, download and history. Each counter is a
 * SettingItem whose type field holds the count and whose click passes the launch of its activity
 * to AccountManager.login as a Runnable. updateAccount sets the fans and collection counts from
 * the Account and asks NumberInfoPresenter for the download and history counts, which come back
 * through onTabReset and onTabChanged. Every setter goes through updateItem with an index fixed
 * when its item was added, so the index fields must match the list order.
 */
package com.brabezo.www.app.my.view.number;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.account.AccountManager;
import app.home.setting.SettingItem;
import app.home.setting.TabChangeListener;

import com.cc.jzlibrary.login.Account;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brabezo.app.R;
import com.brabezo.www.app.collection.CollectionActivity;
import com.brabezo.www.app.concern.ConcernActivity;
import com.brabezo.www.app.video.download.VideoDownloadListActivity;
import com.brabezo.www.app.video.history.VideoWatchingHistoryActivity;

import java.util.ArrayList;
import java.util.List;

public class NumberInfoRecyclerView extends RecyclerView implements TabChangeListener {

    public NumberInfoAdapter adapter;
    /**
     * Built in a field initializer with this, so the presenter's callbacks reach this view's
     * TabChangeListener methods.
     */
    public NumberInfoPresenter presenter = new NumberInfoPresenter(this);
    public List<SettingItem> items;
    /**
     * Positions in items, set to 0 through 3 in the order the items are added.
     */
    public int fansIndex, collectionIndex, downloadIndex, historyIndex;

    public NumberInfoRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // With no item animator, notifyItemChanged redraws a count without a change animation.
        setItemAnimator(null);
        setLayoutManager(new GridLayoutManager(getContext(), 4));
        items = new ArrayList<>();
        SettingItem fans = new SettingItem();
        // The count starts at 0 and is overwritten later by the setters.
        fans.setType(0);
        fans.setLabel(getContext().getString(R.string.my_fans));
        fans.setClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountManager.getInstance().login(getContext(), new Runnable() {
                    @Override
                    public void run() {
                        getContext().startActivity(new Intent(getContext(), ConcernActivity.class));
                    }
                });
            }
        });
        items.add(fans);
        fansIndex = 0;

        SettingItem collection = new SettingItem();
        collection.setType(0);
        collection.setLabel(getContext().getString(R.string.my_collection));
        collection.setClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountManager.getInstance().login(getContext(), new Runnable() {
                    @Override
                    public void run() {
                        getContext().startActivity(new Intent(getContext(), CollectionActivity.class));
                    }
                });
            }
        });
        items.add(collection);
        collectionIndex = 1;

        SettingItem download = new SettingItem();
        download.setType(0);
        download.setLabel(getContext().getString(R.string.my_download));
        download.setClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountManager.getInstance().login(getContext(), new Runnable() {
                    @Override
                    public void run() {
                        getContext().startActivity(new Intent(getContext(), VideoDownloadListActivity.class));
                    }
                });
            }
        });
        items.add(download);
        downloadIndex = 2;

        SettingItem history = new SettingItem();
        history.setType(0);
        history.setLabel(getContext().getString(R.string.my_look));
        history.setClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountManager.getInstance().login(getContext(), new Runnable() {
                    @Override
                    public void run() {
                        getContext().startActivity(new Intent(getContext(), VideoWatchingHistoryActivity.class));
                    }
                });
            }
        });
        items.add(history);
        historyIndex = 3;

        adapter = new NumberInfoAdapter(items);
        // The listener is looked up by position, so each click runs the listener of whichever
        // SettingItem sits at that position.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter ad, View view, int position) {
                OnClickListener listener = adapter.getItem(position).getClickListener();
                if (listener != null) {
                    listener.onClick(view);
                }
            }
        });
        setAdapter(adapter);
    }

    /**
     * Refreshes only the download and history counts, since fans and collection come from
     * updateAccount.
     */
    public void refreshCounts() {
        presenter.loadFansCount();
        presenter.loadMetaCount();
    }

    @Override
    public void onTabChanged(int count) {
        setLookCount(count);
    }

    public final void updateItem(int index, int count) {
        // index must be valid for items, otherwise get throws IndexOutOfBoundsException. Only that
        // cell is rebound.
        items.get(index).setType(count);
        adapter.notifyItemChanged(index);
    }

    public void updateAccount(@Nullable Account account) {
        // A null account zeroes all four cells and skips the presenter queries.
        if (account == null) {
            setFansCount(0);
            setCollectionCount(0);
            setDownloadCount(0);
            setLookCount(0);
        } else {
            // For example, getFansTotal() 12 and getMetaArr3() 5 put 12 in cell 0 and 5 in cell 1.
            // Cells 2 and 3 keep their old values until the async counts arrive.
            setFansCount(account.getFansTotal());
            setCollectionCount(account.getMetaArr3());
            presenter.loadFansCount();
            presenter.loadMetaCount();
        }
    }

    @Override
    public void onTabReset(int count) {
        setDownloadCount(count);
    }

    public void setCollectionCount(int count) {
        updateItem(collectionIndex, count);
    }

    public void setDownloadCount(int count) {
        updateItem(downloadIndex, count);
    }

    public void setFansCount(int count) {
        updateItem(fansIndex, count);
    }

    public void setLookCount(int count) {
        updateItem(historyIndex, count);
    }

}
