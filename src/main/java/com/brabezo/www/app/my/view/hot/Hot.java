/*
 * Gson model of one banner entry. Each public field is filled from the JSON key named in its
 * annotation, and each getter returns its field unchanged. infoArr holds one nested InfoArr
 * object.
 */
package com.brabezo.www.app.my.view.hot;

import com.google.gson.annotations.SerializedName;

/**
 * 热门
 */
public class Hot {

	@SerializedName(value = "title")
	public String title;

	public String getTitle() {
		return title;
	}

	@SerializedName(value = "content")
	public String content;

	/**
	 * Both times are read as long. When a key is missing, Gson leaves numeric fields at 0 and
	 * strings at null.
	 */
	@SerializedName(value = "start_time")
	public long startTime;

	@SerializedName(value = "end_time")
	public long endTime;

	@SerializedName(value = "logo")
	public String logo;

	public String getLink() {
		return link;
	}

	@SerializedName(value = "pic")
	public String pic;

	@SerializedName(value = "link")
	public String link;

	@SerializedName(value = "spaces_id")
	public String spacesId;

	public String getHotId() {
		return hotId;
	}

	@SerializedName(value = "hot_id")
	public String hotId;

	@SerializedName(value = "modules")
	public String modules;

	/**
	 * Parsed as a single nested object, not a list.
	 */
	@SerializedName(value = "info_arr")
	public InfoArr infoArr;

	@SerializedName(value = "info_id")
	public int infoId;

	public String getSpacesId() {
		return spacesId;
	}

	public String getModules() {
		return modules;
	}

	public String getContent() {
		return content;
	}

	public String getPic() {
		return pic;
	}

	public long getStartTime() {
		return startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public String getLogo() {
		return logo;
	}

	public InfoArr getInfoArr() {
		return infoArr;
	}

	public int getInfoId() {
		return infoId;
	}

}
