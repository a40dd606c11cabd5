/*
 * First step of the login flow: a phone-number form with an agreement checkbox and a post button.
 * The button is enabled only while the box is checked and the number has at least 11 characters.
 * Tapping it passes the number to the hosting ContentView, removes this view and puts an
 * OutValidationView for the same number in its place. setLoginView must be called before the
 * button can be tapped, because the click handler uses loginView.
 */
package com.brabezo.www.app.login;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.page.ContentView;

import com.brabezo.app.R;
import com.brabezo.www.app.contracts.ContractsActivity;
import com.brabezo.www.app.privacy.PrivacyActivity;

import app.time.KeyboardUtils;

import info.cc.view.CheckImageView;

public class GetVerificationView extends RelativeLayout {

    @BindView(R.id.phoneEditText) public EditText phoneEditText;
    @BindView(R.id.postButton) public Button postButton;
    @BindView(R.id.confirmCheckImageView) public CheckImageView confirmCheckImageView;
    public ContentView loginView;

    public GetVerificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RelativeLayout.inflate(context, R.layout.login_get_validation_layout, this);
        // The view is both the binding target and its source. Binding must run before the three
        // bind methods below, which use the bound fields.
        ButterKnife.bind(this, this);
        bindPostButton();
        bindPhoneWatcher();
        bindConfirmListener();
    }

    public final void bindPhoneWatcher(){
        this.phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // While the box is unchecked the button stays disabled, because it starts disabled
                // and unchecking disables it, so text edits are ignored here.
                if(!confirmCheckImageView.isChecked()){
                    return;
                }
                // Only the length is tested: 10 characters keep the button off, and 11 or more
                // turn it on.
                if(phoneEditText.getText().toString().length() < 11){
                    postButton.setEnabled(false);
                }else{
                    postButton.setEnabled(true);
                }
            }
        });
    }

    public final void bindConfirmListener(){
        this.confirmCheckImageView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    // Setting the same text fires afterTextChanged, so checking the box re-applies
                    // the length rule. setSelection then moves the cursor back to the end, since
                    // setText places it at the start.
                    phoneEditText.setText(phoneEditText.getText().toString());
                    phoneEditText.setSelection(phoneEditText.getText().toString().length());
                }else{
                    postButton.setEnabled(false);
                }
            }
        });
    }

    public final void bindPostButton(){
        this.postButton.setEnabled(false);
        this.postButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phoneEditText.getText().toString();
                // In LoginDialog this call shows the wait dialog and asks the presenter for a
                // verification code.
                loginView.showMessage(phone);
                loginView.removeView(GetVerificationView.this);

                // The next step is built with the same host and number so it can carry on the
                // flow.
                OutValidationView outValidationView = new OutValidationView(getContext(), null);
                outValidationView.setLoginView(loginView);
                outValidationView.setPhone(phone);
                loginView.addView(outValidationView);
                new KeyboardUtils().hideKeyboard(GetVerificationView.this);

            }
        });
    }

    @OnClick({R.id.privacyPolicyTextView, R.id.useProtocolTextView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.privacyPolicyTextView:
                new PrivacyActivity().showPolicy(getContext());
                break;
            case R.id.useProtocolTextView:
                new ContractsActivity().showUseProtocol(getContext());
                break;
        }
    }

    public void setLoginView(ContentView loginView) {
        this.loginView = loginView;
    }
}
