/*
 * Builds a full dialog frame with a content area and up to two buttons, all hidden at first.
 * Subclasses and callers put their view into contentLayout through the overridden setContentView.
 * Each button setter shows its button, sets its text and wraps the click, so the dialog dismisses
 * before the given listener runs.
 */
package info.cc.view.dialog.app;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.res.values.LayoutIds;
import app.res.drawable.ViewIds;

import info.cc.view.dialog.FullDialog;

public class AppDialog extends FullDialog {

    public RelativeLayout contentLayout;

    public TextView positiveButton, negativeButton;

    public View divider;

    public AppDialog(@NonNull Context context) {
        super(context);

        // The int overload of setContentView is not overridden here, so this call loads the frame
        // itself. contentLayout must be looked up right after it, because the View overload
        // depends on it.
        setContentView(LayoutIds.app_dialog_layout);

        contentLayout = findViewById(ViewIds.content);

        positiveButton = findViewById(ViewIds.confirm);

        positiveButton.setVisibility(View.GONE);

        negativeButton = findViewById(ViewIds.cancel);

        negativeButton.setVisibility(View.GONE);

        divider = findViewById(ViewIds.line);

        divider.setVisibility(View.GONE);


    }

    public void setNegativeButton(String text, final View.OnClickListener clickListener) {

        // The divider appears only once both buttons are shown. Whichever setter runs second sees
        // the other button visible, so the order of the calls does not matter.
        if (positiveButton.getVisibility() == View.VISIBLE)
            divider.setVisibility(View.VISIBLE);

        negativeButton.setVisibility(View.VISIBLE);

        negativeButton.setText(text);

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();

                if (clickListener != null)
                    clickListener.onClick(v);

            }
        });

    }


    public void setPositiveButton(String text, final View.OnClickListener clickListener) {


        if (negativeButton.getVisibility() == View.VISIBLE)
            divider.setVisibility(View.VISIBLE);

        positiveButton.setVisibility(View.VISIBLE);

        positiveButton.setText(text);

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();

                if (clickListener != null)
                    clickListener.onClick(v);
            }
        });


    }

    @Override
    public void setContentView(@NonNull View view) {

        view.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));

        // Each call appends to contentLayout and leaves earlier views in place. The value -1 is
        // MATCH_PARENT, so the view fills the area.
        contentLayout.addView(view);
    }
}
