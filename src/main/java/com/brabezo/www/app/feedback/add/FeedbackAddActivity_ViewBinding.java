/*
 * Binds the feedback screen's views to its fields and wires the post button to onViewClicked. The
 * constructor looks up each required view by id and stores the button so its listener can be
 * removed later. unbind clears the target's fields and the listener, and may run only once.
 */
package com.brabezo.www.app.feedback.add;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cc.jzlibrary.view.selector.SelectorPhotoListView;
import com.brabezo.app.R;

public class FeedbackAddActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind sees null and throws.
     */
    public FeedbackAddActivity target;

    public View postButtonView;

    @UiThread
    public FeedbackAddActivity_ViewBinding(final FeedbackAddActivity target, View source) {
        this.target = target;

        target.contentEditText = Utils.findRequiredViewAsType(source, R.id.contentEditText, "field 'contentEditText'", EditText.class);
        target.contactInformationEditText = Utils.findRequiredViewAsType(source, R.id.contactInformationEditText, "field 'contactInformationEditText'", EditText.class);
        // A required lookup fails with an exception when the layout lacks the id, instead of
        // leaving the field null.
        View view = Utils.findRequiredView(source, R.id.postButton, "field 'postButton' and method 'onViewClicked'");
        target.postButton = Utils.castView(view, R.id.postButton, "field 'postButton'", Button.class);
        postButtonView = view;
        // The debouncing listener drops repeated clicks that come in quick succession, so fast
        // taps do not submit the same feedback twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                ((FeedbackAddActivity) target).onViewClicked();
            }
        });

        target.selectorPhotoListView = Utils.findRequiredViewAsType(source, R.id.selectorPhotoListView, "field 'selectorPhotoListView'", SelectorPhotoListView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackAddActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.contentEditText = null;
        target.contactInformationEditText = null;
        target.postButton = null;
        target.selectorPhotoListView = null;

        // Removing the listener stops it from holding the old target after the bindings are
        // cleared.
        postButtonView.setOnClickListener(null);
        postButtonView = null;

    }
}
