/*
 * Fixes BaseListResult's element type to Video, giving Gson a concrete class for the list
 * response.
 */
package com.brabezo.www.app.video.brief;

import com.cc.jzlibrary.BaseListResult;

public class VideoListResult extends BaseListResult<Video> {

}
