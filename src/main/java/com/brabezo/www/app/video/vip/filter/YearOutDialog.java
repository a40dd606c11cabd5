/*
 * Bottom dialog with a text field for typing a year. Showing it opens the keyboard on the field.
 * Pressing Enter hides the keyboard, parses the text and passes the result to the listener, with
 * null for anything that is not a positive number.
 */
package com.brabezo.www.app.video.vip.filter;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brabezo.app.R;

import app.time.KeyboardUtils;
import app.time.ResultCallback;

import info.cc.view.dialog.BottomInDialog;

public class YearOutDialog extends BottomInDialog {

    public YearOutDialog(@NonNull Context context) {
        super(context);

        setContentView(getLayoutInflater().inflate(R.layout.vip_video_filter_year_out, null));
        this.inputField = findViewById(R.id.edit);
        inputField.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Keys other than Enter are not consumed, so the field still handles normal
                // typing.
                if(keyCode != KeyEvent.KEYCODE_ENTER){
                    return false;
                }
                // The Enter key-down is consumed without any action, so the listener fires only
                // once, on key-up.
                if(event.getAction() != KeyEvent.ACTION_UP){
                    return true;
                }
                // The dialog is not dismissed in this handler.
                new KeyboardUtils().hideKeyboard(inputField);

                // Examples: 2019 gives 2019. Empty text, letters, or a number too large for an int
                // fail to parse and keep 0. 0 and -5 are not positive. All of these report null.
                int value = 0;
                try {
                    value = Integer.parseInt(inputField.getText().toString());
                }catch (Throwable e){
                }

                if(listener != null){
                    listener.get(value <= 0 ? null : (Integer)value);
                }
                return true;
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // The keyboard is requested only after the dialog has been shown.
        new KeyboardUtils().showKeyboard(inputField);
    }

    public EditText inputField;

    public ResultCallback<Integer> listener;

    public void setListener(ResultCallback<Integer> listener) {
        this.listener = listener;
    }

    public void setInputText(@Nullable String value){
        inputField.setText(value);
        // Puts the cursor after the text. A null value places it at 0.
        inputField.setSelection(value != null ? value.length() : 0);
    }
}
