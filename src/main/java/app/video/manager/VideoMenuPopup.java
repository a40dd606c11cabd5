/*
 * Shows a list of MenuItem rows in a focusable PopupWindow dropped below a view, and dims the
 * window behind it. A BaseQuickAdapter binds each row's title and colour into one TextView inside
 * a RecyclerView, which is the popup's whole content. Item clicks close the popup before reaching
 * the caller's listener.
 */
package app.video.manager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;

import info.cc.view.DefaultRecyclerViewDividerItemDecoration;

import java.util.List;

public class VideoMenuPopup {

    public void showMenu(final List<MenuItem> list, final View anchor, final BaseQuickAdapter.OnItemClickListener listener)  {
        // The popup needs an Activity window, so with any other context nothing is shown.
        if (!(anchor.getContext() instanceof Activity)) {
            return;
        }

        BaseQuickAdapter<MenuItem, BaseViewHolder> adapter = new BaseQuickAdapter<MenuItem, BaseViewHolder>(R.layout.video_manager_list_item_menu_item, list) {
            @Override
            public void convert(BaseViewHolder holder, MenuItem item) {
                TextView tv = holder.getView(R.id.tv_content);
                tv.setText(item.getTitle());
                tv.setTextColor(item.getColor());
            }
        };

        // 分割线
        DefaultRecyclerViewDividerItemDecoration decor = new DefaultRecyclerViewDividerItemDecoration();
        decor.setOrientation(1);
        decor.setDividerResId(R.drawable.line_list);
        // No divider is drawn after the last row.
        decor.setDrawLastDivider(false);

        // The rows sit on a white card with 12dp corners and a 3dp shadow, 90% of the screen
        // wide, over a half-transparent dark backdrop; a tap outside closes it.
        final float density = anchor.getResources().getDisplayMetrics().density;
        GradientDrawable card = new GradientDrawable();
        card.setColor(Color.WHITE);
        // At density 3 the corners are 36 px.
        card.setCornerRadius(12 * density);
        int backgroundColor = Color.parseColor("#80000000");

        float scale = 0.9f;
        // With a 1080 px wide screen this gives (int)(1080 × 0.9) = 972 px; the cast drops any
        // fraction.
        int width = (int) (anchor.getResources().getDisplayMetrics().widthPixels * scale);

        // At density 2.75 the elevation is (int) 8.25 = 8 px.
        int shadow = (int) (3 * density);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(anchor.getContext(), LinearLayoutManager.VERTICAL, false);
        RecyclerView recyclerView = new RecyclerView(anchor.getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(decor);
        recyclerView.setBackground(card);
        // Passing true makes the popup focusable; its height wraps the rows.
        final PopupWindow popup = new PopupWindow(recyclerView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent window background, so only the rounded white card shows.
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setElevation(shadow);

        // The popup is dismissed before forwarding the click. A null listener throws on the first
        // click.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                popup.dismiss();
                listener.onItemClick(adapter, view, position);
            }
        });

        popup.setOutsideTouchable(true);
        // Zero offsets place the popup's top-left corner at the anchor's bottom-left.
        popup.showAsDropDown(anchor, 0, 0);
        // The backdrop dims the window behind the popup by the backdrop colour's alpha.
        View container = popup.getContentView().getRootView();
        // Dimming is applied only when the root view carries window layout params; otherwise the
        // popup shows without it.
        if (container.getLayoutParams() instanceof WindowManager.LayoutParams) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) container.getLayoutParams();
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            // The alpha byte 0x80 is 128, so dimAmount is 128/255, about 0.5.
            params.dimAmount = Color.alpha(backgroundColor) / 255f;
            ((WindowManager) anchor.getContext().getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(container, params);
        }
    }
}
