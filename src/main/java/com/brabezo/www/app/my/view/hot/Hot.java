package com.brabezo.www.app.my.view.hot;

import c.k.a.v.c_2;

/**
 * 热门
 */
public class Hot {

	@c_2(value = "title")
	public String title;

	public String getTitle() {
		return title;
	}

	@c_2(value = "content")
	public String content;

	/**
	 * Start and end times are kept as raw long values; no unit conversion happens here.
	 */
	@c_2(value = "start_time")
	public long startTime;

	@c_2(value = "end_time")
	public long endTime;

	@c_2(value = "logo")
	public String logo;

	public String getLink() {
		return link;
	}

	@c_2(value = "pic")
	public String pic;

	@c_2(value = "link")
	public String link;

	@c_2(value = "spaces_id")
	public String spacesId;

	public String getHotId() {
		return hotId;
	}

	@c_2(value = "hot_id")
	public String hotId;

	@c_2(value = "modules")
	public String modules;

	/**
	 * Nested details object; getInfoArr returns it as-is, so it stays null when never set.
	 */
	@c_2(value = "info_arr")
	public InfoArr infoArr;

	@c_2(value = "info_id")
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
