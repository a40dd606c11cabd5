/*
 * Shows a bottom dialog with a date picker and turns the chosen day into a string. Confirm reads
 * the picker, builds a Calendar from it, formats it with the format given to setDateFormat and
 * hands the text to the listener, while cancel only dismisses. setDateFormat must be called before
 * confirm is pressed, because the format is used without a null check; a missing listener is
 * simply skipped.
 */
package info.cc.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.res.values.LayoutIds;
import app.res.drawable.ViewIds;

import app.time.ResultCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateSelectorDialog extends BottomInDialog {


    public ResultCallback<String> dateListener;
    public SimpleDateFormat dateFormat;

    public DateSelectorDialog(@NonNull Context context) {
        super(context);

        setContentView(LayoutInflater.from(context).inflate(LayoutIds.layout_date_selector, null));

        findViewById(ViewIds.confirm_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DatePicker datePicker = findViewById(ViewIds.date_picker);
                Calendar calendar = Calendar.getInstance();
                // DatePicker months start at 0 like Calendar's, so they pass through unchanged.
                // Hour, minute and second keep the current time, which shows in the result only if
                // the format pattern prints them.
                calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());

                String dateString = getDateFormat().format(calendar.getTime());


                if (getDateListener() != null) {

                    // Confirm does not dismiss the dialog, so it stays open after the date is
                    // sent.
                    getDateListener().get(dateString);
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


    private SimpleDateFormat getDateFormat() {
        return dateFormat;
    }

    private ResultCallback getDateListener() {
        return dateListener;
    }

    public void setDateListener(ResultCallback<String> dateListener) {
        this.dateListener = dateListener;
    }


    public void setDialogTitle(String title) {

        ((TextView) findViewById(ViewIds.titleTextView)).setText(title);

    }


    //日期格式化器
    public void setDateFormat(SimpleDateFormat format) {

        dateFormat = format;
    }

}
