/*
 * Logged-in header that inflates my_head_login into itself, binds its child views through
 * ButterKnife and fills them from an Account in bindAccount. It shows the avatar, name, VIP state
 * and wallet total. When the account has a partner, it also shows a block of partner earnings.
 * bindAccount stores the partner so the click handler can open that partner's URLs later. The
 * binding class sends clicks on the listed layouts to onViewClicked.
 */
package com.brabezo.www.app.my.view.head;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.video.CountFormatter;
import app.navigation.AppRouter;

import com.cc.jzlibrary.login.Account;
import com.cc.jzlibrary.login.Partner;
import com.brabezo.app.R;
import com.brabezo.www.app.archives.MyArchivesActivity;
import com.brabezo.www.app.partner.PartnerUrlActivity;

import app.time.ImageLoader;

import info.cc.view.CircularImageView;

/**
 * 我的 登陆头部
 *
 */

public class MyLoginView extends RelativeLayout {

    @BindView ( R.id.headImageView )
    public CircularImageView headImageView;
    @BindView ( R.id.nameTextView )
    public TextView          nameTextView;
    @BindView ( R.id.vipFlagImageView )
    public ImageView         vipFlagImageView;
    @BindView ( R.id.moneyFlagImageView )
    public ImageView         moneyFlagImageView;
    @BindView ( R.id.vipTitleTextView )
    public TextView          vipTitleTextView;
    @BindView ( R.id.vipDescribeTextView )
    public TextView          vipDescribeTextView;
    @BindView ( R.id.moneyNumberTextView )
    public TextView          moneyNumberTextView;
    @BindView ( R.id.vipUserFlagImageView )
    public ImageView         vipUserFlagImageView;
    @BindView ( R.id.partnerImageView )
    public ImageView         partnerImageView;
    @BindView ( R.id.totalRevenueTextView )
    public TextView          totalRevenueTextView;
    @BindView ( R.id.videoRevenueTextView )
    public TextView          videoRevenueTextView;
    @BindView ( R.id.commodityIncomeTextView )
    public TextView          commodityIncomeTextView;
    @BindView ( R.id.withdrawalsTextView )
    public TextView          withdrawalsTextView;
    @BindView ( R.id.withdrawableTextView )
    public TextView          withdrawableTextView;
    @BindView ( R.id.partnerLayout )
    public LinearLayout      partnerLayout;
    @BindView ( R.id.walletImageView )
    public ImageView         walletImageView;

    /**
     * Partner from the last bindAccount call. It is null before the first call and when the
     * account has none, and onViewClicked reads its URLs.
     */
    public Partner partner;

    public MyLoginView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.my_head_login, this);
        // Must run after inflate, because binding looks up the inflated children by id. The image
        // loads below need the bound image views.
        ButterKnife.bind(this, this);

        ImageLoader.loadImageSimple(R.drawable.ic_vip_flag, vipFlagImageView);
        ImageLoader.loadImageSimple(R.drawable.ic_money_flag, moneyFlagImageView);
        ImageLoader.loadImageSimple(R.drawable.my_partner, partnerImageView);
        ImageLoader.loadImageSimple(R.drawable.my_wallet, walletImageView);
    }

    /**
     * Can be called again for another account: each VIP and partner view is set in both branches,
     * so nothing from the previous account stays visible.
     */
    public void bindAccount(@NonNull Account account) {
        //头像
        ImageLoader.loadImageCached(account.getAvatar(), headImageView, true);
        //用户名
        String nickName = account.getNickname();
        nameTextView.setText(nickName);
        //vip
        boolean isVip = account.getGrade() == 2;
        if (isVip) {
            //开通了vip
            vipTitleTextView.setText(R.string.open_member);
            // The VIP end time string from the account is placed into the vip_expire_format
            // resource.
            vipDescribeTextView.setText(getResources().getString(R.string.vip_expire_format, account.getVipEndTimeStr()));
            ImageLoader.loadImageSimple(R.drawable.vip_user_flag, vipUserFlagImageView);
            vipUserFlagImageView.setVisibility(VISIBLE);
        } else {
            //未开通vip
            vipTitleTextView.setText(R.string.opening_vip);
            vipDescribeTextView.setText(R.string.look_video_vip);
            vipUserFlagImageView.setVisibility(GONE);
        }
        //我的钱包
        moneyNumberTextView.setText(getResources().getString(R.string.my_money_format, account.getWalletTotal()));
        //合作伙伴
        partner = account.getPartner();
        if (partner != null) {
            partnerLayout.setVisibility(VISIBLE);
            Resources resources = getResources();
            // Each partner amount goes through CountFormatter.formatFloatCount first and then into
            // the app_price_fotmat string.
            totalRevenueTextView.setText(resources.getString(R.string.app_price_fotmat, CountFormatter.formatFloatCount(partner.getAllProfitMoney())));
            videoRevenueTextView.setText(resources.getString(R.string.app_price_fotmat, CountFormatter.formatFloatCount(partner.getVideoMoney())));
            commodityIncomeTextView.setText(resources.getString(R.string.app_price_fotmat, CountFormatter.formatFloatCount(partner.getOrderMoney())));
            withdrawalsTextView.setText(resources.getString(R.string.app_price_fotmat, CountFormatter.formatFloatCount(partner.getWithdrawMoney())));
            withdrawableTextView.setText(resources.getString(R.string.app_price_fotmat, CountFormatter.formatFloatCount(partner.getWalletMoney())));
        } else {
            partnerLayout.setVisibility(GONE);
        }
    }

    /**
     * Clicks on these six ids arrive through the binding class, and the switch dispatches on the
     * clicked view's id.
     */
    @OnClick ( {
            R.id.partnerLayout,
            R.id.videoRevenueLayout,
            R.id.commodityIncomeLayout,
            R.id.withdrawalsLayout,
            R.id.withdrawableLayout,
            R.id.openArchivesLinearLayout
    } )
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.partnerLayout: // 合作伙伴
                // The four URL cases read the partner saved by bindAccount and pair a title string
                // with that partner's matching URL.
                PartnerUrlActivity.start(getContext(), getResources().getString(R.string.my_partner), partner.getAllProfitMoneyUrl());
                break;
            case R.id.videoRevenueLayout: // 视频收益
                PartnerUrlActivity.start(getContext(), getResources().getString(R.string.my_video_revenue), partner.getVideoMoneyUrl());
                break;
            case R.id.commodityIncomeLayout: // 商品收益
                PartnerUrlActivity.start(getContext(), getResources().getString(R.string.my_commodity_income), partner.getOrderMoneyUrl());
                break;
            case R.id.withdrawalsLayout: // 累计提现
                PartnerUrlActivity.start(getContext(), getResources().getString(R.string.my_withdrawals), partner.getWithdrawMoneyUrl());
                break;
            case R.id.withdrawableLayout: // 可提现
                // Withdrawable opens the withdrawal screen through the router instead of a URL
                // page.
                AppRouter.openWithdrawal(getContext());
                break;
            case R.id.openArchivesLinearLayout:
                Context context = getContext();
                // Starts the archives activity from the view's own context.
                context.startActivity(new Intent(context, MyArchivesActivity.class));
                break;
        }
    }
}
