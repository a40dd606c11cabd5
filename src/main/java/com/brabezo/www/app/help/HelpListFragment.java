/*
 * Help centre list with a search header. The header holds the title and a search box, which sets
 * keyword; createRequest puts keyword into every page request. Pressing Enter reloads with the
 * typed text, and clearing the box reloads with none. Tapping a topic shows a wait dialog and asks
 * HelpPresenter for the article. The presenter answers through onLoaded, which closes the dialog
 * and opens the article.
 */
package com.brabezo.www.app.help;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.TitleBar;
import app.help.HelpCallback;
import app.help.HelpDetail;
import app.help.HelpTopic;
import app.navigation.ApiUrls;

import com.cc.jzlibrary.BaseListResult;
import com.cc.jzlibrary.BaseRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.app.info.HtmlActivity;
import com.brabezo.www.other.fragment.load.BaseItemLoadListViewFragment;
import com.brabezo.www.other.request.PageRequest;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import app.time.ImageLoader;
import app.time.KeyboardUtils;
import app.picker.dialog.DialogCallback;

import info.cc.view.DefaultRecyclerViewDividerItemDecoration;
import info.cc.view.PromptWaitDialog;

import java.util.ArrayList;

/**
 * 帮助中心列表
 */
public class HelpListFragment extends BaseItemLoadListViewFragment<HelpTopic> implements HelpCallback {

    /**
     * Created in onCreateView and registered there as a lifecycle observer.
     */
    private HelpPresenter helpPresenter;

    /**
     * Null until a search is made; createRequest reads it for every page load.
     */
    private String keyword;

    /**
     * Shown on an item tap; dismissed in onLoaded or when the view is destroyed.
     */
    private PromptWaitDialog waitDialog;

    public HelpListFragment()
    {
    }

    @Override
    public Class<? extends BaseListResult<HelpTopic>> getResultClass() {
        return HelpItemResult.class;
    }

    @Override
    public String getUrl() {
        return ApiUrls.helpListsUrl;
    }

    @Override
    public BaseQuickAdapter<HelpTopic, BaseViewHolder> createAdapter(SwipeRecyclerView swipeRecyclerView) {

        swipeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        HelpListAdapter adapter = new HelpListAdapter(new ArrayList<HelpTopic>());

        // The header container is passed only for layout params, since attachToRoot is false.
        // addHeaderView attaches the header further down.
        View headView = getLayoutInflater().inflate(R.layout.help_list_head, adapter.getHeaderLayout(), false);

        TitleBar titleBar = new TitleBar();

        titleBar.setTitle(headView, getString(R.string.help_center_title));

        ImageView searchImageView = headView.findViewById(R.id.searchImageView);

        ImageLoader.loadImageSimple(R.drawable.ic_search, searchImageView);

        EditText searchEditText = headView.findViewById(R.id.searchEditText);

        searchEditText.setHint(R.string.help_keyword);

        searchEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // 确认键搜索
                if (keyCode == KeyEvent.KEYCODE_ENTER)
                {
                    // Only ACTION_UP runs the search. The matching ACTION_DOWN is consumed too, so
                    // the EditText never handles Enter itself and one press searches once.
                    if (event.getAction() != KeyEvent.ACTION_UP)
                        return true;

                    // keyword is set before refresh because createRequest reads it when the reload
                    // builds its request.
                    keyword = searchEditText.getText().toString();

                    KeyboardUtils keyboardUtils = new KeyboardUtils();

                    keyboardUtils.hideKeyboard(searchEditText);

                    /** 获取数据 */
                    refresh();

                    return true;

                }
                // Other keys go on to the EditText's own handling.
                return false;
            }
        });

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // 输入框为空 重新刷新
                if(searchEditText.length() <= 0)
                {
                    keyword = null;
                    refresh();

                }

            }
        });

        adapter.addHeaderView(headView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {

                // The dialog is shown first; onLoaded closes it on both success and failure.
                waitDialog.show();

                HelpTopic helpTopic = (HelpTopic)adapter.getData().get(position);

                helpPresenter.requestHelpContent(helpTopic.getHelpId());

            }
        });

        swipeRecyclerView.setAdapter(adapter);

        DefaultRecyclerViewDividerItemDecoration divider = new DefaultRecyclerViewDividerItemDecoration();

        divider.setOrientation(RecyclerView.VERTICAL);
        divider.setDividerResId(R.drawable.line_list);
        divider.setLeftPaddingEnabled(true);
        // Dividers are inset 13 dp from the left, converted to pixels by screen density.
        // setDrawLastDivider also puts one under the final row.
        divider.setLeftPadding((int) (13 * getResources().getDisplayMetrics().density));
        divider.setDrawLastDivider(true);

        swipeRecyclerView.addItemDecoration(divider);

        return adapter;
    }

    @Override
    public BaseRequest createRequest(int page) {

        PageRequest requestBean = new PageRequest();

        requestBean.setPage(page);
        requestBean.setPageSize(10);

        // Null at start and after the box is cleared; otherwise it holds the last text submitted
        // with Enter.
        requestBean.setKeyword(keyword);

        return requestBean;
    }


    @Override
    public void onLoaded(@Nullable HelpDetail detail)
    {
        waitDialog.dismiss();

        // Null means the request failed or returned no item; in that case only the dialog closes.
        if(detail != null)
        {
            HtmlActivity htmlActivity = new HtmlActivity();

            htmlActivity.start(getActivity(), detail.getTitle(), detail.getContent());
        }
    }


    /**
     * Creates the presenter and wait dialog before the base view is built, so the item click
     * handler finds both already set.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        /********************************** presenter **********************************/

        helpPresenter = new HelpPresenter(this);

        // Lets the presenter receive this fragment's lifecycle events.
        getLifecycle().addObserver(helpPresenter);

        waitDialog = new PromptWaitDialog(getActivity());

        // Cancelling the dialog also cancels the pending content request.
        waitDialog.setCancelListener(new DialogCallback() {
            @Override
            public void onAction()
            {
                helpPresenter.cancelRequest();
            }
        });

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Closes the dialog if it is still showing, so it does not outlive this view.
        waitDialog.dismiss();

    }
}
