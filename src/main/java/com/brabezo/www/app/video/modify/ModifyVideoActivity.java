/*
 * Edits the title of one video. The id and current title arrive as the intent extras "vId" and
 * "title", and the title fills an editor with a live character count. Tapping release sends the
 * new title through ModifyVideoPresenter while a wait dialog is shown. On success the activity
 * returns RESULT_OK with the new title and the id and then finishes; on failure it only closes the
 * dialog so the user can try again. Cancelling the dialog cancels the presenter's requests.
 */
package com.brabezo.www.app.video.modify;

import android.content.Intent;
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
import ui.TitleBar;
import app.video.callback.PlaybackCallback;

import com.brabezo.app.R;
import com.brabezo.www.other.activity.BaseActivity;

import app.time.KeyboardUtils;
import app.time.StatusBarUtils;
import app.picker.dialog.DialogCallback;

import info.cc.view.PromptWaitDialog;

public class ModifyVideoActivity extends BaseActivity implements PlaybackCallback {
    @BindView(R.id.titleEditText)
    public EditText titleEditText;
    @BindView(R.id.titleNumberTextView)
    public TextView titleNumberTextView;
    public ModifyVideoPresenter presenter;
    // 视频id
    public int vId;
    public PromptWaitDialog waitDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // -1 is the default when the extra is missing, so a missing id, or any id of zero or
        // below, closes the screen before any view is set up.
        vId = getIntent().getIntExtra("vId", -1);
        // 非法视频
        if (vId <= 0) {
            finish();
            return;
        }

        StatusBarUtils statusBarUtils = new StatusBarUtils();
        statusBarUtils.makeStatusBarTransparent(this);
        setContentView(R.layout.modify_video_layout);
        statusBarUtils.setPaddingForStatus(this, R.id.titleLayoutParent);

        // 注入控件
        ButterKnife.bind(this);

        new TitleBar().setTitle(this, getString(R.string.modify_video_title));

        // The watcher is added before setText below so the counter also shows the prefilled
        // title's length; a 12-character title shows 12 at once.
        titleEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                titleNumberTextView.setText(String.valueOf(titleEditText.getText().toString().length()));
            }
        });
        titleEditText.setText(getIntent().getStringExtra("title"));
        titleEditText.setSelection(titleEditText.getText().toString().length());

        // 显示键盘
        new KeyboardUtils().showKeyboard(titleEditText);

        presenter = new ModifyVideoPresenter(this);
        // Adding the presenter as an observer lets it receive this activity's lifecycle events.
        getLifecycle().addObserver(presenter);

        waitDialog = new PromptWaitDialog(this);
        waitDialog.setCancelListener(new DialogCallback() {
            @Override
            public void onAction() {
                presenter.cancelRequests();
            }
        });
    }

    @Override
    public void onModifyFailed() {
        waitDialog.dismiss();
    }

    @Override
    public void onModifySuccess() {
        waitDialog.dismiss();
        // 返回结果
        Intent intent = new Intent();
        intent.putExtra("title", titleEditText.getText().toString());
        intent.putExtra("vId", vId);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // waitDialog is still null when onCreate returned early for an invalid id.
        if (!(waitDialog == null)) {
            waitDialog.dismiss();
        }
    }

    @OnClick(R.id.releaseTextView)
    public void onViewClicked() {
        String title = titleEditText.getText().toString();
        // 标题长度不够
        if (title.length() <= 0) {
            ToastUtil.getInstance().show(R.string.please_out_video_title);
            return;
        }

        // The dialog is shown before the request is sent; onModifySuccess and onModifyFailed are
        // where it is dismissed.
        waitDialog.show();

        presenter.modifyVideo(vId, title);
    }
}
