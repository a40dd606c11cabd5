/*
 * Tests the withdrawal screen opened through AppRouter.openWithdrawal by a logged-in user,
 * checking the partners row with id 2 in the server's store. setUp waits until the mode picker
 * exists; the alipay helper picks the second mode and returns that form once its view exists. The
 * tests cover a recorded Alipay withdrawal followed by the partner's withdrawal page, refusals for
 * an empty amount or more than the wallet holds, and binding WeChat with an auth response before
 * submitting is offered.
 */
package com.brabezo.www.app.withdrawal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brabezo.app.R;
import com.brabezo.www.app.partner.PartnerUrlActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import app.navigation.AppRouter;
import app.wechat.login.WeChatAuthHandler;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.StubServer;
import testsupport.AppTest;
import testsupport.MyScreens;
import testsupport.OrderScreens;

/** Withdrawal (WithdrawalActivity, from the My tab's withdrawable): Alipay or bound WeChat, then the partner's withdrawal page. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalJobTest {

    private StubServer server;
    private WithdrawalActivity withdrawal;

    @Before
    public void setUp() throws Exception {
        server = MyScreens.startServer();
        AppTest.login(server, "13800000031");
        Activity host = OrderScreens.host();
        AppRouter.openWithdrawal(host);
        withdrawal = OrderScreens.openNext(host, WithdrawalActivity.class);
        // The helpers below use the picker, so setUp waits until it is set.
        AppTest.waitFor("the partner", () -> withdrawal.picker != null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonObject partner() {
        synchronized (server.store) {
            return server.store.find("partners", "partner_id", "2");
        }
    }

    /** Picks Alipay in the mode picker and returns its form. */
    private AliFragment alipay() {
        OrderScreens.click(withdrawal.findViewById(R.id.selectWithdrawalModeLayout));
        // Picker index 1 is the Alipay mode, matching items.get(1) below; item 0 is the WeChat
        // form.
        withdrawal.picker.picker.setSelected(1);
        OrderScreens.click(withdrawal.picker.findViewById(R.id.confirmButton));
        AliFragment form = (AliFragment) withdrawal.items.get(1).getFragment();
        AppTest.waitFor("the Alipay form", () -> form.getView() != null);
        assertEquals("支付宝", withdrawal.withdrawalModeTextView.getText().toString());
        return form;
    }

    @Test
    public void anAlipayWithdrawalIsRecordedAndOpensTheWithdrawalPage() {
        AliFragment form = alipay();
        form.aliAccountEditText.setText("tab@example.com");
        form.nameEditText.setText("Tab Tester");
        form.withdrawalMoneyEditText.setText("20");
        OrderScreens.click(form.postTextView);

        AppTest.waitFor("the screen to close", withdrawal::isFinishing);
        assertEquals("提交提现申请成功！", AppTest.latestToast());
        // The wallet of 120.5, less the 20 requested, leaves 100.5.
        assertEquals(100.5, partner().get("wallet_money").getAsDouble(), 0.001);
        assertEquals(99.5, partner().get("withdraw_money").getAsDouble(), 0.001);
        assertEquals("tab@example.com", partner().get("alipay_account").getAsString());
        Intent page = shadowOf(withdrawal).getNextStartedActivity();
        assertEquals(PartnerUrlActivity.class.getName(), page.getComponent().getClassName());
        // The page URL carries partner_id 2.
        assertTrue(page.getStringExtra("EXTRA_URL").endsWith("/partner/withdraw_money?partner_id=2"));
    }

    @Test
    public void moreThanTheWalletIsRefusedAndNoAmountIsNotSent() {
        AliFragment form = alipay();
        form.aliAccountEditText.setText("tab@example.com");
        form.nameEditText.setText("Tab Tester");
        // With the amount left empty, the form only shows a toast and sends nothing, so the wallet
        // check is reached only by the 500 request.
        OrderScreens.click(form.postTextView);
        assertEquals("请输入提现金额", AppTest.latestToast());

        form.withdrawalMoneyEditText.setText("500");
        OrderScreens.click(form.postTextView);

        AppTest.waitFor("the refusal", () -> "余额不足".equals(AppTest.latestToast()));
        assertFalse(withdrawal.isFinishing());
        // The refused request leaves the wallet at 120.5 and the screen open.
        assertEquals(120.5, partner().get("wallet_money").getAsDouble(), 0.001);
    }

    @Test
    public void weChatMustBeBoundBeforeAWithdrawalAndTheAuthCodeBindsIt() {
        WeiXinFragment form = (WeiXinFragment) withdrawal.items.get(0).getFragment();
        AppTest.waitFor("the WeChat form", () -> form.getView() != null);
        // With no WeChat account bound, the submit button is gone.
        assertEquals(View.GONE, form.postTextView.getVisibility());

        OrderScreens.click(form.bindLayout);
        // No WeChat app is installed on the test device, so the click only shows a toast, and the
        // test then delivers the auth response itself.
        assertEquals("当前设备上未安装微信，请自行安装后再使用该功能！", AppTest.latestToast());
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.errCode = 0;
        answer.code = "auth-code";
        // A response with errCode 0 and a code, as a successful authorisation returns, makes the
        // handler bind the account on the server.
        WeChatAuthHandler.getInstance().handleResponse(answer);

        AppTest.waitFor("the binding", () -> form.postTextView.getVisibility() == View.VISIBLE);
        // The partner row's weixin_openid becomes 1 once the binding is done.
        assertEquals(1, partner().get("weixin_openid").getAsInt());
    }
}
