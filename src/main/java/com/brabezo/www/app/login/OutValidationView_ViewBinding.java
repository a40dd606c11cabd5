/*
 * Connects OutValidationView's three fields to views in the inflated layout by id and routes
 * clicks on the resend button to onViewClicked. The constructor does the lookups, and unbind
 * reverses them and can run only once.
 */
package com.brabezo.www.app.login;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.app.R;

public class OutValidationView_ViewBinding implements Unbinder {
    public OutValidationView target;
    public View view;

    @UiThread
    public OutValidationView_ViewBinding(OutValidationView target, View source) {
        this.target = target;

        target.verifyCodeView = Utils.findRequiredViewAsType(source, R.id.verifyCodeView, "field 'verifyCodeView'", VerifyCodeView.class);
        target.timeTextView = Utils.findRequiredViewAsType(source, R.id.timeTextView, "field 'timeTextView'", TextView.class);
        View view;
        // The resend button's view is kept in a field so unbind can later remove its click
        // listener.
        view = Utils.findRequiredView(source, R.id.reGetValidation, "field 'reGetValidation' and method 'onViewClicked'");
        target.reGetValidation = Utils.castView(view, R.id.reGetValidation, "field 'reGetValidation'", Button.class);
        this.view = view;
        // ButterKnife's debouncing listener passes each accepted click to the target's
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OutValidationView target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.verifyCodeView = null;
        target.timeTextView = null;
        target.reGetValidation = null;

        view.setOnClickListener(null);
        view = null;
    }
}
