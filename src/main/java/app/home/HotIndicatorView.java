/*
 * Indicator that, after the superclass resizes the dots, shows the current Hot item's title; a
 * null item clears the title text, and a missing title view is skipped.
 */
package app.home;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.brabezo.www.app.my.view.hot.Hot;

public class HotIndicatorView extends IndicatorView<Hot> {
    public HotIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setItem(int position, @Nullable Hot item) {
        super.setItem(position, item);

        if (getTitleTextView() != null) {
            getTitleTextView().setText(item != null ? item.getTitle() : null);
        }
    }
}
