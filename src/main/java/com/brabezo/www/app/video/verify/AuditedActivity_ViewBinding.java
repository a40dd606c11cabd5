/*
 * Connects AuditedActivity to its layout. It fills the recyclerView field and routes clicks on the
 * adopt and not-pass views to onViewClicked. Both view references are kept so unbind can detach
 * their listeners and clear the target's field.
 */
package com.brabezo.www.app.video.verify;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.app.R;

public class AuditedActivity_ViewBinding implements Unbinder
{
    public AuditedActivity target;

    public View adoptView;
    public View notPassView;

    /**
     * All three views are required. A missing id throws with the given description.
     */
    @UiThread
    public AuditedActivity_ViewBinding(final AuditedActivity target, View source)
    {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source,
                R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

        View view = Utils.findRequiredView(source, R.id.adoptTextView, "method 'onViewClicked'");

        adoptView = view;
        // The debouncing listener drops further clicks until the pending one has run on the main
        // thread, so a quick double tap submits only once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.notPassTextView, "method 'onViewClicked'");

        notPassView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // A second unbind finds target already null and throws.
        AuditedActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.recyclerView = null;

        adoptView.setOnClickListener(null);
        adoptView = null;

        notPassView.setOnClickListener(null);
        notPassView = null;
    }
}
