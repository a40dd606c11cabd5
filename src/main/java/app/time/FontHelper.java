/*
 * Loads fonts/app.ttf from assets and installs it in place of Typeface.MONOSPACE by writing that
 * static field through reflection. Later uses of that default typeface then get the app font.
 */
package app.time;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;

/**
 * 字体替换
 */
public class FontHelper {
    public static FontHelper instance;
    public String fontFile = "app.ttf";

    public static FontHelper getInstance() {
        if (instance == null) {
            instance = new FontHelper();
        }
        return instance;
    }

    public void replaceSystemFont(Context context) {
        Typeface tf = Typeface.createFromAsset(context.getAssets(), FontHelper.getInstance().getFontPath());
        try {
            // Reflection failures are printed and ignored, leaving the system font; a missing
            // asset throws from createFromAsset before this try.
            setStaticTypeface("MONOSPACE", tf);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public final void setStaticTypeface(String name, Typeface tf) throws IllegalAccessException, NoSuchFieldException {
        Field field = Typeface.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, tf);
    }

    public String getFontPath() {
        return "fonts/" + fontFile;
    }
}
