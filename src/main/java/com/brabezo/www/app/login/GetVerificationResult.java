/*
 * Gson response whose "item" JSON field is parsed into a VerificationInfo and read back through
 * getItem.
 */
package com.brabezo.www.app.login;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseResult;

public class GetVerificationResult extends BaseResult {
    @SerializedName("item")
    public VerificationInfo item;

    public VerificationInfo getItem() {
        return item;
    }
}
