package com.brabezo.www.app.video.verify;

import c.k.a.v.c_2;

import com.cc.jzlibrary.BaseRequest;

/**
 * Unset fields keep Java defaults: vId and status are 0 and pic is null.
 */
public class SetVideoVerifyRequest extends BaseRequest
{
    @c_2("v_id")
    public int vId;

    @c_2("status")
    public int status;

    @c_2("pic")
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
