/*
 * Shows one button labelled with a fixed text as the whole screen; it has no click listener, so
 * pressing it does nothing.
 */
package com.zalvatra.recordlibrary;

import android.os.Bundle;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public class TestActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Button button = new Button(this);
        setContentView(button);
        button.setText("点击");
    }

}
