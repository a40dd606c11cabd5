/*
 * An edit text that keeps the cursor after the last character and swallows a touch-down arriving
 * within 500 ms of the previous one.
 */
package com.brabezo.www.app.login;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class MyEditText extends AppCompatEditText {
    public long lastTouchTime = 0;

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        // After the base handling, the selection is reset to the text length, so any tap or
        // selection puts the cursor at the end.
        super.onSelectionChanged(selStart, selEnd);
        //光标始终在最后
        setSelection(getText().length());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                long nowTime = System.currentTimeMillis();
                long diff = nowTime - lastTouchTime;
                lastTouchTime = nowTime;
                // Example: downs at 1000 ms and 1300 ms give diff 300, so the second is consumed
                // and never reaches the base handler; lastTouchTime is updated first, so a steady
                // run of fast taps keeps being swallowed.
                if (diff < 500) {
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }
}
