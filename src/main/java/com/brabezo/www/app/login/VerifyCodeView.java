/*
 * Shows a four-slot verification-code entry: one edit text with a hidden cursor takes the input,
 * and four text views each display one character. A text watcher on that edit text copies its
 * content into the slots, toggles the hint and reports completeness to a registered listener.
 * getEditContent returns the last text the watcher saw, so it is null until the first change.
 */
package com.brabezo.www.app.login;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brabezo.app.R;

/**
 * 自定义验证码输入框类
 */
public class VerifyCodeView extends RelativeLayout {

    /**
     * The array size and the watcher loop follow this value, but exactly four slot views are
     * looked up, so it must stay in step with the layout's tv ids.
     */
    public static int CODE_LENGTH = 4;     // 验证码长度是4位
    public TextView tintTextView;          // 提示信息textView
    public TextView[] codeViews;           // 验证码输入框填充
    public EditText editText;              // 验证码输入框

    public String editContent;
    public InputCompleteListener inputCompleteListener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_verify, this);   // 加载布局

        tintTextView = findViewById(R.id.tintTextView);

        codeViews = new TextView[CODE_LENGTH];
        codeViews[0] = findViewById(R.id.tv_0);
        codeViews[1] = findViewById(R.id.tv_1);
        codeViews[2] = findViewById(R.id.tv_2);
        codeViews[3] = findViewById(R.id.tv_3);

        editText = findViewById(R.id.edit_text_view);
        editText.setCursorVisible(false);   // 不显示光标
        bindTextWatcher();      // 绑定文本改变监听
    }

    /**
     * 绑定文本监听事件
     */
    public final void bindTextWatcher() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Content is cached here so getEditContent reflects the latest edit.
                editContent = editText.getText().toString();
                if (editContent.length() > 0) {
                    tintTextView.setVisibility(GONE);
                } else
                    tintTextView.setVisibility(VISIBLE);

                //我们做回调处理
                if (inputCompleteListener != null) {
                    // Completion fires on every change while the text has four or more characters,
                    // not only once; below four, onInputIncomplete fires instead.
                    if (editContent.length() >= CODE_LENGTH) {
                        inputCompleteListener.onInputComplete();
                    } else
                        inputCompleteListener.onInputIncomplete();
                }

                // Example: text "12" fills the slots with "1", "2", "", ""; characters past the
                // fourth are not shown, though completion still fires.
                for (int i = 0; i < CODE_LENGTH; i++) {
                    if (i < editContent.length()) {
                        codeViews[i].setText(String.valueOf(editContent.charAt(i)));
                    } else {
                        codeViews[i].setText("");
                    }
                }
            }
        });
        // Focus is requested on the edit text so input can start without a tap.
        editText.requestFocus();
    }

    public String getEditContent() {
        return editContent;
    }

    //输入状态的回调
    public interface InputCompleteListener {
        void onInputComplete();

        void onInputIncomplete();
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }
}
