package app.api;

import com.brabezo.app.R;

/**
 * Attribute sets of the app's own views (declare-styleable in res/values/ui.xml).
 */
public final class Styleable {
    public static final int[] SwitchView = R.styleable.SwitchView;
    public static final int SwitchView_offBackColor = R.styleable.SwitchView_offBackColor;
    public static final int SwitchView_onBackColor = R.styleable.SwitchView_onBackColor;
    public static final int SwitchView_offButtonColor = R.styleable.SwitchView_offButtonColor;
    public static final int SwitchView_onButtonColor = R.styleable.SwitchView_onButtonColor;
}
