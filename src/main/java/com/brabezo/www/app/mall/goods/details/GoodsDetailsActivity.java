/*
 * Shows one product's detail page and carries out the actions on it. onCreate binds the views,
 * pushes empty values through the GoodsListener methods so the screen starts blank, reads the
 * goods id from the intent and asks the presenter for the details, the cart count and the
 * comments. The listener methods fill the views and keep the current goods. Clicks open the shop,
 * cart, comments and chat through the router, and favoring, following, adding to cart and buying
 * are passed to the account login. Adding to cart and buying need a choice made in FormatDialog,
 * which calls back into the same click handler to finish the action.
 */
package com.brabezo.www.app.mall.goods.details;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.common.account.AccountManager;
import ui.TitleBar;
import app.mall.ui.ImageLoadUtils;
import app.mall.ui.callback.Placeholder;
import app.mall.ui.goods.GoodsListener;
import app.mall.ui.goods.photo.ScrollViewListener;
import app.video.CountFormatter;
import app.navigation.AppRouter;
import org.greenrobot.eventbus.EventBus;
import app.time.ImageLoader;
import app.time.StatusBarUtils;

import com.brabezo.app.R;
import com.brabezo.app.wxapi.share.SharedActivity;
import com.brabezo.www.app.mall.Goods;
import com.brabezo.www.app.mall.Partner;
import com.brabezo.www.app.mall.cart.GoodsBuyInfo;
import com.brabezo.www.app.mall.goods.details.view.GoodsPhotoView;
import com.brabezo.www.app.mall.goods.details.view.MallScrollView;
import com.brabezo.www.app.mall.order.post.PostOrder;

import info.cc.view.CircularImageView;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailsActivity extends SharedActivity implements GoodsListener{
    @BindView(R.id.priceTextView)
    public TextView priceTextView;
    @BindView(R.id.originalPriceTextView)
    public TextView originalPriceTextView;
    @BindView(R.id.discountTextView)
    public TextView discountTextView;
    @BindView(R.id.goodsTitleTextView)
    public TextView goodsTitleTextView;
    @BindView(R.id.praiseTextView)
    public TextView praiseTextView;
    @BindView(R.id.buyTextView)
    public TextView buyTextView;
    @BindView(R.id.specificationsNextImageView)
    public ImageView specificationsNextImageView;
    @BindView(R.id.shopHeadImageView)
    public CircularImageView shopHeadImageView;
    @BindView(R.id.shopNameTextView)
    public TextView shopNameTextView;
    @BindView(R.id.followButton)
    public Button followButton;
    @BindView(R.id.commentNextImageView)
    public ImageView commentNextImageView;
    @BindView(R.id.commentSizeTextView)
    public TextView commentSizeTextView;
    @BindView(R.id.favorImageView)
    public ImageView favorImageView;
    @BindView(R.id.shareImageView)
    public ImageView shareImageView;
    @BindView(R.id.cartNumberTextView)
    public TextView cartNumberTextView;
    @BindView(R.id.goodsPhotoView)
    public GoodsPhotoView goodsPhotoView;
    @BindView(R.id.toTopImageView)
    public ImageView toTopImageView;
    @BindView(R.id.scrollView)
    public MallScrollView scrollView;

    /**
     * Created in onCreate and added as a lifecycle observer, so it receives this activity's
     * lifecycle events.
     */
    public GoodsDetailsPresenter presenter;
    /**
     * Null until onGoodsSelected receives a product; click handlers check it or fall back to an id
     * of 0.
     */
    @Nullable
    public Goods goods;
    /**
     * Read from the intent extra, with -1 when the extra is absent; that value is still passed to
     * the presenter and to the comments screen.
     */
    public int goodsId;
    /**
     * Kept so a newer share dialog can replace it and onDestroy can dismiss it.
     */
    public GoodsShareDialog shareDialog;
    /**
     * Holds the last format picker; the add-to-cart and buy callbacks read its selection and drop
     * the reference once they use it.
     */
    public FormatDialog formatDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_details_layout);
        // Must come after setContentView, because binding looks up the views in the inflated
        // layout.
        ButterKnife.bind(this);

        new StatusBarUtils().setStatusBarColor(this,R.id.titleLayoutParent);

        new TitleBar().setTitleWithIcon(this, getString(R.string.goods_details_title), R.drawable.mall_back);

        ImageLoader.loadImageSimple(R.drawable.goosd_share, shareImageView);

        presenter = new GoodsDetailsPresenter(this);
        getLifecycle().addObserver(presenter);

        // Passes a null product and zero counts through the listener methods, so every view starts
        // empty before data arrives: no photos or prices, a hidden cart badge and a comment count
        // of 0.
        onGoodsSelected(null, null);
        onQuantityChanged(0);
        onPositionChanged(0);
        goodsId = getIntent().getIntExtra("goodsId", -1);
        presenter.loadGoodsDetails(goodsId);
        presenter.loadCartCount();
        presenter.loadComments(goodsId);
        // Shows the back-to-top button once the scroll offset reaches one screen height and hides
        // it below that; on a 1920-pixel-tall screen a scrollY of 2000 shows it and 1500 hides it.
        // The visibility checks avoid setting a state that is already set.
        scrollView.setOnScrollChangedListener(new ScrollViewListener() {
            @Override
            public void onScrollViewAttached(ScrollView scrollView) {
                int heightPixels = getResources().getDisplayMetrics().heightPixels;
                if (scrollView.getScrollY() >= heightPixels) {
                    if(toTopImageView.getVisibility() == View.GONE ){
                        toTopImageView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if(toTopImageView.getVisibility() == View.VISIBLE ){
                        toTopImageView.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Starts hidden; the scroll listener reveals it.
        toTopImageView.setVisibility(View.GONE);
        ImageLoadUtils.loadImage(R.drawable.mall_to_top, toTopImageView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialogs' windows from outliving the activity.
        if(formatDialog != null){
            formatDialog.dismiss();
        }
        if(shareDialog != null){
            shareDialog.dismiss();
        }
    }

    // Nothing is saved; onCreate loads the goods again.
    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // The photo pager plays only while the activity is in the foreground; onResume starts it
        // again.
        goodsPhotoView.getViewPager().stopAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        goodsPhotoView.getViewPager().startAutoPlay();
    }

    @Override
    public void onGoodsSelected(@Nullable Goods goods, @Nullable String tag) {

        // Returns once the activity is destroyed, so a late result neither touches views nor
        // commits a fragment transaction.
        if(isDestroyed()){
            return;
        }
        this.goods = goods;

        // With a null goods, each view gets null or an empty list, which is how onCreate clears
        // the screen.
        goodsPhotoView.setDataList(goods != null ? goods.getPics() : null);
        priceTextView.setText(goods != null ? "¥" + goods.getSellPrice() : null);
        originalPriceTextView.setText(goods != null ? "¥" + goods.getMarketPrice() : null);
        // The original price is shown only when it is positive; the strike-through flag is set
        // again on every call.
        originalPriceTextView.setVisibility(goods != null &&goods.getMarketPrice() > 0 ? View.VISIBLE : View.GONE);
        originalPriceTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
        // The discount is the ratio of sell price to market price times ten, so a ratio of 0.85
        // shows as 8.5. It stays 0, and the label is hidden, when goods is null or either price is
        // not positive.
        float discount = goods != null && goods.getSellPrice() > 0 && goods.getMarketPrice() > 0 ? goods.getSellPrice()/goods.getMarketPrice() : 0;
        discount *= 10f;
        discountTextView.setVisibility(discount > 0 ? View.VISIBLE:View.GONE);
        discountTextView.setText(String.format("%.1f", discount)+"折");
        goodsTitleTextView.setText(goods != null ? goods.getTitle() : null);
        praiseTextView.setText(goods != null ? getString(R.string.goods_praise_format, goods.getRate()) : null);
        buyTextView.setText(goods != null ? getString(R.string.goods_buy_number_format, CountFormatter.formatIntCount(goods.getBuyTotal())) : null);
        ImageLoadUtils.loadImage(R.drawable.mall_next, specificationsNextImageView);
        ImageLoadUtils.loadImage(R.drawable.mall_next, commentNextImageView);
        ImageLoadUtils.loadImage(goods != null && goods.getPartnerArr() != null ? goods.getPartnerArr().getLogo() : "", shopHeadImageView, true);
        shopNameTextView.setText(goods != null&&goods.getPartnerArr() != null ? goods.getPartnerArr().getName() : null);

        // Each product received replaces the tab fragment with a new one that carries the
        // description content and the tag; commitAllowingStateLoss avoids the exception plain
        // commit throws after state has been saved.
        if(goods != null){
            GoodsDetailsTabFragment fragment = new GoodsDetailsTabFragment();
            fragment.setDescribeArgs(goods.getContent());
            fragment.setAfterSaleArgs(tag);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragmentLayout, fragment)
                    .commitAllowingStateLoss();
        }

        // Favorite is marked only when metaArr4 equals 1. The follow button is selected when goods
        // is null or metaArr2 is not 1, and the label is then derived from that selection.
        favorImageView.setSelected(goods != null && goods.getMetaArr4() == 1);
        followButton.setSelected(goods == null || goods.getMetaArr2() != 1);
        updateFollowButtonText();
    }

    @Override
    public void onQuantityChanged(int count) {
        // Zero or negative counts hide the badge; larger counts are capped for display, so 150
        // shows as 99.
        if (count <= 0) {
            cartNumberTextView.setVisibility(View.GONE);
            cartNumberTextView.setText("0");
        } else {
            cartNumberTextView.setText(String.valueOf(Math.min(99, count)));
            cartNumberTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onEnabledChanged(boolean enabled) {
        // Only true posts a Placeholder event on the default EventBus; false does nothing.
        if(enabled){
            EventBus.getDefault().post(new Placeholder());
        }
    }

    @Override
    public void onPositionChanged(int position) {
        // onCreate starts this label at 0 before any comments load.
        commentSizeTextView.setText("共"+position+"条");
    }

    public final void updateFollowButtonText() {
        // The label depends only on the selected state, so callers must set the selection first.
        followButton.setText(followButton.isSelected()?"关注":"已关注");
    }

    @OnClick({R.id.enterShopButton, R.id.favorLayout, R.id.shareLayout, R.id.cartLayout, R.id.specificationsLayout, R.id.followButton,
            R.id.serviceLayout, R.id.commentLayout, R.id.addCartButton, R.id.buyButton, R.id.openShopHomeLayout, R.id.toTopImageView})
    public void onViewClicked(View view) {
        // Handles real clicks and also built ones: the login callbacks and the FormatDialog
        // overrides create a throwaway View with a chosen id and call this method to reuse a
        // branch.
        switch (view.getId()) {
            case R.id.enterShopButton:{
                if(goods == null){
                    break;
                }
                AppRouter.openShop(this, goods.getPartnerArr() != null ? goods.getPartnerArr().getPartnerId() : 0);
                break;
            }
            case R.id.addCartButton:
                // The runnable goes to the account manager's login. When the dialog holds a
                // positive quantity and format id it adds them to the cart and drops the dialog
                // reference; otherwise it opens the format picker by re-entering the
                // specifications branch.
                AccountManager.getInstance().login(GoodsDetailsActivity.this, new Runnable() {
                    @Override
                    public void run() {
                        if(formatDialog != null && formatDialog.getBuyNumber() > 0 && formatDialog.getSelectedFormatId() > 0 ){
                            presenter.addToCart(formatDialog.getSelectedFormatId(), formatDialog.getBuyNumber());
                            formatDialog = null;
                        }else{
                            View view = new View(GoodsDetailsActivity.this);
                            view.setId(R.id.specificationsLayout);
                            onViewClicked(view);
                        }
                    }
                });

                break;
            case R.id.buyButton:
                // Same check as add-to-cart, but it builds a one-item order: a partner carrying
                // only the shop name, and a single buy entry with the goods, quantity and chosen
                // format, then opens the order screen.
                AccountManager.getInstance().login(GoodsDetailsActivity.this, new Runnable() {
                    @Override
                    public void run() {
                        if(formatDialog != null && formatDialog.getBuyNumber() > 0 && formatDialog.getSelectedFormatId() > 0 ){
                            PostOrder info = new PostOrder();
                            Partner partner = new Partner();
                            partner.setName(goods != null && goods.getPartnerArr() != null ? goods.getPartnerArr().getName() : null);
                            info.setPartnerArr(partner);
                            List<GoodsBuyInfo> infoList = new ArrayList<>();
                            GoodsBuyInfo buyInfo = new GoodsBuyInfo();
                            buyInfo.setGoodsArr(goods);
                            buyInfo.setNum(formatDialog.getBuyNumber());
                            buyInfo.setFormatArr(formatDialog.getSelectedFormat());
                            infoList.add(buyInfo);
                            info.setGoodsBuyInfoList(infoList);
                            AppRouter.openPostOrder(GoodsDetailsActivity.this, info);
                            formatDialog = null;
                        }else{
                            View view = new View(GoodsDetailsActivity.this);
                            view.setId(R.id.specificationsLayout);
                            onViewClicked(view);
                        }
                    }
                });
                break;
            case R.id.cartLayout:
                AppRouter.openCart(this);
                break;
            case R.id.commentLayout:
                AppRouter.openGoodsComments(this, goodsId);
                break;
            case R.id.favorLayout:
                AccountManager.getInstance().login(GoodsDetailsActivity.this, new Runnable() {
                    @Override
                    public void run() {
                        // The icon flips before the presenter call, so it shows the new state
                        // without waiting for a result; a missing product sends id 0.
                        favorImageView.setSelected(!favorImageView.isSelected());
                        presenter.favorGoods(goods != null ? goods.getGoodsId() : 0);
                    }
                });
                break;
            case R.id.followButton:
                AccountManager.getInstance().login(GoodsDetailsActivity.this, new Runnable() {
                    @Override
                    public void run() {
                        // Selection flips first so the label update reads the new state; the
                        // partner id is 0 when goods or its partner is missing.
                        followButton.setSelected(!followButton.isSelected());
                        updateFollowButtonText();
                        presenter.praiseGoods(goods != null && goods.getPartnerArr() != null ? goods.getPartnerArr().getPartnerId() : 0);
                    }
                });
                break;
            case R.id.shareLayout:
                if (goods != null) {
                    // Any earlier share dialog is dismissed first, so only one is open at a time.
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                        shareDialog = null;
                    }
                    shareDialog = new GoodsShareDialog(GoodsDetailsActivity.this, this, goods);
                    shareDialog.show();
                }
                break;
            case R.id.serviceLayout:
                if (goods != null) {
                    AppRouter.openPartnerChat(this, goods.getPartnerId());
                }
                break;
            case R.id.specificationsLayout:
                // The picker needs a product, so nothing opens before the details arrive.
                if(goods == null){
                    break;
                }
                // The dialog sends its add-to-cart and buy actions back here as built clicks;
                // formatDialog is already assigned by then, so the login callback can read the
                // dialog's selection.
                formatDialog = new FormatDialog(this, goods) {
                    @Override
                    public void onAddToCart(int number, int quantity) {
                        super.onAddToCart(number, quantity);
                        View view = new View(getContext());
                        view.setId(R.id.addCartButton);
                        GoodsDetailsActivity.this.onViewClicked(view);
                    }

                    @Override
                    public void onBuy(int formatId, int quantity) {
                        super.onBuy(formatId, quantity);
                        View view = new View(getContext());
                        view.setId(R.id.buyButton);
                        GoodsDetailsActivity.this.onViewClicked(view);
                    }
                };
                formatDialog.show();
                break;
            case R.id.openShopHomeLayout:
                if (goods != null) {
                    AppRouter.openShopHome(this, goods.getPartnerId());
                }
                break;
            case R.id.toTopImageView:
                // Scrolls back to the top and keeps the horizontal offset.
                scrollView.smoothScrollTo(scrollView.getScrollX(),0);
                break;
        }
    }
}
