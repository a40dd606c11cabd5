/*
 * An AppCompatTextView marked as a SelectableView, built through the usual inflation constructor
 * and adding no members of its own.
 */
package info.cc.view.select;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.selection.SelectableView;

public class SelectTextView extends AppCompatTextView implements SelectableView {
    public SelectTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }
}
