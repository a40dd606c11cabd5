/*
 * Activity with no layout that receives callbacks from the WeChat SDK. It hands the launching
 * intent to IWXAPI, which calls back onReq or onResp, then finishes at once with no transition
 * animation. onNewIntent routes a re-delivered intent the same way, and onResp is left to
 * subclasses such as WxPayResultActivity.
 */
package pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付
 */
public abstract class WxPayEntryActivity extends Activity implements IWXAPIEventHandler {
	public IWXAPI api;
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
		api.handleIntent(getIntent(), this);

		this.overridePendingTransition(0, 0);
		finish();
	}

	
	@Override
	public void onDestroy() {
		super.onDestroy();
		api.detach();
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this newest intent rather than the first
		// one.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}


}
