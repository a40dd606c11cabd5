/*
 * Shows a paged list of feedback entries on top of BaseItemLoadListViewFragment. Its overrides
 * give the base class the result type, the URL, the adapter and page requests of 10 items. The
 * list is vertical, uses FeedBackListAdapter and spaces out its rows. When the add screen returns,
 * the list reloads. With no entries, the empty view offers a button that opens the add screen in
 * place of this one.
 */
package com.brabezo.www.app.feedback.list;

import android.content.Intent;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.ApiUrls;

import com.cc.jzlibrary.BaseListResult;
import com.cc.jzlibrary.BaseRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.app.feedback.add.FeedbackAddActivity;
import com.brabezo.www.other.fragment.load.BaseItemLoadListViewFragment;
import com.brabezo.www.other.request.PageRequest;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;

import app.feedback.Feedback;
import app.time.ImageLoader;

public class FeedbackListFragment extends BaseItemLoadListViewFragment<Feedback> {

    public FeedbackListFragment()
    {

    }

    @Override
    public Class<? extends BaseListResult<Feedback>> getResultClass() {
        // Returns a concrete subclass so the response can be parsed into Feedback items.
        return FeedbackListResult.class;
    }

    @Override
    public String getUrl() {
        return ApiUrls.feedbackListsUrl;
    }

    @Override
    public BaseQuickAdapter<Feedback, BaseViewHolder> createAdapter(SwipeRecyclerView swipeRecyclerView) {

        swipeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        // Starts with an empty list, which loaded pages fill.
        BaseQuickAdapter<Feedback, BaseViewHolder> adapter = new FeedBackListAdapter(new ArrayList<Feedback>());

        // Tapping a row does nothing.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        swipeRecyclerView.setAdapter(adapter);

        swipeRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            // Converts dp to pixels and truncates: at density 2.0 this gives 15 px, and at 1.5 it
            // gives 11.25, cut to 11.
            private int verticalSpacing = (int) ( 7.5 * getResources().getDisplayMetrics().density);

            private int horizontalSpacing = (int) ( 13 * getResources().getDisplayMetrics().density);

            @Override
            public void getItemOffsets(
                    @NonNull Rect outRect,
                    @NonNull View view,
                    @NonNull RecyclerView parent,
                    @NonNull RecyclerView.State state)
            {
                super.getItemOffsets(outRect, view, parent, state);

                // Top and bottom each get the spacing, so neighbouring rows sit 2 × 7.5 = 15 dp
                // apart. The first and last rows are 7.5 dp from the list edge.
                outRect.top = outRect.bottom = verticalSpacing;

                // Both sides get 13 dp.
                outRect.right = outRect.left = horizontalSpacing;

            }

        });

        return adapter;
    }

    @Override
    public BaseRequest createRequest(int page) {

        PageRequest request = new FeedbackListRequest();

        request.setPage(page);
        // Page size is fixed at 10. is_reply is never set here, so it stays 0.
        request.setPageSize(10);

        return request;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        /** 刷新数据 */
        if(getView() != null)
        {
            refresh();
        }
    }

    @Nullable
    @Override
    public View createEmptyView()
    {
        // Inflated without a parent, so the root's layout attributes from the XML are not applied.
        View view = LayoutInflater.from( getContext()).inflate(R.layout.feedback_empty_layout, null);

        ImageView imageView = view.findViewById(R.id.emptyImageView);

        ImageLoader.loadImageSimple(R.drawable.ic_feed_back_empty, imageView);

        view.findViewById(R.id.postButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), FeedbackAddActivity.class);

                // Started without waiting for a result, and the host is finished, so the add
                // screen replaces this list instead of returning to it.
                startActivity(intent);

                getActivity().finish();

            }
        });

        return view;
    }

}
