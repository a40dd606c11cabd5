/*
 * Screen for writing and posting feedback with up to four photos. On create it binds views, builds
 * the presenter and wait dialog, and hides the contact field when an account is signed in. Text
 * watchers on both fields keep the post button's enabled state in line with refreshPostButton's
 * rule. A click checks the input again, prefixes the contact for guests, turns the selected photos
 * into SharedFile items and hands everything to the presenter. The presenter's callback, onResult,
 * closes the dialog and finishes the Activity only on success.
 */
package com.brabezo.www.app.feedback.add;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.api.SharedFile;
import app.common.account.AccountManager;
import ui.TitleBar;
import list.ListItem;
import app.feedback.callback.FeedbackCallback;
import app.time.StatusBarUtils;

import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.view.selector.SelectorPhotoListView;
import com.brabezo.app.R;
import com.brabezo.www.other.activity.BaseActivity;

import info.cc.view.PromptWaitDialog;

import java.util.ArrayList;
import java.util.List;

public class FeedbackAddActivity extends BaseActivity implements FeedbackCallback {
    //输入
    @BindView(R.id.contentEditText)
    public EditText contentEditText;
    @BindView(R.id.contactInformationEditText)
    public EditText contactInformationEditText;
    @BindView(R.id.postButton)
    public Button postButton;
    @BindView(R.id.selectorPhotoListView)
    public SelectorPhotoListView selectorPhotoListView;

    public PromptWaitDialog waitDialog;

    public FeedBackAddPresenter presenter;

    /**
     * Read once in onCreate; signing in or out while the screen is open does not change it.
     */
    public boolean loggedIn;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState );
        StatusBarUtils statusBarUtils = new StatusBarUtils();
        statusBarUtils.makeStatusBarTransparent(this);
        setContentView(R.layout.feedback_add_layout);
        // Must come before any use of the bound fields below; the contact field is used just after
        // this.
        ButterKnife.bind(FeedbackAddActivity.this);
        statusBarUtils.setPaddingForStatus(FeedbackAddActivity.this, R.id.titleLayoutParent);

        TitleBar titleBar = new TitleBar();
        titleBar.setTitle(FeedbackAddActivity.this, R.string.feed_back_title);

        presenter = new FeedBackAddPresenter(this);
        // Registering the presenter as a lifecycle observer lets it follow this Activity's
        // lifecycle.
        getLifecycle().addObserver(presenter);

        waitDialog = new PromptWaitDialog(this);
        loggedIn = AccountManager.getInstance().getAccount() != null;
        // Signed-in users give no contact, so the field is hidden and is ignored by both the
        // button rule and the submit check.
        contactInformationEditText.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        contentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            //编辑框中文字有变化
            @Override
            public void afterTextChanged(Editable s) {
                //刷新POST按钮的状态
                refreshPostButton();
            }
        });

        contactInformationEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            //编辑框中文字有变化
            @Override
            public void afterTextChanged(Editable s) {
                //刷新POST按钮的状态
                refreshPostButton();
            }
        });
        //反馈内容默认为空
        contentEditText.setText("");
        // Limits photo selection to four pictures.
        selectorPhotoListView.setSelectLimit(4);
        selectorPhotoListView.setMax(4);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed here so the dialog is not left showing after the Activity is destroyed.
        waitDialog.dismiss();
    }

    @OnClick(R.id.postButton)
    public void onViewClicked() {
        String content = contentEditText.getText().toString();
        String contact = contactInformationEditText.getText().toString();
        List<ListItem> listItems = selectorPhotoListView.getSelectorList();
        //内容不能为空，未登录时还必须填写联系方式
        if (content.length() <= 0 || (!loggedIn && contact.length() <= 0)) {
            return;
        }
        if (!loggedIn) {
            // Guests' contact is put in front of the text, so contact "abc" and content "hi" send
            // "(abc)hi".
            content = "(" + contact + ")" + content;
        }
        // Shown before the request and dismissed in onResult on both success and failure.
        waitDialog.show();

        List<SharedFile> pics = new ArrayList<>();
        // Each selected photo becomes a SharedFile with the same uri and name, keeping their
        // order; with no photos the list is empty.
        for (ListItem item : listItems) {
            SharedFile sharedFile = new SharedFile();
            sharedFile.setUri(item.getUri());
            sharedFile.setName(item.getName());
            pics.add(sharedFile);
        }
        presenter.submit(content, pics);
    }


    public final void refreshPostButton() {
        //反馈内容不为空，并且已登录或联系方式至少11位
        postButton.setEnabled(!TextUtils.isEmpty(contentEditText.getText().toString()) && (loggedIn || contactInformationEditText.getText().toString().length() >= 11));
    }

    @Override
    public void onResult(BaseResult result) {
        waitDialog.dismiss();
        if (result != null) {
            // A null result means failure, so the screen stays open and the user's input is kept
            // for another try.
            finish();
        }
    }

}
