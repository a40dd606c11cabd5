/*
 * Request that adds a single code string, set through setCode, to BaseRequest.
 */
package com.brabezo.www.app.withdrawal;

import com.cc.jzlibrary.BaseRequest;

public class BindWxRequest extends BaseRequest {
    public String code;

    public void setCode(String code) {
        this.code = code;
    }
}
