/*
 * Binds the edit activity's form views and wires clicks on the region field, save button and
 * delete button to onViewClicked. The constructor fills the activity's @BindView fields from the
 * inflated view tree and keeps the three clickable views. unbind needs those views later to drop
 * their listeners after it clears the activity's view fields.
 */
package com.brabezo.www.app.mall.receive.edit;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.app.R;

public class ReceiveAddressEditActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    public ReceiveAddressEditActivity target;

    public View viewRegionTextView;
    public View viewSaveButton;
    public View viewDelButton;

    @UiThread
    public ReceiveAddressEditActivity_ViewBinding(final ReceiveAddressEditActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so a layout change surfaces here at bind time.
        target.nameEditText = Utils.findRequiredViewAsType(source, R.id.nameEditText, "field 'nameEditText'", EditText.class);
        target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.phoneEditText, "field 'phoneEditText'", EditText.class);
        // regionTextView is both a bound field and a click target, so it is looked up once as a
        // plain View for the listener and then cast for the field.
        view = Utils.findRequiredView(source, R.id.regionTextView, "field 'regionTextView' and method 'onViewClicked'");
        target.regionTextView = Utils.castView(view, R.id.regionTextView, "field 'regionTextView'", TextView.class);
        viewRegionTextView = view;
        // DebouncingOnClickListener filters repeated taps arriving in quick succession, so a rapid
        // double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.addressEditText = Utils.findRequiredViewAsType(source, R.id.addressEditText, "field 'addressEditText'", EditText.class);
        target.isDefaultCheckBox = Utils.findRequiredViewAsType(source, R.id.isDefaultCheckBox, "field 'isDefaultCheckBox'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.saveButton, "method 'onViewClicked'");
        viewSaveButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.delButton, "method 'onViewClicked'");
        viewDelButton = view;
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
        ReceiveAddressEditActivity target = this.target;
        // A second call throws rather than doing nothing, because the first call clears the target
        // reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameEditText = null;
        target.phoneEditText = null;
        target.regionTextView = null;
        target.addressEditText = null;
        target.isDefaultCheckBox = null;

        // Removing the listeners means the kept views no longer reach the activity through the
        // anonymous listeners.
        viewRegionTextView.setOnClickListener(null);
        viewRegionTextView = null;
        viewSaveButton.setOnClickListener(null);
        viewSaveButton = null;
        viewDelButton.setOnClickListener(null);
        viewDelButton = null;
    }
}
