package com.brabezo.www.app.my.view.hot;

import c.k.a.v.c_2;

import com.cc.jzlibrary.BaseRequest;

/**
 * 热门列表请求
 */

public class HotListRequest extends BaseRequest {

	/**
	 * Request code; left null unless setCode is called.
	 */
	@c_2(value = "code")
	public String code;

	public void setCode(String code) {
		this.code = code;
	}
}
