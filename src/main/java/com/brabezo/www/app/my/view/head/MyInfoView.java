/*
 * Header that swaps its single child between a logged-out UserHeadView and a logged-in
 * MyLoginView, depending on the account passed to bindAccount. Click listeners live in fields so
 * they survive that swap. Each setter stores its listener and attaches it at once only if the
 * matching child type is current. bindAccount re-applies the stored ones after building the new
 * child. Listeners can therefore be set before or after bindAccount.
 */
package com.brabezo.www.app.my.view.head;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import app.home.header.UserHeadView;

import com.cc.jzlibrary.login.Account;
import com.brabezo.app.R;

/**
 * 我的 用户信息view(登陆，未登陆)
 */

public class MyInfoView extends RelativeLayout {

    public View.OnClickListener headImageClickListener;
    public View.OnClickListener vipClickListener;
    public View.OnClickListener moneyClickListener;
    public View.OnClickListener loginClickListener;
    public View contentView;

    public MyInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds a new child on every call, and removeAllViews first keeps at most one child at a
     * time. A null account means logged out.
     */
    public void bindAccount(@Nullable Account account) {
        removeAllViews();
        if (account == null) {
            UserHeadView userHeadView = new UserHeadView(getContext(), null);
            userHeadView.bindAccount(null);
            contentView = userHeadView;
            // Re-attaches the stored login listener to the fresh child; if none was set yet, this
            // passes null.
            setLoginOnClickListener(loginClickListener);
        } else {
            MyLoginView loginView = new MyLoginView(getContext(), null);
            loginView.bindAccount(account);
            contentView = loginView;
            // The three stored logged-in listeners go onto views found by id inside the new
            // MyLoginView.
            setHeadImageViewOnClickListener(headImageClickListener);
            setVipOnClickListener(vipClickListener);
            setMoneyOnClickListener(moneyClickListener);
        }
        // The child fills the width and takes the height of its own content.
        contentView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(contentView);
    }

    /**
     * This and the VIP and money setters do nothing visible while the logged-out child is shown,
     * but the listener is still stored for the next bindAccount.
     */
    public void setHeadImageViewOnClickListener(OnClickListener onClickListener) {
        headImageClickListener = onClickListener;
        if (contentView instanceof MyLoginView) {
            ((MyLoginView) contentView).findViewById(R.id.headImageView).setOnClickListener(onClickListener);
        }
    }

    /**
     * Here the whole logged-out view is the click target, not a child found by id.
     */
    public void setLoginOnClickListener(OnClickListener loginOnClickListener) {
        loginClickListener = loginOnClickListener;
        if (contentView instanceof UserHeadView) {
            ((UserHeadView) contentView).setOnClickListener(loginOnClickListener);
        }
    }

    public void setMoneyOnClickListener(OnClickListener moneyOnClickListener) {
        moneyClickListener = moneyOnClickListener;
        if (contentView instanceof MyLoginView) {
            ((MyLoginView) contentView).findViewById(R.id.myMoneyLayout).setOnClickListener(moneyOnClickListener);
        }
    }

    public void setVipOnClickListener(OnClickListener vipOnClickListener) {
        vipClickListener = vipOnClickListener;
        if (contentView instanceof MyLoginView) {
            ((MyLoginView) contentView).findViewById(R.id.openVipLayout).setOnClickListener(vipOnClickListener);
        }
    }
}
