/*
 * Search results screen that shows the incoming keyword in an edit box and hosts a ResultFragment
 * with a short-video tab and a video tab. The keyword and the starting tab come from the launching
 * intent. Pressing Enter hands the typed text to the fragment, which broadcasts it to the list
 * tabs; the cancel text closes the screen.
 */
package com.brabezo.www.app.video.search.result;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.time.ImageLoader;
import app.time.KeyboardUtils;
import app.time.StatusBarUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabezo.app.R;
import com.brabezo.www.other.activity.BaseActivity;

/**
 * 通过搜索关键字，搜索短视频和视频的搜索结果 面板
 */
public class ResultActivity extends BaseActivity {

    public ResultFragment fragment;

    @BindView(R.id.searchEditText)
    public EditText searchEditText;

    @BindView(R.id.searchImageView)
    public ImageView searchImageView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.search_video_result);

        ButterKnife.bind(this);

        new StatusBarUtils().setStatusBarColor(this, R.id.titleLayoutParent);

        searchEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Both the Enter press and its release are consumed, so the edit box never handles
                // Enter itself, but the search runs only on the release, once per keystroke; other
                // keys return false and reach the edit box as usual.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() != KeyEvent.ACTION_UP) {
                        return true;
                    }
                    new KeyboardUtils().hideKeyboard(searchEditText);
                    fragment.setKeyword(searchEditText.getText().toString());
                    return true;
                } else {
                    return false;
                }
            }
        });

        final String keyword = getIntent().getStringExtra("keyword");
        searchEditText.setText(keyword);

        ImageLoader.loadImageSimple(R.drawable.ic_search, searchImageView);

        fragment = new ResultFragment();
        fragment.setKeyword(keyword);
        // With no extra the index is 0, the short-video tab; 1 opens the video tab.
        fragment.setTabIndex(getIntent().getIntExtra("defaultTabIndex", 0));

        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentLayout, fragment).commit();
    }

    /**
     * Because super is not called, nothing is written to outState for this screen's views or
     * fragments.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // 有意不保存实例状态
    }

    @OnClick(R.id.cancelTextView)
    public void onViewClicked() {
        finish();
    }
}
