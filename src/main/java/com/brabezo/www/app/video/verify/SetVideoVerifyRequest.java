/*
 * Request body holding a video id, an audit status and a picture URL. The fields are serialized
 * under the keys v_id, status and pic.
 */
package com.brabezo.www.app.video.verify;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseRequest;

public class SetVideoVerifyRequest extends BaseRequest
{
    @SerializedName("v_id")
    public int vId;

    @SerializedName("status")
    public int status;

    @SerializedName("pic")
    public String pic;

    public void setvId(int vId)
    {
        this.vId = vId;
    }

    public void setPic(String pic)
    {
        this.pic = pic;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }
}
