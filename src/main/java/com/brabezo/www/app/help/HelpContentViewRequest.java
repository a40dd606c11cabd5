/*
 * Request body for one help article, carrying its id as a string under help_id.
 */
package com.brabezo.www.app.help;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseRequest;

public class HelpContentViewRequest extends BaseRequest{

    @SerializedName("help_id")
    private String helpId;

    public String getHelpId() {
        return helpId;
    }

    public void setHelpId(String helpId) {
        this.helpId = helpId;
    }

}
