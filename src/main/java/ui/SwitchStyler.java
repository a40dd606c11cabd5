/*
 * Reads four color resource ids from a SwitchView's XML attributes and applies them as the
 * switch's off and on background and button colors. loadAttributes fills the ids from the
 * Styleable.SwitchView set and then calls applyColors. applyColors resolves each id to a color and
 * redraws the view. An attribute left unset keeps defaultId, and the view's own color for it stays
 * untouched.
 */
package ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import app.api.Styleable;

import com.cc.jzlibrary.view.SwitchView;

/**
 * SwitchView样式集
 */
public class SwitchStyler {
    public SwitchView switchView;
    /**
     * Color resource ids, not color values; each one equals defaultId when its attribute was not
     * given.
     */
    public int offBackColorId, onBackColorId, offButtonColorId, onButtonColorId;

    public SwitchStyler(SwitchView switchView) {
        this.switchView = switchView;
    }

    /**
     * 默认值
     */
    public int defaultId = 0;

    /**
     * 加载控件属性
     */
    public void loadAttributes(AttributeSet atr, int defStyleAttr) {
        TypedArray arr = switchView.getContext().
                obtainStyledAttributes(atr, Styleable.SwitchView);
        try {
            offBackColorId = arr.getResourceId(Styleable.SwitchView_offBackColor, defaultId);
            onBackColorId = arr.getResourceId(Styleable.SwitchView_onBackColor, defaultId);
            offButtonColorId = arr.getResourceId(Styleable.SwitchView_offButtonColor, defaultId);
            onButtonColorId = arr.getResourceId(Styleable.SwitchView_onButtonColor, defaultId);
        } finally {
            // Recycling in finally returns the TypedArray even if a lookup throws; the ids are
            // copied out first, so applyColors no longer needs the array.
            arr.recycle();
        }
        applyColors();
    }

    /**
     * 解析id
     */
    public final int resolveId(int resId) {
        // Returns the id unchanged; applyColors passes every id through it before comparing it
        // with defaultId.
        return resId;
    }

    /**
     * 获取颜色值
     */
    @SuppressWarnings("deprecation")
    public final int getColor2(Context act, int resId) {
        // Resources.getColor(int) is deprecated since API 23 in favour of the theme-aware
        // overload, hence the suppressed warning.
        return act.getResources().getColor(resId);
    }

    /**
     * 应用属性
     */
    public void applyColors() {
        offBackColorId = resolveId(offBackColorId);
        if (offBackColorId != defaultId) {
            int color = getColor2(switchView.getContext(), offBackColorId);
            switchView.setOffBackColor(color);
        }
        onBackColorId = resolveId(onBackColorId);
        if (onBackColorId != defaultId) {
            int color = getColor2(switchView.getContext(), onBackColorId);
            switchView.setOnBackColor(color);
        }
        offButtonColorId = resolveId(offButtonColorId);
        if (offButtonColorId != defaultId) {
            int color = getColor2(switchView.getContext(), offButtonColorId);
            switchView.setOffButtonColor(color);
        }
        onButtonColorId = resolveId(onButtonColorId);
        if (onButtonColorId != defaultId) {
            int color = getColor2(switchView.getContext(), onButtonColorId);
            switchView.setOnButtonColor(color);
        }

        // Redraws the switch so that any colors set above become visible.
        switchView.invalidate();
    }
}
