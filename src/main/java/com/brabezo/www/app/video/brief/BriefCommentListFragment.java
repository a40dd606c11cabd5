/*
 * Shows the paged comments for one item, identified by infoId, below a header row with a count and
 * a close button, and lets the user post a comment. createRequest reads infoId for every page, so
 * setInfoId has to be called before loading starts. Each value given to onPageChanged is shown in
 * the header and forwarded to countCallback. Posting runs through ViewObject, in this order: the
 * input dialog is created on the first click, and the user goes through login. The comment is then
 * submitted while the wait dialog is shown, and a successful submit closes the input and reloads
 * the list.
 */
package com.brabezo.www.app.video.brief;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.common.account.AccountManager;
import app.navigation.ApiUrls;
import app.time.KeyboardUtils;
import app.time.ResultCallback;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cc.jzlibrary.BaseListResult;
import com.cc.jzlibrary.BaseRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.other.AppPresenter;
import com.brabezo.www.other.fragment.load.BaseItemLoadListViewFragment;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import info.cc.view.PromptWaitDialog;
import info.cc.view.dialog.TextInputDialog;

/**
 * 视频评论列表
 */
public class BriefCommentListFragment extends BaseItemLoadListViewFragment<Comment> {

    //简介Id
    public int infoId;
    //评论标题
    public TextView titleView;
    //评论个数回调
    public ResultCallback<Integer> countCallback;

    //评论输入Dialog
    public TextInputDialog commentDialog;
    //提交评论等待框
    public PromptWaitDialog waitDialog;
    //视图绑定对象：创建时生成：
    public ViewObject bindings = new ViewObject();

    //评论列表返回结果
    @Override
    public Class<? extends BaseListResult<Comment>> getResultClass() {
        return CommentListResult.class;
    }

    @Override
    public String getUrl() {
        return ApiUrls.commentListsUrl;
    }

    @Override
    public BaseQuickAdapter<Comment, BaseViewHolder> createAdapter(SwipeRecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // Starts with no data; rows arrive later through the base loader.
        final BaseQuickAdapter<Comment, BaseViewHolder> commentAdapter = new BriefCommentListAdapter(null);

        //列表头部：标题
        final View titleLayout = getLayoutInflater().inflate(R.layout.brief_video_comment_title, null);
        // titleView is kept so onPageChanged can rewrite the count; the header shows 0 until the
        // first change.
        titleView = titleLayout.findViewById(R.id.titleTextView);
        titleView.setText(getString(R.string.comment_list_title, String.valueOf(0)));

        //关闭页面
        titleLayout.findViewById(R.id.closeImageView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an attached activity the close tap is ignored.
                if (getActivity() == null) {
                    return;
                }

                getActivity().onBackPressed();
            }
        });
        // The title is a header row, so it scrolls with the comments and shifts every comment's
        // adapter position by one.
        commentAdapter.addHeaderView(titleLayout);

        recyclerView.setAdapter(commentAdapter);
        return commentAdapter;
    }

    /**
     * 更新评论个数
     *
     * @param page 评论个数
     */
    @Override
    public void onPageChanged(int page) {
        super.onPageChanged(page);

        //更新标题
        if (titleView != null) {
            titleView.setText(getString(R.string.comment_list_title, String.valueOf(page)));
        }

        //评论个数
        if (countCallback != null) {
            // The callback receives the same value the title shows.
            countCallback.get(page);
        }
    }

    /**
     * 评论个数回调
     */
    public void setCountCallback(ResultCallback<Integer> countCallback) {
        this.countCallback = countCallback;
    }

    @Override
    public BaseRequest createRequest(int page) {
        final CommentListRequest request = new CommentListRequest();
        request.setPage(page);
        request.setPageSize(10);
        request.setType("1");
        // infoId is still 0 if setInfoId was not called before this request is built.
        request.setInfoId(infoId);

        return request;
    }

    /**
     * 设置文章资讯Id
     */
    public void setInfoId(int infoId) {
        this.infoId = infoId;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //缓存点击对象
        if (!getCacheHolder().isInUse()) {
            // This step is skipped while getCacheHolder().isInUse() is true, so in that case
            // bindings and waitDialog keep their earlier state.
            ButterKnife.bind(bindings, view);
            waitDialog = new PromptWaitDialog(view.getContext());
        }
    }

    /**
     * 静态布局
     */
    @Override
    public int getLayoutResId() {
        return R.layout.brief_comment_list;
    }

    /**
     * Binding target for the add-comment click; as an inner class it reads and sets the fragment's
     * fields directly.
     */
    public class ViewObject {

        @OnClick(R.id.addCommentLayout)
        public void onViewClicked() {
            //评论输入框
            if (commentDialog == null && getContext() != null) {
                // The dialog and its listener are built once and reused by later clicks.
                commentDialog = new TextInputDialog(getContext());

                commentDialog.setListener(new ResultCallback<String>() {
                    //回调发表评论
                    @Override
                    public void get(final String s) {
                        //先登录，后评论：
                        AccountManager.getInstance().login(getContext(), new Runnable() {
                            @Override
                            public void run() {
                                //提交评论
                                waitDialog.show();
                                // The submit step is the Runnable handed to login. The wait dialog
                                // is hidden whatever the result. Only a TRUE result closes the
                                // input and reloads, so a false or null result leaves the input
                                // dialog open.
                                AppPresenter.get().addComment(BriefCommentListFragment.this, infoId, s, new ResultCallback<Boolean>() {
                                    @Override
                                    public void get(Boolean t) {
                                        waitDialog.dismiss();

                                        if (t != null && t) {
                                            commentDialog.dismiss();
                                            reload();
                                        }
                                    }
                                });
                            }
                        });
                    }
                });
            }
            commentDialog.show();

            //延时弹出键盘
            commentDialog.inputEditText.post(new Runnable() {
                @Override
                public void run() {
                    // Posting to the edit text's queue defers the keyboard request until after the
                    // show call above has been processed.
                    new KeyboardUtils().showKeyboard(commentDialog.inputEditText);
                }
            });
        }
    }
}
