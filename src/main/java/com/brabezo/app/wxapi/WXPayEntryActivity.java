/*
 * Reuses the inherited payment-result handling unchanged under this package's activity name.
 */
package com.brabezo.app.wxapi;

import pay.WxPayResultActivity;

public class WXPayEntryActivity extends WxPayResultActivity {

}
