/*
 * Wires the goods details views into GoodsDetailsActivity and routes their clicks. The constructor
 * finds each view by id in source and assigns eighteen of them to target fields. Twelve views get
 * a debouncing click listener that calls target.onViewClicked with the tapped view, and those
 * twelve are also kept in this object's fields. unbind undoes both steps once: it nulls the
 * eighteen target fields, removes the twelve listeners and drops its own references, and a second
 * call throws.
 */
package com.brabezo.www.app.mall.goods.details;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.app.R;
import com.brabezo.www.app.mall.goods.details.view.GoodsPhotoView;
import com.brabezo.www.app.mall.goods.details.view.MallScrollView;

import info.cc.view.CircularImageView;

/**
 * Binds the goods details sView and sends the twelve clickable sView to onViewClicked. unbind
 * removes both.
 */
public class GoodsDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and then used as the sign that the bindings are already cleared.
     */
    public GoodsDetailsActivity target;

    /**
     * The clickable sView are kept so unbind can remove their click listeners.
     */
    public View enterShopButtonView;
    public View favorLayoutView;
    public View shareLayoutView;
    public View cartLayoutView;
    public View specificationsLayoutView;
    public View followButtonView;
    public View serviceLayoutView;
    public View commentLayoutView;
    public View addCartButtonView;
    public View buyButtonView;
    public View openShopHomeLayoutView;
    public View toTopImageViewView;

    @UiThread
    public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: found, optionally cast into a target field, kept in a
        // field here, then given its listener.
        View view;
        // ButterKnife throws IllegalStateException when the id is missing or the view has the
        // wrong type; the quoted text names the field in that message.
        target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
        target.originalPriceTextView = Utils.findRequiredViewAsType(source, R.id.originalPriceTextView, "field 'originalPriceTextView'", TextView.class);
        target.discountTextView = Utils.findRequiredViewAsType(source, R.id.discountTextView, "field 'discountTextView'", TextView.class);
        target.goodsTitleTextView = Utils.findRequiredViewAsType(source, R.id.goodsTitleTextView, "field 'goodsTitleTextView'", TextView.class);
        target.praiseTextView = Utils.findRequiredViewAsType(source, R.id.praiseTextView, "field 'praiseTextView'", TextView.class);
        target.buyTextView = Utils.findRequiredViewAsType(source, R.id.buyTextView, "field 'buyTextView'", TextView.class);
        target.specificationsNextImageView = Utils.findRequiredViewAsType(source, R.id.specificationsNextImageView, "field 'specificationsNextImageView'", ImageView.class);
        target.shopHeadImageView = Utils.findRequiredViewAsType(source, R.id.shopHeadImageView, "field 'shopHeadImageView'", CircularImageView.class);
        target.shopNameTextView = Utils.findRequiredViewAsType(source, R.id.shopNameTextView, "field 'shopNameTextView'", TextView.class);
        // followButton is both a target field and a click source, so it is found once as a plain
        // View and cast afterwards.
        view = Utils.findRequiredView(source, R.id.followButton, "field 'followButton' and method 'onViewClicked'");
        target.followButton = Utils.castView(view, R.id.followButton, "field 'followButton'", Button.class);
        followButtonView = view;
        // ButterKnife's debouncing listener ignores a tap that arrives before the previous tap's
        // re-enable is posted back to the main thread, and that guard is shared by all such
        // listeners.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All twelve listeners call the same method, so onViewClicked must tell the views
                // apart by their ids.
                target.onViewClicked(p0);
            }
        });
        target.commentNextImageView = Utils.findRequiredViewAsType(source, R.id.commentNextImageView, "field 'commentNextImageView'", ImageView.class);
        target.commentSizeTextView = Utils.findRequiredViewAsType(source, R.id.commentSizeTextView, "field 'commentSizeTextView'", TextView.class);
        target.favorImageView = Utils.findRequiredViewAsType(source, R.id.favorImageView, "field 'favorImageView'", ImageView.class);
        target.shareImageView = Utils.findRequiredViewAsType(source, R.id.shareImageView, "field 'shareImageView'", ImageView.class);
        target.cartNumberTextView = Utils.findRequiredViewAsType(source, R.id.cartNumberTextView, "field 'cartNumberTextView'", TextView.class);
        target.goodsPhotoView = Utils.findRequiredViewAsType(source, R.id.goodsPhotoView, "field 'goodsPhotoView'", GoodsPhotoView.class);
        // toTopImageView is the other view that is both a field and a click source.
        view = Utils.findRequiredView(source, R.id.toTopImageView, "field 'toTopImageView' and method 'onViewClicked'");
        target.toTopImageView = Utils.castView(view, R.id.toTopImageView, "field 'toTopImageView'", ImageView.class);
        toTopImageViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MallScrollView.class);
        // The views from here on have no target field; only their listener matters, and the
        // reference kept here lets unbind remove it.
        view = Utils.findRequiredView(source, R.id.enterShopButton, "method 'onViewClicked'");
        enterShopButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // favorLayout, shareLayout and cartLayout follow the same listener-only pattern as
        // enterShopButton.
        view = Utils.findRequiredView(source, R.id.favorLayout, "method 'onViewClicked'");
        favorLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shareLayout, "method 'onViewClicked'");
        shareLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cartLayout, "method 'onViewClicked'");
        cartLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.specificationsLayout, "method 'onViewClicked'");
        specificationsLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.serviceLayout, "method 'onViewClicked'");
        serviceLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.commentLayout, "method 'onViewClicked'");
        commentLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The add-to-cart and buy buttons also go to onViewClicked, which decides what each one
        // does.
        view = Utils.findRequiredView(source, R.id.addCartButton, "method 'onViewClicked'");
        addCartButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.buyButton, "method 'onViewClicked'");
        buyButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.openShopHomeLayout, "method 'onViewClicked'");
        openShopHomeLayoutView = view;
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
        // Read into a local first, so the null check and clearing act on one value.
        GoodsDetailsActivity target = this.target;
        // A second unbind fails here instead of touching the nulled fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field work, so the bindings count as gone as soon as unbind has
        // started.
        this.target = null;

        // After this, any activity code that still uses these fields sees null instead of the old
        // views.
        target.priceTextView = null;
        target.originalPriceTextView = null;
        target.discountTextView = null;
        target.goodsTitleTextView = null;
        target.praiseTextView = null;
        target.buyTextView = null;
        target.specificationsNextImageView = null;
        target.shopHeadImageView = null;
        target.shopNameTextView = null;
        target.followButton = null;
        target.commentNextImageView = null;
        target.commentSizeTextView = null;
        target.favorImageView = null;
        target.shareImageView = null;
        target.cartNumberTextView = null;
        target.goodsPhotoView = null;
        target.toTopImageView = null;
        target.scrollView = null;

        // Removing each listener breaks the link from the view back to the activity that the
        // listener holds.
        enterShopButtonView.setOnClickListener(null);
        enterShopButtonView = null;
        favorLayoutView.setOnClickListener(null);
        favorLayoutView = null;
        shareLayoutView.setOnClickListener(null);
        shareLayoutView = null;
        cartLayoutView.setOnClickListener(null);
        cartLayoutView = null;
        specificationsLayoutView.setOnClickListener(null);
        specificationsLayoutView = null;
        followButtonView.setOnClickListener(null);
        followButtonView = null;
        serviceLayoutView.setOnClickListener(null);
        serviceLayoutView = null;
        commentLayoutView.setOnClickListener(null);
        commentLayoutView = null;
        addCartButtonView.setOnClickListener(null);
        addCartButtonView = null;
        buyButtonView.setOnClickListener(null);
        buyButtonView = null;
        openShopHomeLayoutView.setOnClickListener(null);
        openShopHomeLayoutView = null;
        // toTopImageView was bound last in the constructor, but the removal order does not matter.
        toTopImageViewView.setOnClickListener(null);
        toTopImageViewView = null;
    }
}
