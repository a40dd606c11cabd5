package app.video.manager;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;

import info.cc.view.DefaultRecyclerViewDividerItemDecoration;

import java.util.List;

public class VideoMenuPopup {

    public void showMenu(final List<MenuItem> list, final View anchor, final BaseQuickAdapter.OnItemClickListener listener)  {
        // The builder takes an Activity, so with any other context nothing is shown.
        if (!(anchor.getContext() instanceof Activity)) {
            return;
        }

        // Each row shows the item's title in the item's colour. MenuItem.clickListener is not read
        // here; clicks go through listener.
        BaseQuickAdapter<MenuItem, BaseViewHolder> adapter = new BaseQuickAdapter<MenuItem, BaseViewHolder>(R.layout.video_manager_list_item_menu_item, list) {
            @Override
            public void convert(BaseViewHolder holder, MenuItem item) {
                TextView tv = (TextView) holder.getView(R.id.tv_content);
                tv.setText(item.getTitle());
                tv.setTextColor(item.getColor());
            }
        };

        // 分割线
        DefaultRecyclerViewDividerItemDecoration decor = new DefaultRecyclerViewDividerItemDecoration();
        decor.setOrientation(1);
        decor.setDividerResId(R.drawable.line_list);
        decor.setDrawLastDivider(false);

        c.m.a.a.b_2 builder = new c.m.a.a.b_2((Activity) anchor.getContext());
        // 60dp in pixels, e.g. 120px at density 2.0.
        int height = (int) (60 * anchor.getResources().getDisplayMetrics().density);
        builder.e(height);
        builder.c(Color.WHITE);
        builder.a(12);
        // ARGB 0x80 alpha over black, a half-transparent dark backdrop.
        int backgroundColor = Color.parseColor("#80000000");
        builder.b(backgroundColor);
        builder.a(true);

        float scale = 0.9f;
        builder.a(scale);

        // 3dp in pixels, e.g. 6px at density 2.0.
        int shadow = (int) (3 * anchor.getResources().getDisplayMetrics().density);
        builder.d(shadow);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(anchor.getContext(), LinearLayoutManager.VERTICAL, false);
        builder.a(layoutManager);
        builder.a(adapter);
        builder.a(decor);
        final c.m.a.a.c_2 popup = builder.a();

        // popup.c() is called before forwarding the click. A null listener throws on the first
        // click.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                popup.c();
                listener.onItemClick(adapter, view, position);
            }
        });

        popup.a(true);
        popup.a(anchor, 0, 0);
    }
}
