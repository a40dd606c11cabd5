/*
 * Gson model of the nested info_arr object in a Hot entry. It holds a numeric type plus the v_id,
 * vod_status, title and status strings, each read back through a plain getter.
 */
package com.brabezo.www.app.my.view.hot;

import com.google.gson.annotations.SerializedName;

public class InfoArr {

	@SerializedName(value = "type")
	public int type;

	@SerializedName(value = "v_id")
	public String vId;

	@SerializedName(value = "vod_status")
	public String vodStatus;

	@SerializedName(value = "title")
	public String title;

	@SerializedName(value = "status")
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
