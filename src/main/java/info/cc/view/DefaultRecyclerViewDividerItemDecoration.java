/*
 * Dividers are placed in two linked steps: getItemOffsets reserves the divider's thickness after
 * each item that hasDivider approves, and onDraw paints the drawable into that reserved space.
 * Both steps ask hasDivider, so space and drawing stay matched. The drawable is loaded from its
 * resource id on first use and cached until setDividerResId replaces it; orientation decides the
 * side and the axis of the thickness.
 */
package info.cc.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a drawable between the items of a linear list: under each item for a vertical list, right
 * of each item for a horizontal one. The last item gets one only if setDrawLastDivider(true).
 */
public class DefaultRecyclerViewDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Lets callers exclude particular rows beyond the last-item rule.
     */
    public interface DividerFilter {
        /**
         * @return false to leave the item at this adapter position without a divider
         */
        boolean shouldDrawDivider(int position);
    }

    /**
     * Decides both where the space goes (below or right) and whether the thickness comes from
     * height or width.
     */
    public int orientation = RecyclerView.VERTICAL;
    public int dividerResId;
    public Drawable divider;
    /**
     * The divider starts leftPadding pixels in from the list's start edge, only while enabled.
     */
    public boolean leftPaddingEnabled = false;
    /**
     * In a horizontal list the same inset is applied from the top edge instead.
     */
    public int leftPadding = 0;
    public boolean drawLastDivider = false;
    public DividerFilter dividerFilter;

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setDividerResId(@DrawableRes int dividerResId) {
        this.dividerResId = dividerResId;
        // Drops the cached drawable so the next getDivider loads the new resource.
        this.divider = null;
    }

    public void setLeftPaddingEnabled(boolean leftPaddingEnabled) {
        this.leftPaddingEnabled = leftPaddingEnabled;
    }

    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
    }

    public void setDrawLastDivider(boolean drawLastDivider) {
        this.drawLastDivider = drawLastDivider;
    }

    public void setDividerFilter(DividerFilter dividerFilter) {
        this.dividerFilter = dividerFilter;
    }

    public final Drawable getDivider(RecyclerView parent) {
        // With no drawable and a resource id of 0 this returns null, and both callers then reserve
        // and draw nothing.
        if (divider == null && dividerResId != 0) {
            divider = ContextCompat.getDrawable(parent.getContext(), dividerResId);
        }
        return divider;
    }

    /**
     * Thickness in pixels: the drawable's intrinsic size across the line, at least 1.
     */
    public final int getThickness(Drawable drawable) {
        int size = orientation == RecyclerView.VERTICAL ? drawable.getIntrinsicHeight() : drawable.getIntrinsicWidth();
        // Drawables without an intrinsic size report -1, e.g. a ColorDrawable, so they still get a
        // 1 px line.
        return Math.max(1, size);
    }

    public final boolean hasDivider(RecyclerView parent, int position) {
        // Views being removed report NO_POSITION and get no divider.
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Without an adapter the last-item rule cannot apply, and only the filter decides.
        if (!drawLastDivider && adapter != null && position == adapter.getItemCount() - 1) {
            return false;
        }
        return dividerFilter == null || dividerFilter.shouldDrawDivider(position);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Drawable drawable = getDivider(parent);
        if (drawable == null || !hasDivider(parent, parent.getChildAdapterPosition(view))) {
            // Zeroed explicitly so an item without a divider gets no leftover space.
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, getThickness(drawable));
        } else {
            outRect.set(0, 0, getThickness(drawable), 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Drawable drawable = getDivider(parent);
        if (drawable == null) {
            return;
        }
        // Shifts only the start of each line, by leftPadding while the padding is enabled.
        int inset = leftPaddingEnabled ? leftPadding : 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent, parent.getChildAdapterPosition(child))) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == RecyclerView.VERTICAL) {
                // The line starts right under the child's bottom margin and moves with its
                // translation, so dividers follow animated items; e.g. bottom 300, margin 8 and
                // translationY 0 give top 308.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                drawable.setBounds(parent.getPaddingLeft() + inset, top, parent.getWidth() - parent.getPaddingRight(), top + getThickness(drawable));
            } else {
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                // Same rule across the axis: the line starts right of the child's right margin and
                // spans the parent's height inside its padding.
                drawable.setBounds(left, parent.getPaddingTop() + inset, left + getThickness(drawable), parent.getHeight() - parent.getPaddingBottom());
            }
            drawable.draw(c);
        }
    }
}
