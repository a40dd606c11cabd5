/*
 * Search-input screen that shows saved search history, popular keywords and recommended videos,
 * then hands the chosen keyword back to the screen that started it. onCreate binds the views,
 * creates SearchPresenter, registers it as a lifecycle observer and asks it for the three lists.
 * The presenter answers through the SearchView callbacks, which fill two FlowLayouts and a
 * two-column grid. Every exit calls finish(), which returns searchKeyword in the launching intent
 * under "Keyword" with RESULT_OK. A cancel therefore shows up to the caller as a null keyword, not
 * as a different result code.
 */
package com.brabezo.www.app.video.search.input;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.video.VideoPlayNavigator;
import app.main.module.ui.video.search.input.SearchView;

import app.time.ImageLoader;
import app.time.KeyboardUtils;
import app.time.StatusBarUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brabezo.app.R;
import com.brabezo.www.app.video.brief.Video;
import com.brabezo.www.other.activity.BaseActivity;

import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

public class SearchActivity extends BaseActivity implements SearchView {

    @BindView(R.id.searchHistoryLayout)
    FlowLayout searchHistoryLayout;
    @BindView(R.id.searchPopularLayout)
    FlowLayout searchPopularLayout;
    @BindView(R.id.searchRecommendVideoRecyclerView)
    RecyclerView searchRecommendVideoRecyclerView;
    @BindView(R.id.searchEditText)
    EditText searchEditText;
    @BindView(R.id.clearSearchHistoryImageView)
    ImageView clearSearchHistoryImageView;
    @BindView(R.id.searchImageView)
    ImageView searchImageView;

    /**
     * Created in onCreate after initSearchInput. The key listener only reaches it when a key is
     * pressed, so that order is fine.
     */
    private SearchPresenter presenter;
    /**
     * Keyword returned by finish(). It is set by Enter, by tapping a history or popular chip, or
     * reset to null by cancel, and it is still null if finish() runs before any of these.
     */
    private String searchKeyword;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils statusBarUtils = new StatusBarUtils();
        statusBarUtils.makeStatusBarTransparent(this);
        setContentView(R.layout.search_video_layout);
        // Must follow setContentView so the bound views exist; every @BindView field used below is
        // filled here.
        ButterKnife.bind(this);
        //设置头部布局修改
        statusBarUtils.setPaddingForStatus(this, R.id.titleLayoutParent);
        ImageLoader.loadImageSimple(R.drawable.ic_search, searchImageView);
        initSearchInput();
        presenter = new SearchPresenter(this);
        getLifecycle().addObserver(presenter);
        // The three loads are independent: history is read from local storage on a worker thread,
        // and the other two are network requests.
        presenter.showSearchHistory();
        presenter.loadPopularKeywords();
        presenter.loadRecommendVideos();
    }

    //初始化
    private void initSearchInput() {
        // Prefills the keyword the caller passed. A missing extra leaves the box empty.
        searchEditText.setText(getIntent().getStringExtra("Keyword"));
        // 设置搜索框光标默认位置在内容的末尾
        searchEditText.setSelection(searchEditText.getText().toString().length());
        searchEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // 判断是否是“Enter”鍵 Enter 鍵的鍵碼為66
                if (keyCode != KeyEvent.KEYCODE_ENTER) {
                    return false;
                }
                // The Enter key-down is consumed but ignored, so the search runs once, on release.
                if (event.getAction() != KeyEvent.ACTION_UP) {
                    return true;
                }
                searchKeyword = searchEditText.getText().toString();
                new KeyboardUtils().hideKeyboard(searchEditText);
                //获取内容保存并
                if (!TextUtils.isEmpty(searchKeyword)) {
                    // The save runs on a worker and is not awaited; finish() follows immediately.
                    presenter.addSearchHistory(searchKeyword);
                }
                finish();
                return true;
            }
        });
    }


    @Override
    public void finish() {
        Intent data = getIntent();
        data.putExtra("Keyword", searchKeyword);
        setResult(RESULT_OK, data);
        super.finish();
    }


    @OnClick({R.id.clearSearchHistoryImageView, R.id.cancelTextView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelTextView: {
                // A null keyword is how the caller tells a cancel from a search.
                searchKeyword = null;
                finish();
                break;
            }
            case R.id.clearSearchHistoryImageView:
                // Stays disabled until onSearchHistoryCleared re-enables it, so repeated taps
                // cannot queue extra clears.
                clearSearchHistoryImageView.setEnabled(false);
                presenter.clearSearchHistory();
                break;
        }
    }


    private void addPopularKeywordView(Keyword item, int index) {
        // Inflated without a parent, so FlowLayout gives the item default layout params when it is
        // added.
        View child = getLayoutInflater().inflate(R.layout.search_video_history_list_item, null);
        final TextView textView = child.findViewById(R.id.txtTextView);
        textView.setText(item.getName());
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Choosing a popular keyword returns it directly and does not add it to history.
                searchEditText.setText(textView.getText());
                // 设置搜索框光标默认位置在内容的末尾
                searchEditText.setSelection(searchEditText.getText().toString().length());
                searchKeyword = searchEditText.getText().toString();
                finish();
            }
        });
        searchPopularLayout.addView(child, index);
    }

    /**
     * Same as the popular chips but fed by SearchRecord. Tapping an old entry does not move it to
     * the front of history.
     */
    private void addHistoryRecordView(SearchRecord item, int index) {
        View child = getLayoutInflater().inflate(R.layout.search_video_history_list_item, null);
        final TextView textView = child.findViewById(R.id.txtTextView);
        textView.setText(item.getKeyword());
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchEditText.setText(textView.getText());
                // 设置搜索框光标默认位置在内容的末尾
                searchEditText.setSelection(searchEditText.getText().toString().length());
                searchKeyword = searchEditText.getText().toString();
                finish();
            }
        });
        searchHistoryLayout.addView(child, index);
    }

    @Override
    public void onSearchHistorySaved() {
    }

    @Override
    public void onSearchHistoryCleared() {
        clearSearchHistoryImageView.setEnabled(true);
        searchHistoryLayout.removeAllViews();
    }

    @Override
    public void showPopularKeywords(@NonNull List<Keyword> data) {
        // Clearing first makes a repeated call replace the chips instead of appending to them.
        searchPopularLayout.removeAllViews();
        for (int count = 0; count < data.size(); count++) {
            addPopularKeywordView(data.get(count), count);
        }
    }

    @Override
    public void showSearchHistory(@NonNull List<SearchRecord> data) {
        searchHistoryLayout.removeAllViews();
        for (int count = 0; count < data.size(); count++) {
            addHistoryRecordView(data.get(count), count);
        }
    }

    @Override
    public void showRecommendVideos(@Nullable List<Video> data) {
        // A null or empty list hides the grid. The presenter sends null on a failed request.
        if (data != null && data.size() > 0) {
            RecommendVideoAdapter videoAdapter = new RecommendVideoAdapter(data);
            videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Video video = videoAdapter.getItem(position);
                    if (video == null) return;
                    VideoPlayNavigator navigator = new VideoPlayNavigator();
                    navigator.startVideoPlayTransitionDefault(SearchActivity.this, video.getType(), video.getVId(), view.findViewById(R.id.coverImageView), null);
                }
            });
            searchRecommendVideoRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                // 4dp converted to pixels; for example, a density of 3.0 gives 12px.
                private int spacing = (int) (4 * getResources().getDisplayMetrics().density);

                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int position = parent.getChildAdapterPosition(view);
                    // Position is offset by the adapter's getHeaderLayoutCount(); a negative result gets no spacing.
                    position -= videoAdapter.getHeaderLayoutCount();
                    if (position < 0) return;
                    // Example with one header: adapter positions 1 and 2 become 0 and 1. The left
                    // item gets spacing on its right and the right item on its left, leaving a gap
                    // of twice the spacing between the columns. Any later position gets no offset.
                    switch (position) {
                        case 0: {
                            outRect.left = 0;
                            outRect.right = spacing;
                            break;
                        }
                        case 1: {
                            outRect.left = spacing;
                            outRect.right = 0;
                            break;
                        }
                    }
                }
            });
            searchRecommendVideoRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            searchRecommendVideoRecyclerView.setAdapter(videoAdapter);
            // The title header sits ahead of the videos and shifts their adapter positions by one,
            // which the decoration undoes through getHeaderLayoutCount().
            videoAdapter.addHeaderView(getLayoutInflater().inflate(R.layout.search_video_recomment_title, videoAdapter.getHeaderLayout(), false));
            return;
        }
        searchRecommendVideoRecyclerView.setVisibility(View.GONE);
    }


}
