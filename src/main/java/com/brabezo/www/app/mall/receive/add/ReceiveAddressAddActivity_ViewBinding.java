/*
 * Connects ReceiveAddressAddActivity's annotated fields to the views found under source and routes
 * clicks on the region text and the save button to onViewClicked. Each lookup names the field or
 * method it serves, and that name appears in the error raised when the id is missing from the
 * layout. unbind undoes all of this and may run only once.
 */
package com.brabezo.www.app.mall.receive.add;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.app.R;

public class ReceiveAddressAddActivity_ViewBinding implements Unbinder {
    private ReceiveAddressAddActivity target;

    /**
     * These are kept only so that unbind can remove their click listeners.
     */
    private View regionView;
    private View saveView;

    @UiThread
    public ReceiveAddressAddActivity_ViewBinding(final ReceiveAddressAddActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.nameEditText, "field 'nameEditText'");
        target.nameEditText = Utils.castView(view, R.id.nameEditText, "field 'nameEditText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.phoneEditText, "field 'phoneEditText'");
        target.phoneEditText = Utils.castView(view, R.id.phoneEditText, "field 'phoneEditText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.regionTextView, "field 'regionTextView' and method 'onViewClicked'");
        target.regionTextView = Utils.castView(view, R.id.regionTextView, "field 'regionTextView'", TextView.class);
        regionView = view;
        // DebouncingOnClickListener drops a second click that arrives right after an accepted one.
        // A double tap therefore cannot open two dialogs or send the save twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addressEditText, "field 'addressEditText'");
        target.addressEditText = Utils.castView(view, R.id.addressEditText, "field 'addressEditText'", EditText.class);
        // Find and cast happen in one call here, and no view is kept because these views get no
        // listener.
        target.delButton = Utils.findRequiredViewAsType(source, R.id.delButton, "field 'delButton'", Button.class);
        target.isDefaultCheckBox = Utils.findRequiredViewAsType(source, R.id.isDefaultCheckBox, "field 'isDefaultCheckBox'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.saveButton, "method 'onViewClicked'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        ReceiveAddressAddActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.nameEditText = null;
        target.phoneEditText = null;
        target.regionTextView = null;
        target.addressEditText = null;
        target.delButton = null;
        target.isDefaultCheckBox = null;

        regionView.setOnClickListener(null);
        regionView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
