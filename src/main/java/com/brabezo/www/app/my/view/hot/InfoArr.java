package com.brabezo.www.app.my.view.hot;

import c.k.a.v.c_2;

/**
 * Details nested under Hot.infoArr; only type is numeric, the status fields stay strings.
 */
public class InfoArr {

	@c_2(value = "type")
	public int type;

	@c_2(value = "v_id")
	public String vId;

	@c_2(value = "vod_status")
	public String vodStatus;

	@c_2(value = "title")
	public String title;

	@c_2(value = "status")
	public String status;

	public int getType() {
		return type;
	}

	public String getvId() {
		return vId;
	}

	public String getVodStatus() {
		return vodStatus;
	}

	public String getTitle() {
		return title;
	}

	public String getStatus() {
		return status;
	}
}
