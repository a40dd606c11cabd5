/*
 * Extends BaseRequest with one code value, which Gson writes under the JSON key code.
 */
package com.brabezo.www.app.my.view.hot;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseRequest;

/**
 * 热门列表请求
 */

public class HotListRequest extends BaseRequest {

	@SerializedName(value = "code")
	public String code;

	public void setCode(String code) {
		this.code = code;
	}
}
