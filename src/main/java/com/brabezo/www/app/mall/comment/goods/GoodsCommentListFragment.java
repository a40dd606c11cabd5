/*
 * Paged list of one product's reviews, topped by a header of four filter tabs with counts. The
 * base fragment drives paging, calling createRequest with a page number and parsing replies as
 * GoodsCommentListResult; tapping a tab stores its grade level and refreshes. Separately,
 * onViewCreated shows zero counts and then asks GoodsCommentListPresenter, which observes this
 * fragment's lifecycle, to fetch the four totals, which come back through onBoundsChanged.
 * setGoodsId must be called before the view is created, because both the list requests and the
 * count load read goodsId.
 */
package com.brabezo.www.app.mall.comment.goods;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mall.ui.scroll.BoundsListener;
import app.navigation.ApiUrls;
import app.selection.OnViewSelectedListener;
import app.selection.SelectionGroup;

import com.cc.jzlibrary.BaseListResult;
import com.cc.jzlibrary.BaseRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.app.mall.MallBaseItemLoadListViewFragment;
import com.brabezo.www.app.video.brief.CommentListRequest;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import info.cc.view.DefaultRecyclerViewDividerItemDecoration;

public class GoodsCommentListFragment extends MallBaseItemLoadListViewFragment<GoodsComment> implements BoundsListener {
    private GoodsCommentListPresenter commentPresenter;

    /**
     * Header tab labels, assigned in createAdapter and rewritten by onBoundsChanged.
     */
    private TextView allTextView;
    private TextView goodTextView;
    private TextView generalTextView;
    private TextView lousyTextView;

    private int goodsId;
    /**
     * Grade filter for list requests: 0 all, 1 good, 2 general, 3 lousy. It starts at 0, so the
     * first load is unfiltered.
     */
    private int gradeLevel;

    @Override
    public Class<? extends BaseListResult<GoodsComment>> getResultClass() {
        return GoodsCommentListResult.class;
    }

    @Override
    public String getUrl() {
        return ApiUrls.commentListsUrl;
    }

    @Override
    public BaseQuickAdapter<GoodsComment, BaseViewHolder> createAdapter(SwipeRecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));

        BaseQuickAdapter<GoodsComment, BaseViewHolder> adapter = new GoodsCommentListAdapter(null);
        // Inflated against the adapter's header layout for its layout params but not attached
        // here, since addHeaderView below attaches it.
        View headView = getLayoutInflater().inflate(R.layout.mall_goods_comment_list_head, adapter.getHeaderLayout(), false);
        allTextView = headView.findViewById(R.id.all);
        goodTextView = headView.findViewById(R.id.good);
        generalTextView = headView.findViewById(R.id.general);
        lousyTextView = headView.findViewById(R.id.lousy);

        {
            ViewGroup itemLayout = headView.findViewById(R.id.itemLayout);
            SelectionGroup selectionGroup = new SelectionGroup();
            selectionGroup.setupClickListeners(itemLayout, 0);
            selectionGroup.setViewListener(new OnViewSelectedListener() {
                @Override
                public void onViewSelected(View view) {
                    int level;
                    switch (view.getId()) {
                        case R.id.all: {
                            level = 0;
                            break;
                        }
                        case R.id.good: {
                            level = 1;
                            break;
                        }
                        case R.id.general: {
                            level = 2;
                            break;
                        }
                        case R.id.lousy: {
                            level = 3;
                            break;
                        }
                        // Any other view id leaves the filter unchanged and skips the refresh.
                        default: {
                            return;
                        }
                    }
                    gradeLevel = level;
                    // Refreshes only after storing the level, so any createRequest the refresh
                    // triggers reads the new filter.
                    refresh();
                }
            });
        }

        adapter.addHeaderView(headView);
        recyclerView.setAdapter(adapter);

        DefaultRecyclerViewDividerItemDecoration defaultRecyclerViewDividerItemDecoration = new DefaultRecyclerViewDividerItemDecoration();
        defaultRecyclerViewDividerItemDecoration.setOrientation(RecyclerView.VERTICAL);
        defaultRecyclerViewDividerItemDecoration.setDividerResId(R.drawable.mall_goods_comment_list_line);
        defaultRecyclerViewDividerItemDecoration.setLeftPaddingEnabled(true);
        defaultRecyclerViewDividerItemDecoration.setDrawLastDivider(true);
        recyclerView.addItemDecoration(defaultRecyclerViewDividerItemDecoration);

        return adapter;
    }

    /**
     * Receives the totals from the presenter and writes them into the tab labels; for example, 12
     * positive reviews shows 好评(12). It relies on the text views assigned in createAdapter.
     */
    @Override
    public void onBoundsChanged(int all, int good, int general, int lousy) {
        allTextView.setText("全部" + "(" + all + ")");
        goodTextView.setText("好评" + "(" + good + ")");
        generalTextView.setText("中评" + "(" + general + ")");
        lousyTextView.setText("差评" + "(" + lousy + ")");
    }

    @Override
    public BaseRequest createRequest(int page) {
        CommentListRequest commentListRequest = new CommentListRequest();
        commentListRequest.setGoodsId(goodsId);
        // Type "2" and the goods id match the presenter's count requests, so the tab totals
        // describe the same review set that is being paged.
        commentListRequest.setType("2");
        commentListRequest.setPage(page);
        commentListRequest.setPageSize(10);
        commentListRequest.setGradeLevel(gradeLevel);
        return commentListRequest;
    }


    public  void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter receives this fragment as its BoundsListener and is registered as an
        // observer of this fragment's lifecycle.
        commentPresenter = new GoodsCommentListPresenter(this);
        getLifecycle().addObserver(commentPresenter);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Zero placeholders stay visible until the presenter's chained requests finish.
        onBoundsChanged(0, 0, 0, 0);
        commentPresenter.loadCounts(goodsId);
    }

}
