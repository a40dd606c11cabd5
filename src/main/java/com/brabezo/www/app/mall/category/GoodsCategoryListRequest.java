/*
 * Request carrying a status and a parent id pid, with everything else inherited from BaseRequest.
 */
package com.brabezo.www.app.mall.category;

import com.cc.jzlibrary.BaseRequest;

public class GoodsCategoryListRequest extends BaseRequest {
    public int status;
    public int pid;

    public GoodsCategoryListRequest(int status, int pid) {
        this.status = status;
        this.pid = pid;
    }
}
