package info.cc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * A check box drawn only by its button image (android:button); each click toggles it and tells the
 * OnCheckedChangeListener.
 */
public class CheckImageView extends CompoundButton {

    public CheckImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }
}
