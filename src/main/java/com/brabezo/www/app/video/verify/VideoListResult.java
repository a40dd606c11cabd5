/*
 * Typed page result that both review list fragments read as Video items.
 */
package com.brabezo.www.app.video.verify;

import com.cc.jzlibrary.BaseListResult;

public class VideoListResult extends BaseListResult<Video>
{
}
