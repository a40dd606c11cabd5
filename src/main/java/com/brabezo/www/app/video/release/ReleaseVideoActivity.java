/*
 * Shows a preview of the video from the "videoFilePath" Uri extra, takes a title and publishes the
 * video. A click on release checks the title, then runs the remaining steps as a callback passed
 * to AccountManager.login. Those steps show the wait dialog, have VideoEditView clip the video
 * into a temporary mp4, and give the title and path to ReleaseVideoPresenter. The presenter
 * replies through UploadStateListener: onBegin closes the screen with RESULT_OK and onEnd only
 * dismisses the dialog. The same waitDialog stays open across clipping and the request.
 */
package com.brabezo.www.app.video.release;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.api.ToastUtil;
import app.common.account.AccountManager;
import ui.TitleBar;
import app.video.upload.UploadStateListener;

import com.brabezo.app.R;
import com.brabezo.www.app.video.release.view.VideoEditView;
import com.brabezo.www.other.activity.BaseActivity;

import app.time.FileUtils;
import app.time.StatusBarUtils;

import info.cc.view.PromptWaitDialog;

public class ReleaseVideoActivity extends BaseActivity implements UploadStateListener {


    @BindView(R.id.videoEditView)
    public VideoEditView videoEditView;
    @BindView(R.id.titleEditText)
    public EditText titleEditText;
    @BindView(R.id.titleNumberTextView)
    public TextView titleNumberTextView;

    /**
     * The presenter is added as a lifecycle observer in onCreate, so it receives this activity's
     * lifecycle events.
     */
    public ReleaseVideoPresenter presenter;
    public Uri videoFileUri;
    public PromptWaitDialog waitDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFitsSystemWindows(false);
        videoFileUri = getIntent().getParcelableExtra("videoFilePath");
        StatusBarUtils statusBarUtils = new StatusBarUtils();
        // The status bar is made transparent before the content view is set.
        statusBarUtils.makeStatusBarTransparent(this);
        setContentView(R.layout.release_video_layout);
        ButterKnife.bind(this);
        // The padding is applied only after setContentView, because it is looked up by the id of a
        // view in the inflated layout.
        statusBarUtils.setPaddingForStatus(this,R.id.titleLayoutParent);
        TitleBar titleBar = new TitleBar();
        titleBar.setTitle(this,getString(R.string.release_video_title));

        // Show the current title length as the user types
        titleEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the full text length in chars, for example "abc" shows "3". No
                // limit is enforced here.
                titleNumberTextView.setText(String.valueOf(titleEditText.getText().toString().length()));
            }
        });
        videoEditView.setVideoUri(videoFileUri);
        presenter = new ReleaseVideoPresenter(this);
        getLifecycle().addObserver(presenter);
        waitDialog = new PromptWaitDialog(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // waitDialog is created at the end of onCreate, so this dismiss depends on onCreate having
        // completed.
        waitDialog.dismiss();
        // The null checks let these calls be skipped when the bound view field has been cleared.
        if (videoEditView != null){
            videoEditView.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoEditView != null){
            videoEditView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoEditView != null){
            videoEditView.resume();
        }
    }

    @OnClick(R.id.releaseTextView)
    public void onViewClicked() {
        String title = titleEditText.getText().toString();
        // Only an empty title is rejected; a title of only spaces such as "  " has length 2 and
        // passes.
        if (title.length() <= 0) {
            ToastUtil.getInstance().show(R.string.please_out_video_title);
            return;
        }
        AccountManager.getInstance().login(this, new Runnable() {
            @Override
            public void run() {
                waitDialog.show();
                FileUtils fileUtils = new FileUtils();
                // The temporary path gets the mp4 extension. clipVideo writes the clipped video
                // there, and the same path is later handed to the presenter for the upload.
                String filePath = fileUtils.getTempFilePath(ReleaseVideoActivity.this,"mp4");
                videoEditView.clipVideo(filePath, new Runnable() {
                    @Override
                    public void run() {
                        // Submit only if the user has not dismissed the wait dialog meanwhile
                        if (waitDialog.isShowing()){
                            presenter.submitVideo(title,filePath);
                        }
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        // When clipping fails, the dialog is dismissed, a toast is shown and
                        // nothing is submitted.
                        waitDialog.dismiss();
                        ToastUtil.getInstance().show(R.string.release_video_edit_fail_prompt);
                    }
                });
            }
        });

    }

    @Override
    public void onBegin() {
        // onBegin is the presenter's success callback. The screen ends with RESULT_OK so the
        // caller can tell the video was queued.
        waitDialog.dismiss();
        setResult(RESULT_OK);
        finish();
        ToastUtil.getInstance().show("已添加到视频上传列表");
    }

    @Override
    public void onEnd() {
        // On failure the activity stays open with the title kept, so the user can press release
        // again.
        waitDialog.dismiss();
    }
}
