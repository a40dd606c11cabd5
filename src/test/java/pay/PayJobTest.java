/*
 * Tests the payment handlers under Robolectric: factory handlers given an unknown type or null
 * data, an Alipay handler cancelled before it answers, and the WeChat pay entry activity passing
 * result codes on. Every outcome goes through one shared callback that appends a word to results,
 * so each test asserts on the joined list. setUp builds a plain activity and clears the WeChat
 * channel held by the PayManager singleton, so no channel set earlier is reused.
 */
package pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.brabezo.app.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.List;

import app.pay.channel.AlipayChannel;
import app.pay.channel.PayManager;
import app.pay.channel.WechatChannel;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import testsupport.AppTest;

/** PayHandlerFactory's channels against the stand-ins (nothing can be paid), and WeChat's pay answer. */
@RunWith(RobolectricTestRunner.class)
public class PayJobTest {

    private Activity activity;
    /**
     * Entries keep call order; toString joins them as "[a, b]", which the assertions compare
     * against.
     */
    private final List<String> results = new ArrayList<>();
    private final PayCallback callback = new PayCallback() {
        @Override
        public void onSuccess() {
            results.add("paid");
        }

        @Override
        public void onCancel() {
            results.add("cancelled");
        }

        @Override
        public void onError(String error) {
            results.add("error " + error);
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        PayManager.getInstance().setWechatChannel(null);
    }

    @Test
    public void anUnknownTypeOrNoDataIsAnError() {
        PayHandlerFactory.create(3).pay(activity, "x", callback);
        PayHandlerFactory.create(2).pay(activity, null, callback);
        // Both errors arrive synchronously and in call order: type 3 is rejected first, then type
        // 2 with null data.
        assertEquals("[error not payType, error payInfo == null]", results.toString());
    }

    @Test
    public void aCancelledHandlerReportsNothing() {
        boolean[] answered = new boolean[1];
        // onFinish is overridden only to flag that the handler is done, so the test can wait
        // without relying on the callback it expects to stay silent.
        AlipayChannel handler = new AlipayChannel() {
            @Override
            public void onFinish() {
                answered[0] = true;
            }
        };
        handler.pay(activity, "app_id=1&biz_content=order-8", callback);
        handler.cancel();
        AppTest.waitFor("the Alipay answer", () -> answered[0]);
        assertTrue(results.isEmpty());
    }

    /** The pay answer WeChat gives WXPayEntryActivity goes to the channel that is waiting for it, once. */
    @Test
    public void theWeChatPayEntryForwardsOkCancelAndFailureToTheWaitingChannel() {
        int[] codes = {BaseResp.ErrCode.ERR_OK, BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_COMM};
        for (int code : codes) {
            WechatChannel channel = new WechatChannel();
            channel.callback = callback;
            PayManager.getInstance().setWechatChannel(channel);
            WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class)).setup().get();
            // Setup already finishes the entry activity, but onResp is still called directly on it
            // below.
            assertTrue(entry.isFinishing());
            PayResp resp = new PayResp();
            resp.errCode = code;
            entry.onResp(resp);
            // The repeated answer must add nothing: the expected list has exactly one entry per
            // code.
            entry.onResp(resp);
        }
        // ERR_COMM has the value -1, which shows up in the failure text.
        assertEquals("[paid, cancelled, error 支付失败(-1)]", results.toString());
    }
}
