/*
 * Adds a single text message to the AppDialog frame. The inflated message layout goes into the
 * content area, setMessage writes to its text view, and the buttons are left to AppDialog's
 * setters.
 */
package info.cc.view.dialog.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.res.values.LayoutIds;
import app.res.drawable.ViewIds;

public class MessageDialog extends AppDialog {

    public TextView messageView;

    public MessageDialog(@NonNull Context context) {
        super(context);

        setContentView(LayoutInflater.from(context).inflate(LayoutIds.app_dialog_message_layout,null));

        messageView = findViewById(ViewIds.textView);
    }


    public void setMessage(String message){
        messageView.setText(message);
    }
}
