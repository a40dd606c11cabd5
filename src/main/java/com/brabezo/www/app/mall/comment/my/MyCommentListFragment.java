/*
 * Supplies a paged list of the signed-in user's comments to a shared list-loading base fragment.
 * The base asks for the URL, for MyCommentListResult as the class that parses each page, for an
 * adapter and for a request for each page, and this class answers each of those hooks.
 * createAdapter also sets up a vertical layout and row spacing, and sends taps on a row's goods
 * area to the goods detail screen.
 */
package com.brabezo.www.app.mall.comment.my;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.account.AccountManager;
import app.navigation.ApiUrls;
import app.navigation.AppRouter;

import com.cc.jzlibrary.BaseListResult;
import com.cc.jzlibrary.BaseRequest;
import com.cc.jzlibrary.login.Account;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brabezo.app.R;
import com.brabezo.www.app.mall.MallBaseItemLoadListViewFragment;
import com.brabezo.www.app.mall.comment.goods.GoodsComment;
import com.brabezo.www.app.video.brief.CommentListRequest;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * 我的评论
 */
public class MyCommentListFragment extends MallBaseItemLoadListViewFragment {
    @Override
    public Class<? extends BaseListResult> getResultClass() {
        return MyCommentListResult.class;
    }

    @Override
    public String getUrl() {
        return ApiUrls.commentListsUrl;
    }

    @Override
    public BaseQuickAdapter createAdapter(SwipeRecyclerView swipeRecyclerView) {
        SwipeRecyclerView recyclerView = swipeRecyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        //添加间隔
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // 9dp is converted to pixels once, when the decoration is created. At density 2.0 this
            // gives 18px, and the int cast drops any fraction.
            public int spacing = (int) (9 * recyclerView.getResources().getDisplayMetrics().density);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the bottom edge is offset, so there is a gap after every row, including the
                // last one.
                outRect.bottom = spacing;
            }
        });

        //设置适配器
        MyCommentListAdapter commentAdapter = new MyCommentListAdapter(null);
        recyclerView.setAdapter(commentAdapter);
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.openGoodsLayout){
                    GoodsComment goodsComment = commentAdapter.getItem(position);
                    // If the item or its goods object is missing, the detail screen is opened with
                    // goods id 0.
                    AppRouter.openGoodsDetails(MyCommentListFragment.this, goodsComment != null && goodsComment.getGoodsArr() != null ? goodsComment.getGoodsArr().getGoodsId() : 0);
                }
            }
        });
        return commentAdapter;
    }

    @Override
    public BaseRequest createRequest(int page) {
        CommentListRequest request = new CommentListRequest();
        Account account = AccountManager.getInstance().getAccount();
        // With no account, the user id stays unset and the request is still returned.
        if (account != null) request.setUserId(account.getUserId());
        // The type is sent as the string "2", and each page asks for at most 10 items.
        request.setType("2");
        request.setPage(page);//页码
        request.setPageSize(10);//最多条数
        return request;
    }
}
