package com.brabezo.www.app.login;

import base.json.core.annotation.JsonField;

import com.cc.jzlibrary.BaseResult;

/**
 * Response whose verification info is read from the JSON key "item".
 */
public class GetVerificationResult extends BaseResult {
    @JsonField("item")
    public VerificationInfo item;

    public VerificationInfo getItem() {
        return item;
    }
}
