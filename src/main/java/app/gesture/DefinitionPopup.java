/*
 * Lists the available definitions in a focusable, wrap-content popup. Each row is inflated from a
 * list-item layout into a list container. setDefinitions rebuilds the rows from a list of
 * TrackItem, and a tap on a row passes that row's TrackInfo to onItemSelected and closes the
 * popup.
 */
package app.gesture;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

import app.media.player.DimenIds;
import app.res.drawable.LayoutIds;
import app.res.drawable.ViewIds;
import app.player.aliyun.TrackSelector;

public class DefinitionPopup extends PopupWindow {
    public int itemWidth;
    public LayoutInflater inflater;
    public ViewGroup listLayout;

    public DefinitionPopup(Context context) {
        super(context);
        new TrackSelector();
        // The dimension resource is converted to pixels and truncated to int. The popup does not
        // use it itself and only exposes it through getItemWidth.
        itemWidth = (int) context.getResources().getDimension(DimenIds.definition_dialog_width);
        inflater = LayoutInflater.from(context);
        View view = inflater.inflate(LayoutIds.layout_definition_list, null);
        setContentView(view);
        listLayout = view.findViewById(ViewIds.listLayout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setFocusable(true);
        setTouchable(true);
        // A ColorDrawable with color 0 is fully transparent, so the popup gets a background
        // without any visible fill.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public int getItemWidth() {
        return itemWidth;
    }

    /** Adds one row per definition, last entry first. */
    public void setDefinitions(List<TrackItem> definitions) {
        // Clearing first means repeated calls replace the rows rather than appending to them. An
        // empty list leaves the popup with no rows.
        listLayout.removeAllViews();
        // The loop counts down, so a list of 480p, 720p and 1080p is shown with 1080p at the top.
        for (int i = definitions.size() - 1; i > -1; i--) {
            final TrackItem item = definitions.get(i);
            View itemView = inflater.inflate(LayoutIds.layout_definition_list_item, listLayout, false);
            TextView textView = itemView.findViewById(ViewIds.textView);
            textView.setText(item.getName());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemSelected(item.getTrackInfo());
                    dismiss();
                }
            });
            listLayout.addView(itemView);
        }
    }

    /**
     * This is an empty hook; selection only has an effect when a subclass or anonymous instance
     * overrides it.
     */
    public void onItemSelected(Object trackInfo) {
    }
}
