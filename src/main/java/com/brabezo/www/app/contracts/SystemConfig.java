/*
 * Gson model of the system configuration item: five string fields, each filled from the JSON key
 * of the same name and exposed by a read-only getter. ContractsPresenter reads only getContracts.
 */
package com.brabezo.www.app.contracts;

import com.google.gson.annotations.SerializedName;

public class SystemConfig {

    /**
     * Holds the HTML that ContractsActivity passes to loadHtml; it stays null when the key is
     * absent.
     */
    @SerializedName("contracts")
    private String contracts;

    @SerializedName("privacy")
    private String privacy;

    @SerializedName("upgrade")
    private String upgrade;

    @SerializedName("webAbout")
    private String webAbout;

    @SerializedName("withdraw")
    private String withdraw;

    public String getContracts() {
        return contracts;
    }

    public String getPrivacy() {
        return privacy;
    }

    public String getUpgrade() {
        return upgrade;
    }

    public String getWebAbout() {
        return webAbout;
    }

    public String getWithdraw() {
        return withdraw;
    }
}
