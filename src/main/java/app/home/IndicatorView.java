/*
 * Page indicator drawn as a title above a horizontal row of dots. setCount must run first to build
 * one dot per page; setItem then widens the dot at the given position and shrinks the rest, while
 * subclasses fill the title through getTitleTextView.
 */
package app.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ui.banner.PageIndicator;

import com.brabezo.app.R;

public class IndicatorView<T> extends LinearLayout implements PageIndicator<T> {
    public TextView titleView;

    public LinearLayout notes;
    public View[] indicators;

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.VERTICAL);

        // The title layout is inflated straight into this view, so it sits above the dot row added
        // afterwards.
        inflate(context, R.layout.home_hot_indicator_title, this);
        titleView = findViewById(R.id.titleTextView);
        titleView.setText(null);

        notes = new LinearLayout(context);
        notes.setGravity(Gravity.CENTER);
        notes.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // A 9 dp gap converted to pixels and truncated; at density 2.0 that is 18 px.
        layoutParams.topMargin = (int)(9 * getResources().getDisplayMetrics().density);
        notes.setLayoutParams(layoutParams);

        addView(notes);
    }

    @Override
    public void setCount(int count) {
        notes.removeAllViews();

        // A negative count throws NegativeArraySizeException after the old dots are already
        // removed; zero leaves an empty row.
        indicators = new View[count];

        final LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        for (int i = 0; i < count; ++i) {
            // Inflating with notes as parent but not attaching gives each dot
            // LinearLayout.LayoutParams, which setItem later casts.
            final View notice = layoutInflater.inflate(R.layout.home_hot_indicator, notes, false);

            notes.addView(notice);
            indicators[i] = notice;
        }
    }

    @Override
    public void setItem(int position, @Nullable T item) {
        // Before setCount there are no dots, so the call does nothing.
        if (indicators == null) {
            return;
        }

        final float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < indicators.length; ++i) {
            final View indicator = indicators[i];
            if (position == i) {
                indicator.setSelected(true);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)indicator.getLayoutParams();
                // The active dot is 8 by 3 dp, others 3 by 3; at density 1.5 that truncates to 12
                // by 4 px versus 4 by 4 px. A position outside the range leaves every dot small.
                layoutParams.width = (int)(8 * density);
                layoutParams.height = (int)(3 * density);
                indicator.setLayoutParams(layoutParams);
            } else {
                indicator.setSelected(false);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)indicator.getLayoutParams();
                layoutParams.width = (int)(3 * density);
                layoutParams.height = (int)(3 * density);
                indicator.setLayoutParams(layoutParams);
            }
        }
    }

    public TextView getTitleTextView() {
        return titleView;
    }
}
