/*
 * Single-video response wrapping one verify Video in item.
 */
package com.brabezo.www.app.video.verify;

import com.cc.jzlibrary.BaseResult;

public class VideoViewResult extends BaseResult
{
    public Video item;

    public Video getItem()
    {
        return item;
    }
}
