/*
 * WebView that can report size changes to one SizeChangeListener and calls applyDensity on
 * DensityScaler again whenever its over-scroll mode is set. Its constructor runs the given context
 * through adjustContext before WebView receives it.
 */
package info.cc.view.dp320;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

import app.picker.SizeChangeListener;
import app.dialog.DensityScaler;

public class DpWebView extends WebView {

    public SizeChangeListener sizeChangedListener;


    public DpWebView(Context context, AttributeSet attrs) {
        // The context has to be adjusted inside the super call, before the instance exists, so
        // adjustContext must be static. On other API levels the context is returned unchanged.
        super(adjustContext(context), attrs);

    }

    // On API 21 to 23 the view is built on a context created from an empty configuration
    public static Context adjustContext(Context context) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.LOLLIPOP && sdk <= Build.VERSION_CODES.M)
            return context.createConfigurationContext(new Configuration());
         else
            return context;
    }

    @Override
    public void onSizeChanged(int w, int h, int ow, int oh) {
        // The listener gets the new and old sizes before WebView handles the change, and a null
        // listener is skipped.
        if (sizeChangedListener != null)
            sizeChangedListener.onSizeChanged(w, h, ow, oh);

        super.onSizeChanged(w, h, ow, oh);
    }

    public void setOnSizeChangedListener(SizeChangeListener listener) {
        this.sizeChangedListener = listener;
    }

    // Re-applies the density settings to this view's context
    @Override
    public void setOverScrollMode(int overScrollMode) {
        super.setOverScrollMode(overScrollMode);
        DensityScaler.getInstance().applyDensity(getContext());
    }





}
