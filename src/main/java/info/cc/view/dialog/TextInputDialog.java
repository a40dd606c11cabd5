/*
 * Collects a piece of text in a bottom dialog. Confirm reads the edit text and passes it to the
 * listener only when it is not empty, and cancel dismisses. setInputText pre-fills the field.
 */
package info.cc.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.res.values.LayoutIds;
import app.res.drawable.ViewIds;

import app.time.ResultCallback;

public class TextInputDialog extends BottomInDialog {
    public ResultCallback<String> listener;
    public EditText inputEditText;

    public TextInputDialog(@NonNull Context context) {
        super(context);

        setContentView(LayoutInflater.from(context).inflate(LayoutIds.layout_text_input, null));
        inputEditText = findViewById(ViewIds.input_editText);
        findViewById(ViewIds.confirm_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String inputText = getInputEditText().getText().toString();
                // Only the length is checked, so text made only of spaces is still sent,
                // untrimmed. Confirm does not dismiss the dialog.
                if (inputText.length() > 0 && getListener() != null) {
                    getListener().get(inputText);
                }
            }
        });

        findViewById(ViewIds.cancel_button).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    private EditText getInputEditText() {
        return inputEditText;
    }

    private ResultCallback getListener() {
        return listener;
    }

    public void setListener(ResultCallback<String> listener) {
        this.listener = listener;
    }

    public void setInputText(String text) {
        inputEditText.setText(text);
        // Moving the selection to the text's length puts the cursor after the last character, so
        // typing continues at the end.
        inputEditText.setSelection(inputEditText.getText().length());


    }


    public void setDialogTitle(String title) {
        ((TextView) findViewById(ViewIds.titleTextView)).setText(title);

    }


}
