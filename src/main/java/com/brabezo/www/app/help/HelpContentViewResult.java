/*
 * Response for one help article. The item field maps to the JSON key item, and getItem returns
 * null when the response has none.
 */
package com.brabezo.www.app.help;

import app.help.HelpDetail;
import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseResult;

public class HelpContentViewResult extends BaseResult {

    @SerializedName("item")
    private HelpDetail item;

    public HelpDetail getItem() {
        return item;
    }
}
