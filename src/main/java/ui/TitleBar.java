/*
 * Binds a page's title bar. It finds titleLayout under a root view, loads the back icon into
 * titleBack, makes that icon finish the hosting activity, and shows the title in titleTitle. Every
 * setTitle overload stores the root view and title and ends in bindViews. The Activity forms use
 * the content view as root, and setTitleWithIcon replaces the back icon first.
 */
package ui;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;

import app.api.DrawableRes;
import app.api.IdRes2;
import app.time.ImageLoader;

/**
 * 导航条实体类
 */
public class TitleBar {
    public View rootView;
    public String title;//当前页标题
    /**
     * Kept between calls, so setTitle(Activity, int) reuses whatever icon an earlier
     * setTitleWithIcon stored.
     */
    public int backIcon = DrawableRes.ic_back;//返回箭头
    public final void bindViews() {
        View layout = rootView.findViewById(IdRes2.titleLayout);
        // A page without titleLayout is skipped silently; titleBack and titleTitle are expected to
        // exist inside it.
        if (layout == null) return;
        //1.绑定返回图标
        ImageView imgView = layout.findViewById(IdRes2.titleBack);
        ImageLoader.loadImageSimple(backIcon, imgView);
        // The root view's context must be an Activity, because the click handler casts it in order
        // to finish the page.
        imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) rootView.getContext()).finish();
            }
        });

        //2.绑定标题
        TextView textView = layout.findViewById(IdRes2.titleTitle);
        textView.setText(title);
    }

    /**
     * 当前页引用
     *
     * @param rootView activity.findViewById(android.R.id.content)
     * @param idTitle  标题资源id
     */
    public void setTitle(View rootView, @StringRes int idTitle) {
        this.rootView = rootView;
        this.title = rootView.getResources().getString(idTitle);

        bindViews();
    }

    public void setTitle(View rootView, String title) {
        this.rootView = rootView;
        this.title = title;

        bindViews();
    }

    public void setTitle(Activity act, @StringRes int idTitle) {
        setTitleWithIcon(act, act.getString(idTitle), backIcon);
    }

    public void setTitle(Activity act, String title) {
        View rootView = act.findViewById(android.R.id.content);

        setTitle(rootView, title);
    }

    public void setTitleWithIcon(Activity act, String title, int iconId) {
        this.backIcon = iconId;

        View rootView = act.findViewById(android.R.id.content);
        setTitle(rootView, title);
    }

}
