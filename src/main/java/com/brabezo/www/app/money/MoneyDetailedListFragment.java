/*
 * Shows the wallet as a paged transaction list under a header with the balance and a recharge
 * button. The base list fragment loads pages from the wallet list endpoint, while
 * MoneyDetailedListPresenter fetches the balance separately and sends it back through onText. The
 * header view is created in createAdapter and kept in pointView, so onText needs createAdapter to
 * have run first. A reload, whether direct or after a successful activity result, refreshes both
 * the list and the balance.
 */
package com.brabezo.www.app.money;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback2.TextCallback;
import app.navigation.ApiUrls;
import app.navigation.AppRouter;

import com.cc.jzlibrary.BaseListResult;
import com.cc.jzlibrary.BaseRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.other.fragment.load.BaseItemLoadListViewFragment;
import com.brabezo.www.other.request.PageRequest;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import info.cc.view.DefaultRecyclerViewDividerItemDecoration;

public class MoneyDetailedListFragment extends BaseItemLoadListViewFragment<MoneyDetailed> implements TextCallback {
    /**
     * Created in onViewCreated and tied to this fragment's lifecycle. It is null before then.
     */
    public MoneyDetailedListPresenter walletPresenter;
    /**
     * The header's balance label, assigned when the adapter is created and written by onText.
     */
    public TextView pointView;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        walletPresenter = new MoneyDetailedListPresenter(this);
        // The presenter observes the lifecycle, so the base presenter can react to lifecycle
        // changes of this fragment.
        getLifecycle().addObserver(walletPresenter);

        // The first balance request runs once per view creation, alongside the base class's list
        // load.
        walletPresenter.loadWallet();
    }

    @Override
    public Class<? extends BaseListResult<MoneyDetailed>> getResultClass() {
        return MoneyDetailedListResult.class;
    }

    @Override
    public String getUrl() {
        return ApiUrls.walletListsUrl;
    }

    @Override
    public BaseQuickAdapter<MoneyDetailed, BaseViewHolder> createAdapter(SwipeRecyclerView recyclerView) {

        BaseQuickAdapter<MoneyDetailed,BaseViewHolder> adapter = new MoneyDetailedListAdapter(null);

        // A throwaway LinearLayout with attachToRoot false gives the header proper layout params
        // without adding it anywhere.
        View headView = getLayoutInflater().inflate(R.layout.money_detailed_list_head,new LinearLayout(getContext()),false);
        pointView = headView.findViewById(R.id.pointTextView);
        headView.findViewById(R.id.rechargeButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppRouter.openRecharge(MoneyDetailedListFragment.this);
            }
        });
        // The header sits above the transactions as part of the adapter, so it scrolls with the
        // list.
        adapter.addHeaderView(headView);
        // With no item animator, rows and the header are not animated when the list data changes.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));

        DefaultRecyclerViewDividerItemDecoration dividerItemDecoration = new DefaultRecyclerViewDividerItemDecoration();
        dividerItemDecoration.setOrientation(RecyclerView.VERTICAL);
        dividerItemDecoration.setDividerResId(R.drawable.line_list);
        dividerItemDecoration.setLeftPaddingEnabled(true);
        // The divider inset is 13dp in pixels. For example, a density of 3.0 gives 39 px.
        dividerItemDecoration.setLeftPadding((int) (getResources().getDisplayMetrics().density * 13.0F));
        recyclerView.addItemDecoration(dividerItemDecoration);

        return adapter;
    }

    @Override
    public void onText(String string) {
        // The presenter's wallet total, or "0" when the response has no account, is put into the
        // money_format string.
        pointView.setText(getString(R.string.money_format,string));
    }

    @Override
    public BaseRequest createRequest(int page) {
        PageRequest pageRequest = new PageRequest();
        pageRequest.setPage(page);
        // Requests 10 transactions per page.
        pageRequest.setPageSize(10);
        return pageRequest;
    }

    @Override
    public void reload() {
        // A reload also refreshes the header total. walletPresenter stays null until onViewCreated has
        // run.
        super.reload();
        if (walletPresenter != null){
            walletPresenter.loadWallet();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 18 with RESULT_OK triggers reload(), which also reloads the balance.
        if (requestCode == 18 && resultCode == Activity.RESULT_OK){
            reload();
        }
    }
}
