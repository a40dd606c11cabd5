/*
 * Binds CartListFragment's price text and checkout button on top of the bindings its parent class
 * makes, and routes button clicks to the fragment's onViewClicked through a listener that drops
 * rapid repeat clicks. unbind clears both fields and the listener, then lets the parent clear its
 * own bindings.
 */
package com.brabezo.www.app.mall.cart;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.app.R;
import com.brabezo.www.other.fragment.load.BaseLoadListViewFragment_ViewBinding;

public class CartListFragment_ViewBinding extends BaseLoadListViewFragment_ViewBinding {
    /**
     * This class's own reference to the target, which unbind uses to detect a second call.
     */
    public CartListFragment target2;

    public View postButtonView;

    @UiThread
    public CartListFragment_ViewBinding(final CartListFragment target, View source) {
        super(target, source);
        this.target2 = target;

        target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.postButton, "field 'postButton' and method 'onViewClicked'");
        target.postButton = Utils.castView(view, R.id.postButton, "field 'postButton'", Button.class);

        postButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

    }

    @Override
    public void unbind() {
        CartListFragment target = this.target2;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target2 = null;
        target.priceTextView = null;
        target.postButton = null;
        // Removing the listener releases the fragment that the click listener's closure holds.
        postButtonView.setOnClickListener(null);
        postButtonView = null;
        super.unbind();
    }
}
