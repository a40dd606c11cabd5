/*
 * Shows a list of strings in a PopupWindow under the anchor. The window holds a vertical
 * RecyclerView, and each row binds its text to tv_content of popup_list_menu_item. The window is
 * kept in popupWindow so the row click handler can close it. A second show() replaces the field,
 * and taps then close the newest window.
 */
package widget.popup;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brabezo.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Drop-down menu of text rows under an anchor view. A tap on a row closes the menu and then
 * reports the row's position to the listener; a tap outside just closes it.
 */
public class PopupListMenu {

    public PopupWindow popupWindow;

    public void show(List<String> items, View anchor, final BaseQuickAdapter.OnItemClickListener listener) {
        RecyclerView recyclerView = new RecyclerView(anchor.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(anchor.getContext(), RecyclerView.VERTICAL, false));
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.popup_list_menu_item, items) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_content, item);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The menu is closed before the listener runs. A null listener means a tap only
                // closes the menu.
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onItemClick(adapter, view, position);
                }
            }
        });
        recyclerView.setAdapter(adapter);

        // The last argument makes the window focusable; both sides wrap their content.
        popupWindow = new PopupWindow(recyclerView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The window gets a white background and is set to be dismissed by a touch outside it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchor);
    }
}
