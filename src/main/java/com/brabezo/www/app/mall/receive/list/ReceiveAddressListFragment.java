/*
 * Lists the user's delivery addresses, paging them through the inherited list fragment with the
 * list endpoint, the result class and a request built per page. Tapping a row's edit area opens
 * the edit screen. Tapping the row itself returns the address to the host activity, but only when
 * that activity was started with isNeedSelect. When a launched screen returns RESULT_OK under
 * request code 5 or 7, the list reloads.
 */
package com.brabezo.www.app.mall.receive.list;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.ApiUrls;
import app.navigation.AppRouter;

import com.cc.jzlibrary.BaseListResult;
import com.cc.jzlibrary.BaseRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.app.mall.MallBaseItemLoadListViewFragment;
import com.brabezo.www.other.request.PageRequest;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import info.cc.view.DefaultRecyclerViewDividerItemDecoration;

/**
 * 收货地址
 */
public class ReceiveAddressListFragment extends MallBaseItemLoadListViewFragment<ReceiveAddress> {

    /**
     * Gson target type for each page of results.
     */
    @Override
    public Class<? extends BaseListResult<ReceiveAddress>> getResultClass() {
        return ReceiveAddressListResult.class;
    }

    @Override
    public String getUrl() {
        return ApiUrls.addrListsUrl;
    }

    /**
     * Called by the host activity's add button.
     */
    public void addAddress(){

        AppRouter.openAddAddress(this);
    }

    @Override
    public BaseQuickAdapter<ReceiveAddress, BaseViewHolder> createAdapter(SwipeRecyclerView mRecyclerView) {

        DefaultRecyclerViewDividerItemDecoration dividerItemDecoration = new DefaultRecyclerViewDividerItemDecoration();
        dividerItemDecoration.setOrientation(RecyclerView.VERTICAL);
        dividerItemDecoration.setDividerResId(R.drawable.mall_line);
        dividerItemDecoration.setLeftPaddingEnabled(true);
        // Converts a 12 dp left inset to pixels. At density 3.0 that is 36 px. The int cast drops
        // any fraction, so 1.33 x 12 = 15.96 becomes 15.
        dividerItemDecoration.setLeftPadding((int)(12 * getResources().getDisplayMetrics().density));
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext(),RecyclerView.VERTICAL,false));
        final ReceiveAddressListAdapter listAdapter = new ReceiveAddressListAdapter(null);
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks from editLayout pass that row's address to the edit screen.
                ReceiveAddress address = listAdapter.getItem(position);
                switch (view.getId()){
                    case R.id.editLayout: {
                        AppRouter.openReceiveAddressEdit(ReceiveAddressListFragment.this, address);
                    }break;
                }
            }
        });

        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                ReceiveAddress address = listAdapter.getItem(position);
                // getItem can yield null for a position outside the data, and the tap is then
                // ignored.
                if(address == null){
                    return;
                }

                // 是否从选择收货地址进入
                if(getActivity() != null && getActivity().getIntent() != null){
                    // Only a host opened for choosing an address gets a result. The address is put
                    // into the host's own intent, which is returned with RESULT_OK before the host
                    // closes. Otherwise a row tap does nothing.
                    if(getActivity().getIntent().getBooleanExtra("isNeedSelect",false)){

                        getActivity().getIntent().putExtra("receiveAddress",address);
                        getActivity().setResult(Activity.RESULT_OK,getActivity().getIntent());
                        getActivity().finish();
                    }
                }
            }
        });
        mRecyclerView.setAdapter(listAdapter);

        return listAdapter;
    }

    @Override
    public BaseRequest createRequest(final int page) {
        PageRequest request = new PageRequest();
        request.setPage(page);
        // Fixed page size of 10 rows; the page number comes from the caller.
        request.setPageSize(10);
        return request;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes 5 and 7 share one branch, and with RESULT_OK the list reloads. Any other
        // code or result is ignored.
        switch (requestCode){
            case 5:
            case 7:{
                if(resultCode == Activity.RESULT_OK){
                    refresh();
                }
            }break;
        }
    }
}
