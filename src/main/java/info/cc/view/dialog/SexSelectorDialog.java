/*
 * Lets the user pick male, female or unknown in a bottom dialog and reports the choice as a code
 * string from GenderFormatter. Confirm maps the checked radio button to maleCode, femaleCode or
 * unknownCode and passes it to the listener. checkSex works the other way, turning a code into a
 * checked button. Cancel only dismisses, and confirm leaves the dialog open.
 */
package info.cc.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.res.values.LayoutIds;
import app.res.drawable.ViewIds;

import app.time.ResultCallback;
import app.picker.dialog.GenderFormatter;

public class SexSelectorDialog extends BottomInDialog {

    public ResultCallback<String> listener;

    public SexSelectorDialog(@NonNull Context context) {
        super(context);

        setContentView(LayoutInflater.from(context).inflate(LayoutIds.layout_sex_selector, null));

        findViewById(ViewIds.confirm_button).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                RadioGroup radioGroup = findViewById(ViewIds.sex_radioGroup);

                int checkedId = radioGroup.getCheckedRadioButtonId();

                GenderFormatter genderFormatter = new GenderFormatter();

                String gender;

                // When no button is checked, getCheckedRadioButtonId returns -1, which matches
                // neither id, so the unknown code is sent.
                if (checkedId == ViewIds.male_radioButton) {

                    gender = genderFormatter.maleCode;
                } else if (checkedId == ViewIds.girl_radioButton) {

                    gender = genderFormatter.femaleCode;
                } else {

                    gender = genderFormatter.unknownCode;
                }

                if (getListener() != null) {

                    getListener().get(gender);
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

    private ResultCallback getListener() {
        return listener;
    }

    public void setListener(ResultCallback<String> listener) {
        this.listener = listener;
    }


    public void checkSex(String sexCode) {

        GenderFormatter formatter = new GenderFormatter();

        // TextUtils.equals accepts null, so a null code, or any string other than the male or
        // female code, checks the unknown button. Checking a button inside the RadioGroup unchecks
        // the others.
        int checkId = TextUtils.equals(formatter.maleCode, sexCode) ? ViewIds.male_radioButton : TextUtils.equals(formatter.femaleCode, sexCode) ? ViewIds.girl_radioButton : ViewIds.unknown_radioButton;

        ((RadioButton) findViewById(checkId)).setChecked(true);

    }


    public void setDialogTitle(String title) {

        ((TextView) findViewById(ViewIds.titleTextView)).setText(title);

    }


}
