/*
 * Verify list item: the brief video plus its cover picture URLs from vod_pics, with the row type
 * limited to 1 or 2.
 */
package com.brabezo.www.app.video.verify;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Video extends com.brabezo.www.app.video.brief.Video
{
    @SerializedName("vod_pics")
    public List<String> vodPics;

    @Override
    public int getItemType()
    {
        // For example, type 2 gives 2 and type 7 gives 1.
        int type = getType();
        if (type == 2 || type == 1)
        {
            return getType();
        }

        // Any other type uses the brief layout
        return 1;
    }

    public List<String> getVodPics()
    {
        return vodPics;
    }
}
