package com.brabezo.app.wxapi;

import lib.social.share.core.api.ShareCallback;
import lib.social.share.core.api.ShareManager;

import app.wechat.login.WeChatAuthHandler;

import pay.WxPayEntryActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Login handling runs first for auth responses, then any pending share callback.
 */
public class WXEntryActivity extends WxPayEntryActivity {
    @Override
    public void onResp(BaseResp resp) {
        //微信登录处理 (only auth responses carry a code; a share response is not a SendAuth.Resp)
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            WeChatAuthHandler.getInstance().handleResponse(resp);
        }

        ShareCallback shareCallback =ShareManager.getInstance().getCallback();
        // The callback is cleared before dispatch, so each share result reaches it at most once.
        ShareManager.getInstance().setCallback(null);
        if (shareCallback == null) {
            return;
        }
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                shareCallback.onSuccess();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                shareCallback.onCancel();
                break;
            default:
                // Every result other than OK or cancel reports the same code, -4.
                shareCallback.onError(String.valueOf(-4));
                break;
        }
    }
}
