/*
 * Binds AboutActivity's four views from the inflated layout and routes logo clicks to
 * onViewClicked through a debouncing listener, which drops rapid repeat clicks. unbind reverses
 * this by clearing the fields and the listener. A second unbind call throws because the target is
 * already null.
 */
package com.brabezo.www.app.about;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.app.R;
import com.brabezo.www.other.view.AppWebView;

public class AboutActivity_ViewBinding implements Unbinder {
    public AboutActivity target;

    public View logoClickView;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        this.target = target;

        target.versionTextView = Utils.findRequiredViewAsType(source, R.id.version_textView, "field 'versionTextView'", TextView.class);

        // One lookup serves both the field and the click listener; the description names both uses
        // so that a missing view reports each of them.
        View view = Utils.findRequiredView(source, R.id.logoImageView, "field 'logoImageView' and method 'onViewClicked'");
        target.logoImageView = Utils.castView(view, R.id.logoImageView, "field 'logoImageView'", ImageView.class);
        // Kept so unbind can detach the listener.
        logoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.appNameImageView = Utils.findRequiredViewAsType(source, R.id.appNameImageView, "field 'appNameImageView'", ImageView.class);
        target.aboutWebView = Utils.findRequiredViewAsType(source, R.id.aboutWebView, "field 'aboutWebView'", AppWebView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AboutActivity aboutActivity = this.target;
        if(aboutActivity == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        aboutActivity.versionTextView = null;
        aboutActivity.logoImageView = null;
        aboutActivity.appNameImageView = null;
        aboutActivity.aboutWebView = null;

        logoClickView.setOnClickListener(null);
        logoClickView = null;
    }
}
