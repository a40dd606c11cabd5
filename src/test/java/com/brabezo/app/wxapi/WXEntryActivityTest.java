/*
 * Feeds WeChat SDK response objects straight into WXEntryActivity.onResp and records, as strings
 * in results, what reaches the app's listeners. Auth responses are expected to pass through
 * WeChatAuthHandler's listener to the WeChatLogin callback, and share responses to ShareManager's
 * callback. setUp clears both singletons' listeners before it builds the activity, so nothing left
 * from an earlier test receives the calls.
 */
package com.brabezo.app.wxapi;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.ArrayList;
import java.util.List;

import app.wechat.login.WeChatAuthHandler;
import app.wechat.login.WeChatLogin;
import lib.social.share.core.api.ShareCallback;
import lib.social.share.core.api.ShareManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WeChat's answers to WXEntryActivity: an auth code goes to WeChatLogin, a share result to the share callback. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /**
     * Outcomes in arrival order; comparing its toString checks both the content and the number of
     * entries.
     */
    private final List<String> results = new ArrayList<>();
    private WXEntryActivity entry;

    @Before
    public void setUp() {
        ShareManager.getInstance().setCallback(null);
        WeChatAuthHandler.getInstance().setListener(null);
        entry = Robolectric.buildActivity(WXEntryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)).setup().get();
    }

    /**
     * Installs a fresh ShareCallback that records each outcome as shared, cancelled, or error
     * followed by the message.
     */
    private void waitForShare() {
        ShareManager.getInstance().setCallback(new ShareCallback() {
            @Override
            public void onSuccess() {
                results.add("shared");
            }

            @Override
            public void onCancel() {
                results.add("cancelled");
            }

            @Override
            public void onError(String message) {
                results.add("error " + message);
            }
        });
    }

    @Test
    public void anAuthCodeReachesTheWeChatLoginCallback() {
        WeChatLogin login = new WeChatLogin(RuntimeEnvironment.getApplication());
        login.setCallback(code -> results.add("code " + code));
        WeChatAuthHandler.getInstance().setListener(login);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "auth-123";

        entry.onResp(resp);

        assertEquals("[code auth-123]", results.toString());
    }

    @Test
    public void shareResultsReachTheShareCallbackOnceEachEvenWhileALoginWaits() {
        WeChatLogin login = new WeChatLogin(RuntimeEnvironment.getApplication());
        login.setCallback(code -> results.add("code " + code));
        WeChatAuthHandler.getInstance().setListener(login);
        // Each pass arms a new share callback and delivers the same response twice. The expected
        // list holds one entry per code, so the second delivery must not reach a callback, and the
        // login that is waiting must never receive a share response.
        for (int code : new int[]{BaseResp.ErrCode.ERR_OK, BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_SENT_FAILED}) {
            waitForShare();
            SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
            resp.errCode = code;
            entry.onResp(resp);
            entry.onResp(resp);
        }
        assertEquals("[shared, cancelled, error -4]", results.toString());
    }
}
